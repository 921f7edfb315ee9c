/*
 * Offers two helpers, one for Android UI and one for image loading. A static factory builds a
 * progress dialog from a string resource and returns it without showing it. An instance method
 * installs a single configuration into the Universal Image Loader singleton. That configuration
 * uses this activity as its context, a disk cache in the directory StorageUtils picks, and an
 * in-memory LRU cache sized from the runtime's maximum heap.
 */
package app.editor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import java.io.File;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

public class ImageLoaderActivity extends AppCompatActivity {

    /**
     * Looks up the message text before creating the dialog, so an unknown resource id throws
     * before any dialog exists; the dialog comes back unshown, and the caller must call show() on
     * it.
     */
    public static Dialog createProgressDialog(Context context, int textLoadingId, boolean cancelable) {

        String message = context.getString(textLoadingId);

        // Held as the Dialog supertype, so setting the message below needs a cast back to
        // ProgressDialog.
        Dialog dialog = new ProgressDialog(context);

        dialog.setCancelable(cancelable);

        ((ProgressDialog) dialog).setMessage(message);

        return dialog;

    }

    /**
     * Safe to call more than once: everything is skipped once the loader holds a configuration,
     * so only the first call builds and installs one.
     */
    public void initImageLoader() {
        if (!ImageLoader.getInstance().isInited()) {
            File cacheDir = StorageUtils.getCacheDirectory(this);
            // maxMemory is the heap ceiling in bytes, and one fifth of it becomes the LRU cache
            // limit: a 256 MB ceiling (268435456 bytes) yields a 53687091-byte memory cache.
            int memoryCacheSize = (int) Runtime.getRuntime().maxMemory(); // 应用可用的最大内存

            // 默认显示选项
            DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                    .memoryCacheExtraOptions(480, 800)
                    .defaultDisplayImageOptions(defaultOptions)
                    .diskCacheExtraOptions(480, 800, null)
                    .threadPoolSize(3) // 线程池内加载的数量
                    .threadPriority(3) // 线程的优先级
                    .tasksProcessingOrder(QueueProcessingType.FIFO)
                    .denyCacheImageMultipleSizesInMemory()
                    .memoryCache(new LruMemoryCache(memoryCacheSize / 5))
                    .diskCache(new UnlimitedDiskCache(cacheDir))
                    .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                    .imageDownloader(new BaseImageDownloader(this))
                    .imageDecoder(new BaseImageDecoder(false))
                    .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                    .build();
            // 全局初始化此配置
            ImageLoader.getInstance().init(config);
        }
    }

}
