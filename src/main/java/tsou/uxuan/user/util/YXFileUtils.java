/*
 * Provides storage directories that fall back from external to internal storage and are created on
 * demand, timestamped image names, bitmap saving, and image compression before upload.
 * LubanCompressionFile runs compress on a new thread. compress reads the image bounds, picks a
 * power-of-two sample size, decodes, applies the EXIF rotation and writes a JPEG into the temp
 * cache. The outcome is then posted to the main looper. The directory helpers are chained:
 * getTempCache builds on getDirCache, and compress writes there under a name from
 * getImageFileName.
 */
package tsou.uxuan.user.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件相关：拍照目录、缓存目录、保存图片、上传前压缩图片
 */
public class YXFileUtils {

    /**
     * 压缩后图片最长边
     */
    private static final int COMPRESS_MAX_SIDE = 1280;
    /**
     * 压缩的 JPEG 质量
     */
    private static final int COMPRESS_QUALITY = 80;

    /**
     * 压缩结果回调（主线程）；失败时 path 为原图路径
     */
    public interface LuBanCompressionListener {
        /**
         * isSuccess is true only when compress produced a file. In that case path is the new file;
         * otherwise it is the untouched input path, so the caller gets a usable path either way.
         */
        void onResult(boolean isSuccess, String path);
    }

    /**
     * 外部存储是否可用
     */
    public static boolean isSDMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 拍照、保存图片的目录
     */
    public static File getSysPicFile(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, so a subfolder of
        // the same name under the internal files directory is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 缓存目录
     */
    public static File getDirCache(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 临时文件目录（裁剪、压缩的输出）
     */
    public static File getTempCache(Context context) {
        // temp sits inside the directory chosen by getDirCache, so it follows the same
        // external-or-internal choice.
        File dir = new File(getDirCache(context), "temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 以当前时间命名的图片文件名
     */
    public static String getImageFileName() {
        // The pattern IMG_yyyyMMdd_HHmmss_SSS.jpg goes down to milliseconds, so calls in different
        // milliseconds get different names.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + ".jpg";
    }

    /**
     * 保存图片到图片目录，并通知媒体库
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        // The method appends .jpg to name, so pass the name without an extension; FileOutputStream
        // overwrites an existing file of that name.
        File file = new File(getSysPicFile(context), name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // This save uses quality 100, unlike the upload path, which uses COMPRESS_QUALITY.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            // The scan broadcast asks the media scanner to index the new file so it appears in
            // gallery apps.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastShow.getInstance().show("图片已保存至" + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastShow.getInstance().show("图片保存失败");
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 上传前压缩图片：在子线程缩小尺寸并重新编码，结果回调到主线程
     */
    public static void LubanCompressionFile(final Context context, final String path, final LuBanCompressionListener listener) {
        // The Handler is bound to the main looper up front, so the result reaches the UI thread
        // whichever thread called.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = compress(context, path);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null listener is allowed; the compression still runs and its result is
                        // discarded.
                        if (listener != null) {
                            listener.onResult(result != null, result != null ? result : path);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 读取图片 EXIF 中的旋转角度
     */
    private static int readPictureDegree(String path) {
        try {
            // Only the three pure rotations map to degrees. Mirrored or transposed orientations
            // and a missing tag fall through to 0 and are left unrotated.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable EXIF header means no rotation instead of failing the whole
            // compression.
            return 0;
        }
    }

    /**
     * 压缩成功返回新文件路径，失败返回 null
     */
    private static String compress(Context context, String path) {
        FileOutputStream out = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the size without allocating pixels. A file that is not a
            // decodable image leaves the size non-positive, and the method returns null.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sampleSize = 1;
            // sampleSize doubles while the longest side, halved once more, still reaches 1280.
            // Example: a 4000 px longest side gives 4000/2 = 2000, so 2, then 4000/4 = 1000 stops,
            // so the decode is about 2000 px. A 2000 px side gives 1000 at once, so it stays at 1.
            while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= COMPRESS_MAX_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }
            // Bitmap.compress writes no EXIF, so the rotation must be applied to the pixels or the
            // orientation would be lost in the output.
            int degree = readPictureDegree(path);
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // createBitmap may return the same instance, so the source is recycled only when a
                // new bitmap was actually created.
                if (rotated != bitmap) {
                    bitmap.recycle();
                    bitmap = rotated;
                }
            }
            // The output is written to the temp cache with a compress_ prefix and a fresh
            // timestamped name.
            File file = new File(getTempCache(context), "compress_" + getImageFileName());
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);
            out.flush();
            bitmap.recycle();
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any Exception from decoding, rotating or writing becomes null, and the caller then
            // falls back to the original path.
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
