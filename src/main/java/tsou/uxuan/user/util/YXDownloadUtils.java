/*
 * Looks up one DownloadManager entry by id and returns its local URI string only when that entry's
 * status is successful. It returns null when the query gives no cursor, when there is no row, or
 * when the download has not succeeded, and it closes the cursor on every path.
 */
package tsou.uxuan.user.util;

import android.app.DownloadManager;
import android.database.Cursor;

/**
 * 系统下载相关
 */
public class YXDownloadUtils {

    /**
     * 下载完成的文件地址，未完成或查不到时返回 null
     */
    public static String getDownloadFileUri(DownloadManager downloadManager, long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                return cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            }
        } finally {
            cursor.close();
        }
        return null;
    }
}
