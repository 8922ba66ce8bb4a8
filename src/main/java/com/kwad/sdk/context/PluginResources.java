/*
 * Serves Android resource lookups from two Resources objects. The superclass is built from a base
 * Resources' assets, display metrics and configuration, and a separate fallback instance is kept
 * beside it. Each id-based getter logs the requested id, then asks shouldDelegateId whether the
 * fallback or the superclass should answer. getIdentifier does the same, but routes with
 * shouldDelegateIdentifier on the name and package. The only state is the fallback reference, set
 * once in the constructor. Display metrics, attribute and bundle parsing, and configuration
 * updates always go to the superclass.
 */
package com.kwad.sdk.context;

import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.strings.codec.runtime.StringDecoder;

import com.kwad.sdk.core.log.Logger2;

import java.io.IOException;
import java.io.InputStream;

import app.crypto.Base64Decryptor;
import support.core.trace.format.StringBuilderHelper;
import support.util.error.stack.format.print.ThrowableUtils;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Declared final, like every override here, so no subclass can change the routing. Any Resources
 * method not overridden here runs the superclass implementation and never consults the fallback.
 */
public final class PluginResources extends Resources {
   /**
    * Answers every lookup that the routing checks send away from the superclass. It is used
    * without a null check, so it must be non-null before the first delegated call.
    */
   private final Resources fallback;

   public PluginResources(Resources base, Resources fallback) {
      // Only base's asset manager, metrics and configuration are taken, and base itself is not
      // kept. base is dereferenced three times, so it must be non-null.
      super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
      this.fallback = fallback;
   }

   // Lookups with a missing name or package, or outside the expected package, go to the fallback resources.
   private static boolean shouldDelegateIdentifier(String name, String defPackage) {
      // TextUtils.isEmpty treats null as empty, so a null name or package always delegates and
      // never reaches the equals call. The checks stop at the first true one. Only a name starting
      // with the first decoded string, together with a package equal to the second, stays with the
      // superclass.
      return TextUtils.isEmpty(name) || TextUtils.isEmpty(defPackage) || !name.startsWith(Base64Decryptor.decode(new byte[]{}, 54)) || !StringDecoder.decode(new byte[]{}, 99).equals(defPackage);
   }

   // Ids whose hex form lacks the expected prefix are resolved by the fallback resources.
   private static boolean shouldDelegateId(int resId) {
      // The hex form of the id is appended to one decoded string, and the result is tested against
      // another decoded prefix, so only the leading hex digits matter. Integer.toHexString writes
      // lowercase with no leading zeros: 0x7f010001 gives "7f010001" and 0x0100000a gives
      // "100000a". Negative ids give all eight two's-complement digits.
      return !(new StringBuilder(StringDecoder.decode(new byte[]{}, 140))).append(Integer.toHexString(resId)).toString().startsWith(StringDecoder.decode(new byte[]{}, 21));
   }

   @Override
   @NonNull
   public final XmlResourceParser getAnimation(int resId) {
      // The tag and message prefix are rebuilt on every call, and the id is logged whichever side
      // then serves it.
      String tag = StringDecoder.decode(new byte[]{}, 66);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 211)), tag);
      // A lookup that throws on the chosen side is not retried on the other side, so a missing id
      // surfaces from whichever Resources was picked.
      return shouldDelegateId(resId) ? this.fallback.getAnimation(resId) : super.getAnimation(resId);
   }

   @Override
   public final boolean getBoolean(int resId) {
      String tag = StringDecoder.decode(new byte[]{}, 183);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 234)), tag);
      return shouldDelegateId(resId) ? this.fallback.getBoolean(resId) : super.getBoolean(resId);
   }

   @Override
   @Deprecated
   public final int getColor(int resId) {
      String tag = StringDecoder.decode(new byte[]{}, 110);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 7)), tag);
      // This is the deprecated form without a theme; the theme-aware overload further down routes
      // the same id the same way.
      return shouldDelegateId(resId) ? this.fallback.getColor(resId) : super.getColor(resId);
   }

   @Override
   @NonNull
   @RequiresApi(
      api = 23
   )
   public final ColorStateList getColorStateList(int resId, @Nullable Theme theme) {
      // Unlike most getters, this one logs inline inside try/catch. Any exception from building
      // the message or from Logger2.d is logged with its stack trace, and the lookup still goes
      // ahead.
      try {
         String tag = Base64Decryptor.decode(new byte[]{}, 197);
         byte[] encoded = new byte[]{104, 101, 67, 87, 50, 76, 47, 116, 107, 69, 107, 54, 73, 110, 71, 99, 115, 98, 101, 56, 87, 75, 119, 79, 106, 78, 108, 112, 88, 65, 61, 61, 10};
         String prefix = Base64Decryptor.decode(encoded, 81);
         Logger2.d(tag, (new StringBuilder(prefix)).append(Integer.toHexString(resId)).toString());
      } catch (Exception e) {
         Logger2.e(Base64Decryptor.decode(new byte[]{}, 9), ThrowableUtils.getStackTraceString(e));
      }

      // The theme reaches either side unchanged.
      return shouldDelegateId(resId) ? this.fallback.getColorStateList(resId, theme) : super.getColorStateList(resId, theme);
   }

   @Override
   public final float getDimension(int resId) {
      String tag = StringDecoder.decode(new byte[]{}, 205);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 179)), tag);
      return shouldDelegateId(resId) ? this.fallback.getDimension(resId) : super.getDimension(resId);
   }

   @Override
   public final int getDimensionPixelOffset(int resId) {
      String tag = Base64Decryptor.decode(new byte[]{}, 120);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 205)), tag);
      // Rounding to pixels happens in whichever side serves the id, using that side's own display
      // metrics rather than a shared set.
      return shouldDelegateId(resId) ? this.fallback.getDimensionPixelOffset(resId) : super.getDimensionPixelOffset(resId);
   }

   @Override
   public final int getDimensionPixelSize(int resId) {
      String tag = StringDecoder.decode(new byte[]{}, 11);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 33)), tag);
      return shouldDelegateId(resId) ? this.fallback.getDimensionPixelSize(resId) : super.getDimensionPixelSize(resId);
   }

   @Override
   public final DisplayMetrics getDisplayMetrics() {
      // Returns the metrics this instance was built with, or last given to updateConfiguration;
      // the fallback's metrics are never read here.
      return super.getDisplayMetrics();
   }

   @Override
   @Deprecated
   public final Drawable getDrawable(int resId) {
      String tag = StringDecoder.decode(new byte[]{}, 189);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 73)), tag);
      return shouldDelegateId(resId) ? this.fallback.getDrawable(resId) : super.getDrawable(resId);
   }

   @Override
   @Deprecated
   @Nullable
   public final Drawable getDrawableForDensity(int resId, int density) {
      String tag = Base64Decryptor.decode(new byte[]{}, 110);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 84)), tag);
      // The density is handed through untouched, and only the id decides the side.
      return shouldDelegateId(resId) ? this.fallback.getDrawableForDensity(resId, density) : super.getDrawableForDensity(resId, density);
   }

   @Override
   @RequiresApi(
      api = 29
   )
   public final float getFloat(int resId) {
      String tag = Base64Decryptor.decode(new byte[]{}, 145);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 52)), tag);
      // Needs API 29, like the superclass method it overrides.
      return shouldDelegateId(resId) ? this.fallback.getFloat(resId) : super.getFloat(resId);
   }

   @Override
   @NonNull
   @RequiresApi(
      api = 26
   )
   public final Typeface getFont(int resId) {
      String tag = StringDecoder.decode(new byte[]{}, 79);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 7)), tag);
      return shouldDelegateId(resId) ? this.fallback.getFont(resId) : super.getFont(resId);
   }

   @Override
   public final float getFraction(int resId, int base, int pbase) {
      String tag = StringDecoder.decode(new byte[]{}, 248);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 124)), tag);
      // base and pbase are passed through as given; the chosen side does the fraction arithmetic.
      return shouldDelegateId(resId) ? this.fallback.getFraction(resId, base, pbase) : super.getFraction(resId, base, pbase);
   }

   @Override
   public final int getIdentifier(String name, String defType, String defPackage) {
      // The name and package are logged before any check; defType is neither logged nor used in
      // routing.
      Logger2.d(StringDecoder.decode(new byte[]{}, 214), (new StringBuilder(StringDecoder.decode(new byte[]{}, 103))).append(name).append(StringDecoder.decode(new byte[]{}, 182)).append(defPackage).toString());
      // defType plays no part in the decision. For example, a null defPackage, as getValue(String,
      // ...) passes, always goes to the fallback.
      return shouldDelegateIdentifier(name, defPackage) ? this.fallback.getIdentifier(name, defType, defPackage) : super.getIdentifier(name, defType, defPackage);
   }

   @Override
   @NonNull
   public final int[] getIntArray(int resId) {
      String tag = StringDecoder.decode(new byte[]{}, 190);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 127)), tag);
      return shouldDelegateId(resId) ? this.fallback.getIntArray(resId) : super.getIntArray(resId);
   }

   @Override
   public final int getInteger(int resId) {
      String tag = StringDecoder.decode(new byte[]{}, 97);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 179)), tag);
      return shouldDelegateId(resId) ? this.fallback.getInteger(resId) : super.getInteger(resId);
   }

   @Override
   @NonNull
   public final XmlResourceParser getLayout(int resId) {
      String tag = StringDecoder.decode(new byte[]{}, 82);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 112)), tag);
      return shouldDelegateId(resId) ? this.fallback.getLayout(resId) : super.getLayout(resId);
   }

   @Override
   @Deprecated
   public final Movie getMovie(int resId) {
      String tag = Base64Decryptor.decode(new byte[]{}, 128);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 44)), tag);
      return shouldDelegateId(resId) ? this.fallback.getMovie(resId) : super.getMovie(resId);
   }

   @Override
   @NonNull
   public final String getQuantityString(int resId, int quantity) {
      String tag = Base64Decryptor.decode(new byte[]{}, 250);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 23)), tag);
      // The quantity is passed through, and plural selection is done by the side that serves the
      // id.
      return shouldDelegateId(resId) ? this.fallback.getQuantityString(resId, quantity) : super.getQuantityString(resId, quantity);
   }

   @Override
   @NonNull
   public final CharSequence getQuantityText(int resId, int quantity) {
      String tag = StringDecoder.decode(new byte[]{}, 130);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 73)), tag);
      return shouldDelegateId(resId) ? this.fallback.getQuantityText(resId, quantity) : super.getQuantityText(resId, quantity);
   }

   @Override
   public final String getResourceEntryName(int resId) {
      String tag = StringDecoder.decode(new byte[]{}, 87);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 12)), tag);
      // Name lookups use the same id test as value lookups, so an id's entry, package, type and
      // full name come from the same side as its value.
      return shouldDelegateId(resId) ? this.fallback.getResourceEntryName(resId) : super.getResourceEntryName(resId);
   }

   @Override
   public final String getResourceName(int resId) {
      String tag = Base64Decryptor.decode(new byte[]{}, 160);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 13)), tag);
      return shouldDelegateId(resId) ? this.fallback.getResourceName(resId) : super.getResourceName(resId);
   }

   @Override
   public final String getResourcePackageName(int resId) {
      String tag = StringDecoder.decode(new byte[]{}, 232);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 57)), tag);
      return shouldDelegateId(resId) ? this.fallback.getResourcePackageName(resId) : super.getResourcePackageName(resId);
   }

   @Override
   public final String getResourceTypeName(int resId) {
      String tag = StringDecoder.decode(new byte[]{}, 172);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 244)), tag);
      return shouldDelegateId(resId) ? this.fallback.getResourceTypeName(resId) : super.getResourceTypeName(resId);
   }

   @Override
   @NonNull
   public final String getString(int resId) {
      String tag = StringDecoder.decode(new byte[]{}, 172);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 155)), tag);
      return shouldDelegateId(resId) ? this.fallback.getString(resId) : super.getString(resId);
   }

   @Override
   @NonNull
   public final String[] getStringArray(int resId) {
      String tag = Base64Decryptor.decode(new byte[]{}, 36);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 147)), tag);
      return shouldDelegateId(resId) ? this.fallback.getStringArray(resId) : super.getStringArray(resId);
   }

   @Override
   @NonNull
   public final CharSequence getText(int resId) {
      String tag = StringDecoder.decode(new byte[]{}, 237);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 96)), tag);
      return shouldDelegateId(resId) ? this.fallback.getText(resId) : super.getText(resId);
   }

   @Override
   @NonNull
   public final CharSequence[] getTextArray(int resId) {
      String tag = Base64Decryptor.decode(new byte[]{}, 240);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 26)), tag);
      return shouldDelegateId(resId) ? this.fallback.getTextArray(resId) : super.getTextArray(resId);
   }

   @Override
   public final void getValue(int resId, TypedValue outValue, boolean resolveRefs) {
      String tag = Base64Decryptor.decode(new byte[]{}, 74);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 38)), tag);
      // Nothing is returned; outValue is filled in place by exactly one side.
      if (shouldDelegateId(resId)) {
         this.fallback.getValue(resId, outValue, resolveRefs);
      } else {
         super.getValue(resId, outValue, resolveRefs);
      }
   }

   @Override
   public final void getValueForDensity(int resId, int density, TypedValue outValue, boolean resolveRefs) {
      String tag = Base64Decryptor.decode(new byte[]{}, 229);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 144)), tag);
      // Same single-side fill as getValue, with the density passed through.
      if (shouldDelegateId(resId)) {
         this.fallback.getValueForDensity(resId, density, outValue, resolveRefs);
      } else {
         super.getValueForDensity(resId, density, outValue, resolveRefs);
      }
   }

   @Override
   @NonNull
   public final XmlResourceParser getXml(int resId) {
      String tag = Base64Decryptor.decode(new byte[]{}, 145);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 182)), tag);
      return shouldDelegateId(resId) ? this.fallback.getXml(resId) : super.getXml(resId);
   }

   @Override
   public final TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
      // Attributes are resolved only by the superclass, with no id check and no logging, whatever
      // ids attrs holds.
      return super.obtainAttributes(set, attrs);
   }

   @Override
   @NonNull
   public final TypedArray obtainTypedArray(int resId) {
      String tag = StringDecoder.decode(new byte[]{}, 46);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 196)), tag);
      return shouldDelegateId(resId) ? this.fallback.obtainTypedArray(resId) : super.obtainTypedArray(resId);
   }

   @Override
   @NonNull
   public final InputStream openRawResource(int resId) {
      String tag = Base64Decryptor.decode(new byte[]{}, 100);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 136)), tag);
      // The stream is opened by the chosen side, and the caller owns it and must close it.
      return shouldDelegateId(resId) ? this.fallback.openRawResource(resId) : super.openRawResource(resId);
   }

   @Override
   public final AssetFileDescriptor openRawResourceFd(int resId) {
      String tag = Base64Decryptor.decode(new byte[]{}, 199);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 163)), tag);
      return shouldDelegateId(resId) ? this.fallback.openRawResourceFd(resId) : super.openRawResourceFd(resId);
   }

   @Override
   public final void parseBundleExtra(String tagName, AttributeSet attrs, Bundle outBundle) throws XmlPullParserException {
      // Bundle parsing bypasses both routing and logging and runs only against the superclass.
      super.parseBundleExtra(tagName, attrs, outBundle);
   }

   @Override
   public final void parseBundleExtras(XmlResourceParser parser, Bundle outBundle) throws IOException, XmlPullParserException {
      super.parseBundleExtras(parser, outBundle);
   }

   @Override
   public final void updateConfiguration(Configuration config, DisplayMetrics metrics) {
      // Only this instance is updated; the fallback keeps its own configuration and metrics.
      super.updateConfiguration(config, metrics);
   }

   @Override
   @RequiresApi(
      api = 23
   )
   public final int getColor(int resId, @Nullable Theme theme) {
      String tag = StringDecoder.decode(new byte[]{}, 82);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 132)), tag);
      // The theme-aware color lookup routes like the deprecated overload, with the theme passed to
      // either side.
      return shouldDelegateId(resId) ? this.fallback.getColor(resId, theme) : super.getColor(resId, theme);
   }

   @Override
   public final Drawable getDrawable(int resId, @Nullable Theme theme) {
      String tag = Base64Decryptor.decode(new byte[]{}, 194);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 123)), tag);
      return shouldDelegateId(resId) ? this.fallback.getDrawable(resId) : super.getDrawable(resId, theme);
   }

   @Override
   @Nullable
   @RequiresApi(
      api = 21
   )
   public final Drawable getDrawableForDensity(int resId, int density, @Nullable Theme theme) {
      String tag = Base64Decryptor.decode(new byte[]{}, 84);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 242)), tag);
      // The density and theme both pass through; the id test alone picks the side.
      return shouldDelegateId(resId) ? this.fallback.getDrawableForDensity(resId, density, theme) : super.getDrawableForDensity(resId, density, theme);
   }

   @Override
   @NonNull
   public final String getQuantityString(int resId, int quantity, Object... formatArgs) {
      String tag = StringDecoder.decode(new byte[]{}, 154);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 176)), tag);
      // formatArgs go unchanged to whichever side formats the plural string.
      return shouldDelegateId(resId) ? this.fallback.getQuantityString(resId, quantity, formatArgs) : super.getQuantityString(resId, quantity, formatArgs);
   }

   @Override
   @NonNull
   public final String getString(int resId, Object... formatArgs) {
      String tag = StringDecoder.decode(new byte[]{}, 192);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 59)), tag);
      return shouldDelegateId(resId) ? this.fallback.getString(resId, formatArgs) : super.getString(resId, formatArgs);
   }

   @Override
   public final CharSequence getText(int resId, CharSequence def) {
      String tag = StringDecoder.decode(new byte[]{}, 236);
      StringBuilderHelper.logAccess(resId, new StringBuilder(Base64Decryptor.decode(new byte[]{}, 226)), tag);
      // def is handed to the chosen side, which returns it when the id holds no text.
      return shouldDelegateId(resId) ? this.fallback.getText(resId, def) : super.getText(resId, def);
   }

   @Override
   public final void getValue(String name, TypedValue outValue, boolean resolveRefs) {
      // Name-based lookup first resolves an id through this.getIdentifier with a null package.
      // shouldDelegateIdentifier treats an empty package as a reason to delegate, so this id
      // always comes from fallback.getIdentifier, and the call is logged once more under
      // getIdentifier's tag.
      int identifier = this.getIdentifier(name, StringDecoder.decode(new byte[]{}, 49), null);
      String tag = Base64Decryptor.decode(new byte[]{}, 166);
      // If the fallback does not know the name, getIdentifier returns 0, and shouldDelegateId then
      // tests the hex text "0".
      StringBuilderHelper.logAccess(identifier, new StringBuilder(StringDecoder.decode(new byte[]{}, 120)), tag);
      // The id only picks the side; that side is then asked again by name, not by the id found
      // here.
      if (shouldDelegateId(identifier)) {
         this.fallback.getValue(name, outValue, resolveRefs);
      } else {
         super.getValue(name, outValue, resolveRefs);
      }
   }

   @Override
   @NonNull
   public final InputStream openRawResource(int resId, TypedValue value) {
      String tag = Base64Decryptor.decode(new byte[]{}, 185);
      StringBuilderHelper.logAccess(resId, new StringBuilder(StringDecoder.decode(new byte[]{}, 18)), tag);
      // value is filled by the side that opens the stream, and the caller must close the stream.
      return shouldDelegateId(resId) ? this.fallback.openRawResource(resId, value) : super.openRawResource(resId, value);
   }

   @Override
   @NonNull
   public final ColorStateList getColorStateList(int resId) {
      try {
         // Same guarded inline logging as the theme overload above, so a logging failure never
         // blocks the lookup.
         Logger2.d(StringDecoder.decode(new byte[]{}, 167), (new StringBuilder(StringDecoder.decode(new byte[]{}, 91))).append(Integer.toHexString(resId)).toString());
      } catch (Exception e) {
         Logger2.e(Base64Decryptor.decode(new byte[]{}, 75), ThrowableUtils.getStackTraceString(e));
      }

      // Without a theme the same id test applies, and the one-argument form is called on either
      // side.
      return shouldDelegateId(resId) ? this.fallback.getColorStateList(resId) : super.getColorStateList(resId);
   }
}
