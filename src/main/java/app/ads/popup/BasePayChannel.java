/*
 * Base class for a payment channel. Subclasses supply the fee-info file name, the pay type and the
 * pay logic; initFeeInfo loads fee entries, and onInitFinish registers the channel with
 * PayManager. When a payment ends, onPayFinish records usage and, for a zero result code, runs
 * reportPayFinish, which may schedule a DelayedReport two seconds later. Results then go to
 * PayManager and to the optional OnBasePayFinish listener. The activity lifecycle hooks do nothing
 * here, so subclasses override only what they need.
 */
package app.ads.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.bitmap.AppLog2;
import app.bitmap.MainThreadHelper;
import app.bitmap.MainThreadRunner;
import app.crypto.Base64Decryptor;
import app.event.toast.ToastUtil;
import app.profile.AccountInfo;
import app.profile.Preference2;
import app.sdk.core.manager.SdkManager;
import com.strings.codec.runtime.StringDecoder;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public abstract class BasePayChannel {
  private OnBasePayFinish onBasePayFinish;
  /**
   * Stays null until initFeeInfo runs, so the methods that read it directly depend on that call
   * coming first.
   */
  public XmlConfigParser mFeeInfo = null;
  public boolean mIsInited = false;
  private boolean initFinished = false;
  /**
   * Optional; when set, it records every payment that reaches onPayFinish, whatever its result
   * code.
   */
  public UsageLimiter mPayAgentRecord = null;

  public static abstract interface OnBasePayFinish {
    public abstract void onPayResult(PaymentConfig config);
  }

  /**
   * initFeeInfo installs this on OrderManager, so each order update reaches
   * PayManager.handleOrder.
   */
  private volatile OrderManager.OrderListener feeCallback = new OrderManager.OrderListener() {
    @Override
    public void onOrder(Preference2 status, AccountInfo detail) {
      PayManager.getInstance().handleOrder(status, detail);
    }
  };

  /**
   * Goes on only when OrderManager reports the network as not ready. Pay types 104, 106 and 107
   * add the trade number under one key, and 10 and 11 under another; any other type adds nothing.
   */
  private void reportPayFinish(String tradeNo, int payType) {
    if (OrderManager.getInstance4().isNetworkReady()) {
      return;
    }
    if ((payType == 104) || (payType == 106) || (payType == 107)) {
      OrderManager.getInstance4().appendValue(StringDecoder.decryptString(new byte[]{}, 11), tradeNo);
    } else if ((payType == 10) || (payType == 11)) {
      OrderManager.getInstance4().appendValue(Base64Decryptor.decodeString(new byte[]{}, 3), tradeNo);
    }
    // A trade number already under this key is removed, and no delayed report is scheduled for it.
    if (OrderManager.getInstance4().containsValue(StringDecoder.decryptString(new byte[]{}, 210), tradeNo)) {
      OrderManager.getInstance4().removeItem(StringDecoder.decryptString(new byte[]{},
          29), tradeNo);
      return;
    }
    // The delayed query is scheduled only when ConfigUtils.isBlankOrDefault returns true;
    // DelayedReport then runs 2000 ms later.
    if (!ConfigUtils.isBlankOrDefault()) {
      return;
    }
    MainThreadHelper.postDelayed2(new DelayedReport(this, tradeNo), 2000L);
  }

  public XmlConfigParser getFeeInfo() {
    return this.mFeeInfo;
  }

  public abstract String getFeeInfoFileName();

  public String getFeeInfoString() {
    return this.mFeeInfo.getContent();
  }

  public String getMarketPackage() {
    return "";
  }

  public OnBasePayFinish getOnBasePayFinish() {
    return this.onBasePayFinish;
  }

  public abstract int getPayAttribute();

  public abstract int getPayType();

  public boolean haveFeeItem(String feeInfo) {
    // Unlike the two-argument overload, this does not check mFeeInfo for null, so initFeeInfo must
    // run first.
    if (this.mFeeInfo.findEntriesByName(feeInfo) != null) {
      return true;
    }
    return false;
  }

  public boolean haveFeeItem(String feeInfo, int count) {
    XmlConfigParser parser = this.mFeeInfo;
    if (parser == null) {
      return false;
    }
    if (parser.findEntry(feeInfo, count) != null) {
      return true;
    }
    return false;
  }

  public abstract boolean init(Context context);

  public boolean initFeeInfo(Context context) {
    return initFeeInfo(context, getFeeInfoFileName());
  }

  public boolean initFeeInfo(Context context, String feeInfo) {
    // Returns false only for a null context. The listener is registered before the parser is
    // built, and the entry count is read but not used.
    if (context == null)
      return false;
    OrderManager.getInstance4().setListener(this.feeCallback);
    this.mFeeInfo = new XmlConfigParser();
    this.mFeeInfo.load(context, feeInfo);
    this.mFeeInfo.getEntryCount();
    return true;
  }

  public boolean isInitFinished() {
    return this.initFinished;
  }

  public boolean isInited() {
    return this.mIsInited;
  }

  public boolean isSupportLogin() {
    return false;
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode,
      Intent data) {
  }

  public void onCreate(Activity activity) {
  }

  public void onDestroy(Activity activity) {
  }

  public void onInitFinish() {
    // Sets both flags together, so isInited and isInitFinished agree from this point, and then
    // registers the channel with PayManager.
    this.mIsInited = true;
    this.initFinished = true;
    PayManager.getInstance().registerChannel(this);
  }

  public void onNewIntent(Activity activity, Intent intent) {
  }

  public void onNewIntent(Intent intent) {
  }

  public void onPause(Activity activity) {
  }

  public void onPayFinish(PaymentConfig config) {
    // Usage is recorded before anything else. Only result code 0 leads to reportPayFinish, and
    // PayManager is told of the result before the channel's own listener.
    if (this.mPayAgentRecord != null) {
      this.mPayAgentRecord.recordUsage(config);
    }
    String tradeNo = config.getTradeNo();
    int payType = config.getPayType();
    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 44),
        StringBuilderHelper.buildString(new byte[]{}, 6,  new StringBuilder(), payType));
    if (config.getResultCode() == 0) {
      reportPayFinish(tradeNo, payType);
    }
    PayManager.getInstance().dispatchPayResult(config);
    if (this.onBasePayFinish != null) {
      this.onBasePayFinish.onPayResult(config);
    }
  }

  public void onRestart(Activity activity) {
  }

  public void onResume(Activity activity) {
  }

  public void onStart(Activity activity) {
  }

  public void onStop(Activity activity) {
  }

  public abstract void pay(Activity activity, PaymentConfig config);

  public void reportUserGameInfo(String serverId, String serverName, int roleLevel,
      String roleId, String roleName, String unionName, int vipLevel,
      int balance, String extra) {
  }

  public void setOnBasePayFinish(OnBasePayFinish onBasePayFinish) {
    this.onBasePayFinish = onBasePayFinish;
  }

  public void showText(final String text) {
    // The toast is wrapped in a Runnable for MainThreadRunner, and that Runnable reads the
    // SdkManager shared context when it runs.
    MainThreadRunner.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        ToastUtil.showToast(SdkManager.getSharedInstance().getContext(), text);
      }
    });
  }
}
