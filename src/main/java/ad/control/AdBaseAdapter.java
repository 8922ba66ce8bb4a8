/*
 * Routes ad requests to up to six optional per-format agents held in public fields, which
 * subclasses fill in. Each entry point for opening, closing, loading or clearing a timed-out
 * request reads the request's type string. It walks an if-else chain of constants from the top and
 * calls the matching agent. Unmatched types are reported through req.onError, while a matching
 * type whose agent is null is silently skipped. Loading waits on the init task: while that task
 * exists and its running flag is false, loadAD reposts itself every two seconds, and a configured
 * delay postpones dispatch further.
 */
package ad.control;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;

import com.strings.codec.runtime.StringDecoder;

import ads.nativead.view.NativeAd;
import app.bitmap.MainThreadHelper;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import app.ui.handler2.ActionHandler;
import app.ui.handler2.ErrorHandler;
import app.ui.handler2.LifecycleHandler;
import app.ui.handler2.NetworkHandler;
import app.ui.handler2.StateHandler;
import app.ui.handler2.Task;

/**
 * Base for one ad network adapter; subclasses supply getName and checkAD and assign whichever
 * agent fields they support.
 */
public abstract class AdBaseAdapter {
    /**
     * Set during field initialization, which runs in the base constructor before any subclass
     * fields exist, so an overriding getLogTag must not rely on subclass state; the default yields
     * "AdBaseAdapter".
     */
    public String TAG = getLogTag();

    /**
     * Its running flag gates both loadAD and loadAdSource, and openSplash hands this same object
     * to the splash agent.
     */
    public Task baseInitAgent = null;
    public ErrorHandler baseBannerAgent = null;
    public ActionHandler baseMsgAgent = null;
    public StateHandler baseRewardVideoAgent = null;
    public NetworkHandler baseSplashAgent = null;
    public LifecycleHandler baseIntersitialAgent = null;

    public abstract String getName();

    public String getLogTag() {
        return AdBaseAdapter.class.getSimpleName();
    }

    public void openSplash(String adUnit, String adId, String tag, String scene) {
        if (baseSplashAgent != null) {
            // The splash agent gets the current init task on every call, so a later reassignment
            // of baseInitAgent is picked up the next time a splash opens.
            baseSplashAgent.task = baseInitAgent;
            baseSplashAgent.onOpen(adUnit, adId, tag, scene);
        } else {
            // Reached when no splash agent is assigned; the call is only logged and nothing is
            // opened.
            AppLog2.logDebugTraced(TAG, Base64Decryptor.decodeString(new byte[]{}, 174));
        }
    }

    public void loadAdSource(final ParamStore source) {
        // Execution starts only when an init task exists and its running flag is false; otherwise
        // the call does nothing, and the callbacks below are empty.
        if (baseInitAgent != null && !baseInitAgent.running) {
            baseInitAgent.execute(source, new Task.Callback2() {
                @Override
                public void begin() {
                }

                @Override
                public void end() {
                }
            });
        }
    }

    /**
     * Default returns true without using the activity.
     */
    public boolean init(Activity activity) {
        return true;
    }

    public void loadAndShowAD(AdRequest req) {
    }

    /**
     * The lifecycle, touch and application hooks below are empty defaults; the base class keeps no
     * state that depends on them.
     */
    public void onResume() {
    }

    public void onPause() {

    }

   public void onDestroy() {

    }

    public boolean onBackPressed() {
        return false;
    }

    public void dispatchTouchEvent(MotionEvent event) {
    }

    public void applicationAttachBaseContext(Application application, Context base) {
    }

    public void applicationOnCreate(Application app) {
    }

    public void setDelayLoadAdTime(int timeout) {
        this.delayLoadAdTime = timeout;
    }

    public int getDelayLoadAdTime() {
        return this.delayLoadAdTime;
    }

    /**
     * Counted in seconds, since loadAD multiplies it by 1000 for the posted delay; 0 means
     * requests dispatch at once when the init task allows it.
     */
    private int delayLoadAdTime = 0;

    /**
     * cb is passed only to the banner and splash agents; a null type throws, because equals is
     * called on it.
     */
    public void openAD(AdRequest req, ActivityHost cb) {
        AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 62) + req.getType());
        String type = req.getType();

        // The first matching constant wins; this branch accepts the type without calling any
        // agent, which keeps it off the error path below.
        if (type.equals(StringDecoder.decryptString(new byte[]{}, 140))) {
            // this type is known but has nothing to open here
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 73))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onSelect(req, cb);
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 180))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onTap(req);
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 34))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onEnter(req, cb);
            }
        } else if (type.equals(StringDecoder.decryptString(new byte[]{}, 183))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onClose(req);
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 127))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onCancel(req);
            }
        } else {
            // Unknown types are reported to the request with an empty first argument rather than
            // thrown.
            req.onError("", StringDecoder.decryptString(new byte[]{}, 13));
        }
    }

    /**
     * Removes the request's key from whichever agent owns its type; several types share
     * baseMsgAgent, and because the chain is checked top-down, a type equal to an earlier constant
     * never reaches a later branch.
     */
    public void clearTimeOutAd(AdRequest req) {
        AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 214) + req.getType());
        String type = req.getType();
        if (type.equals(StringDecoder.decryptString(new byte[]{}, 125))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.removeItem(req.getKey());
            }
        } else if (type.equals(StringDecoder.decryptString(new byte[]{}, 147))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.removeItem(req.getKey());
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 66))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.removeItem(req.getKey());
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 15))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.removeItem(req.getKey());
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 33))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.removeItem(req.getKey());
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 37))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.removeItem(req.getKey());
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 212))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.removeItem(req.getKey());
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 255))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.removeItem(req.getKey());
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 74))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.removeItem(req.getKey());
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 140))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.removeItem(req.getKey());
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 37))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.removeItem(req.getKey());
            }
        } else if (type.equals(StringDecoder.decryptString(new byte[]{}, 1))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.removeItem(req.getKey());
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 134))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.removeItem(req.getKey());
            }
        } else {
            req.onError("", StringDecoder.decryptString(new byte[]{}, 163));
        }
    }

    /**
     * Shared by loadAD's immediate path and its delayed runnable, so both apply the same
     * type-to-agent mapping.
     */
    private void dispatchAd(String type, AdRequest req) {
        if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 202))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onCancel(req);
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 60))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onOpen(req);
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 0))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onClose(req);
            }
        } else if (type.equals(StringDecoder.decryptString(new byte[]{}, 179))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onSelect(req);
            }
        } else if (type.equals(StringDecoder.decryptString(new byte[]{}, 156))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onTap(req);
            }
        } else if (type.equals(StringDecoder.decryptString(new byte[]{}, 194))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onPrepare(req);
            }
        } else if (type.equals(StringDecoder.decryptString(new byte[]{}, 197))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onEnter(req);
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 79))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onOpen(req);
            }
        } else if (type.equals(StringDecoder.decryptString(new byte[]{}, 111))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onClose(req);
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 154))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onEnter(req);
            }
        } else if (type.equals(StringDecoder.decryptString(new byte[]{}, 143))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onEnter(req);
            }
        } else {
            req.onError("", Base64Decryptor.decodeString(new byte[]{}, 234));
        }
    }

    /**
     * baseSplashAgent.onClose takes no request, so the splash close is not told which request
     * triggered it.
     */
    public void closeAD(AdRequest req) {
        AppLog2.logDebug2(TAG, Base64Decryptor.decodeString(new byte[]{}, 171) + req.getType());
        String type = req.getType();
        if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 124))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onClose(req);
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 0))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onSelect(req);
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 44))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onClose();
            }
        } else if (type.equals(StringDecoder.decryptString(new byte[]{}, 95))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onSelect(req);
            }
        } else if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 7))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onOpen(req);
            }
        } else {
            req.onError("", StringDecoder.decryptString(new byte[]{}, 37));
        }
    }

    /**
     * Example: with an init task whose running flag is false and a delay of 3, the first call
     * posts a retry after 2000 ms; once the flag turns true, the retry takes the delay path and
     * posts dispatchAd after 3000 ms, so the ad waits at least 5 s in total.
     */
    public void loadAD(final AdRequest req) {
        AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 151) + req.getType());
        String type = req.getType();
        // load right away only once initialization is done and no delay is configured
        if ((baseInitAgent == null || baseInitAgent.running) && delayLoadAdTime == 0) {
            dispatchAd(type, req);
        } else {
            AppLog2.logDebug2(TAG, req.getLabel() + Base64Decryptor.decodeString(new byte[]{}, 235) + req.getType());

            Runnable task;
            long timeout;
            // Polling branch: rather than dispatching, loadAD calls itself again after two seconds
            // and re-evaluates every condition, so a delay changed in the meantime also takes
            // effect.
            if (baseInitAgent != null && baseInitAgent.running == false) {
                task = new Runnable() {
                    @Override
                    public void run() {
                        loadAD(req);
                    }
                };
                timeout = 2 * 1000;
            }else{
                // Delay branch: reached only when the init task no longer blocks but
                // delayLoadAdTime is nonzero; the type is read again from req when the runnable
                // fires.
                task = new Runnable() {
                    @Override
                    public void run() {
                        dispatchAd(req.getType(), req);
                    }
                };
                // Whole seconds converted to milliseconds, e.g. 5 becomes 5000.
                timeout = delayLoadAdTime*1000;
            }
            MainThreadHelper.postDelayed2(task, timeout);
        }
    }

    /**
     * No default here; each concrete adapter must implement it.
     */
    public abstract  void checkAD(AdRequest req) ;

    /**
     * Default returns null, so callers get no native ad unless a subclass overrides this.
     */
    public NativeAd getNativeAd(AdRequest req){
        return null;
    }

}
