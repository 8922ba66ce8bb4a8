/*
 * Tracks a monthly spending total in a named SharedPreferences file and decides whether a payment
 * may go ahead, showing a toast or a centred dialog when it may not. init, or the String
 * constructor, must run first, because every other method reads prefs. recordUsage adds a
 * successful payment to the total and stamps the time, and when a ServerApi is registered it
 * reports the amount and takes the server's total as the in-memory usage. consumeQuota,
 * checkLimitThreshold and checkLimitDialog each compare a total with fixed limits, and each can
 * return false early depending on a native config value.
 */
package app.ads.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.strings.codec.runtime.StringDecoder;
import com.quanerel.entry.NativeConfig;
import com.cxt.swwfksl.R;

import java.text.DecimalFormat;
import java.util.Calendar;

import app.ads.api.ServerApi;
import app.bitmap.AppLog2;
import app.bitmap.DeviceUtils;
import app.bitmap.KeyValueStore;
import app.bitmap.MainThreadRunner;
import app.crypto.Base64Decryptor;
import app.promo.banner.PromoConfig;
import app.registry.service.ServiceLocator;
import app.sdk.core.manager.SdkManager;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class UsageLimiter {
    /**
     * Stays null until init runs, and every method that reads or writes storage dereferences it.
     */
    private SharedPreferences prefs = null;
    /**
     * -1 means not yet loaded; consumeQuota parses it once and keeps it for the rest of this
     * instance's life.
     */
    private int level = -1;
    /**
     * Loaded from prefs in init, zeroed on a month change, and replaced by the server's total
     * whenever a ServerApi answers.
     */
    private int usage = 0;

    public UsageLimiter() {
    }

    public UsageLimiter(String storageKey) {
        init(storageKey);
    }

    /**
     * Only result code 0 is counted. The month check runs first so that a payment in a new month
     * adds to zero rather than to last month's total.
     */
    public void recordUsage(PaymentConfig paymentConfiguration) {
        resetIfNewMonth();
        if (paymentConfiguration.getResultCode() == 0) {
            addUsage(paymentConfiguration.getAttempts());
            SharedPreferences.Editor editor = prefs.edit();
            long timestamp = System.currentTimeMillis();
            editor.putLong(StringDecoder.decryptString(new byte[]{}, 53), timestamp).apply();
            try {
                ServerApi serverApi = ServiceLocator.serverApi;
                if (serverApi != null) {
                    serverApi.reportAttempts(paymentConfiguration.getAttempts());
                    // The server's total overrides the locally summed value for this instance.
                    usage = ServiceLocator.serverApi.fetchTotal();
                }

            } catch (Throwable th) {
            }
        }
    }

    public int getUsage() {
        return usage;
    }

    public void showToast(final String message) {
        // Posted to the main thread because a Toast must be shown from the UI thread, so callers
        // may run on any thread.
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SdkManager.getSharedInstance().getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Raises the in-memory total, then writes two stored counters, each through its own editor and
     * apply.
     */
    public void addUsage(int amount) {
        usage += amount;
        prefs.edit().putInt(Base64Decryptor.decodeString(new byte[]{}, 20), getUsage() + amount).apply();
        prefs.edit().putInt(Base64Decryptor.decodeString(new byte[]{}, 245), getStoredAmount() + amount).apply();
    }

    public void init(String storageKey) {
        // Needs PayManager to already hold an Application. Stored values default to 0 when the
        // file or key is new.
        Context context = PayManager.getInstance().getApplication().getApplicationContext();
        prefs = context.getSharedPreferences(storageKey, Context.MODE_PRIVATE);
        usage =prefs.getInt(Base64Decryptor.decodeString(new byte[]{}, 232), 0);
        resetIfNewMonth();
    }

    public int getStoredTotal() {
        // Read by checkLimitDialog, which blocks once this exceeds 6000.
        return prefs.getInt(Base64Decryptor.decodeString(new byte[]{}, 94), 0);
    }

    // Clears the stored usage when the saved timestamp lies in another month than now
    public void resetIfNewMonth() {
        Calendar calendarDate2 = Calendar.getInstance();
        long timestamp = System.currentTimeMillis();
        calendarDate2.setTimeInMillis(timestamp);
        int monthToday = calendarDate2.get(Calendar.MONTH);
        Calendar calendarDate1 = Calendar.getInstance();
        // With no saved timestamp the default is now, so both months match and nothing is reset.
        calendarDate1.setTimeInMillis(prefs.getLong(Base64Decryptor.decodeString(new byte[]{}, 139), timestamp));
        int monthPrev = calendarDate1.get(Calendar.MONTH);
        if (monthToday != monthPrev) {
            prefs.edit().putInt(StringDecoder.decryptString(new byte[]{}, 10), 0).apply();
            usage = 0;
        }
    }

    // True when the last recorded use was less than 15 seconds ago
    public boolean isCooldownActive() {
        long timestamp = System.currentTimeMillis();
        long lastUse = prefs.getLong(StringDecoder.decryptString(new byte[]{}, 207), 0);
        long diff = timestamp - lastUse;
        // A lastUse of 0 (nothing recorded) gives false, and diff > 0 ignores timestamps in the
        // future. For example, a last use 10 s ago gives diff 10000, so the result is true and a
        // toast is shown.
        boolean result = (lastUse > 0 && diff > 0 && diff < 15000);
        if (result) {
            showToast(Base64Decryptor.decodeString(new byte[]{}, 203));
        }
        return result;
    }

    public boolean checkLimitDialog() {
        String configPopup2 = NativeConfig.getNativeValue(StringDecoder.decryptString(new byte[]{}, 12));
        // A matching config value disables this check, with no dialog.
        if (configPopup2 != null && (configPopup2.equals(StringDecoder.decryptString(new byte[]{}, 34)))) {
            return false;
        }
        // The comparison is strict: a stored total of 6001 blocks and 6000 does not.
        boolean result = getStoredTotal() > 6000 ;
        if (result) {
            showDialog(StringDecoder.decryptString(new byte[]{}, 195));
        }
        return result;
    }

    public int getStoredAmount() {
        return prefs.getInt(Base64Decryptor.decodeString(new byte[]{}, 223), 0);
    }

    private void showDialog(final String message) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(SdkManager.getSharedInstance().getContext(), R.style.x6n);
                // The back key closes the dialog, but a touch outside it does not.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // Removes the window's default background.
                    window.setBackgroundDrawable(null);
                    WindowManager.LayoutParams params = window.getAttributes();
                    if (params != null) {
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.gravity = Gravity.CENTER;
                    }
                    window.setAttributes(params);
                }
                LayoutInflater inflater = LayoutInflater.from(SdkManager.getSharedInstance().getContext());
                LinearLayout contentView = (LinearLayout) inflater.inflate(R.layout.fuc, null);
                TextView textContext = (TextView) contentView.findViewById(R.id.kv3);
                TextView confirmButton = (TextView) contentView.findViewById(R.id.l52);
                int screenWidth = DeviceUtils.getVisibleScreenSize(SdkManager.getSharedInstance().getContext()).getWidth();
                // Four fifths of the visible width, for example 1080 px gives 864 px.
                int dialogWidth = (4 * screenWidth) / 5;
                dialog.setContentView(contentView, new LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                textContext.setText(message);
                dialog.show();
            }
        });
    }

    /**
     * Returns true when the payment is blocked and a dialog is shown, and false when it may
     * proceed.
     */
    public boolean consumeQuota(int quota) {
        String configPay2 = NativeConfig.getNativeValue(Base64Decryptor.decodeString(new byte[]{}, 30));

        // Returns false when the config value is missing or matches, unless the promo config is
        // enabled.
        if ((configPay2 == null || configPay2.equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 107))) && !PromoConfig.getInstance().isEnabled()) {
            return false;
        }

        try {
            ServerApi serverApi = ServiceLocator.serverApi;
            if (serverApi != null) {
                // Refreshes usage from the server before checking; on failure the current value is
                // kept.
                usage = serverApi.fetchTotal();
            }
        } catch (Throwable th) {
        }

        if (level == -1) {
            String levelKey;
            String levelDefault;
            // Whether a stored string is empty picks which key and default the level is read from.
            if (TextUtils.isEmpty(KeyValueStore.getString(Base64Decryptor.decodeString(new byte[]{}, 0), ""))) {
                levelKey = Base64Decryptor.decodeString(new byte[]{}, 163);
                levelDefault = Base64Decryptor.decodeString(new byte[]{}, 192);
            }else{
                levelKey = StringDecoder.decryptString(new byte[]{}, 162);
                levelDefault = StringDecoder.decryptString(new byte[]{}, 40);
            }

            String levelString = KeyValueStore.getString(levelKey, levelDefault);
            // A non-numeric value makes parseInt throw NumberFormatException out of this method.
            level = Integer.parseInt(levelString);
        }
        // Logs the current usage, the level and the prospective total usage + quota.
        String dmsgF = StringDecoder.decryptString(new byte[]{}, 81) + usage + Base64Decryptor.decodeString(new byte[]{}, 34) + level +  StringDecoder.decryptString(new byte[]{}, 29) + (usage + quota);
        AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 161), dmsgF);
        String msg = "";
        // Negative levels and levels 0–7 are always blocked, whatever the quota.
        if (level < 0) {
            msg = Base64Decryptor.decodeString(new byte[]{}, 100);
        } else if (level < 8) {
            msg = Base64Decryptor.decodeString(new byte[]{}, 148);
        }else if(level < 16){
            // Levels 8–15 pass when one quota is at most 5000 and the new total stays within
            // 20000. For example, usage 18000 with quota 3000 makes 21000, which is blocked.
            if (quota <= 5000 && (usage + quota) <= 20000) {
                return false;
            }
            int remaining = 20000 - usage;
            // Clamped so a total already over the limit shows zero remaining rather than a
            // negative number.
            if (remaining < 0)
                remaining = 0;
            // The remaining amount is divided by 100 before formatting: 2000 remaining gives 20.0.
            float remaining2 = (float) remaining / 100.0F;
            String decimalFormat = new DecimalFormat(Base64Decryptor.decodeString(new byte[]{}, 31)).format(remaining2);
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.appendDecoded(new byte[]{}, 152, builder, decimalFormat);
            msg = StringBuilderHelper.buildDecoded(new byte[]{}, 241, builder);
        } else {
            // Levels from 18 upwards are never limited
            if (level >= 18 || (quota <= 10000 && (usage + quota) <= 40000)) {
                // Levels 16 and 17 pass when one quota is at most 10000 and the new total stays
                // within 40000.
                return false;
            }

            // For example, usage 35000 leaves 5000, which is shown as 50.0 after the division
            // below.
            int remaining = 40000 - usage;
            if (remaining < 0)
                remaining = 0;
            float remaining2 = (float) remaining / 100.0F;
            String decimalFormat = new DecimalFormat( StringDecoder.decryptString(new byte[]{}, 130)).format(remaining2);
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.appendDecoded(new byte[]{}, 139, builder, decimalFormat);
            msg = StringBuilderHelper.buildDecoded(new byte[]{}, 249, builder);
        }
        // Every blocking branch ends here, showing its message and reporting the payment as
        // blocked.
        showDialog(msg);
        return true;
    }

    public boolean checkLimitThreshold() {
        String threshold = NativeConfig.getNativeValue(Base64Decryptor.decodeString(new byte[]{}, 248));
        if ((threshold != null && threshold.equals(StringDecoder.decryptString(new byte[]{}, 130)))) {
            return false;
        }

        // Uses the in-memory usage, not the stored total: 15001 blocks and 15000 does not.
        boolean result = getUsage() > 15000;
        if (result) {
            showDialog(StringDecoder.decryptString(new byte[]{}, 70));
        }
        return result;
    }
}
