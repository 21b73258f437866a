/*
 * Measures and clears the app's cache directories. It always uses the internal cache dir, and adds
 * the external cache dir only when external storage reports MEDIA_MOUNTED. getTotalCacheSize adds
 * up file lengths recursively and passes the byte total to getFormatSize for display.
 * clearAllCache empties both directories in the same way.
 */
package tsou.uxuan.user.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存的大小统计和清除（内部缓存目录和外部缓存目录）
 */
public class DataCleanManager {

    /**
     * 缓存大小，如 "0.0M"、"12.35KB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        // A null or non-directory argument is ignored. listFiles can also return null, for example
        // on an I/O error, and then nothing is deleted.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Each subdirectory is emptied first so that the delete call below can remove it.
                // The results of delete are not checked, so files that fail to delete stay where
                // they are without any error.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        if (file == null) {
            return size;
        }
        // A file with no listing, or a plain file, adds 0. Only files found by walking directories
        // add their length.
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return size;
        }
        for (File item : fileList) {
            if (item.isDirectory()) {
                size += getFolderSize(item);
            } else {
                size += item.length();
            }
        }
        return size;
    }

    /**
     * 格式化大小：不足 1KB 显示 "0.0M"
     */
    private static String getFormatSize(double size) {
        // Uses 1024 steps. For example, 12646 bytes is 12.3496 KB, which is under 1 MB, so HALF_UP
        // at two decimals gives "12.35KB". Anything under 1024 bytes gives "0.0M".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0.0M";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
