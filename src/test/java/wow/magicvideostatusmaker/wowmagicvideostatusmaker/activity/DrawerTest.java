/*
 * Clicks home drawer entries and checks what each starts: position 1 opens MCreat, position 3
 * sends a share chooser whose text holds the store page link, and position 4 views that same page.
 * Started intents are drained through DownloadShareTest.last before and after each click, so each
 * check sees only the intent that click started.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListAdapter;

import org.junit.Test;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.AppTestBase;

public class DrawerTest extends AppTestBase {

    /**
     * Store page for the app's package; both the share text and the rate intent must use it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=wow.magicvideostatusmaker.wowmagicvideostatusmaker";

    @Test
    public void drawerOpensMyVideoAndSendsShareAndRate() {
        VSA vsa = HomeTest.start(0);
        ListAdapter drawer = vsa.navigationListView.getAdapter();
        // Drains the intents from startup so they are not taken for the drawer's.
        DownloadShareTest.last(vsa);
        drawer.getView(1, null, vsa.navigationListView).performClick();
        assertEquals(MCreat.class.getName(), DownloadShareTest.last(vsa).getComponent().getClassName());
        drawer.getView(3, null, vsa.navigationListView).performClick();
        Intent chooser = DownloadShareTest.last(vsa);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share text need only contain the link, not equal it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
        drawer.getView(4, null, vsa.navigationListView).performClick();
        Intent rate = DownloadShareTest.last(vsa);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(STORE), rate.getData());
    }
}
