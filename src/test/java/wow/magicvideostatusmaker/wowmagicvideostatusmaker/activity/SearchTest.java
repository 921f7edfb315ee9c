package wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.AppTestBase;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

public class SearchTest extends AppTestBase {

    /** Searches from the home screen for the text and returns the search screen once its loading cover is gone. */
    static SeorAct search(VSA vsa, String text) {
        DownloadShareTest.last(vsa);
        vsa.searchLabel.performClick();
        vsa.searchEditText.setText(text);
        vsa.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = DownloadShareTest.last(vsa);
        assertEquals(SeorAct.class.getName(), intent.getComponent().getClassName());
        SeorAct search = Robolectric.buildActivity(SeorAct.class, intent).setup().get();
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
        assertEquals(1, search.gridView.getAdapter().getCount());
        assertEquals("Status 12", ((TextView) search.gridView.getAdapter().getView(0, null, search.gridView).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, search.notFoundText.getVisibility());
        search.searchEdit.setText("no such video");
        assertEquals(0, search.gridView.getAdapter().getCount());
        assertEquals(View.VISIBLE, search.notFoundText.getVisibility());
    }
}
