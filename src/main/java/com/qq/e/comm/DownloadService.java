/*
 * A Service that passes its lifecycle callbacks to a delegate obtained from the SDK's plugin
 * factory, creating that delegate lazily. Start commands that arrive before the delegate exists
 * are queued in pendingCommands. An executor task builds the delegate off the main thread, then a
 * main-looper post calls onCreate, replays the queue and only then publishes the delegate field.
 * Binding creates the delegate synchronously instead. Both paths need an initialized SdkManager,
 * and until a delegate exists most callbacks do nothing.
 */
package com.qq.e.comm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;

import java.util.LinkedList;

import app.util.text.crypto.decode.TextDecoder;

public class DownloadService extends Service {

	/**
	 * 进入 GDT 内置的应用列表下载页面
	 * 
	 * @param ctx
	 *            用于启动该页面的调用者
	 */
	public static void enterAPPDownloadListPage(Context ctx) {

		if (ctx == null) {
			// A null context only logs an error, so no service is started.
			GDTLogger.e(TextDecoder.decode(new byte[]{}, 125));
			return;
		}
		Intent i = new Intent(ctx, DownloadService.class);
		String appTag = SdkManager.getInstance().getAppTag();
		// The tag travels as an extra because onStartCommand returns early when its tag extra is
		// empty.
		i.putExtra(TextDecoder.decode(new byte[]{}, 17), appTag);
		i.setAction(StringDecoder.decode(new byte[]{}, 75));
		ctx.startService(i);

	}

	/**
	 * Every callback checks this for null, so it must be assigned only once the delegate is ready.
	 */
	public SVSD delegate;

	/**
	 * Stays true after the first submission, so later non-synchronous calls return false without
	 * submitting another creation task.
	 */
	public boolean delegateStarting = false;

	/**
	 * Filled and drained on the main thread, and replayed in arrival order.
	 */
	public LinkedList<PendingCommand> pendingCommands = new LinkedList<PendingCommand>();

	/**
	 * 假如 delegate 没有创建出来，那么可以使用此方法来提前创建
	 * 
	 * @param synchronusInit
	 *            是否立即同步初始化该 delegate
	 * @return 当前 delegate 是否可用
	 */
	public final boolean ensureDelegate(boolean synchronusInit) {

		if (delegate != null) {
			return true;
		}
		final SdkManager manager = SdkManager.getInstance();
		if (!manager.isInitialized()) {
			return false;
		}
		// Builds and creates the delegate on the calling thread, and any throwable is logged and
		// reported as false.
		if (synchronusInit) {
			try {
				delegate = manager.getPluginManager().getPOFactory().getAPKDownloadServiceDelegate(this);
				delegate.onCreate();
				return true;
			} catch (Throwable e) {
				GDTLogger.w(TextDecoder.decode(new byte[]{}, 203), e);
				return false;
			}
		}

		if (delegateStarting) {
			return false;
		}

		delegateStarting = true;
		SdkManager.executor.submit(new Runnable() {

			public void run() {
				try {
					final SVSD theDelegate =
					    manager.getPluginManager().getPOFactory().getAPKDownloadServiceDelegate(DownloadService.this);
					// A null result logs and returns, leaving queued commands where they are.
					if (theDelegate == null) {
						GDTLogger.w(StringDecoder.decode(new byte[]{}, 78));
						return;
					}
					// Posting runs onCreate and the replay on the main thread, the same thread
					// that fills the queue in onStartCommand.
					new Handler(Looper.getMainLooper()).post(new Runnable() {

						public void run() {

							theDelegate.onCreate();
							PendingCommand pc;
							while ((pc = pendingCommands.poll()) != null) {
								theDelegate.onStartCommand(pc.intent, pc.flags, pc.startId);
							}
							// 在排空 pendingCommands 之后再给 delegate 赋值
							delegate = theDelegate;
						}
					});
				} catch (Throwable e) {
					GDTLogger.w(StringDecoder.decode(new byte[]{}, 188), e);
				}
			}
		});
		// The async path reports false even when creation later succeeds, so callers must queue
		// their work.
		return false;
	}

	public IBinder onBind(Intent intent) {
		if (delegate != null) {
			return delegate.onBind(intent);
		}
		final String appTag = intent.getStringExtra(TextDecoder.decode(new byte[]{}, 57));
		new StringBuilder().append(TextDecoder.decode(new byte[]{}, 245)).append(appTag);
		// Without a non-empty tag extra no delegate is created and no binder is returned.
		if (!TextUtils.isEmpty(appTag)) {
			if (ensureDelegate(true)) {
				return delegate.onBind(intent);
			}
		}
		return null;
	}

	public void onConfigurationChanged(Configuration newConfig) {
		if (delegate != null) {
			delegate.onConfigurationChanged(newConfig);
		}
	}

	public void onCreate() {
		super.onCreate();
	}

	public void onDestroy() {
		if (delegate != null) {
			delegate.onDestroy();
		}
	}

	public void onLowMemory() {
		if (delegate != null) {
			delegate.onLowMemory();
		}
	}

	public void onRebind(Intent intent) {
		if (delegate != null) {
			delegate.onRebind(intent);
		}
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent stops this start id and asks the system not to restart the service.
		if (intent == null) {
			stopSelf(startId);
			return Service.START_NOT_STICKY;
		}
		final String appTag = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 101));
		if (TextUtils.isEmpty(appTag)) {
			GDTLogger.w(TextDecoder.decode(new byte[]{}, 142));
			return START_NOT_STICKY;
		}
		// For example, the first start submits creation and is queued, and a second start before
		// the post runs is queued too. Both are then replayed in order with their own startIds.
		if (ensureDelegate(false)) {
			return delegate.onStartCommand(intent, flags, startId);
		} else {
			pendingCommands.add(new PendingCommand(intent, flags, startId));
		}

		// Queued commands get START_NOT_STICKY, and the delegate's later return value for them is
		// discarded.
		return Service.START_NOT_STICKY;
	}

	public void onTaskRemoved(Intent rootIntent) {
		if (delegate != null) {
			delegate.onTaskRemoved(rootIntent);
		}
	}

	public void onTrimMemory(int level) {
		if (delegate != null) {
			delegate.onTrimMemory(level);
		}
	}

	public boolean onUnbind(Intent intent) {
		if (delegate != null) {
			return delegate.onUnbind(intent);
		}
		return super.onUnbind(intent);

	}

	/**
	 * Holds the arguments of one deferred onStartCommand call for replay.
	 */
	public static class PendingCommand {
		public PendingCommand(Intent intent, int flags, int startId) {
			this.intent = intent;
			this.flags = flags;
			this.startId = startId;
		}

		public final Intent intent;
		public final int flags;
		public final int startId;
	}

}
