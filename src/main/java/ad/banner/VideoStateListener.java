/*
 * Logs the video playback events of an express ad view and forwards video errors to its request.
 * onADLoaded attaches it, after preloadVideo, only to views whose pattern type is 2, so other
 * creatives never produce these calls. Each callback reaches the request through the
 * NativeExpressListener it was built with. Apart from onVideoError, each callback builds a log
 * line with StringBuilderHelper.appendRequestAndBuild from a fixed label and the request, passes
 * it to AppLog2.logDebug2 and does nothing else.
 */
package ad.banner;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class VideoStateListener implements NativeExpressMediaListener {
	/**
	 * The owning listener; only its request field is read.
	 */
	public final NativeExpressListener listener;

	public VideoStateListener(NativeExpressListener listener) {
		this.listener = listener;
	}

	@Override
	public void onVideoCached(NativeExpressADView view) {
		StringBuilder builder = new StringBuilder().append(StringDecoder.decryptString(new byte[] { }, 177));
		String logMessage = StringBuilderHelper.appendRequestAndBuild(listener.request, builder);
		AppLog2.logDebug2(StringDecoder.decryptString(new byte[] { }, 166), logMessage);
	}

	@Override
	public void onVideoComplete(NativeExpressADView view) {
		StringBuilder builder = new StringBuilder().append(Base64Decryptor.decodeString(new byte[] { }, 101));
		String logMessage = StringBuilderHelper.appendRequestAndBuild(listener.request, builder);
		AppLog2.logDebug2(StringDecoder.decryptString(new byte[] { }, 16), logMessage);
	}

	@Override
	public void onVideoError(NativeExpressADView view, AdError error) {
		// The error reaches the request before any logging, with the integer code turned into text
		// by StringBuilderHelper.newBuilder. Reporting therefore does not depend on the log line
		// built after it.
		listener.request.notifyVideoError(StringBuilderHelper.newBuilder("").append(error.getErrorCode()).toString(),
			error.getErrorMsg());
		String logMessage = Base64Decryptor.decodeString(new byte[] { }, 108);
		// The log line joins the request id, the error message and the error code, separated by
		// fixed labels.
		logMessage = new StringBuilder()
				.append(logMessage)
				.append(listener.request.getRequestId())
				.append(Base64Decryptor.decodeString(new byte[] { }, 176))
				.append(error.getErrorMsg())
				.append(Base64Decryptor.decodeString(new byte[] { }, 177))
				.append(error.getErrorCode())
				.toString();
		AppLog2.logDebug2(StringDecoder.decryptString(new byte[] { }, 246), logMessage);
	}

	@Override
	public void onVideoInit(NativeExpressADView view) {
		StringBuilder builder = new StringBuilder().append(StringDecoder.decryptString(new byte[] { }, 120));
		String logMessage = StringBuilderHelper.appendRequestAndBuild(listener.request, builder);
		AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[] { }, 226), logMessage);
	}

	@Override
	public void onVideoLoading(NativeExpressADView view) {
		StringBuilder builder = new StringBuilder().append(Base64Decryptor.decodeString(new byte[] { }, 196));
		String logMessage = StringBuilderHelper.appendRequestAndBuild(listener.request, builder);
		AppLog2.logDebug2(StringDecoder.decryptString(new byte[] { }, 241), logMessage);
	}

	@Override
	public void onVideoPageClose(NativeExpressADView view) {
		StringBuilder builder = new StringBuilder().append(StringDecoder.decryptString(new byte[] { }, 5));
		String logMessage = StringBuilderHelper.appendRequestAndBuild(listener.request, builder);
		AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[] { }, 143), logMessage);
	}

	@Override
	public void onVideoPageOpen(NativeExpressADView view) {
		StringBuilder builder = new StringBuilder().append(Base64Decryptor.decodeString(new byte[] { }, 126));
		String logMessage = StringBuilderHelper.appendRequestAndBuild(listener.request, builder);
		AppLog2.logDebug2(StringDecoder.decryptString(new byte[] { }, 32), logMessage);
	}

	@Override
	public void onVideoPause(NativeExpressADView view) {
		StringBuilder builder = new StringBuilder().append(StringDecoder.decryptString(new byte[] { }, 24));
		String logMessage = StringBuilderHelper.appendRequestAndBuild(listener.request, builder);
		AppLog2.logDebug2(StringDecoder.decryptString(new byte[] { }, 243), logMessage);
	}

	@Override
	public void onVideoReady(NativeExpressADView view, long videoDuration) {
		StringBuilder builder = new StringBuilder().append(StringDecoder.decryptString(new byte[] { }, 95));
		String logMessage = StringBuilderHelper.appendRequestAndBuild(listener.request, builder);
		AppLog2.logDebug2(StringDecoder.decryptString(new byte[] { }, 75), logMessage);
	}

	@Override
	public void onVideoStart(NativeExpressADView view) {
		StringBuilder builder = new StringBuilder().append(StringDecoder.decryptString(new byte[] { }, 41));
		String logMessage = StringBuilderHelper.appendRequestAndBuild(listener.request, builder);
		AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[] { }, 10), logMessage);
	}
}
