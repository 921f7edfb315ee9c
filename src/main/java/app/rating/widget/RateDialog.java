/*
 * Builds an animated rating dialog and drives it. The constructor inflates the layout and wires
 * the dismiss, cancel, rating-change and submit handlers to an optional Callback; callback is read
 * when each event fires, so it can be set after construction. show() opens the dialog only when
 * the "enb" preference is not false, spins the main layout in, then reveals the rating bar. Submit
 * spins the layout out before dismissing and reporting the rating, and every dismissal resets the
 * layout to a collapsed state for the next show().
 */
package app.rating.widget;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.video.core.rating.widget.BaseRatingBar;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.ratinghelper.RotationRatingBar;

public class RateDialog {
    /**
     * Static, so each constructor overwrites it and it refers to the submit view of the most
     * recently constructed dialog.
     */
    public static TextView submitButton;
    public Context context;
    /**
     * Refreshed from preferences on every show().
     */
    public boolean enabled;
    public Dialog dialog;
    public Callback callback;
    public SharedPreferences prefs;
    public RelativeLayout mainLayout;
    public RotationRatingBar ratingBar;
    public ImageView cancelButton;
    public ImageView ratingFace;
    /**
     * Rating the bar is reset to on each show(), so an earlier choice is not kept.
     */
    public int initialRating;

    /**
     * Each call site checks callback for null first; onRatingChanged fires on every rating change,
     * and onSubmit fires only after the exit animation ends.
     */
    public interface Callback {
        void onCancel();

        void onRatingChanged(float rating);

        void onDismiss();

        void onSubmit(float rating);
    }

    /**
     * true selects favorite and false selects favorite2; the rating listener passes true for
     * ratings of 4.0 and above.
     */
    public static void updateFace(RateDialog rateDialog, boolean z) {
        if (z) {
            rateDialog.ratingFace.setImageResource(R.drawable.favorite);
        } else {
            rateDialog.ratingFace.setImageResource(R.drawable.favorite2);
        }
    }

    public RateDialog(Context context) {
        this.enabled = true;
        this.initialRating = 5;
        this.context = context;
        // Only the key "enb" is read from this file, and only in show().
        this.prefs = this.context.getSharedPreferences("rateData", Context.MODE_PRIVATE);
        this.prefs.edit();
        this.dialog = new Dialog(this.context);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
        this.dialog.requestWindowFeature(1);
        this.dialog.setContentView(R.layout.rate_dialog_main);
        // Color 0 is fully transparent, so only the layout's own drawables are visible around the
        // content.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.cancelButton = (ImageView) this.dialog.findViewById(R.id.btnCacncel);
        this.ratingFace = (ImageView) this.dialog.findViewById(R.id.ratingFace);
        this.mainLayout = (RelativeLayout) this.dialog.findViewById(R.id.main);
        this.ratingBar = (RotationRatingBar) this.dialog.findViewById(R.id.rotationratingbar_main);
        // These shakes start in the constructor, not in show().
        YoYo.with(Techniques.Shake).duration(1200).repeat(2).playOn(this.ratingBar);
        submitButton = (TextView) this.dialog.findViewById(R.id.btnSubmit);
        YoYo.with(Techniques.Shake).duration(1200).repeat(2).playOn(submitButton);
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                // Restores the collapsed state that show() animates from. With rotation back at 0,
                // each show() turns the layout through 1800 degrees, five full turns.
                RateDialog.this.mainLayout.setRotation(0.0f);
                RateDialog.this.mainLayout.setAlpha(0.0f);
                RateDialog.this.mainLayout.setScaleY(0.0f);
                RateDialog.this.mainLayout.setScaleX(0.0f);
                RateDialog.this.mainLayout.clearAnimation();
                // Stays hidden until show()'s entry animation finishes.
                RateDialog.this.ratingBar.setVisibility(View.INVISIBLE);
                if (RateDialog.this.callback != null) {
                    RateDialog.this.callback.onDismiss();
                }
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (RateDialog.this.callback != null) {
                    RateDialog.this.callback.onCancel();
                }
            }
        });
        this.ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            public void onRatingChange(BaseRatingBar senderBar, float rating) {
                // Reads the rating from senderBar rather than the rating argument; for example,
                // 3.5 gives favorite2 and 4.0 gives favorite.
                RateDialog.updateFace(RateDialog.this, !(senderBar.getRating() < 4.0f));
                if (RateDialog.this.callback != null) {
                    RateDialog.this.callback.onRatingChanged(RateDialog.this.ratingBar.getRating());
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // rotation(-1800) is an absolute target, so from the 1800 that show() leaves, the
                // layout spins 3600 degrees backward while it shrinks and fades over 600 ms.
                RateDialog.this.mainLayout.animate().scaleY(0.0f).scaleX(0.0f).alpha(0.0f).rotation(-1800.0f).setDuration(600).setListener(new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator animator) {
                    }

                    public void onAnimationRepeat(Animator animator) {
                    }

                    public void onAnimationCancel(Animator animator) {
                    }

                    public void onAnimationEnd(Animator animator) {
                        // dismiss() also triggers the dismiss listener, which resets the layout
                        // and reports onDismiss.
                        RateDialog.this.dialog.dismiss();
                        RateDialog.this.mainLayout.clearAnimation();
                        RateDialog.this.ratingBar.setVisibility(View.INVISIBLE);
                        if (RateDialog.this.callback != null) {
                            RateDialog.this.callback.onSubmit(RateDialog.this.ratingBar.getRating());
                        }
                    }
                }).start();
            }
        });
    }

    public void show() {
        // Re-read on every call, so storing false under "enb" in "rateData" stops the dialog from
        // appearing.
        this.enabled = this.prefs.getBoolean("enb", true);
        if (this.enabled) {
            this.dialog.show();
            this.ratingBar.clearAnimation();
            this.ratingBar.setRating((float) this.initialRating);
            // Set explicitly because the previous session may have left favorite2 showing.
            this.ratingFace.setImageResource(R.drawable.favorite);
            // From the reset state (scale 0, alpha 0, rotation 0), the layout grows to full size
            // and full opacity while turning to 1800 degrees over 600 ms.
            this.mainLayout.animate().scaleY(1.0f).scaleX(1.0f).rotation(1800.0f).alpha(1.0f).setDuration(600).setListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animator) {
                }

                public void onAnimationRepeat(Animator animator) {
                }

                public void onAnimationCancel(Animator animator) {
                }

                public void onAnimationEnd(Animator animator) {
                    RateDialog.this.mainLayout.clearAnimation();
                    // The rating bar appears and bounces only after the layout has settled.
                    RateDialog.this.ratingBar.setVisibility(View.VISIBLE);
                    RateDialog.this.ratingBar.startAnimation(AnimationUtils.loadAnimation(RateDialog.this.context, R.anim.bounce_amn));
                }
            }).start();
        }
    }
}
