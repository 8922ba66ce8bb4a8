/*
 * Declares the contract an analytics backend implements so callers can forward several kinds of
 * data to it through one type: app and activity lifecycle, level progress, payments,
 * virtual-currency grants and spending, custom events and account sign-in. Subclasses must
 * implement every abstract member. The concrete members have empty bodies, so a backend without
 * that feature silently ignores the call. No state is held here, so any required call order is
 * left to each subclass.
 */
package app.analytics2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import app.ads.callback.SuccessListener;

public abstract class AnalyticsAdapter {

    public abstract boolean init(Context context);

    public abstract void applicationOnCreate(Application application);

    public abstract void applicationAttachBaseContext(Application application);

    public abstract void onCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    /**
     * Empty by default, so unless a subclass overrides it this class never calls the listener.
     */
    public void setDNAnalyticsInitCallBack(SuccessListener listener){}

    public abstract void setDebugMode(boolean mode);

    public void trackCustomParameter(String custom){};

    public void trackCommonParameter(Map<String,Object> map){};

    public abstract void setOpenGLContext(GL10 gl);

    public abstract void startLevel(String level);

    public abstract void failLevel(String level, String failCause);

    public abstract void finishLevel(String level, String score);

    public abstract void setPlayerLevel(int level);

    public abstract void pay(double cash, double priceInVirtualCurrency, int gemType);

    /**
     * Richer form of pay that adds the goods description and gem count to the cash and
     * virtual-currency price.
     */
    public abstract void pay(double cash, String goodsString, int gemCount, double priceInVirtualCurrency, int gemType);

    public abstract void bonus(double gem, int gemType);

    public abstract void bonus(String goodsString, int gemCount, double priceInVirtualCurrency, int gemType);

    public abstract void use(String goods, int gemNum, double priceInGem);

    public abstract void buy(String goods, int gemNum, double priceInGem);

    public abstract void event(Context context, String eventId);


    public abstract void event(Context context, String eventId, String label);

    public abstract void event(Context context, String name, HashMap<String, String> properties);

    /**
     * Unlike the other event overloads, this one passes a counts value along with the key/value
     * properties.
     */
    public abstract void eventValue(Context context, String id, HashMap<String, String> keyValues, int counts);

    public abstract void profileSignIn(String id);

    public abstract void profileSignIn(String provider, String uid);

    public abstract void profileSignOff();

    /**
     * This and the remaining concrete members are optional hooks with empty bodies; only backends
     * that support them need to override.
     */
    public void setAccountId(String account){}

    public void crashUpload(String name, HashMap<String, Object> map){}

    public void onPageStart(String page){}

    public void onPageEnd(String page){}

    public void setFirstLaunchEvent(Context mContext, List<String> events){}

    public void realTimeUpload(String event, HashMap<String, Object> map){}


}
