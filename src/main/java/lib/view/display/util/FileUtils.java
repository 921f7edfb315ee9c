/*
 * Static helpers for the app's file layout and small conversions. getBaseDirectory is the root for
 * the other folder helpers: unpacked templates, edited images and encoder output. Finished videos
 * are the exception and go under MyApplication.wowDirectory. unzip and getTemplateFolder work as a
 * pair, where a downloaded zip unpacks into a sibling folder with the same base name. The media
 * scanner helpers make a written file visible to other apps.
 */
package lib.view.display.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

/**
 * File and size helpers shared by the template download, the create screen and the save screen.
 */
public class FileUtils {

    /**
     * filesDir/<root_directory>/ with a trailing separator, the folder templates unpack into
     * (the same folder as VideoCreatingActivity.getWorkDirectory).
     */
    public static String getBaseDirectory(Context context) {
        File file = new File(context.getFilesDir(), context.getResources().getString(R.string.root_directory));
        // The mkdirs result is ignored, so the path comes back even when the folder could not be
        // made.
        file.mkdirs();
        return file.getAbsolutePath() + File.separator;
    }

    /**
     * "dir/abc.zip" -> "abc", "abc" -> "abc".
     */
    public static String getAssetFolderName(String assetName) {
        String name = new File(assetName).getName();
        int dot = name.lastIndexOf('.');
        // Requiring dot > 0 keeps names such as ".hidden" whole. Only the last extension goes, so
        // "a.b.zip" gives "a.b".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * ".../abc.zip" -> ".../abc", the folder a downloaded template unpacks into.
     */
    public static String getTemplateFolder(String zipPath) {
        File zip = new File(zipPath);
        // Example: "/x/t1.zip" resolves to the folder "/x/t1" beside it.
        return new File(zip.getParentFile(), getAssetFolderName(zip.getName())).getPath();
    }

    public static void unzip(String zipPath, String targetFolder) throws IOException {
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                // Entry names are resolved against targetFolder exactly as stored in the archive.
                File file = new File(targetFolder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made for each file because an archive may list files without
                // separate directory entries.
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                int read;
                // read returns -1 at the end of the current entry, not at the end of the archive,
                // so each file gets only its own bytes.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Folder for cropped and edited images, with a trailing separator.
     */
    public static String getImageDirectory(Context context) {
        File file = new File(getBaseDirectory(context) + "images");
        file.mkdirs();
        return file.getAbsolutePath() + File.separator;
    }

    /**
     * A new file path for the encoder's output; SaveVideoActivity copies it to createOutputPath.
     */
    public static String getOutputVideoPath(Context context) {
        // The millisecond timestamp is the only thing that makes names unique, so two calls within
        // the same millisecond return the same path.
        return getBaseDirectory(context) + "video_" + System.currentTimeMillis() + ".mp4";
    }

    /**
     * A new file path in MyApplication.wowDirectory, where saved creations are listed from.
     */
    public static String createOutputPath(Context context) {
        File directory = new File(MyApplication.wowDirectory);
        directory.mkdirs();
        return new File(directory, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    public static void refreshFile(Context context, File file) {
        // Announces a single file by broadcasting the scan intent.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    public static void scanFile(Context context, File file) {
        // Asks MediaScannerConnection to scan the path directly, with no MIME type and no
        // completion callback.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    public static int dpToPx(Context context, float dp) {
        // The pixel value is truncated toward zero, so 10.5 dp at density 1.5 (15.75 px) gives 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
