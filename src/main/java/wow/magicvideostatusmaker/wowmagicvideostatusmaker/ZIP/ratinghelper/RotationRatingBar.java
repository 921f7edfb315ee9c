/*
 * A rating bar that fills its star views one after another rather than all at once. Each star up
 * to the rounded-up rating is posted on a shared Handler 15 ms after the one before it. Stars
 * above it are emptied at once. When the rating is a whole number, the star equal to it also plays
 * a rotation animation.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.ratinghelper;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.video.core.rating.widget.BaseRatingBar;
import app.rating.widget.ClipProgressView;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

public class RotationRatingBar extends BaseRatingBar {
    public RotationRatingBar(Context context) {
        super(context);
    }
    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * Static, so one Handler, bound to the looper of the thread that first loads this class,
     * serves every RotationRatingBar instance.
     */
    public static Handler handler = new Handler();

    @Override
    public void setRatingAnimated(float rating) {
        // Because the handler is shared, this also drops fill steps still pending from any other
        // RotationRatingBar, not only this one.
        handler.removeCallbacksAndMessages(null);
        int delay = 0;
        for (final ClipProgressView view : ratingViews) {
            final int id = view.getId();
            // Each view's id is compared with the rating as its star number. For rating 3.5 the
            // ceiling is 4: stars 1 to 3 fill, star 4 is partly filled with 3.5, and star 5 and up
            // empty immediately.
            final double ceiling = Math.ceil(rating);
            if (id > ceiling) {
                view.showEmpty();
            } else {
                // The delay is increased before each post, so the first star runs at 15 ms, the
                // second at 30 ms, and so on.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (id == ceiling) {
                            view.setPartialFilled(rating);
                        } else {
                            view.showFilled();
                        }
                        // This holds only for whole ratings. At 4.0, star 4 rotates; at 3.5 no
                        // star does.
                        if(id == rating){
                            Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.rotation);
                            view.startAnimation(rotation);
                        }
                    }
                }, delay += 15);
            }
        }
    }
}
