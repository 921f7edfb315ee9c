/*
 * Exercises the home screen VSA against the shared content server. start runs the splash and
 * launches VSA with the intent it sends; tab and row wait for a tab's list and fetch its cells;
 * shown finds an added fragment of a given type. categories and push write the category and push
 * tables before a test. The tests cover tabs, paging with stale tokens and empty replies, filters
 * and refresh, recreation, tile previews, pushed videos on warm and cold start, and the exit flow.
 * Many steps poll because the server answers on other threads.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import app.ads.ui.KeyboardVisibilityDetector;
import app.database.CategoryDbHelper;
import app.database.PushNotificationDbHelper;
import app.ui.dialog.ExitDialogFragment;
import app.video.tab.VideoTabFragment;
import devbrackets.android.exomedia.ui.widget.VideoControls;
import stubs.server.ContentServer;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.AppTestBase;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

/** Home screen jobs: tabs and paging, preview, notification preview, exit. */
public class HomeTest extends AppTestBase {

    /** Runs the splash with storage granted and starts VSA with the intent it sends (plus a pushed video id when not 0). */
    static VSA start(int pushedVideoId) {
        // Granting storage lets the splash go on without asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clearing tabModel makes the splash load the categories again, and the wait below uses it
        // to tell when they have arrived.
        MyApplication.tabModel = null;
        // The update URL is set asynchronously, and the splash must not start before it points at
        // the test server.
        waitFor(() -> server.baseUrl().equals(MyApplication.updateUrl));
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Waits for both the next screen's intent and the loaded categories and apps list.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null && MyApplication.tabModel != null && !MyApplication.appsModels.isEmpty());
        Intent intent = shadowOf(splash).getNextStartedActivity();
        if (pushedVideoId != 0) {
            // These extras make VSA open the pushed video's preview when it starts.
            intent.putExtra("NotificationBoolean", true).putExtra("CurrentVideoId", pushedVideoId);
        }
        return Robolectric.buildActivity(VSA.class, intent).setup().get();
    }

    /** Waits until tab i shows its first rows. */
    static VideoTabFragment tab(VSA vsa, int i) {
        // Fragments and their lists are created asynchronously, so this polls until the tab exists
        // and its first row is laid out.
        waitFor(() -> vsa.fragments.size() > i && vsa.fragments.get(i).recyclerView != null
                && vsa.fragments.get(i).recyclerView.findViewHolderForAdapterPosition(0) != null);
        return vsa.fragments.get(i);
    }

    static VideoTabFragment.VideoAdapter.VideoViewHolder row(VideoTabFragment tab, int position) {
        // Returns null when the position is not laid out; callers cast and use the result without
        // checking.
        return (VideoTabFragment.VideoAdapter.VideoViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(position);
    }

    static List<String> titles(VideoTabFragment tab) {
        List<String> titles = new ArrayList<>();
        tab.adapter.videos.forEach(v -> titles.add(v.getTitle()));
        return titles;
    }

    /** The shown dialog fragment of that type on VSA's fragment manager, or null. */
    static <T extends Fragment> T shown(VSA vsa, Class<T> type) {
        // Idling first commits pending fragment transactions, so a fragment that was just
        // requested is found.
        shadowOf(vsa.getMainLooper()).idle();
        for (Fragment f : vsa.getFragmentManager().getFragments()) {
            // isAdded skips fragments of the type that are no longer added.
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    static SQLiteDatabase categories() {
        return new CategoryDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    @Test
    public void homeShowsTabsPagesFiltersAndRefreshes() throws Exception {
        // Category 2 gets a badge count of 5 before the home screen reads the table.
        categories().execSQL("insert into category (category_id, count) values (2, 5)");
        VSA vsa = start(0);
        VideoTabFragment first = tab(vsa, 0);
        // There are two category tabs, and only the second, which has a stored count, shows its
        // badge.
        assertEquals(2, vsa.categoryRecycler.getAdapter().getItemCount());
        VSA.TabAdapter.TabViewHolder second = (VSA.TabAdapter.TabViewHolder) vsa.categoryRecycler.findViewHolderForAdapterPosition(1);
        assertEquals("5", second.countText.getText().toString());
        assertEquals(View.VISIBLE, second.countLayout.getVisibility());
        assertEquals(View.GONE, ((VSA.TabAdapter.TabViewHolder) vsa.categoryRecycler.findViewHolderForAdapterPosition(0)).countLayout.getVisibility());
        assertEquals("Status 6", row(first, 0).titleText.getText().toString());

        // Scrolling near the end of the first 10 rows loads the next page, giving 12.
        first.recyclerView.scrollToPosition(5);
        waitFor(() -> first.adapter.getItemCount() == 12);

        second.thumbImage.performClick();
        VideoTabFragment other = tab(vsa, 1);
        // Default order of tab 2; after "latest" is chosen in the filter menu it becomes 15, 14,
        // 13.
        assertEquals(List.of("Status 14", "Status 13", "Status 15"), titles(other));
        vsa.moreButton.performClick();
        PopupMenu filter = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(filter).getOnMenuItemClickListener().onMenuItemClick(filter.getMenu().findItem(R.id.latest));
        waitFor(() -> titles(other).equals(List.of("Status 15", "Status 14", "Status 13")));

        RecyclerView.Adapter<?> tabs = vsa.categoryRecycler.getAdapter();
        // SwipeRefreshLayout gives no way to trigger its listener, so the private mListener is
        // read by reflection and called as a swipe would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        vsa.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(vsa.swipeRefreshLayout)).onRefresh();
        waitFor(() -> !vsa.swipeRefreshLayout.isRefreshing());
        // A refresh replaces the tab adapter with a new one that lists the same two categories.
        assertNotSame(tabs, vsa.categoryRecycler.getAdapter());
        assertEquals(2, vsa.categoryRecycler.getAdapter().getItemCount());
    }

    @Test
    public void pageRepliesWithoutBodyCloseTheLoadingDialog() {
        VSA vsa = start(0);
        tab(vsa, 0);
        // Requests to this base path get replies with no body; the loading dialog opened for each
        // page must still close.
        MyApplication.updateUrl = server.baseUrl() + "missing/";
        Dialog before = ShadowDialog.getLatestDialog();
        ((VSA.TabAdapter.TabViewHolder) vsa.categoryRecycler.findViewHolderForAdapterPosition(1)).thumbImage.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
        Dialog firstPage = ShadowDialog.getLatestDialog();
        vsa.moreButton.performClick();
        PopupMenu filter = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(filter).getOnMenuItemClickListener().onMenuItemClick(filter.getMenu().findItem(R.id.latest));
        waitFor(() -> ShadowDialog.getLatestDialog() != firstPage && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nextPageRetriedAfterAStaleTokenIsTheSamePage() {
        VSA vsa = start(0);
        VideoTabFragment first = tab(vsa, 0);
        // With a token the server rejects, the next page request fails and must be retried.
        MyApplication.updateToken = "stale";
        first.recyclerView.scrollToPosition(5);
        // Code 2 is the model's value after the rejected request.
        waitFor(() -> first.videoModel.getCode() == 2);
        // Lets the delayed retry run. The list must then grow by exactly the second page, 10 + 2 =
        // 12, without repeating or skipping a page.
        shadowOf(vsa.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> first.adapter.getItemCount() > 10);
        assertEquals(12, first.adapter.getItemCount());
    }

    @Test
    public void tabLeftWhileItsNextPageWaitsForTheRetryAsksNoMore() {
        VSA vsa = start(0);
        VideoTabFragment first = tab(vsa, 0);
        MyApplication.updateToken = "stale";
        first.recyclerView.scrollToPosition(5);
        waitFor(() -> first.videoModel.getCode() == 2);
        ((VSA.TabAdapter.TabViewHolder) vsa.categoryRecycler.findViewHolderForAdapterPosition(1)).thumbImage.performClick();
        tab(vsa, 1);
        shadowOf(vsa.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(10, first.adapter.getItemCount());
    }

    @Test
    public void recreatedHomeKeepsNoOldDetectorAndItsRestoredTabOpensThePreview() {
        VSA old = start(0);
        tab(old, 0);
        // The shadow does not expose its ActivityController, so it is read from its controller
        // field to recreate the same activity.
        ActivityController<?> home = ReflectionHelpers.getField(shadowOf(old), "controller");
        home.recreate();
        VSA vsa = (VSA) home.get();
        // The old instance's keyboard detector must be gone from attachedViews.
        assertTrue(KeyboardVisibilityDetector.attachedViews.values().stream().noneMatch(d -> d.contentView.getContext() == old));
        // The restored tab is the fragment the fragment manager rebuilt, not one in the new VSA's
        // own list.
        VideoTabFragment restored = (VideoTabFragment) vsa.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoTabFragment && !vsa.fragments.contains(f)).findFirst().get();
        waitFor(() -> restored.recyclerView.findViewHolderForAdapterPosition(1) != null);
        row(restored, 1).thumbnail.performClick();
        assertEquals(View.VISIBLE, vsa.videoLayout.getVisibility());
    }

    @Test
    public void tileOpensPreviewWithTitleAndCountsAndReportsAView() {
        // The counter is set to 1 so that this first preview shows no interstitial.
        MyApplication.interstitialCounter = 1;
        VSA vsa = start(0);
        int views = server.video(6).get("is_view").getAsInt();
        row(tab(vsa, 0), 0).thumbnail.performClick();
        VideoControls controls = vsa.videoView.getVideoControls();
        assertEquals(View.VISIBLE, vsa.videoLayout.getVisibility());
        // Title, view count and share count of video 6 as the controls show them.
        assertEquals(List.of("Status 6", "510", "51"), List.of(controls.title, controls.views, controls.shares));
        // Opening the preview reports one view to the server.
        waitFor(() -> server.video(6).get("is_view").getAsInt() == views + 1);
        vsa.onBackPressed();
        assertEquals(View.GONE, vsa.videoLayout.getVisibility());
    }

    /** Stores pushed video 3 as the push service does. */
    static SQLiteDatabase push() {
        SQLiteDatabase pushed = new PushNotificationDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues row = new ContentValues();
        // The fields the home screen reads for a pushed video, with URLs on the test server.
        row.put("id", 3);
        row.put("title", "Status 3");
        row.put("originalVideo", server.baseUrl() + "files/video.mp4");
        row.put("blackScreenVideo", server.baseUrl() + "templates/t3.zip");
        row.put("category_id", "1");
        pushed.insert("pushnotificationDB", null, row);
        return pushed;
    }

    @Test
    public void pushedVideoIsPreviewedAndConsumed() {
        SQLiteDatabase pushed = push();
        // Category 1 holds a badge count that previewing the pushed video must clear.
        categories().execSQL("insert into category (category_id, count) values (1, 4)");
        VSA vsa = start(3);
        assertEquals(View.VISIBLE, vsa.videoLayout.getVisibility());
        assertEquals("Status 3", vsa.videoView.getVideoControls().title);
        // Both the badge count and the pushed row are consumed.
        assertEquals(0, android.database.DatabaseUtils.longForQuery(categories(), "select count from category where category_id = 1", null));
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(pushed, "pushnotificationDB"));
    }

    @Test
    public void leavingAPushedVideoOpenedAtColdStartLoadsTheTabs() {
        push();
        waitFor(() -> server.baseUrl().equals(MyApplication.updateUrl));
        // a notification starts the app in a new process: no splash has cached the categories
        MyApplication.tabModel = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VSA.class).putExtra("NotificationBoolean", true).putExtra("CurrentVideoId", 3);
        VSA vsa = Robolectric.buildActivity(VSA.class, intent).setup().get();
        // Back from the preview must load the tabs itself and then remove the loading fragment.
        vsa.onBackPressed();
        tab(vsa, 0);
        assertEquals(2, vsa.categoryRecycler.getAdapter().getItemCount());
        assertFalse(vsa.loadingFragment.isAdded());
    }

    @Test
    public void leavingAPushedVideoOfflineDismissesTheLoadingDialog() throws Exception {
        push();
        VSA vsa = start(3);
        // A server started and then stopped at once, so its URL refuses connections.
        ContentServer gone = ContentServer.start(0, server.dir);
        gone.stop();
        MyApplication.updateUrl = gone.baseUrl();
        vsa.onBackPressed();
        vsa.getSupportFragmentManager().executePendingTransactions();
        // The loading fragment appears on back and must go away once the request fails.
        assertTrue(vsa.loadingFragment.isAdded());
        waitFor(() -> !vsa.loadingFragment.isAdded());
    }

    @Test
    public void pushedVideoNoLongerStoredShowsTheTabs() {
        // no row for the pushed id, as when the screen is rebuilt after its first start consumed it
        VSA vsa = start(3);
        tab(vsa, 0);
        assertEquals(View.GONE, vsa.videoLayout.getVisibility());
    }

    @Test
    public void backShowsExitDialogWithAppsOrRatingWhoseCancelCloses() {
        VSA vsa = start(0);
        vsa.onBackPressed();
        // With apps in appsModels, back shows the exit dialog that lists them.
        ExitDialogFragment exit = shown(vsa, ExitDialogFragment.class);
        View app = exit.gridView.getAdapter().getView(0, null, exit.gridView);
        assertEquals(2, exit.gridView.getAdapter().getCount());
        assertEquals("Sample Photo App", ((TextView) app.findViewById(R.id.tv_name)).getText().toString());
        exit.dialog.findViewById(R.id.iv_no).performClick();

        // An empty apps list makes back show the rating dialog instead, and its cancel finishes
        // the activity.
        MyApplication.appsModels = new ArrayList<>();
        vsa.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.btnCacncel).performClick();
        assertTrue(vsa.isFinishing());
    }
}
