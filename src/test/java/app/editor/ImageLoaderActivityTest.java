/*
 * Checks two statics of ImageLoaderActivity. One is that createProgressDialog returns a dialog
 * that is neither shown nor cancelable and shows the given string once shown. The other is that
 * initImageLoader sets up the process-wide ImageLoader with a disk cache in the app's cache folder
 * and does nothing on a second call.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.AppTestBase;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

public class ImageLoaderActivityTest extends AppTestBase {

    @Test
    public void progressDialogIsUnshownWithTheStringAndLoaderIsConfiguredOnce() {
        ImageLoaderActivity activity = Robolectric.buildActivity(ImageLoaderActivity.class).setup().get();
        Dialog dialog = ImageLoaderActivity.createProgressDialog(activity, R.string.dialog_message, false);
        assertFalse(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.show();
        // The message is compared only after show, when the progress dialog holds it.
        assertEquals(activity.getString(R.string.dialog_message), shadowOf((ProgressDialog) dialog).getMessage().toString());

        // ImageLoader is a singleton that earlier tests in the same process may already have set
        // up, so it is destroyed first. This ensures the next call really configures it.
        if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
        activity.initImageLoader();
        assertTrue(ImageLoader.getInstance().isInited());
        DiskCache cache = ImageLoader.getInstance().getDiskCache();
        assertEquals(StorageUtils.getCacheDirectory(activity), cache.getDirectory());
        activity.initImageLoader();
        // The same cache object after a second call shows that an already set-up loader is left
        // alone.
        assertSame(cache, ImageLoader.getInstance().getDiskCache());
    }
}
