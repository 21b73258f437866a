/*
 * Downloads an APK through the system DownloadManager while bound, reports progress to one
 * listener and launches the installer when the download finishes. onBind reads the URL and file
 * name extras, starts the download at once and returns a binder whose getService lets the client
 * attach the listener. A content observer on the downloads table starts a two-second poller that
 * posts byte counts to downLoadHandler, which turns them into a 0–1 fraction. The matching
 * completion broadcast installs the file, reports 2 and stops polling.
 */
package tsou.uxuan.user.common;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.util.AppVersionUtil;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXDownloadUtils;

public class DownloadService extends Service {

    private static final String TAG = "DownloadService";
    private DownloadBinder binder;
    private String downloadUrl;
    private String downloadFileName;

    private File newFile;
    private File downLoadFile;

    private long downloadId;

    private DownloadManager downloadManager;

    private Activity activity;

    private DownloadChangeObserver downloadObserver;

    private BroadcastReceiver downLoadBroadcast;

    /**
     * These are the extras the binding Intent must carry: the URL to fetch, and the file name used
     * in the app's external files dir.
     */
    public static final String BUNDLE_KEY_DOWNLOAD_URL = "download_url";

    public static final String BUNDLE_KEY_DOWNLOAD_VERSION_NAME = "VERSION_NAME";

    public interface OnProgressListener {
        /**
         * progress : 0-1.0 下载百分比，0完全没下载，1表示下载完成
         * progress : >1 表示下载成功了
         * @param progress
         */
        void onProgress(float progress);
    }

    private OnProgressListener onProgressListener;
    private ScheduledExecutorService scheduledExecutorService;
    public static final int HANDLE_DOWNLOAD = 1;
    /**
     * Sent as the final progress value; because it is above 1, it signals success under the
     * OnProgressListener contract.
     */
    public static final float UNBIND_SERVICE = 2;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the service, which is
     * the main thread. onProgress therefore runs there even though polling happens on the executor
     * thread.
     */
    public Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (onProgressListener != null) {
                int what = msg.what;
                if (HANDLE_DOWNLOAD == what) {
                    int currentSize = msg.arg1;
                    int totalSize = msg.arg2;
                    // Samples are dropped until the size is known: no matching row leaves -1 in
                    // both counts, and the total stays -1 until the server reports a length.
                    // Example: 5,242,880 of 10,485,760 bytes gives 0.5.
                    if ((currentSize >= 0) && (totalSize > 0)) {
                        onProgressListener.onProgress(currentSize / (float) totalSize);
                    }
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new DownloadBinder();
    }

    //返回此Service对象
    @Override
    public IBinder onBind(Intent intent) {
        // The download starts inside onBind, before the client holds the binder. Until the
        // listener is attached through getService, the handler drops progress.
        downloadUrl = intent.getStringExtra(BUNDLE_KEY_DOWNLOAD_URL);
        downloadFileName = intent.getStringExtra(BUNDLE_KEY_DOWNLOAD_VERSION_NAME);
        L.i("Apk下载路径传递成功：" + downloadUrl);
        downloadApk(downloadUrl);
        return binder;
    }

    //下载开启的方法
    public void downloadApk(String downloadUrl) {
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        // The observer's constructor also creates scheduledExecutorService, which onChange relies
        // on.
        downloadObserver = new DownloadChangeObserver();

        registerContentObserver();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));

        request.setTitle("YOU选");
        request.setDescription("新版本下载中");
        // The mode set here is overridden by the VISIBILITY_VISIBLE call below, because the later
        // setter wins. VISIBILITY_VISIBLE shows the notification only while the download runs.
        if (Build.VERSION.SDK_INT >= 11) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        }

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

        //设置下载过程中通知栏的显示方式
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        //设置漫游状态下是否可以下载
        request.setAllowedOverRoaming(false);

        request.setVisibleInDownloadsUi(true);

        // The file lands in the youxuan folder of the app-specific external files dir, named by
        // the version-name extra.
        request.setDestinationInExternalFilesDir(getApplicationContext(), "youxuan", downloadFileName);// 设置下载的路径
        //加入下载队列
        downloadId = downloadManager.enqueue(request);
        // Registered only after enqueue, so downloadId is already set when a completion broadcast
        // is compared against it.
        registerBroadcast();
    }

    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        downLoadBroadcast = new DownLoadBroadcast();
        registerReceiver(downLoadBroadcast, filter);
    }

    private void unregisterBroadcast() {
        if (downLoadBroadcast != null) {
            unregisterReceiver(downLoadBroadcast);
            downLoadBroadcast = null;
        }
    }

    private void registerContentObserver() {
        if (downloadObserver != null) {
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), false, downloadObserver);
        }
    }

    private void unregisterContentObserver() {
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }

    private void close() {
        // Shutting down the executor stops the periodic polling. Clearing the handler drops queued
        // progress messages, so no sample arrives after completion.
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
        }
        if (downLoadHandler != null) {
            downLoadHandler.removeCallbacksAndMessages(null);
        }
    }

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    private void updateProgress() {
        int[] bytesAndStatus = getBytesAndStatus(downloadId);
        // arg1 and arg2 carry the byte counts, and the status travels as the message's obj.
        downLoadHandler.sendMessage(downLoadHandler.obtainMessage(HANDLE_DOWNLOAD, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
    }

    private int[] getBytesAndStatus(long downloadId) {
        // The slots are bytes so far, total bytes and status. The first two stay -1 when the query
        // returns no row.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    public void setTargetActivity(Activity targetActivity) {
        this.activity = targetActivity;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    /**
     * 监听下载状态
     */
    private class DownloadChangeObserver extends ContentObserver {
        public DownloadChangeObserver() {
            super(downLoadHandler);
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            if (!scheduledExecutorService.isShutdown()) {
                // Polls immediately and then every two seconds on the single executor thread. Once
                // close has shut the executor down, further changes schedule nothing.
                scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 2, TimeUnit.SECONDS);
            }
        }
    }

    private class DownLoadBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);

            // -1 marks a broadcast without an id. Only the id this service enqueued is acted on,
            // so other downloads are ignored.
            long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            String action = intent.getAction();
            switch (action) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:

                    if (downloadId == completeDownloadId) {
                        if ((completeDownloadId != -1) && (downloadManager != null)) {
                            String downloadFileUri = YXDownloadUtils.getDownloadFileUri(downloadManager, downloadId);
                            if (!TextUtils.isEmpty(downloadFileUri)) {
                                //下载成功后保存下载id，然后安装apk
                                Utils.savePreferenceData("NEW_VERSION_DOWN_LOAD_ID", String.valueOf(completeDownloadId));
                                AppVersionUtil.installApk(getApplicationContext(), Uri.parse(downloadFileUri));
                            }

                            if (onProgressListener != null) {
                                // Reported once the id matches, after any install attempt, so the
                                // client can unbind; 2 is above 1, the success range.
                                onProgressListener.onProgress(UNBIND_SERVICE);
                            }
                            close();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver and observer are unregistered before close. unregisterBroadcast nulls its
        // field, so a second call does nothing.
        unregisterBroadcast();
        unregisterContentObserver();
        close();
        L.i("下载任务服务销毁");
    }
}
