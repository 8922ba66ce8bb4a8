package app.ads.popup;

import app.callback2.PairCallback;
import app.profile.AccountInfo;
import app.profile.Preference2;
import com.strings.codec.runtime.StringDecoder;

/**
 * Takes the result of the order query started by DelayedReport. On success it removes the pending
 * entry for the trade number and saves the returned order data under it.
 */
public class ReportCallback implements PairCallback {
    public final DelayedReport delayedReport;

    public ReportCallback(DelayedReport outer) { this.delayedReport = outer; }

    @Override
    public void onResult(Preference2 status, AccountInfo detail) {
        // A null or failed status leaves the pending entry in place.
        if (status != null && status.isSuccess()) {
            OrderManager.getInstance4()
                .removeItem(StringDecoder.decryptString(new byte[]{}, 151), this.delayedReport.tradeNo);
            OrderManager.getInstance4().saveOrder(status.getOrderData(), this.delayedReport.tradeNo);
        }
    }
}
