/*
 * Pins the numeric rules behind the home screen: the compact view-count format, where ad rows fall
 * in a tab's list, how many previews pass between interstitials, and the height at which
 * KeyboardVisibilityDetector reports the keyboard open. Tests that depend on a static
 * MyApplication value set it before the behaviour runs.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ads.ui.KeyboardVisibilityDetector;
import app.ui.dialog.AdsLoadingDialogFragment;
import app.video.tab.VideoTabFragment;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.AppTestBase;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;

/** The rules the home jobs rest on: count format, ad rows, the interstitial counter, the keyboard threshold. */
public class HomeRulesTest extends AppTestBase {

    @Test
    public void countsSwitchToThousandsAtOneThousandAndToMillionsAtOneMillion() {
        // formatCount is called on a VSA that is built but never created.
        VSA vsa = Robolectric.buildActivity(VSA.class).get();
        // Values below 1000 print plainly. From 1000 they are divided by 1000 with one decimal, so
        // 999_999 gives 1000.0K rather than rounding up to 1.0M. From 1_000_000 they are divided
        // by a million, so 3_400_000 gives 3.4M.
        assertEquals(List.of("999", "1.0K", "1000.0K", "1.0M", "3.4M"), List.of(vsa.formatCount(999), vsa.formatCount(1000),
                vsa.formatCount(999_999), vsa.formatCount(1_000_000), vsa.formatCount(3_400_000)));
    }

    @Test
    public void everyFourthRowButTheFirstIsAnAdRow() {
        // adInterval is static and must be set before the tab builds its adapter.
        MyApplication.adInterval = 4;
        VideoTabFragment tab = HomeTest.tab(HomeTest.start(0), 0);
        // Scrolling loads the second page, so the list reaches 12 items.
        tab.recyclerView.scrollToPosition(5);
        waitFor(() -> tab.adapter.getItemCount() == 12);
        List<Integer> adRows = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            if (tab.adapter.getItemViewType(i) == 1) {
                adRows.add(i);
            }
        }
        // View type 1 marks an ad row; with interval 4, rows 4 and 8 are ads and row 0 is not.
        assertEquals(List.of(4, 8), adRows);
    }

    @Test
    public void everyThirdPreviewShowsTheInterstitial() {
        VSA vsa = HomeTest.start(0);
        VideoTabFragment tab = HomeTest.tab(vsa, 0);
        // With the counter starting at 1, the interstitial shows on the third and sixth previews.
        MyApplication.interstitialCounter = 1;
        List<Boolean> shown = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Advances the paused main looper two seconds before each tap, so delayed work from
            // the previous preview has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            HomeTest.row(tab, 0).thumbnail.performClick();
            shown.add(HomeTest.shown(vsa, AdsLoadingDialogFragment.class) != null);
            // Back closes the preview before the next tap.
            vsa.onBackPressed();
        }
        assertEquals(List.of(false, false, true, false, false, true), shown);
    }

    @Test
    public void thirdPreviewWithinAMinuteOfAnInterstitialPlaysWithoutIt() {
        VSA vsa = HomeTest.start(0);
        VideoTabFragment tab = HomeTest.tab(vsa, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MyApplication.interstitialCounter = 3;
        // Saving the current time as the last interstitial time makes the third preview skip the
        // interstitial and play at once.
        MyApplication.saveTimestamp(System.currentTimeMillis());
        HomeTest.row(tab, 0).thumbnail.performClick();
        assertNull(HomeTest.shown(vsa, AdsLoadingDialogFragment.class));
        assertEquals("Status 6", vsa.videoView.getVideoControls().title);
        assertTrue(vsa.videoView.playing);
    }

    @Test
    public void keyboardCountsAsOpenOnlyAbove200dpHidden() {
        VSA vsa = HomeTest.start(0);
        KeyboardVisibilityDetector detector = KeyboardVisibilityDetector.attachedViews.values().stream()
                .filter(d -> d.contentView.getContext() == vsa).findFirst().get();
        int[] visibleHeight = {0};
        // Replaces the content view with one whose visible frame height the test sets.
        detector.contentView = new View(vsa) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect r) {
                r.set(0, 0, 100, visibleHeight[0]);
            }
        };
        // At density 2, 200dp is 400px. With a 1000px view, a visible height of 600 hides 400px
        // and counts as closed, while 599 hides 401px and counts as open.
        detector.contentView.layout(0, 0, 100, 1000);
        detector.density = 2f;
        visibleHeight[0] = 600;
        detector.onGlobalLayout();
        assertFalse(vsa.keyboardVisible);
        visibleHeight[0] = 599;
        detector.onGlobalLayout();
        assertTrue(vsa.keyboardVisible);
    }
}
