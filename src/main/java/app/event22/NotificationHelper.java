/*
 * Posts and updates one low-priority, ongoing notification per string tag through a single shared
 * instance. show() hashes the tag into an int id, records it in tagToId, builds either a
 * layout-based or a standard builder, and posts it. updateProgress, updateTitle, updateIcon and
 * markComplete then edit the one stored builder (or its layout when remoteViews is set) and repost
 * it under the tag's recorded id. Because builder and remoteViews are single fields, these updates
 * act on whatever show() built last, and they return silently until show() has run.
 */
package app.event22;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.strings.codec.runtime.StringDecoder;
import app.crypto.Base64Decryptor;
import ParamBuilder.StringBuilderHelper;
import com.cxt.swwfksl.R;
import com.plugin.NotificationReceiver;

import java.io.File;
import java.util.HashMap;

public class NotificationHelper {
	/**
	 * STATE_* values are what callers pass as show()'s progress argument, which becomes the tap
	 * intent's state extra; STYLE_* values choose the builder in show().
	 */
	public static final int STATE_FINISHED = 4;

	public static final int STYLE_CUSTOM = 2;
	public static final int STATE_PAUSED = 2;
	public static final String TAG = StringDecoder.decode(new byte[]{}, 147);
	private static NotificationHelper instance;
	public static final int STYLE_NONE = 3;
	public static final int STATE_CANCELED = 3;
	public static final int STYLE_DEFAULT = 1;
	public static final int STATE_RUNNING = 1;
	/**
	 * Builder from the most recent show(); every update method edits and reposts this one object
	 * whatever tag it is given.
	 */
	private NotificationCompat.Builder builder;
	/**
	 * Set only by buildCustomNotification; while it is non-null, the update methods change this
	 * layout instead of the builder's text and progress.
	 */
	private RemoteViews remoteViews;
	private int smallIcon = R.drawable.ugv;
	private Notification notification;
	private NotificationManager manager;
	private Context context;
	/**
	 * Maps each tag to its notification id as a decimal string; filled by show(), read by the
	 * update methods and by cancelByTag.
	 */
	private HashMap<String, String> tagToId;
	/**
	 * Files recorded by markComplete, keyed by tag, kept until cancelByTag removes them.
	 */
	private HashMap<String, File> tagToFile;

	/**
	 * Private so that getInstance controls creation; the manager is taken from the given context.
	 */
	private NotificationHelper(Context context) {
		manager = (NotificationManager) context.getSystemService(Base64Decryptor.decodeString(new byte[]{}, 24));
		this.context = context;
		this.tagToId = new HashMap<String, String>();
		this.tagToFile = new HashMap<String, File>();
	}

	/**
	 * Builds a notification whose content is the custom layout showing icon, title and text;
	 * tapping it sends a broadcast to NotificationReceiver carrying state, id and tag.
	 */
	private NotificationCompat.Builder buildCustomNotification(Context context, int notificationId, String title, String text, String tag, int icon, int state) {
		remoteViews = new RemoteViews(context.getPackageName(), R.layout.up0);
		remoteViews.setImageViewResource(R.id.nmj, icon);
		remoteViews.setTextViewText(R.id.rf3, title);
		remoteViews.setTextViewText(R.id.bv3, text);

		Intent msgIntent;
		msgIntent = new Intent(context, NotificationReceiver.class);
		msgIntent.setAction(Base64Decryptor.decodeString(new byte[]{}, 29));
		msgIntent.putExtra(StringDecoder.decode(new byte[]{}, 9), state);
		msgIntent.putExtra(StringDecoder.decode(new byte[]{}, 56), notificationId);
		msgIntent.putExtra(StringDecoder.decode(new byte[]{}, 179), tag);

		// The notification id as request code gives each notification its own PendingIntent, and
		// FLAG_UPDATE_CURRENT replaces the extras of an existing one, so a repost with a new state
		// updates the tap action.
		PendingIntent pIntent = PendingIntent.getBroadcast(context, notificationId, msgIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// 建立一个通知渠道,对于8.0以上
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Each notification gets its own channel, named after the title, at minimum importance
			// with sound and vibration off.
			NotificationChannel channel = new NotificationChannel(String.valueOf(notificationId), title, NotificationManager.IMPORTANCE_MIN);
			channel.setDescription(text);
			channel.enableVibration(false);
			channel.setSound(null, null);
			channel.setVibrationPattern(null);
			manager.createNotificationChannel(channel);
		}

		// The channel id here and in setChannelId must match the channel created above.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, String.valueOf(notificationId));
		builder.setContentTitle(title)
				.setContentText(text)
				.setSmallIcon(icon)
				.setWhen(System.currentTimeMillis())
				.setChannelId(String.valueOf(notificationId))
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon))
				.setContentIntent(pIntent)
				.setPriority(NotificationCompat.PRIORITY_LOW)
				.setCustomContentView(remoteViews)
				.setContent(remoteViews)
				.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
				.setOngoing(true)
				.setAutoCancel(true);
		return builder;
	}

	/**
	 * Derives the id from the tag bytes, so the same tag always maps to the same notification id;
	 * for example "ab" gives (97 << 4) + 98 = 1650.
	 */
	private int toNotificationId(String tag) {
		long bytes = this.hashBytes(tag.getBytes());
		// hashBytes keeps its result below 2^28, so this cast yields a non-negative id.
		return (int) (bytes & 0xFFFFFFFF);
	}

	/**
	 * Standard variant with the same tap intent and channel but no custom layout; setOnlyAlertOnce
	 * keeps progress reposts from alerting again.
	 */
	private NotificationCompat.Builder buildDefaultNotification(Context context, int notificationId, String title, String text, String tag, int smallIcon, int state) {
		Intent msgIntent;
		msgIntent = new Intent(context, NotificationReceiver.class);
		msgIntent.setAction(StringDecoder.decode(new byte[]{}, 226));
		msgIntent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 207), state);
		msgIntent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 150), notificationId);
		msgIntent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 197), tag);

		PendingIntent pIntent = PendingIntent.getBroadcast(context, notificationId, msgIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// 建立一个通知渠道,对于8.0以上
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(String.valueOf(notificationId), title, NotificationManager.IMPORTANCE_MIN);
			channel.setDescription(text);
			channel.enableVibration(false);
			channel.setSound(null, null);
			channel.setVibrationPattern(null);
			manager.createNotificationChannel(channel);
		}
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, String.valueOf(notificationId));
		builder.setContentTitle(title)
				.setContentText(text)
				.setSmallIcon(smallIcon)
				.setWhen(System.currentTimeMillis())
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))
				.setContentIntent(pIntent)
				.setPriority(NotificationCompat.PRIORITY_LOW)
				.setDefaults(8)
				.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
				.setOngoing(true)
				.setOnlyAlertOnce(true)
				.setAutoCancel(true);
		return builder;
	}

	/**
	 * Lazily creates the single instance with the first caller's context; contexts passed on later
	 * calls are ignored.
	 */
	public static NotificationHelper getInstance(Context context) {
		if (instance == null) {
			instance = new NotificationHelper(context);
		}
		return instance;
	}

	/**
	 * Swaps the large icon on the shared builder and reposts only if the tag has a recorded id.
	 */
	public void updateIcon(Bitmap bitmap, String tag) {
		if (manager == null) {
			return;
		}

		if (builder == null) {
			return;
		}
		builder.setLargeIcon(bitmap);
		String id = tagToId.get(tag);
		if (!TextUtils.isEmpty(id)) {
			manager.notify(Integer.parseInt(id), builder.build());
		}
	}

	/**
	 * Shows a finished state: in the layout, hides the progress bar and brings the text line back;
	 * on the standard builder, sets finished text and a full bar. It then reposts and stores the
	 * file for getFile().
	 */
	public void markComplete(File file, String tag) {
		if (manager == null) {
			return;
		}

		if (builder == null) {
			return;
		}
		if (remoteViews != null) {
			remoteViews.setViewVisibility(R.id.odp, View.GONE);
			remoteViews.setTextViewText(R.id.rf3, StringDecoder.decode(new byte[]{}, 31));
			remoteViews.setViewVisibility(R.id.bv3, View.VISIBLE);
			remoteViews.setProgressBar(R.id.odp, 100, 100, false);
		} else {
			builder.setContentText(Base64Decryptor.decodeString(new byte[]{}, 105));

			builder.setProgress(100, 100, false);
		}
		// Fallback id used when the tag is unknown; it is parsed as an int below.
		String id = StringDecoder.decode(new byte[]{}, 40);

		if (tagToId != null && !TextUtils.isEmpty(tag) && tagToId.containsKey(tag)) {
			id = tagToId.get(tag);
		}

		if (!TextUtils.isEmpty(id)) {
			manager.notify(Integer.parseInt(id), builder.build());
		}

		// Recorded even when nothing was reposted.
		tagToFile.put(tag, file);
	}

	/**
	 * Needs a non-empty tag. STYLE_CUSTOM builds the layout version, STYLE_NONE reuses the
	 * previous builder (returning if there is none), and any other value builds the standard
	 * version.
	 */
	public void show(String appName, String versionCode, String tag, int progress, int style) {
		if (TextUtils.isEmpty(tag)) {
			return;
		}
		int notificationId = toNotificationId(tag);
		tagToId.put(tag, String.valueOf(notificationId));
		if (style == STYLE_CUSTOM) {
			builder = buildCustomNotification(context, notificationId, appName, versionCode, tag, smallIcon, progress);
		} else if (style != STYLE_NONE) {
			builder = buildDefaultNotification(context, notificationId, appName, versionCode, tag, smallIcon, progress);
		}
		if (builder == null) {
			return;
		}
		notification = builder.build();
		// Cancelling first clears any earlier post with this id before notify shows the new one.
		cancel(notificationId);
		manager.notify(notificationId, notification);
	}

	/**
	 * prog is drawn against a maximum of 100, so 40 fills 40%; on the standard builder the text
	 * becomes the number plus a suffix, and at 100 or above it is replaced by completion text.
	 */
	public void updateProgress(int prog, String tag) {
		if (manager == null) {
			return;
		}

		if (builder == null) {
			return;
		}
		if (remoteViews != null) {
			remoteViews.setViewVisibility(R.id.odp, android.view.View.VISIBLE);
			remoteViews.setViewVisibility(R.id.bv3, android.view.View.GONE);
			remoteViews.setProgressBar(R.id.odp, 100, prog, false);
		} else {
			builder.setContentText(StringBuilderHelper.toBuilder(prog).append(StringDecoder.decode(new byte[]{}, 184)).toString());
			builder.setProgress(100, prog, false);
			if (prog >= 100) {
				builder.setContentText(Base64Decryptor.decodeString(new byte[]{}, 108));
			}
		}
		String id = tagToId.get(tag);

		if (!TextUtils.isEmpty(id)) {
			manager.notify(Integer.parseInt(id), builder.build());
		}
	}

	public void setSmallIcon(int smallIcon) {
		this.smallIcon = smallIcon;
	}

	/**
	 * Changes the title in the layout or on the builder, then reposts under the tag's id.
	 */
	public void updateTitle(String appName, String tag) {
		if (manager == null) {
			return;
		}

		if (builder == null) {
			return;
		}
		if (remoteViews != null) {
			remoteViews.setTextViewText(R.id.rf3, appName);
		} else {
			builder.setContentTitle(appName);
		}
		String id = tagToId.get(tag);

		if (!TextUtils.isEmpty(id)) {
			manager.notify(Integer.parseInt(id), builder.build());
		}
	}

	/**
	 * Each byte is added after shifting h left 4 bits; whenever bits 28 and up appear, they are
	 * folded 24 bits lower and then cleared, so the result stays under 2^28. An empty array
	 * returns 0.
	 */
	public long hashBytes(byte[] key) {
		long h = 0;
		for (int i = 0, n = key.length; i < n; i++) {
			h = (h << 4) + (key[i] & 0xff);
			long g = h & ~0xfffffffL;
			if (g != 0) {
				h ^= g >> 24;
				h ^= g;
			}
		}
		return h;
	}

	/**
	 * Removes the posted notification with this id; show() calls it before each post.
	 */
	public void cancel(int notificationId) {
		if (manager != null) {
			manager.cancel(notificationId);
			tagToId.remove(String.valueOf(notificationId));
		}
	}

	public Notification getNotification() {
		return notification;
	}

	/**
	 * Cancels the notification recorded for the tag and forgets its id and file; a tag with no id
	 * still has its file removed.
	 */
	public void cancelByTag(String tag) {
		if (manager == null) {
			return;
		}
		String id = tagToId.get(tag);
		if (!TextUtils.isEmpty(id)) {
			int notificationId = Integer.parseInt(id);
			manager.cancel(notificationId);
			tagToId.remove(tag);
		}
		tagToFile.remove(tag);
	}

	/**
	 * Returns the file markComplete stored for the tag, or null if there is none.
	 */
	public File getFile(String tag) {
		return tagToFile.get(tag);
	}
}
