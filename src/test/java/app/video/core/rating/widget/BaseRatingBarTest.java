/*
 * Checks that a partial rating fills the stars up to its ceiling and fills the last one in part,
 * while a whole rating fills all stars up to it.
 */
package app.video.core.rating.widget;

import static org.junit.Assert.assertEquals;

import app.rating.widget.ClipProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseRatingBarTest {

    /**
     * Applies the rating, then reports each star's filled-drawable level in star order, separated
     * by spaces. Drawable levels run from 0 to 10000.
     */
    static String fill(BaseRatingBar bar, float rating) {
        bar.setRating(rating);
        StringBuilder levels = new StringBuilder();
        for (ClipProgressView star : bar.ratingViews) {
            levels.append(star.filledView.getDrawable().getLevel()).append(' ');
        }
        return levels.toString().trim();
    }

    @Test
    public void partialRatingFillsTheLastStarInPartAndAWholeOneFully() {
        BaseRatingBar bar = new BaseRatingBar(RuntimeEnvironment.getApplication());
        // At 3.5 stars, 1 to 3 are at 10000 and star 4 is at half, 5000, and star 5 is at 0.
        assertEquals("10000 10000 10000 5000 0", fill(bar, 3.5f));
        assertEquals("10000 10000 10000 0 0", fill(bar, 3f));
    }
}
