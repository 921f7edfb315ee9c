/*
 * Guesses whether the soft keyboard is showing by comparing the visible window frame with the root
 * view height on each global layout, and reports each change to a callback. attach keeps at most
 * one detector per callback in a static map and unhooks the previous one. Each detector unhooks
 * itself when its content view leaves the window.
 */
package app.ads.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashMap;

public class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalLayoutListener {
     /**
      * Null until the first layout, so the first onGlobalLayout always reports.
      */
     public Boolean lastKeyboardVisible;
     public VisibilityCallback callback;
     public View contentView;
     public static HashMap<VisibilityCallback, KeyboardVisibilityDetector> attachedViews = new HashMap<>();
     public float density;

     
     public interface VisibilityCallback {
          void onVisibilityChanged(boolean z);
     }

     
     
     public static void attach(Activity activity, VisibilityCallback callback) {
          if (attachedViews.containsKey(callback)) {
               KeyboardVisibilityDetector old = (KeyboardVisibilityDetector) attachedViews.get(callback);
               // Clearing the callback silences the old detector even if a layout pass reaches it
               // before its listener is removed.
               old.callback = null;
               old.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(old);
               attachedViews.remove(callback);
          }
          attachedViews.put(callback, new KeyboardVisibilityDetector(activity, callback));
     }

     public KeyboardVisibilityDetector(Activity activity, VisibilityCallback callback) {
          this.lastKeyboardVisible = null;
          this.callback = callback;
          // Requires the activity's content to be set already; with no child, getChildAt returns
          // null and the next line throws.
          this.contentView = ((ViewGroup) activity.findViewById (android.R.id.content)).getChildAt(0);
          this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
          this.density = activity.getResources().getDisplayMetrics().density;
          // The content view leaves its window when the activity is destroyed; the detector then
          // lets go of its listener and its entry, so neither keeps the activity.
          this.contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
               @Override
               public void onViewAttachedToWindow(View v) {
               }

               @Override
               public void onViewDetachedFromWindow(View v) {
                    v.getViewTreeObserver().removeOnGlobalLayoutListener(KeyboardVisibilityDetector.this);
                    // The two-argument remove drops the entry only if it still maps to this
                    // detector, so a newer detector attached for the same callback stays
                    // registered.
                    attachedViews.remove(callback, KeyboardVisibilityDetector.this);
               }
          });
     }

     @Override
     public void onGlobalLayout() {
          Rect r = new Rect();
          this.contentView.getWindowVisibleDisplayFrame(r);
          // Example: a root height of 1920 px, a visible frame of 1100 px and a density of 2.625
          // give 820 / 2.625 ≈ 312 dp. That is above 200, so the keyboard counts as visible.
          boolean isVisible = ((float) ((this.contentView.getRootView().getHeight() - (r.bottom - r.top)) / density)) > 200.0f;
          if (this.callback != null && (this.lastKeyboardVisible == null || isVisible != this.lastKeyboardVisible.booleanValue())) {
               this.lastKeyboardVisible = Boolean.valueOf(isVisible);
               this.callback.onVisibilityChanged(isVisible);
          }
     }
}
