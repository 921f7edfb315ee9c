package app.editor;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.IOException;

import c.b.k.i_2;

/**
 * Both helpers here need an Activity context: one builds a dialog, the other passes the activity
 * as the Context for cache directories and system services.
 */
public class ImageLoaderActivity extends i_2 {

    /**
     * Returns the dialog without showing it, so the caller decides when to show and dismiss it.
     * textLoadingId must be a string resource; Context.getString throws
     * Resources.NotFoundException for an unknown ID.
     */
    public static Dialog createProgressDialog(Context context, int textLoadingId, boolean cancelable) {

        String message = context.getString(textLoadingId);

        // Held as a plain Dialog for the return type. The cast below cannot fail because this is
        // always a ProgressDialog.
        Dialog dialog = new ProgressDialog(context);

        dialog.setCancelable(cancelable);

        ((ProgressDialog) dialog).setMessage(message);

        return dialog;

    }

    /**
     * Safe to call more than once: everything is skipped unless the guarded field is still null,
     * so only the first call builds and installs a configuration.
     */
    public void initImageLoader() {
        if (a.o.a.b.d_2.a().a_5 == null) {
            File cacheDir = a.o.a.b.a_2.b(this);
            // maxMemory is in bytes. Only one fifth of it is handed to the memory cache further
            // down.
            int memoryCacheSize = (int) Runtime.getRuntime().maxMemory(); // 应用可用的最大内存

            // 默认显示选项
            a.o.a.b.c_2.b_2 optionsBuilder = new a.o.a.b.c_2.b_2();
            optionsBuilder.h = true;
            optionsBuilder.i = true;
            a.o.a.b.c_2 defaultOptions = optionsBuilder.a();

            a.o.a.b.e_2.b_2 config = new a.o.a.b.e_2.b_2(this);
            config.b = 480;
            config.c = 800;
            config.w = defaultOptions;
            config.d = 480;
            config.e = 800;
            // Each overlap check runs before the assignment that follows it. Keep that order if
            // the steps are moved, or the warning no longer reflects what was set before.
            if (config.g != null || config.h != null) {
                a.o.a.c.c_2.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            config.k = 3; // 线程池内加载的数量
            if (config.g != null || config.h != null) {
                a.o.a.c.c_2.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            config.l = 3; // 线程的优先级
            a.o.a.b.k.g_2 processingOrder = a.o.a.b.k.g_2.FIFO;
            if (config.g != null || config.h != null) {
                a.o.a.c.c_2.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            config.n = processingOrder;
            config.m = true;
            // With a 256 MiB heap limit this passes 268435456 / 5 = 53687091 bytes, about 51 MiB.
            a.o.a.a.b.b.b_2 memoryCache = new a.o.a.a.b.b.b_2(memoryCacheSize / 5);
            if (config.o != 0) {
                a.o.a.c.c_2.c("memoryCache() and memoryCacheSize() calls overlap each other");
            }
            config.r = memoryCache;
            a.o.a.a.a.b.b_2 diskCache = new a.o.a.a.a.b.b_2(cacheDir);
            if (config.p > 0L || config.q > 0) {
                a.o.a.c.c_2.c("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            if (config.t != null) {
                a.o.a.c.c_2.c("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            config.s = diskCache;
            a.o.a.a.a.c.a_2 fileNameGenerator = new a.o.a.a.a.c.a_2();
            if (config.s != null) {
                a.o.a.c.c_2.c("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            config.t = fileNameGenerator;
            config.u = new a.o.a.b.n.a_2(this);
            config.v = new a.o.a.b.l.a_2(false);
            config.w = new a.o.a.b.c_2.b_2().a();

            // 补全未设置的配置项
            if (config.g == null) {
                // Must stay after k, l and n are assigned above. Both executors are built from
                // those same three values, so g and h get the same pool size, priority and order.
                config.g = a.o.a.b.a_2.a(config.k, config.l, config.n);
            } else {
                // Records that the executor came in already set rather than being built here.
                config.i = true;
            }
            if (config.h == null) {
                config.h = a.o.a.b.a_2.a(config.k, config.l, config.n);
            } else {
                config.j = true;
            }
            // With no disk cache yet, one is built here. The name generator is filled in first
            // because both cache variants take it.
            if (config.s == null) {
                if (config.t == null) {
                    config.t = a.o.a.b.a_2.a();
                }
                Context context = config.a_5;
                a.o.a.a.a.c.a_2 nameGenerator = config.t;
                long diskCacheSize = config.p;
                int diskCacheFileCount = config.q;
                File reserveCacheDir = a.o.a.b.a_2.a(context, false);
                File individualReserveDir = new File(reserveCacheDir, "uil-images");
                // The reserve directory falls back to its parent when the "uil-images" subfolder
                // neither exists nor can be created.
                if (individualReserveDir.exists() || individualReserveDir.mkdir()) {
                    reserveCacheDir = individualReserveDir;
                }
                a.o.a.a.a.a_2 createdDiskCache;
                createDiskCache: {
                    // A size or file-count limit above zero selects the limited cache. If that
                    // constructor throws IOException, the error is passed to c_2.a and execution
                    // falls through to the unlimited cache below.
                    if (diskCacheSize > 0L || diskCacheFileCount > 0) {
                        File baseCacheDir = a.o.a.b.a_2.b(context);
                        File individualCacheDir = new File(baseCacheDir, "uil-images");
                        // Uses the base directory whenever the subfolder is missing and mkdir
                        // fails.
                        File limitedCacheDir = !individualCacheDir.exists() && !individualCacheDir.mkdir() ? baseCacheDir : individualCacheDir;
                        try {
                            createdDiskCache = new a.o.a.a.a.b.c.b_2(limitedCacheDir, reserveCacheDir, nameGenerator, diskCacheSize, diskCacheFileCount);
                            // Leaves the labelled block so the unlimited fallback is not also
                            // built.
                            break createDiskCache;
                        } catch (IOException e) {
                            a.o.a.c.c_2.a(e);
                        }
                    }
                    File unlimitedCacheDir = a.o.a.b.a_2.b(context);
                    createdDiskCache = new a.o.a.a.a.b.b_2(unlimitedCacheDir, reserveCacheDir, nameGenerator);
                }
                config.s = createdDiskCache;
            }
            if (config.r == null) {
                Context context = config.a_5;
                int cacheSize = config.o;
                // Zero means no explicit size. The default is one eighth of the memory class in
                // bytes; a memory class of 256 MB gives 256 * 1048576 / 8 = 33554432 bytes (32
                // MiB).
                if (cacheSize == 0) {
                    // "activity" is the value of Context.ACTIVITY_SERVICE.
                    ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                    int memoryClass = activityManager.getMemoryClass();
                    int sdkInt = Build.VERSION.SDK_INT;
                    // 声明了 largeHeap 时使用更大的内存等级
                    cacheSize = ((context.getApplicationInfo().flags & 0x100000) != 0
                            ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
                }
                config.r = new a.o.a.a.b.b.b_2(cacheSize);
            }
            // Runs after the memory cache is guaranteed non-null, so the wrapper always receives a
            // cache. m is set to true above, so this wrapping happens on every first call.
            if (config.m) {
                config.r = new a.o.a.a.b.b.a_2(config.r, new a.o.a.c.d_2());
            }
            if (config.u == null) {
                Context context = config.a_5;
                config.u = new a.o.a.b.n.a_2(context);
            }
            if (config.v == null) {
                boolean x = config.x;
                config.v = new a.o.a.b.l.a_2(x);
            }
            if (config.w == null) {
                config.w = new a.o.a.b.c_2.b_2().a();
            }
            // Built only after every null field has been given a default.
            a.o.a.b.e_2 configuration = new a.o.a.b.e_2(config, null);
            // 全局初始化此配置
            a.o.a.b.d_2.a().a(configuration);
        }
    }

}
