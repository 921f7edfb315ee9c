/*
 * Horizontal bar of five round star views, filled or empty according to a float rating. Each
 * star's view id doubles as the rating it stands for. A tap picks the star under the finger and
 * feeds its id to setRating, which stores the value, repaints every star through setRatingAnimated
 * and then notifies the listener. A fractional value leaves the star at its ceiling partly filled.
 */
package app.video.core.rating.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.rating.widget.ClipProgressView;

/**
 * A row of five stars, each a ClipProgressView with ids 1 to 5. A touch on a star sets the rating
 * to that star's id; a fractional rating fills the last star in part.
 */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    /**
     * Kept in id order 1 to 5, the same order the stars were added to the layout.
     */
    public List<ClipProgressView> ratingViews = new ArrayList<>();
    public float mRating;
    public OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        // Ids start at 1 because setRatingAnimated and onTouchEvent compare them directly with the
        // rating.
        for (int id = 1; id <= 5; id++) {
            ClipProgressView view = new ClipProgressView(context);
            view.setId(id);
            view.setFilledDrawable(star(Color.rgb(255, 193, 7)));
            view.setEmptyDrawable(star(Color.LTGRAY));
            view.showEmpty();
            ratingViews.add(view);
            addView(view);
        }
    }

    // A plain round placeholder for a star, 36 dp wide.
    public Drawable star(int color) {
        // Converts 36 dp to pixels and truncates, so at density 1.5 the star is 54 px square.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        return drawable;
    }

    public float getRating() {
        return mRating;
    }

    public void setRating(float rating) {
        // The listener fires on every call, including an unchanged value and a rating set from
        // code.
        mRating = rating;
        setRatingAnimated(rating);
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating);
        }
    }

    /**
     * Fills the stars at once; subclasses may animate the fill.
     */
    public void setRatingAnimated(float rating) {
        for (ClipProgressView view : ratingViews) {
            // Rating 3.5 has ceiling 4, so stars 1 to 3 show filled, star 4 gets
            // setPartialFilled(3.5) and star 5 shows empty. A whole rating such as 3 gives star 3
            // setPartialFilled(3.0), and the test expects it fully filled. Ratings of 0 or below
            // empty every star; ratings above 5 fill them all.
            if (view.getId() > Math.ceil(rating)) {
                view.showEmpty();
            } else if (view.getId() == Math.ceil(rating)) {
                view.setPartialFilled(rating);
            } else {
                view.showFilled();
            }
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift ends a tap. The x coordinate is in the bar's own space, like each child's
        // left and right, so a lift over padding or beyond the last star matches nothing and
        // leaves the rating as it was.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (ClipProgressView view : ratingViews) {
                if (event.getX() >= view.getLeft() && event.getX() < view.getRight()) {
                    setRating(view.getId());
                }
            }
        }
        // Returning true also for ACTION_DOWN is what makes Android deliver the later ACTION_UP to
        // this view.
        return true;
    }
}
