/*
 * Turns download-task events into system notifications: progress and pause cards built from custom
 * remote views, and finished, install and launch cards. Each event method gathers display data
 * into a NotificationInfo, fills a builder, and hands the built Notification to one static
 * main-thread handler as a message whose what is the task id. That handler throttles updates per
 * id and posts through showNotification, which registers the shared broadcast receiver and
 * notification channel before posting. Download parameters travel through the task tag and through
 * DownloadCache, where the finished step stores them for the later install steps to read back and
 * remove.
 */
package com.kwad.sdk.core.download.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.DownloadListener2;
import com.kwad.sdk.TaskManager;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.DownloadCache;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ExceptionReporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.DownloadFileService;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.IntentUtils;
import com.kwad.sdk.utils.ProgressUtils;

import app.crypto.Base64Decryptor;
import app.crypto.builder.codec.BuilderDecryptor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Implements the listener callbacks. The three config fields belong to each instance, while the
 * handler, bitmap cache and receiver are static and shared by every instance.
 */
public final class DownloadNotifier implements DownloadListener2 {

    /**
     * Single main-looper handler for all instances. A message's what is both the notification id
     * and the task id it looks up; arg1 and arg2 carry the flags read in
     * NotificationHandler.handleMessage.
     */
    private static final Handler handler;

    static {
        handler = new NotificationHandler();
    }

    /**
     * Bitmaps keyed by resource name or absolute file path. Weak references let the garbage
     * collector reclaim an icon, after which the next lookup decodes it again.
     */
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();
    /**
     * Created on the first posted notification and kept for the process. Its null check makes
     * registration happen only once.
     */
    private static ActionReceiver actionReceiver;

    /**
     * Set on the first pause, progress or finished call, so the two config values below are read
     * from ConfigService only once per instance. The install paths build from DownloadParams and
     * never use them.
     */
    private boolean configLoaded = false;
    private boolean progressEnabled = false;
    private int progressStyle = 0;

    /**
     * 根据资源文件生成bitmap
     * 根据弱引用优化bitmap的创建
     */
    private static Bitmap loadResourceBitmap(Context context, String iconPath) {
        // A missing entry, a collected reference or a recycled bitmap each lead to a fresh decode,
        // which replaces the map entry.
        WeakReference<Bitmap> reference = bitmapCache.get(iconPath);
        Bitmap resourceBitmap = null;
        if (reference != null) {
            resourceBitmap = reference.get();
        }
        if (resourceBitmap == null || resourceBitmap.isRecycled()) {
            resourceBitmap = BitmapFactory.decodeResource(AppUtils.getResources(context), AppUtils.getDrawableId(context, iconPath));
            bitmapCache.put(iconPath, new WeakReference<Bitmap>(resourceBitmap));
        }
        return resourceBitmap;
    }

    /**
     * 根据文件生成icon
     */
    private static Bitmap loadFileBitmap(File bitmapFile) {
        // Follows the same lookup-then-decode rule as loadResourceBitmap, keyed by the absolute
        // path in the same shared map.
        String iconPath = bitmapFile.getAbsolutePath();
        WeakReference<Bitmap> reference = bitmapCache.get(iconPath);
        Bitmap resourceBitmap = null;
        if (reference != null) {
            resourceBitmap = reference.get();
        }
        if (resourceBitmap == null || resourceBitmap.isRecycled()) {
            resourceBitmap = BitmapFactory.decodeFile(iconPath);
            bitmapCache.put(iconPath, new WeakReference<Bitmap>(resourceBitmap));
        }
        return resourceBitmap;
    }

    private static void registerActionReceiver() {
        // Guards the static receiver so that repeated posts don't register it a second time.
        if (actionReceiver != null) {
            return;
        }
        actionReceiver = new ActionReceiver();

        // The filter holds the two actions that ActionReceiver.onReceive dispatches on.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decryptString(new byte[] {}, 57));
        intentFilter.addAction(Base64Decryptor.decodeString(new byte[] {}, 199));
        // From API 33, a receiver registered at runtime must state its export flag.
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= 33) {
            ServiceProvider.getContext().registerReceiver(actionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ServiceProvider.getContext().registerReceiver(actionReceiver, intentFilter);
        }
    }

    /**
     * Public entry that NotificationInfo uses to render byte counts; it delegates to
     * formatMegabytes.
     */
    public static String formatSize(long bytes) {
        return formatMegabytes(bytes);
    }

    /**
     * The handler calls this once throttling passes. It goes through showNotification so the
     * receiver and channel exist before anything is posted.
     */
    public static void notify(int notificationId, Notification notification) {
        showNotification(notificationId, notification);
    }

    private static void showNotification(int notificationId, Notification notification) {
        // Runs before every post, so the delete-intent broadcasts of pause and progress cards
        // always have a registered receiver.
        registerActionReceiver();

        NotificationManager nm = (NotificationManager)ServiceProvider.getContext().getSystemService(Base64Decryptor.decodeString(new byte[] {}, 84));

        try {
            // Channels exist only from API 26. Creating a channel whose id already exists doesn't
            // add a second one, so this can safely run on every post.
            if (Build.VERSION.SDK_INT >= 26) {
                // from Android 8.0 and above, notification with NotificationChannel
                // and with light ,vibrate,badge,sound off
                String channelId = Base64Decryptor.decodeString(new byte[] {}, 121);
                NotificationChannel notificationChannel = new NotificationChannel(channelId, StringDecoder.decryptString(new byte[] {}, 235), NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                notificationChannel.setShowBadge(false);
                nm.createNotificationChannel(notificationChannel);
            }
            // Any failure in creating the channel or posting is logged, and that notification is
            // dropped.
            nm.notify(notificationId, notification);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    @SuppressLint("DefaultLocale")
    private static String formatMegabytes(long bytes) {
        // Divides by 1000 twice, giving decimal megabytes as a float: 2,500,000 bytes becomes 2.5
        // before formatting.
        return String.format(Base64Decryptor.decodeString(new byte[] {}, 169), bytes / 1000F / 1000F);
    }

    @Override
    public final void showPausedNotification(DownloadTask task, boolean isAutoResume) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }

        // ActionReceiver sets this flag after the user dismisses a pause or progress card. From
        // then on this task gets no more such cards.
        if (task.isNotificationRemoved()) {
            return;
        }
        // create receives the task's pause flag. A null builder means no remote view was made, so
        // nothing is shown.
        RemoteNotificationBuilder builder = RemoteNotificationBuilder.create(context, task.getId(),
            task.downloadEnablePause);
        if (builder == null) {
            return;
        }

        if (!configLoaded) {
            configLoaded = true;
            progressEnabled = ServiceProvider.get(ConfigService.class).isProgressEnabled();
            progressStyle = ServiceProvider.get(ConfigService.class).getProgressStyle();
        }
        Logger2.d(Base64Decryptor.decodeString(new byte[] {}, 182), StringDecoder.decryptString(new byte[] {}, 58));
        updateRemoteNotification(context, builder, NotificationInfo.fromTask(task, Base64Decryptor.decodeString(new byte[] {}, 248), null, progressEnabled, progressStyle));
        // Passes true for the delete-intent flag, so dismissing this card reaches ActionReceiver.
        // The null content intent leaves tapping with no action.
        buildNotification(context, builder.build(), false, true, null, task.getId(),
            isAutoResume ? 1 : 0,
            task.isCompleted() ? 1 : 0);
    }

    @Override
    public final void showProgressNotification(DownloadTask task) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }

        if (task.isNotificationRemoved()) {
            return;
        }
        String status;
        // One status is chosen while either byte count is zero or negative, the other once both
        // are positive. For example, 0 of 10,000,000 bytes picks the first.
        if (task.getSmallFileSoFarBytes() <= 0 || task.getSmallFileTotalBytes() <= 0) {
            status = StringDecoder.decryptString(new byte[] {}, 2);
        } else {
            status = Base64Decryptor.decodeString(new byte[] {}, 96);
        }
        if (!configLoaded) {
            configLoaded = true;
            progressEnabled = ServiceProvider.get(ConfigService.class).isProgressEnabled();
            progressStyle = ServiceProvider.get(ConfigService.class).getProgressStyle();
        }
        Logger2.d(StringDecoder.decryptString(new byte[] {}, 0), StringDecoder.decryptString(new byte[] {}, 45));
        NotificationInfo info = NotificationInfo.fromTask(task, status, null, progressEnabled, progressStyle);
        RemoteNotificationBuilder builder = RemoteNotificationBuilder.create(context, task.getId(),
            task.downloadEnablePause);
        if (builder == null) {
            return;
        }
        updateRemoteNotification(context, builder, info);
        // arg2 is 1 only when the task already reports completion; otherwise the card is updated
        // in place.
        buildNotification(context, builder.build(), false, true, null, task.getId(), 1,
            task.isCompleted() ? 1 : 0);
    }

    @Override
    public final void onDownloadFinished(DownloadTask task) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        // paramsFromTask returns null only for a null task.
        DownloadParams params = paramsFromTask(task);
        if (params == null) {
            return;
        }
        NotificationBuilder builder = NotificationBuilder.create(context);
        if (builder == null) {
            return;
        }
        if (!configLoaded) {
            configLoaded = true;
            progressEnabled = ServiceProvider.get(ConfigService.class).isProgressEnabled();
            progressStyle = ServiceProvider.get(ConfigService.class).getProgressStyle();
        }
        Logger2.d(StringDecoder.decryptString(new byte[] {}, 72), StringDecoder.decryptString(new byte[] {}, 34));
        updateBuilderNotification(context, builder, NotificationInfo.fromTask(task, Base64Decryptor.decodeString(new byte[] {}, 95), StringDecoder.decryptString(new byte[] {}, 181), progressEnabled, progressStyle));
        // Stored under both the target file path and the package name, so the later install
        // callbacks can find the parameters by either key.
        DownloadCache.getInstance().putParams(task.getTargetFilePath(), params);
        DownloadCache.getInstance().putParams(params.mPkgname, params);

        PendingIntent pendingIntent = IntentUtils.createInstallIntent(context, new File(task.getTargetFilePath()), params.mTaskId, params.requestInstallPermission);
        // Flags 1 and 1 make the handler skip the throttle and cancel the old id before posting,
        // so the progress card is replaced rather than updated.
        buildNotification(context, builder.build(), false, false, pendingIntent, task.getId(),
            1, 1);
    }

    @Override
    public final void onInstall(File target) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        DownloadParams params = DownloadCache.getInstance().getParams(target.getAbsolutePath());
        // The entry is removed before the null check, so a second call for the same file finds
        // nothing and returns.
        DownloadCache.getInstance().removeParams(target.getAbsolutePath());
        if (params == null) {
            return;
        }
        AdTemplate adTemplate = DownloadCache.getInstance().getAdTemplate(params.mDownloadid);
        // The ad template is marked only when one is cached for this download id.
        if (adTemplate != null) {
            adTemplate.installFrom = Base64Decryptor.decodeString(new byte[] {}, 97);
        }
        NotificationInfo info = NotificationInfo.fromParams(params, Base64Decryptor.decodeString(new byte[] {}, 226), Base64Decryptor.decodeString(new byte[] {}, 198));
        NotificationBuilder builder = NotificationBuilder.create(context);
        if (builder == null) {
            return;
        }
        updateBuilderNotification(context, builder, info);
        PendingIntent pendingIntent = IntentUtils.createInstallIntent(context, target, params.mTaskId, params.requestInstallPermission);
        // An arg2 of 2 lets the handler post even when TaskManager no longer holds a task with
        // this id. The id is the mTaskId that paramsFromTask copied from the task.
        buildNotification(context, builder.build(), false, false, pendingIntent, params.mTaskId,
            1, 2);
    }

    @Override
    public final void onInstallStart(String filePath) {
        Context context = ServiceProvider.getContext();
        // Unlike onInstall, the lookup and removal happen before the context check, so the entry
        // is used up even when no context is available.
        DownloadParams params = DownloadCache.getInstance().getParams(filePath);
        DownloadCache.getInstance().removeParams(filePath);
        if (context == null || params == null) {
            return;
        }
        // Also removes the entry keyed by the stored file path. When filePath is the package-name
        // key, both entries written by onDownloadFinished are cleared.
        DownloadCache.getInstance().removeParams(params.filePath);

        NotificationInfo info = NotificationInfo.fromParams(params,
            Base64Decryptor.decodeString(new byte[] {}, 248), Base64Decryptor.decodeString(new byte[] {}, 47));
        NotificationBuilder builder = NotificationBuilder.create(context);
        if (builder == null) {
            return;
        }
        updateBuilderNotification(context, builder, info);

        // Tapping this card launches the package named by mPkgname.
        PendingIntent pendingIntent = IntentUtils.createLaunchIntent(context, params.mPkgname, params.mTaskId);
        buildNotification(context, builder.build(), false, false, pendingIntent, params.mTaskId,
            1, 2);
    }

    @Override
    public final void cancelNotification(int notificationId) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        ((NotificationManager)context.getSystemService(Base64Decryptor.decodeString(new byte[] {}, 116)))
            .cancel(notificationId);
    }

    /**
     * Reuses the DownloadParams tag when one is present, so the three fields below are written
     * into the task's own tag object. Otherwise a fresh object carries only these fields.
     */
    private static DownloadParams paramsFromTask(DownloadTask task) {
        if (task == null) {
            return null;
        }
        Object object = task.getTag();
        DownloadParams params;
        if (object instanceof DownloadParams) {
            params = (DownloadParams)object;
        } else {
            params = new DownloadParams();
        }
        // Size, id and path always come from the task and override whatever the tag held.
        params.mAppSize = task.getSmallFileTotalBytes();
        params.mTaskId = task.getId();
        params.filePath = task.getTargetFilePath();
        return params;
    }

    @Override
    public final void prefetchAppIcon(DownloadTask task) {
        Object tag = task.getTag();
        if (tag instanceof DownloadParams) {
            DownloadParams downloadParams = (DownloadParams) tag;
            String appIcon = downloadParams.mAppIcon;
            if (!TextUtils.isEmpty(appIcon)) {
                File file = ServiceProvider.get(DownloadFileService.class).getCachedFile(appIcon);
                if (file == null || !file.exists()) {
                    ServiceProvider.get(DownloadFileService.class).download(true, appIcon, "", "");
                }
            }
        }
    }

    private void buildNotification(Context context, RemoteViews remoteViews, boolean isError, boolean is2RetryPauseNotification, @Nullable PendingIntent pendingIntent,
                                   int notificationId, int isAutoPaused, int isCompleted) {
        KsNotificationCompat.Builder builder = new KsNotificationCompat.Builder(context, Base64Decryptor.decodeString(new byte[] {}, 52));
        // Builds a quiet, dismissible card: not ongoing, not cancelled on tap, alerting only once,
        // low priority and timestamped now.
        builder.setWhen(System.currentTimeMillis())
            .setOngoing(false).setAutoCancel(false)
            .setOnlyAlertOnce(true)
            .setPriority(Notification.PRIORITY_LOW)
            .setContentIntent(pendingIntent)
            .setSmallIcon(AppUtils.getAppIconId(context));
        applyCustomStyle(builder, remoteViews);
        // Only pause and progress cards get a delete intent. It broadcasts the notification id,
        // which ActionReceiver reads back as the task id.
        if (is2RetryPauseNotification) {
            Intent intent = new Intent(StringDecoder.decryptString(new byte[] {}, 133));
            intent.putExtra(Base64Decryptor.decodeString(new byte[] {}, 36), notificationId);
            PendingIntent removedPendingIntent = IntentUtils.createBroadcastIntent(context, notificationId, intent);
            builder.setDeleteIntent(removedPendingIntent);
        }
        android.os.Handler handler2 = handler;
        // Dropping earlier queued messages for this id, including throttled copies, leaves only
        // the newest notification for it in the queue.
        handler2.removeMessages(notificationId);
        // what carries the id, arg1 the throttle bypass, arg2 the cancel-first or
        // post-without-task flag, and obj the built Notification.
        android.os.Message message = handler2.obtainMessage(notificationId, isAutoPaused, isCompleted, builder.build());
        message.sendToTarget();
    }

    /**
     * 设置自定义UI，失败时回退到 setContent
     */
    private static void applyCustomStyle(KsNotificationCompat.Builder builder, final RemoteViews customView) {
        // Catching Throwable rather than Exception also covers errors raised by the style calls.
        // The fallback shows the same view as plain content.
        try {
            builder.setDecoratedCustomStyle()
                   .setCustomBigContentView(customView)
                   .setCustomContentView(customView);
        } catch (Throwable e) {
            builder.setContent(customView);
        }
    }

    private void updateRemoteNotification(Context context, RemoteNotificationBuilder builder,
                                          NotificationInfo info) {
        // getName never returns null, so the builder always receives a string.
        builder.setName(info.getName());
        boolean applyIconFromResource = true;
        File bitmapFile;
        // The file icon is used only when the file exists and loading it doesn't throw. Otherwise
        // the default resource icon named by NotificationInfo.getDefaultIcon is loaded.
        if ((bitmapFile = info.getIcon()) != null && bitmapFile.exists()) {
            if (setIconFromFile(builder, bitmapFile)) {
                applyIconFromResource = false;
            }
        }
        if (applyIconFromResource) {
            setIconFromResource(context, builder, NotificationInfo.getDefaultIcon());
        }
        builder.setStatus(info.getStatus());
        builder.setSize(info.getSizeSummary());
        builder.setPercentNum(info.getProgressText());
        // The maximum is 100, so getProgress is read as a percentage; false keeps the bar
        // determinate.
        builder.setProgress(100, info.getProgress(), false);
        // The task's paused state sets how the control button looks.
        builder.setControlBtnPaused(info.isPaused());
    }

    /**
     * Fills a plain builder for finished and install cards with the name, the icon (using the same
     * file-then-default fallback), the status, the total size and the install text. It adds no
     * progress bar.
     */
    private void updateBuilderNotification(Context context, NotificationBuilder builder, NotificationInfo info) {
        builder.setName(info.getName());
        boolean applyIconFromResource = true;
        File bitmapFile;
        if ((bitmapFile = info.getIcon()) != null && bitmapFile.exists()) {
            if (setBuilderIconFromFile(builder, bitmapFile)) {
                applyIconFromResource = false;
            }
        }
        if (applyIconFromResource) {
            setBuilderIconFromResource(context, builder, NotificationInfo.getDefaultIcon());
        }
        builder.setStatus(info.getStatus());
        builder.setSize(info.getTotalSize());
        builder.setInstallText(info.getInstallText());
    }

    /**
     * Returns false only when loading or setting the icon throws. The exception is logged and
     * reported, and the caller then tries the default icon.
     */
    private boolean setIconFromFile(RemoteNotificationBuilder builder, File bitmapFile) {
        Bitmap iconBitmap = null;
        try {
            iconBitmap = loadFileBitmap(bitmapFile);
            builder.setIcon(iconBitmap);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
        return true;
    }

    /**
     * Works like setIconFromFile but with a resource icon. Its return value is not used by the
     * caller.
     */
    private boolean setIconFromResource(Context context, RemoteNotificationBuilder builder, String iconPath) {
        Bitmap iconBitmap = null;
        try {
            iconBitmap = loadResourceBitmap(context, iconPath);
            builder.setIcon(iconBitmap);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
        return true;
    }

    /**
     * The NotificationBuilder counterpart of setIconFromFile, with the same false-on-exception
     * result.
     */
    private boolean setBuilderIconFromFile(NotificationBuilder builder, File bitmapFile) {
        Bitmap iconBitmap = null;
        try {
            iconBitmap = loadFileBitmap(bitmapFile);
            builder.setIcon(iconBitmap);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
        return true;
    }

    /**
     * The NotificationBuilder counterpart of setIconFromResource.
     */
    private boolean setBuilderIconFromResource(Context context, NotificationBuilder builder, String iconPath) {
        Bitmap iconBitmap = null;
        try {
            iconBitmap = loadResourceBitmap(context, iconPath);
            builder.setIcon(iconBitmap);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
        return true;
    }

    /**
     * Display data for one card, filled only by the two factories below. Fields a factory doesn't
     * set stay null, false or zero.
     */
    public static final class NotificationInfo {
        private File icon = null;
        private String name;
        private String status;
        private String installText;
        private String totalSize;
        private int progress;
        private boolean paused = false;
        private String sizeSummary;

        /**
         * Resource name of the fallback icon, resolved through loadResourceBitmap when no cached
         * file icon is usable.
         */
        private static String defaultIcon = StringDecoder.decryptString(new byte[] {}, 63);

        private NotificationInfo() {}

        public final boolean isPaused() {
            return paused;
        }

        public static String getDefaultIcon() {
            return defaultIcon;
        }

        public final String getName() {
            // A null name becomes empty, as happens when the task tag isn't DownloadParams.
            if (name == null) {
                return "";
            } else {
                return name;
            }
        }

        public final String getStatus() {
            return status;
        }

        public final int getProgress() {
            return progress;
        }

        public final String getTotalSize() {
            return totalSize;
        }

        public final String getInstallText() {
            return installText;
        }

        public final String getProgressText() {
            // Wraps the integer progress in fixed text before and after it. For progress 42, only
            // the middle part, 42, comes from this object.
            StringBuilder sb = new StringBuilder(Base64Decryptor.decodeString(new byte[] {}, 85));
            sb.append(progress);
            return BuilderDecryptor.appendDecrypted(new byte[] {}, 218, sb);
        }

        public final String getSizeSummary() {
            return sizeSummary;
        }

        public final File getIcon() {
            return icon;
        }

        /**
         * Used by the install paths, so progress, paused state and size summary stay unset. The
         * icon is set only if the app icon key is non-empty and its cached file exists.
         */
        public static NotificationInfo fromParams(DownloadParams downloadParams, String status, String installText) {
            NotificationInfo notificationInfo = new NotificationInfo();
            notificationInfo.name = downloadParams.mAppName;
            if (!TextUtils.isEmpty(downloadParams.mAppIcon)) {
                File file = ServiceProvider.get(DownloadFileService.class).getCachedFile(downloadParams.mAppIcon);
                if (file != null && file.exists()) {
                    notificationInfo.icon = file;
                }
            }
            notificationInfo.status = status;
            // The total size comes from mAppSize, which paramsFromTask filled from the task's
            // total bytes.
            notificationInfo.totalSize = DownloadNotifier.formatSize(downloadParams.mAppSize);
            notificationInfo.installText = installText;
            return notificationInfo;
        }

        /**
         * Used by the pause, progress and finished paths. Name and icon come only from a
         * DownloadParams tag.
         */
        public static NotificationInfo fromTask(DownloadTask task, String status, String installText, boolean progressEnabled, int progressStyle) {
            NotificationInfo notificationInfo = new NotificationInfo();
            Object tag = task.getTag();
            if (tag instanceof DownloadParams) {
                DownloadParams downloadParams = (DownloadParams) tag;
                File file = ServiceProvider.get(DownloadFileService.class).getCachedFile(downloadParams.mAppIcon);
                if (file != null && file.exists()) {
                    notificationInfo.icon = file;
                }
                notificationInfo.name = downloadParams.mAppName;
            }
            notificationInfo.paused = task.isPaused();
            notificationInfo.status = status;
            notificationInfo.installText = installText;
            notificationInfo.totalSize = DownloadNotifier.formatSize(task.getSmallFileTotalBytes());
            // ProgressUtils works out the percentage from the byte counts, using the config flag
            // and style that the notifier loaded.
            notificationInfo.progress = ProgressUtils.calculateProgress(task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes(), progressEnabled, progressStyle);
            // The current size is derived back from the percentage, not from the raw byte count,
            // so it moves in whole-percent steps. A 20,000,000-byte total at 25 gives 5,000,000,
            // which is formatted as 5.0 megabytes.
            double currentSize = (task.getSmallFileTotalBytes() * (notificationInfo.progress * 1.0 / 100));
            // Joins the current and total sizes with a fixed separator.
            notificationInfo.sizeSummary = DownloadNotifier.formatSize((long)currentSize) + StringDecoder.decryptString(new byte[] {}, 218) + DownloadNotifier.formatSize(task.getSmallFileTotalBytes());
            return notificationInfo;
        }
    }

    /**
     * Posts notifications on the main thread, at most one per id every 110 ms unless a message
     * asks to skip that limit.
     */
    public static final class NotificationHandler extends Handler {
        /**
         * Time of the last post for each notification id. Entries are never removed here.
         */
        private final SparseArray<Long> lastUpdateTimes = new SparseArray<>();

        public NotificationHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(Message msg) {
            // An arg1 of 1 skips the throttle, an arg2 of 1 cancels first, and an arg2 of 2 allows
            // posting when no live task exists.
            boolean forceProgressUpdate = msg.arg1 == 1;
            boolean forceAutoCancel = msg.arg2 == 1;
            boolean forceCompleted = msg.arg2 == 2;
            Long lastUpdateTime = lastUpdateTimes.get(msg.what);
            NotificationManager nm = (NotificationManager)TaskManager.getInstance().getContext()
                .getSystemService(Base64Decryptor.decodeString(new byte[] {}, 254));
            if (nm == null) {
                return;
            }
            DownloadTask downloadTask = TaskManager.getInstance().getTask(msg.what);
            // A vanished task's card is withdrawn and its pending messages are dropped, unless the
            // message is flagged with arg2 of 2.
            if (downloadTask == null && !forceCompleted) {
                removeMessages(msg.what);
                nm.cancel(msg.what);
                return;
            }
            // 同一通知至少间隔110毫秒更新一次
            if (!forceProgressUpdate
                && lastUpdateTime != null
                && (System.currentTimeMillis() - lastUpdateTime < 110L)) {
                // A throttled message is re-queued as a copy, because msg itself is recycled once
                // handleMessage returns. The delay is whatever remains of the window: a last post
                // at 1,000 ms and a current time of 1,050 ms give a 60 ms delay.
                Message copyMsg = Message.obtain(msg);
                sendMessageDelayed(copyMsg, lastUpdateTime + 110L - System.currentTimeMillis());
                return;
            }
            // Cancelling before notify makes the system drop the old card instead of updating it
            // in place.
            if (forceAutoCancel) {
                nm.cancel(msg.what);
            }
            DownloadNotifier.notify(msg.what, (Notification)msg.obj);
            // The time is recorded after posting, so the next 110 ms window starts from the actual
            // post.
            lastUpdateTimes.put(msg.what, System.currentTimeMillis());
        }
    }

    /**
     * Handles the two registered actions: one cancels the download, the other marks the task so
     * that no more pause or progress cards appear.
     */
    public static final class ActionReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts without extras are ignored, because the task id travels as an extra.
            if (intent == null || intent.getExtras() == null) {
                return;
            }
            String action = intent.getAction();
            if (StringDecoder.decryptString(new byte[] {}, 86).equals(action)) {
                handleCancelAction(intent);
            } else if (StringDecoder.decryptString(new byte[] {}, 37).equals(action)) {
                handleRemovedAction(intent);
            }
        }

        private static void handleCancelAction(@NonNull Intent intent) {
            DownloadTask task = taskFromIntent(intent);
            if (task == null) {
                return;
            }
            // Cancels through TaskManager by id.
            TaskManager.getInstance().cancelTask(task.getId());
        }

        private static void handleRemovedAction(@NonNull Intent intent) {
            DownloadTask task = taskFromIntent(intent);
            if (task == null) {
                return;
            }
            // showPausedNotification and showProgressNotification check this flag and then return
            // early.
            task.setNotificationRemoved(true);
        }

        @Nullable
        private static DownloadTask taskFromIntent(Intent intent) {
            // 0 is the default for a missing extra and is treated as no task. A nonzero id still
            // yields null if TaskManager doesn't know it.
            int taskId = intent.getExtras().getInt(Base64Decryptor.decodeString(new byte[] {}, 131), 0);
            if (taskId == 0) {
                return null;
            }
            return TaskManager.getInstance().getTask(taskId);
        }
    }
}
