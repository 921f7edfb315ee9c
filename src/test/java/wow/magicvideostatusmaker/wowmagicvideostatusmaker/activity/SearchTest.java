/*
 * Tests for the search screen SeorAct, opened from the home screen VSA. search() types into the
 * home screen's search field, presses the keyboard's search action and builds SeorAct from the
 * intent that this starts. It then advances the main looper until the loading layout hides, and
 * the tests count the grid's items. The first test checks filtering across paged lists. The second
 * puts a local HttpServer in front of the content server, through MyApplication.updateUrl, to
 * delay page 1 and, when asked, fail page 2.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.ContentServer;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.AppTestBase;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

public class SearchTest extends AppTestBase {

    /** Searches from the home screen for the text and returns the search screen once its loading cover is gone. */
    static SeorAct search(VSA vsa, String text) {
        DownloadShareTest.last(vsa);
        vsa.searchLabel.performClick();
        vsa.searchEditText.setText(text);
        // Sends IME_ACTION_SEARCH as the keyboard's search key would.
        vsa.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = DownloadShareTest.last(vsa);
        assertEquals(SeorAct.class.getName(), intent.getComponent().getClassName());
        SeorAct search = Robolectric.buildActivity(SeorAct.class, intent).setup().get();
        // Each poll advances the main looper by 200 ms, so posted and delayed work runs until the
        // loading layout is GONE.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return search.loadingLayout.getVisibility() == View.GONE;
        });
        return search;
    }

    @Test
    public void searchLoadsEveryPageAndFiltersByText() {
        VSA vsa = HomeTest.start(0);
        HomeTest.tab(vsa, 0);
        // the least viewed video of the first category: on page 2 of its list
        SeorAct search = search(vsa, "Status 12");
        // Only one video matches the text, although it sits on page 2 of the list.
        assertEquals(1, search.gridView.getAdapter().getCount());
        assertEquals("Status 12", ((TextView) search.gridView.getAdapter().getView(0, null, search.gridView).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, search.notFoundText.getVisibility());
        // Changing the text filters the grid at once, with no new search action. With no match the
        // grid is empty and the not-found text shows.
        search.searchEdit.setText("no such video");
        assertEquals(0, search.gridView.getAdapter().getCount());
        assertEquals(View.VISIBLE, search.notFoundText.getVisibility());
    }

    @Test
    public void searchWaitsForEveryPageAndShowsWhatCameWhenTheLastFails() throws Exception {
        VSA vsa = HomeTest.start(0);
        HomeTest.tab(vsa, 0);
        AtomicBoolean dropLast = new AtomicBoolean();
        // Port 0 lets the system pick a free port, which is read back when updateUrl is built.
        HttpServer pages = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool serves each request on its own thread, so page 1, parked for three
        // seconds, does not hold up page 2.
        pages.setExecutor(Executors.newCachedThreadPool());
        // the content server's pages, the first one late and the last one dropped when asked
        pages.createContext("/", ex -> {
            // The page number comes from the form-encoded request body.
            int page = Integer.parseInt(ContentServer.form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("page"));
            // Page 1 waits 3,000,000,000 ns, which is 3 s, so it arrives after page 2. The results
            // must then still hold page 1, which shows that the search waits for every page rather
            // than the first answer.
            LockSupport.parkNanos(page == 1 ? 3000000000L : 0);
            // The exception leaves the exchange unanswered, so the app's request for page 2 fails.
            if (page == 2 && dropLast.get()) throw new IOException("dropped");
            // The app's api-token header is passed on, so the content server answers as it would
            // directly.
            byte[] out = ContentServer.bytes(server.page(ex.getRequestHeaders().getFirst("api-token"), 1, 1, page));
            // Giving the length sends the body with a fixed size.
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        pages.start();
        MyApplication.updateUrl = "http://127.0.0.1:" + pages.getAddress().getPort() + "/";
        // Status 1, 10 and 11 are on page 1, Status 12 on page 2
        SeorAct search = search(vsa, "Status 1");
        // Twelve videos in all come from the two pages.
        waitFor(() -> search.allVideos.size() == 12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // "Status 1" is contained in Status 1, 10, 11 and 12, which makes 4 matches.
        assertEquals(4, search.gridView.getAdapter().getCount());
        dropLast.set(true);
        // With page 2 dropped, only the three matches from page 1 remain, so the search shows what
        // arrived.
        assertEquals(3, search(vsa, "Status 1").gridView.getAdapter().getCount());
        // A delay of 0 stops the server at once.
        pages.stop(0);
    }
}
