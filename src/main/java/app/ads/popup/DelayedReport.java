package app.ads.popup;

/**
 * Runnable that starts an asynchronous order query for one trade number and passes the result to
 * ReportCallback.
 */
public class DelayedReport implements Runnable {
  public final String tradeNo;

  public DelayedReport(BasePayChannel outer, String tradeNo) {
    this.tradeNo = tradeNo;
  }

  @Override
  public void run() {
    OrderManager.getInstance4().queryOrderAsync(this.tradeNo, new ReportCallback(this));
  }
}
