/*
 * Caches display metrics in static volatile fields and uses them to convert between pixel, dp and
 * sp values. Other helpers read the real display size, detect notched screens, adjust view
 * margins, visibility, alpha and touch areas, build small label and toast views, and call hidden
 * Activity methods through reflection. initMetrics fills the cache only while a field still holds
 * its negative start value, then swaps width and height to match the current orientation; every
 * cached-size or density getter calls it first. Notch detection runs once off the UI thread and
 * records its answer in notchState (-1 unknown, 0 no, 1 yes), which later calls read.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.annotations.ForbidWrapParam;
import com.bytedance.sdk.component.webview.WebViewHolder;
import com.bytedance.sdk.component.service.KeyValueService;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.ColorUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.TouchAreaDelegate;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.dislike.util.DpConverter;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class ScreenUtils2 {
   /**
    * These five cache fields start at -1 to mean "not read yet"; isCacheStale refreshes all of
    * them if any one is still negative, and only initMetrics writes them.
    */
   private static volatile float density = -1.0F;
   private static volatile int densityDpi = -1;
   private static volatile float scaledDensity = -1.0F;
   private static volatile int screenWidth = -1;
   private static volatile int screenHeight = -1;
   /**
    * Used through TextView.setTextSize(float), so this is in sp.
    */
   private static int defaultLabelTextSize = 13;
   /**
    * -1 means detection has not finished, 0 means no notch and 1 means a notch was found; a
    * background task in detectNotchAsync writes it.
    */
   public static volatile int notchState = -1;
   /**
    * Top safe inset of the display cutout in pixels, cached by applyCutoutMargin; it stays 0 until
    * a cutout with a non-zero top inset is seen, so the lookup repeats until then.
    */
   private static float safeInsetTop;

   private static boolean isCacheStale() {
      return density < 0.0F || densityDpi < 0 || scaledDensity < 0.0F || screenWidth < 0 || screenHeight < 0;
   }

   /**
    * A null context falls back to SdkContext; if neither that nor its resources exist, nothing is
    * cached and the getters below return -1.
    */
   public static void initMetrics(Context context) {
      if (context == null) {
         context = SdkContext.getContext();
      }

      if (context == null) {
         return;
      }

      Resources resources = context.getResources();
      if (resources == null) {
         return;
      }

      // Once filled, nothing in this class sets these values negative again, so later density
      // changes are not read back; only the orientation swap below adapts width and height.
      if (isCacheStale()) {
         DisplayMetrics displayMetrics = resources.getDisplayMetrics();
         density = displayMetrics.density;
         densityDpi = displayMetrics.densityDpi;
         scaledDensity = displayMetrics.scaledDensity;
         screenWidth = displayMetrics.widthPixels;
         screenHeight = displayMetrics.heightPixels;
      }

      // Keep width/height in line with the current orientation
      if (resources.getConfiguration() != null) {
         // Orientation 1 is portrait, where width must be the shorter side: a cached 1920x1080
         // becomes 1080x1920. In any other orientation the longer side goes to width instead.
         if (resources.getConfiguration().orientation == 1) {
            if (screenWidth > screenHeight) {
               int width = screenWidth;
               screenWidth = screenHeight;
               screenHeight = width;
               return;
            }
         } else if (screenWidth < screenHeight) {
            int width = screenWidth;
            screenWidth = screenHeight;
            screenHeight = width;
         }
      }
   }

   /**
    * Reads the full physical display through getRealMetrics on each call, with no caching; a null
    * context falls back to SdkContext's context.
    */
   public static int getRealScreenWidth(Context context) {
      Display defaultDisplay = ((WindowManager) (context == null ? SdkContext.getContext() : context)
            .getSystemService(Base64Decryptor.decodeString(new byte[]{}, 75)))
            .getDefaultDisplay();
      DisplayMetrics metrics = new DisplayMetrics();
      defaultDisplay.getRealMetrics(metrics);
      return metrics.widthPixels;
   }

   /**
    * Height counterpart of getRealScreenWidth, also read fresh on every call.
    */
   public static int getRealScreenHeight(Context context) {
      Display defaultDisplay = ((WindowManager) (context == null ? SdkContext.getContext() : context)
            .getSystemService(StringDecoder.getString(new byte[]{}, 40))).getDefaultDisplay();
      DisplayMetrics metrics = new DisplayMetrics();
      defaultDisplay.getRealMetrics(metrics);
      return metrics.heightPixels;
   }

   /**
    * Returns the cached, orientation-adjusted width, or -1 when no context or resources were
    * available.
    */
   public static int getScreenWidth(Context context) {
      initMetrics(context);
      return screenWidth;
   }

   public static int getScreenHeight(Context context) {
      initMetrics(context);
      return screenHeight;
   }

   public static float getDensity(Context context) {
      initMetrics(context);
      return density;
   }

   public static int getDensityDpi(Context context) {
      initMetrics(context);
      return densityDpi;
   }

   public static float getScaledDensity(Context context) {
      initMetrics(context);
      return scaledDensity;
   }

   /**
    * Divides by the live display density rather than the cached one, using 1 when it is zero or
    * negative, and adds 0.5 before truncating to round: 47 px at density 3.0 gives 15.67 + 0.5 =
    * 16.17, so 16.
    */
   public static int px2dip(Context context, float value) {
      initMetrics(context);
      float displayDensity = getDisplayDensity(context);
      return (int)(value / (displayDensity <= 0.0F ? 1.0F : displayDensity) + 0.5F);
   }

   /**
    * Same rounding as px2dip but divides by the cached scaled density, which includes the user's
    * font scale.
    */
   public static int px2dpDensity(Context context, float value) {
      initMetrics(context);
      float textDensity = getScaledDensity(context);
      return (int)(value / (textDensity <= 0.0F ? 1.0F : textDensity) + 0.5F);
   }

   public static float sp2px(Context context, float value) {
      initMetrics(context);
      // Unit 2 is TypedValue.COMPLEX_UNIT_SP; unlike the other converters this reads the given
      // context's resources directly, so the context must not be null.
      return TypedValue.applyDimension(2, value, context.getResources().getDisplayMetrics());
   }

   /**
    * Looks up a dimension resource by name, type and package; getIdentifier returns 0 when it is
    * absent, which yields a height of 0. The context must not be null.
    */
   public static int getNavBarHeight(Context context) {
      int identifier = context.getResources().getIdentifier(StringDecoder.getString(new byte[]{}, 86), StringDecoder.getString(new byte[]{}, 150), StringDecoder.getString(new byte[]{}, 79));
      return identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
   }

   /**
    * Same resource lookup against the application context's resources; any failure is logged and
    * yields 0.
    */
   public static float getStatusBarHeight(Context context) {
      Context appContext;
      if (context == null) {
         appContext = SdkContext.getContext();
      } else {
         appContext = context;
      }

      try {
         int identifier = appContext.getApplicationContext().getResources().getIdentifier(StringDecoder.getString(new byte[]{}, 140), Base64Decryptor.decodeString(new byte[]{}, 96), Base64Decryptor.decodeString(new byte[]{}, 167));
         if (identifier > 0) {
            return appContext.getApplicationContext().getResources().getDimensionPixelSize(identifier);
         }
      } catch (Throwable e) {
         Logger2.logError(StringDecoder.getString(new byte[]{}, 99), StringDecoder.getString(new byte[]{}, 52) + e.getMessage());
      }

      return 0.0F;
   }

   /**
    * Loads a class by name through the context's class loader and invokes a no-argument method
    * with the Class object as receiver, which only works for a static method. A missing class,
    * missing method or null result all end as false.
    */
   public static boolean checkReflectionFlag(Context context) {
      boolean result = false;
      try {
         Class<?> flagClass = context.getClassLoader().loadClass(StringDecoder.getString(new byte[]{}, 244));
         result = (Boolean) flagClass.getMethod(StringDecoder.getString(new byte[]{}, 130)).invoke(flagClass);
      } catch (Throwable e) {
      }

      return result;
   }

   /**
    * Returns false at once for one ROM name; otherwise invokes a static method taking the int 32
    * on a class loaded by name, and any failure gives false.
    */
   public static boolean checkHiddenFlag(Context context) {
      try {
         if (StringDecoder.getString(new byte[]{}, 130).equals(AdSessionInfo.getRomName())) {
            return false;
         }
         Class<?> flagClass = context.getClassLoader().loadClass(StringDecoder.getString(new byte[]{}, 196));
         return (Boolean) flagClass.getMethod(Base64Decryptor.decodeString(new byte[]{}, 51), int.class).invoke(flagClass, 32);
      } catch (Throwable e) {
         return false;
      }
   }

   /**
    * The feature name comes from a template passed through AdUtils.replaceTokens. A throwing
    * package manager counts as true, while a null context or manager counts as false.
    */
   public static boolean hasSystemFeature2(Context context) {
      String feature = AdUtils.replaceTokens(StringDecoder.getString(new byte[]{}, 61));
      if (context != null && context.getPackageManager() != null) {
         try {
            return context.getPackageManager().hasSystemFeature(feature);
         } catch (Throwable e) {
            return true;
         }
      }
      return false;
   }

   public static boolean isManufacturerMatch(Context context) {
      // Exact, case-sensitive comparison with Build.MANUFACTURER.
      return Build.MANUFACTURER.equals(StringDecoder.getString(new byte[]{}, 209));
   }

   // True when the decor view is smaller than the real display size
   private static boolean isLayoutClipped(Activity activity) {
      try {
         // Requires API 26+ and a decor view that has already been measured; before the first
         // layout both sizes are 0 and the method returns false. Example: real height 2340 against
         // decor height 2200 gives true.
         if (Build.VERSION.SDK_INT >= 26 && activity.getWindow().getDecorView().getHeight() > 0
               && activity.getWindow().getDecorView().getWidth() > 0) {
            return getRealScreenHeight(activity) - activity.getWindow().getDecorView().getHeight() > 0
                  || getRealScreenWidth(activity) - activity.getWindow().getDecorView().getWidth() > 0;
         }
      } catch (Exception e) {
      }

      return false;
   }

   public static boolean isCustomRom(Context context) {
      // The context argument is not used; only the ROM name reported by AdSessionInfo is compared
      // against three fixed names.
      String romName = AdSessionInfo.getRomName();
      return romName.equals(StringDecoder.getString(new byte[]{}, 24)) || romName.equals(StringDecoder.getString(new byte[]{}, 212)) || romName.equals(StringDecoder.getString(new byte[]{}, 202));
   }

   public static boolean isNotchScreen(Activity activity) {
      // The checks short-circuit in this order and stop at the first true. The cutout check can
      // only answer on API 28+ once insets exist, and several later checks use class loading,
      // reflection or a service lookup; detectNotchAsync calls this on a background executor.
      return hasDisplayCutout(activity) || queryByKey(Base64Decryptor.decodeString(new byte[]{}, 123), activity) == 1 || checkReflectionFlag(activity) || checkHiddenFlag(activity) || isCustomRom(activity) || isManufacturerMatch(activity) || isLayoutClipped(activity) || hasSystemFeature2(activity);
   }

   // Runs the notch check once in the background and caches the result in notchState
   public static void detectNotchAsync(@ForbidWrapParam Activity activity) {
      // Once notchState is 0 or 1, further calls do nothing.
      if (isNotchChecked()) {
         return;
      }

      try {
         // The weak reference keeps the queued task from holding the activity; if it is gone when
         // the task runs, nothing is stored and notchState stays -1, so a later call can try
         // again.
         final WeakReference<Activity> activityRef = new WeakReference<>(activity);
         // Posting to the decor view delays the work until after the current UI-thread work, when
         // the root insets and decor size that hasDisplayCutout and isLayoutClipped read are more
         // likely set; the checks themselves then move to AsyncExecutor.
         activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
               AsyncExecutor.execute(new NamedRunnable(StringDecoder.getString(new byte[]{}, 212)) {
                  @Override
                  public void run() {
                     try {
                        Activity current = activityRef.get();
                        // Checked again because several posts can be queued before the first
                        // finishes; the later ones then skip the detection.
                        if (current != null && !ScreenUtils2.isNotchChecked()) {
                           ScreenUtils2.notchState = ScreenUtils2.isNotchScreen(current) ? 1 : 0;
                        }
                     } catch (Throwable e) {
                     }
                  }
               });
            }
         });
      } catch (Throwable e) {
      }
   }

   public static boolean isNotchOrUnknown() {
      // Treats "not checked yet" the same as "notched", so callers use the notch layout until
      // detection finishes.
      return notchState == 1 || notchState == -1;
   }

   public static boolean isNotchChecked() {
      return notchState != -1;
   }

   public static boolean isActivityAlive(Activity activity) {
      // The activity must not be null.
      if (activity.isFinishing()) {
         return false;
      }
      return !activity.isDestroyed();
   }

   public static boolean hasDisplayCutout(Activity activity) {
      boolean hasCutout = false;
      // On API 28+ this reports true for any cutout the root insets describe, whatever its size;
      // insets are null before the view is attached, which gives false.
      if (Build.VERSION.SDK_INT >= 28) {
         try {
            WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = rootWindowInsets != null ? rootWindowInsets.getDisplayCutout() : null;
            if (cutout != null) {
               hasCutout = true;
            }
         } catch (Throwable e) {
            Logger2.logException(e);
         }
      }

      return hasCutout;
   }

   // Looks up a hidden Activity method by reflection and invokes it with a null argument
   public static void resetActivityState(Activity activity) {
      try {
         // Any reflective failure, including no matching inner class, is swallowed, so the call
         // then does nothing.
         Class<?>[] declaredClasses = Activity.class.getDeclaredClasses();
         Class<?> parameterClass = null;
         for (Class<?> declaredClass : declaredClasses) {
            // When several inner classes match, the last one found wins.
            if (declaredClass.getSimpleName().contains(StringDecoder.getString(new byte[]{}, 205))) {
               parameterClass = declaredClass;
            }
         }

         Method declaredMethod = Activity.class.getDeclaredMethod(StringDecoder.getString(new byte[]{}, 255), parameterClass);
         declaredMethod.setAccessible(true);
         // Passes a single null argument, not an empty argument list.
         declaredMethod.invoke(activity, new Object[]{null});
      } catch (Throwable e) {
      }
   }

   public static boolean isDeviceUnlocked() {
      // True only when the keyguard is not in restricted input mode; any failure, such as a
      // missing context or service, is treated as locked and returns false.
      try {
         KeyguardManager keyguardManager = (KeyguardManager) SdkContext.getContext().getSystemService(Base64Decryptor.decodeString(new byte[]{}, 30));
         if (!keyguardManager.inKeyguardRestrictedInputMode()) {
            return true;
         }
      } catch (Throwable e) {
      }

      return false;
   }

   public static JSONObject appendDeviceInfo(JSONObject object, String value) {
      JSONObject result;
      // A given object is filled in place and returned; null gets a new object.
      if (object == null) {
         result = new JSONObject();
      } else {
         result = object;
      }

      try {
         // Each put is guarded by a has() check on a key. The enabled state is stored as 1 or 0
         // and the lock state as 0 for unlocked or 1 for locked; the string value is added only
         // when it is non-empty.
         if (!result.has(Base64Decryptor.decodeString(new byte[]{}, 57))) {
            boolean enabled = AdSdkManager.getInstance().isEnabled();
            result.put(Base64Decryptor.decodeString(new byte[]{}, 7), enabled ? 1 : 0);
         }

         if (!result.has(StringDecoder.getString(new byte[]{}, 219))) {
            result.put(StringDecoder.getString(new byte[]{}, 16), isDeviceUnlocked() ? 0 : 1);
         }

         if (value != null && !value.isEmpty() && !result.has(Base64Decryptor.decodeString(new byte[]{}, 72))) {
            result.put(Base64Decryptor.decodeString(new byte[]{}, 76), value);
         }
      } catch (Throwable e) {
         // A failing put stops the remaining ones; the error is logged and the partly filled
         // object is still returned.
         Logger2.logMessage(new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 202)).append(e.toString()).toString());
      }

      return result;
   }

   public static void fadeOut(final View view) {
      if (view == null) {
         return;
      }

      // Animates a named float property from 1 to 0 over 800 ms.
      ObjectAnimator animator = ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 227), new float[]{1.0F, 0.0F});
      animator.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // At the end the view is set to GONE (8), and a zero-length animation drives a
            // property back from 0 to 1 while the view is hidden.
            ScreenUtils2.setVisibilityIfChanged(view, 8);
            ObjectAnimator.ofFloat(view, StringDecoder.getString(new byte[]{}, 141), new float[]{0.0F, 1.0F}).setDuration(0L).start();
         }
      });
      animator.setDuration(800L);
      animator.start();
   }

   public static void applyCutoutMargin(View view, View target) {
      // Adds max(status bar height, cutout safe top) to the target's top margin: a 63 px status
      // bar and an 80 px safe inset add 80. The offset is added on every call, so two calls on the
      // same target add it twice.
      if (view != null && target != null) {
         try {
            // The inset is read only on API 28+ while it is not cached yet; below API 28 it stays
            // 0 and the method returns without touching the target.
            if (Build.VERSION.SDK_INT >= 28 && safeInsetTop == 0.0F) {
               DisplayCutout cutout = null;
               WindowInsets rootWindowInsets = view.getRootWindowInsets();
               if (rootWindowInsets != null) {
                  cutout = rootWindowInsets.getDisplayCutout();
               }

               if (cutout != null) {
                  safeInsetTop = cutout.getSafeInsetTop();
               }
            }

            if (safeInsetTop == 0.0F) {
               return;
            }

            float topOffset = Math.max(getStatusBarHeight(target.getContext()), safeInsetTop);
            ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            // Only Frame, Relative and Linear layout params get the offset; other types are passed
            // back unchanged.
            if (layoutParams instanceof FrameLayout.LayoutParams) {
               FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
               params.topMargin = (int)(params.topMargin + topOffset);
            }

            if (layoutParams instanceof RelativeLayout.LayoutParams) {
               RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
               params.topMargin = (int)(params.topMargin + topOffset);
            }

            if (layoutParams instanceof LinearLayout.LayoutParams) {
               LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
               params.topMargin = (int)(params.topMargin + topOffset);
            }

            target.setLayoutParams(layoutParams);
         } catch (Throwable e) {
         }
      }
   }

   public static void enableFullScreen(Activity activity) {
      try {
         setImmersiveFlags(activity);
         // 134217728 is WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION.
         activity.getWindow().addFlags(134217728);
      } catch (Exception e) {
         Logger2.logException(e);
      }

   }

   public static void hideSystemBars(Activity activity) {
      if (activity == null) {
         return;
      }

      try {
         // 3846 combines HIDE_NAVIGATION, FULLSCREEN, LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION,
         // LAYOUT_FULLSCREEN and IMMERSIVE. enableFullScreen then calls setImmersiveFlags, whose
         // setSystemUiVisibility(2050) replaces these flags rather than adding to them.
         activity.getWindow().getDecorView().setSystemUiVisibility(3846);
         enableFullScreen(activity);
      } catch (Exception e) {
         Logger2.logException(e);
      }
   }

   public static void addLayoutCallback(final View view, final ScreenUtils2.LayoutCallback callback) {
      if (view == null) {
         return;
      }

      // The listener removes itself on the first global layout, so the callback runs at most once,
      // after the view has been laid out and has real sizes.
      view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            ScreenUtils2.LayoutCallback layoutCallback = callback;
            if (layoutCallback != null) {
               layoutCallback.onLayoutReady(view);
            }
         }
      });
   }

   public static int[] getViewSize(View view) {
      // Returns {0, 0} for a view that has not been laid out yet.
      return view != null ? new int[]{view.getWidth(), view.getHeight()} : null;
   }

   public static int[] getViewLocation(View view) {
      if (view != null) {
         int[] location = new int[2];
         view.getLocationOnScreen(location);
         return location;
      } else {
         return null;
      }
   }

   public static int[] getVisibleViewLocation(View view) {
      // Visibility 0 is VISIBLE; INVISIBLE or GONE views return null, just like a null view.
      if (view != null && view.getVisibility() == 0) {
         int[] location = new int[2];
         view.getLocationOnScreen(location);
         return location;
      } else {
         return null;
      }
   }

   public static void setViewAlpha(View view, float alpha) {
      if (view == null) {
         return;
      }

      view.setAlpha(alpha);
   }

   /**
    * Returns whether a back navigation happened, so a caller can handle the back action itself
    * when it did not.
    */
   public static boolean goBackIfPossible(SSWebView webView) {
      if (webView != null && webView.canGoBack()) {
         webView.goBack();
         return true;
      } else {
         return false;
      }
   }

   public static void resetTextZoom(final WebViewHolder holder) {
      if (holder == null) {
         return;
      }

      // The change runs through AsyncExecutor.post; a text zoom of 100 sets page text to 100
      // percent.
      AsyncExecutor.post(new Runnable() {
         @Override
         public void run() {
            WebView webView = holder.getWebView();
            if (webView == null) {
               return;
            }
            WebSettings settings = webView.getSettings();
            if (settings == null) {
               return;
            }
            settings.setTextZoom(100);
         }
      });
   }

   /**
    * Swallows any Throwable from the reflective steps.
    */
   public static void clearTransitionSafely(Activity activity) {
      try {
         clearActivityTransition(activity);
      } catch (Throwable e) {
      }

   }

   // Reads the activity's options through a hidden method and passes them back to another hidden method
   private static void clearActivityTransition(Activity activity) {
      // options stays null if the first lookup fails, and the second step still runs with that
      // null.
      Object options = null;
      try {
         Method declaredMethod = Activity.class.getDeclaredMethod(StringDecoder.getString(new byte[]{}, 197));
         declaredMethod.setAccessible(true);
         options = declaredMethod.invoke(activity);
      } catch (Throwable e) {
      }

      try {
         Class<?>[] declaredClasses = Activity.class.getDeclaredClasses();
         Class<?> parameterClass = null;
         for (Class<?> declaredClass : declaredClasses) {
            // When several inner classes match, the last one found wins; it becomes the first
            // parameter type, and null is passed for it below.
            if (declaredClass.getSimpleName().startsWith(StringDecoder.getString(new byte[]{}, 78))) {
               parameterClass = declaredClass;
            }
         }

         Method declaredMethod = Activity.class.getDeclaredMethod(Base64Decryptor.decodeString(new byte[]{}, 169), parameterClass, ActivityOptions.class);
         declaredMethod.setAccessible(true);
         declaredMethod.invoke(activity, null, options);
      } catch (Throwable e) {
      }

   }

   public static void setVisibilityIfChanged(View view, int visibility) {
      // Only 0 (VISIBLE), 4 (INVISIBLE) and 8 (GONE) are applied, and other ints are ignored; an
      // unchanged value is not set again.
      if (view != null && view.getVisibility() != visibility && isVisibleState(visibility)) {
         view.setVisibility(visibility);
      }
   }

   private static boolean isVisibleState(int visibility) {
      return visibility == 0 || visibility == 8 || visibility == 4;
   }

   public static boolean isVisible(View view) {
      return view != null && view.getVisibility() == 0;
   }

   public static void removeFromParent(View view) {
      if (view != null) {
         ViewParent parent = view.getParent();
         // Views whose parent is not a ViewGroup, or that have no parent, are left as they are.
         if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
         }

      }
   }

   public static void setViewMargins(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
      if (view == null) {
         return;
      }

      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (layoutParams == null) {
         return;
      }

      // Layout params without margins are silently ignored.
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
         applyMargins(view, (ViewGroup.MarginLayoutParams) layoutParams, leftMargin, topMargin, rightMargin, bottomMargin);
      }
   }

   // A margin of -3 leaves that side unchanged
   private static void applyMargins(View view, ViewGroup.MarginLayoutParams params, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
      if (view != null && params != null) {
         // Nothing is written when all four margins already match. Example: current (10, 20, 10,
         // 20) and a call with (-3, 30, -3, -3) change only the top margin to 30 and call
         // setLayoutParams once.
         if (params.leftMargin != leftMargin || params.topMargin != topMargin || params.rightMargin != rightMargin || params.bottomMargin != bottomMargin) {
            if (leftMargin != -3) {
               params.leftMargin = leftMargin;
            }

            if (topMargin != -3) {
               params.topMargin = topMargin;
            }

            if (rightMargin != -3) {
               params.rightMargin = rightMargin;
            }

            if (bottomMargin != -3) {
               params.bottomMargin = bottomMargin;
            }

            view.setLayoutParams(params);
         }
      }
   }

   public static void expandTouchArea(View view, int top, int bottom, int left, int right) {
      // Grows the view's hit rect by the given pixels on each side and installs the delegate on
      // the parent. The parent must be a View, and any touch delegate it already had is replaced,
      // so one parent serves one expanded child. The view must be laid out first, or the hit rect
      // is empty.
      Rect rect = new Rect();
      view.getHitRect(rect);
      rect.top -= top;
      rect.bottom += bottom;
      rect.left -= left;
      rect.right += right;
      TouchAreaDelegate delegate = new TouchAreaDelegate(rect, view);
      ((View) view.getParent()).setTouchDelegate(delegate);
   }

   public static int[] getScreenBounds(Context context) {
      // Returns a new array of the cached width and height, or {-1, -1} when nothing could be
      // cached.
      initMetrics(context);
      return new int[]{screenWidth, screenHeight};
   }

   public static void setImmersiveFlags(Activity activity) {
      try {
         // 2050 is SYSTEM_UI_FLAG_HIDE_NAVIGATION together with SYSTEM_UI_FLAG_IMMERSIVE.
         activity.getWindow().getDecorView().setSystemUiVisibility(2050);
      } catch (Exception e) {
         Logger2.logException(e);
      }

   }

   public static void setClickListenerSafely(View view, View.OnClickListener listener, String name) {
      // A null view is logged as a warning that includes the given name; nothing is thrown.
      if (view == null) {
         Logger2.logWarning(StringDecoder.getString(new byte[]{}, 195), StringBuilderHelper.newBuilder(name).append(Base64Decryptor.decodeString(new byte[]{}, 71)).toString());
      } else {
         view.setOnClickListener(listener);
      }
   }

   public static void setTouchListenerSafely(View view, View.OnTouchListener listener, String name) {
      if (view == null) {
         Logger2.logWarning(StringDecoder.getString(new byte[]{}, 27), StringBuilderHelper.newBuilder(name).append(Base64Decryptor.decodeString(new byte[]{}, 55)).toString());
      } else {
         view.setOnTouchListener(listener);
      }
   }

   public static void bindClickListener(View view, final AdModel adModel) {
      if (view != null && adModel != null) {
         view.setClickable(true);
         view.setFocusable(true);
         view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
               // Clicks are handled with SdkContext's context, not the clicked view's.
               ClickHandler.handleClick(SdkContext.getContext(), adModel);
            }
         });
      }
   }

   public static void setupAdLabel(TextView view, AdModel adModel) {
      // Without clickable text the label gets the default size and a click binding; with text it
      // is styled as a text badge and no click listener is added. A null view or model goes
      // through setDefaultLabelSize, which returns at once when the view is null.
      if (view != null && adModel != null) {
         String text = adModel.getClickableText();
         if (TextUtils.isEmpty(text)) {
            setDefaultLabelSize(view);
            bindClickListener(view, adModel);
         } else {
            styleLabelView(view, text, SdkContext.getContext());
         }
      } else {
         setDefaultLabelSize(view);
      }
   }

   public static void setupAdLabelSized(TextView view, AdModel adModel, int width, int height) {
      // Same branching as setupAdLabel, but the size comes from the caller in dp.
      if (view != null && adModel != null) {
         String text = adModel.getClickableText();
         if (TextUtils.isEmpty(text)) {
            setLabelSize(view, width, height);
            bindClickListener(view, adModel);
         } else {
            styleLabelView(view, text, SdkContext.getContext());
         }
      } else {
         setLabelSize(view, width, height);
      }
   }

   private static void setDefaultLabelSize(TextView view) {
      if (view == null) {
         return;
      }

      // The view must already have layout params; the size is 32x14 dp, which at density 2.75 is
      // 88x39 px.
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.width = dpToPx(SdkContext.getContext(), 32.0F);
      layoutParams.height = dpToPx(SdkContext.getContext(), 14.0F);
      view.setLayoutParams(layoutParams);
   }

   private static void setLabelSize(TextView view, int width, int height) {
      if (view == null) {
         return;
      }

      // Non-positive sizes fall back to the defaults of 32 and 14 dp.
      int labelWidth = width <= 0 ? 32 : width;
      int labelHeight = height <= 0 ? 14 : height;

      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.width = dpToPx(SdkContext.getContext(), labelWidth);
      layoutParams.height = dpToPx(SdkContext.getContext(), labelHeight);
      view.setLayoutParams(layoutParams);
   }

   public static void styleLabelView(TextView view, String text, Context context) {
      if (view != null && !TextUtils.isEmpty(text) && context != null) {
         view.setText(text);
         // Unit 2 is sp, giving 8 sp text; gravity 17 centers it, with 2 dp horizontal and 3 dp
         // vertical padding.
         view.setTextSize(2, 8.0F);
         GradientDrawable drawable = new GradientDrawable();
         drawable.setColor(Color.parseColor(StringDecoder.getString(new byte[]{}, 75)));
         drawable.setCornerRadius(dpToPx(context, 3.0F));
         view.setBackgroundDrawable(drawable);
         view.setTextColor(ColorUtils.getColor(context, StringDecoder.getString(new byte[]{}, 203)));
         view.setGravity(17);
         view.setPadding(dpToPx(context, 2.0F), dpToPx(context, 3.0F), dpToPx(context, 2.0F), dpToPx(context, 3.0F));
      }
   }

   public static TextView createLabelView(Context context) {
      if (context == null) {
         return null;
      } else {
         GradientDrawable drawable = new GradientDrawable();
         // Shape 0 is a rectangle with 4 dp rounded corners.
         drawable.setShape(0);
         drawable.setColor(Color.parseColor(StringDecoder.getString(new byte[]{}, 189)));
         drawable.setCornerRadius(DpConverter.getInstance().toPx(context, 4.0F));
         TextView view = new TextView(context);
         view.setClickable(false);
         view.setFocusable(false);
         view.setBackground(drawable);
         // -2 is WRAP_CONTENT and gravity 17 centers the view.
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
         params.gravity = 17;
         // A negative top margin of 30 percent of the cached screen height lifts the view above
         // center: 1920 px gives -576.
         params.topMargin = (int)(getScreenHeight(context) * -0.3);
         int horizontalPadding = dpToPx(context, 20.0F);
         int verticalPadding = dpToPx(context, 11.0F);
         view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
         view.setLayoutParams(params);
         // -1 is opaque white; no text is set here, so the caller supplies it.
         view.setTextColor(-1);
         view.setTextSize(defaultLabelTextSize);
         view.setGravity(17);
         return view;
      }
   }

   @Deprecated
   public static void showToast(Context context, String text, int duration) {
      if (context != null && !TextUtils.isEmpty(text)) {
         // Builds the same rounded, padded white-text view as createLabelView, without the raised
         // margin, wraps it in a LinearLayout and shows it as a centered custom toast; null
         // context or empty text shows nothing.
         Toast toast = new Toast(context);
         LinearLayout layout = new LinearLayout(context);
         GradientDrawable drawable = new GradientDrawable();
         drawable.setShape(0);
         drawable.setColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 98)));
         drawable.setCornerRadius(DpConverter.getInstance().toPx(context, 4.0F));
         layout.setBackground(drawable);
         TextView view = new TextView(context);
         view.setClickable(false);
         view.setFocusable(false);
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
         params.gravity = 17;
         int horizontalPadding = dpToPx(context, 20.0F);
         int verticalPadding = dpToPx(context, 11.0F);
         view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
         view.setLayoutParams(params);
         view.setTextColor(-1);
         view.setTextSize(defaultLabelTextSize);
         view.setGravity(17);
         view.setText(text);
         layout.addView(view);
         toast.setView(layout);
         toast.setGravity(17, 0, 0);
         toast.setDuration(duration);
         toast.show();
      }
   }

   public static void setTextIfNotEmpty(TextView view, CharSequence text) {
      // Null or empty text leaves the current text in place.
      if (view != null && !TextUtils.isEmpty(text)) {
         view.setText(text);
      }
   }

   /**
    * Clips the view to a rounded rectangle sized to the view whenever its outline is computed; a
    * null view or non-positive radius leaves it unchanged.
    */
   public static void setRoundCorners(View view, final float radius) {
      if (view == null) {
         return;
      }

      if (radius <= 0.0F) {
         return;
      }

      view.setOutlineProvider(new ViewOutlineProvider() {
         @Override
         public void getOutline(View outlined, Outline outline) {
            if (outline == null) {
               return;
            }
            outline.setRoundRect(0, 0, outlined.getWidth(), outlined.getHeight(), radius);
         }
      });
      view.setClipToOutline(true);
   }

   public static int queryByKey(String key, Activity activity) {
      // Returns 0 unless DeviceInfo3.hasPrimaryClass() is true and a KeyValueService is
      // registered; the activity argument is not used. isNotchScreen treats a result of 1 as a
      // notch.
      if (DeviceInfo3.hasPrimaryClass()) {
         KeyValueService service = AutoService.getService(KeyValueService.class);
         if (service != null) {
            return service.queryInt(key);
         }
      }

      return 0;
   }

   public static int[] getWindowSize(Context context) {
      // Not cached and not orientation-swapped, unlike getScreenWidth and getScreenHeight.
      WindowManager windowManager = null;
      if (context == null) {
         return null;
      }

      try {
         windowManager = (WindowManager) context.getSystemService(Base64Decryptor.decodeString(new byte[]{}, 192));
      } catch (Exception e) {
      }

      int[] size = new int[2];
      if (windowManager != null) {
         try {
            // API 30+ uses the current window bounds; older versions use the default display's
            // metrics.
            if (Build.VERSION.SDK_INT >= 30) {
               Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
               size[0] = bounds.width();
               size[1] = bounds.height();
            } else {
               DisplayMetrics metrics = new DisplayMetrics();
               windowManager.getDefaultDisplay().getMetrics(metrics);
               size[0] = metrics.widthPixels;
               size[1] = metrics.heightPixels;
            }
         } catch (Throwable e) {
         }
      }

      // A failed lookup or a non-positive size falls back to the resources' display metrics.
      if (size[0] <= 0 || size[1] <= 0) {
         DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
         size[0] = displayMetrics.widthPixels;
         size[1] = displayMetrics.heightPixels;
      }

      return size;
   }

   public static Bitmap captureView(View view) {
      if (view == null) {
         return null;
      } else {
         // MeasureSpec mode 0 is UNSPECIFIED, so the view reports its natural size; laying it out
         // at the origin changes its current layout. Both measured sizes must be positive for
         // createBitmap to succeed.
         view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
         int measuredWidth = view.getMeasuredWidth();
         int measuredHeight = view.getMeasuredHeight();
         view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
         Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         view.draw(canvas);
         canvas.save();
         return bitmap;
      }
   }

   public static int divideRound(float divisor, float value) {
      // The divisor comes first: divideRound(2, 5) gives 2.5 + 0.5 = 3. A non-positive divisor is
      // replaced by 1.
      return (int)(value / (divisor <= 0.0F ? 1.0F : divisor) + 0.5F);
   }

   public static int scalePixelValue(float scale, float value) {
      // Rounds by adding 0.5 before truncating: scale 2.75 and value 10 give 27.5 + 0.5 = 28.
      return (int)(value * scale + 0.5F);
   }

   public static int dpToPx(Context context, float value) {
      initMetrics(context);
      // Uses the live display density. The +0.5 rounds positive values only; -1.2 gives -0.7,
      // which truncates to 0.
      return (int)(value * getDisplayDensity(context) + 0.5F);
   }

   public static void fadeIn(View view) {
      if (view == null) {
         return;
      }

      // The view is made VISIBLE first so that the 300 ms animation from 0 to 1 of a named
      // property can be seen.
      setVisibilityIfChanged(view, 0);
      ObjectAnimator animator = ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 27), new float[]{0.0F, 1.0F});
      animator.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationStart(Animator animation) {
            this.onAnimationEnd(animation);
         }
      });
      animator.setDuration(300L);
      animator.start();
   }

   private static float getDisplayDensity(Context context) {
      // Read fresh on every call, bypassing the cached density; a null context falls back to
      // SdkContext.
      return (context == null ? SdkContext.getContext() : context).getResources().getDisplayMetrics().density;
   }

   /**
    * Called once by addLayoutCallback with the view after its first global layout.
    */
   public interface LayoutCallback {
      void onLayoutReady(View view);
   }
}
