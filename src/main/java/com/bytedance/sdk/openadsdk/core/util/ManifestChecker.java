/*
 * Checks how the host app's manifest declares this SDK's integration and reports problems through
 * DebugLogger warnings and TraceLogger.log entries at level 3. checkManifest is the only public
 * entry point, and it runs only when SdkContext has a context and debug logging is on. It walks
 * the content providers of the current process and checks two of them: one found by class name,
 * the other by authority. For the second one it parses an XML resource named in its metadata into
 * ComponentEntry records. Those records, the requested permissions and four FeatureChecker results
 * are compared against expectation lists that the private helpers build fresh on every call, and
 * nothing is kept between calls.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.DebugLogger;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.permission.FeatureChecker;
import com.bytedance.sdk.openadsdk.tools.TraceLogger;
import com.strings.codec.runtime.StringDecoder;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

/**
 * Stateless utility with only static methods plus the nested ComponentEntry value type, so callers
 * never create an instance.
 */
public class ManifestChecker {

   /**
    * Builds the four expected entries that the provider's XML resource should contain. A new
    * mutable list is returned on every call because checkManifest removes matched items from it,
    * and whatever is left over is reported as missing.
    */
   private static List<ComponentEntry> getPrimaryEntries() {
      List<ComponentEntry> entries = new ArrayList<>();
      entries.add(new ComponentEntry(
         StringDecoder.decryptString(new byte[]{}, 152),
         StringDecoder.decryptString(new byte[]{}, 78),
         Base64Decryptor.decodeString(new byte[]{}, 82)
      ));
      entries.add(new ComponentEntry(
         StringDecoder.decryptString(new byte[]{}, 235),
         Base64Decryptor.decodeString(new byte[]{}, 222),
         StringDecoder.decryptString(new byte[]{}, 169)
      ));
      entries.add(new ComponentEntry(
         Base64Decryptor.decodeString(new byte[]{}, 133),
         StringDecoder.decryptString(new byte[]{}, 2),
         StringDecoder.decryptString(new byte[]{}, 139)
      ));
      entries.add(new ComponentEntry(
         Base64Decryptor.decodeString(new byte[]{}, 137),
         StringDecoder.decryptString(new byte[]{}, 57),
         Base64Decryptor.decodeString(new byte[]{}, 71)
      ));
      return entries;
   }

   /**
    * Builds the single extra expected XML entry. It is kept in its own list so that it gets its
    * own warning tag when missing, but it is consumed the same way as the primary list.
    */
   private static List<ComponentEntry> getSecondaryEntries() {
      List<ComponentEntry> entries = new ArrayList<>();
      entries.add(new ComponentEntry(
         Base64Decryptor.decodeString(new byte[]{}, 250),
         StringDecoder.decryptString(new byte[]{}, 204),
         StringDecoder.decryptString(new byte[]{}, 98)
      ));
      return entries;
   }

   /**
    * Builds the eight permission names the manifest should request. The list is mutable on
    * purpose: checkManifest removes each requested permission it finds, so only the absent ones
    * are left.
    */
   private static List<String> getRequiredPermissions() {
      List<String> permissions = new ArrayList<>();
      permissions.add(Base64Decryptor.decodeString(new byte[]{}, 156));
      permissions.add(Base64Decryptor.decodeString(new byte[]{}, 204));
      permissions.add(StringDecoder.decryptString(new byte[]{}, 161));
      permissions.add(Base64Decryptor.decodeString(new byte[]{}, 205));
      permissions.add(Base64Decryptor.decodeString(new byte[]{}, 72));
      permissions.add(Base64Decryptor.decodeString(new byte[]{}, 253));
      permissions.add(StringDecoder.decryptString(new byte[]{}, 220));
      permissions.add(Base64Decryptor.decodeString(new byte[]{}, 159));
      return permissions;
   }

   /**
    * Diagnostic pass with three sections that are independent of each other: providers,
    * permissions and features. Each later section is wrapped in its own catch so a failure in one
    * does not skip the others. The two flags track whether each expected provider was seen at all,
    * and they are reported only after every section has run.
    */
   public static void checkManifest() {
      Context context = SdkContext.getContext();
      if (context == null) {
         return;
      }

      // The whole check produces nothing but log output, so it is skipped entirely when debug
      // logging is off.
      if (!DebugLogger.isEnabled()) {
         return;
      }

      getProcessName(context);
      boolean namedProviderFound = false;
      boolean authorityProviderFound = false;

      String packageName = context.getPackageName();

      // Read once and reused by both version gates below: the provider gate compares it with N
      // (24) and the feature gate compares it with M (23).
      int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;

      // Check the content providers declared for this process
      ProviderInfo[] providerInfos;
      PackageManager packageManager = context.getPackageManager();
      // Only providers registered under this app's own process name and uid are inspected.
      // Providers that run in other processes are never seen, so they would be reported as not
      // found.
      List<ProviderInfo> providerInfoList = packageManager.queryContentProviders(context.getApplicationInfo().processName, context.getApplicationInfo().uid, 131072);
      providerInfos = providerInfoList.toArray(new ProviderInfo[]{});
      for (ProviderInfo providerInfo : providerInfos) {
         // First expected provider, identified by its class name. Its authority must equal the
         // package name run through createAuthorityBuilder with a further suffix appended, so a
         // copied manifest that still carries another app's package fails this test.
         if (StringDecoder.decryptString(new byte[]{}, 27).equals(providerInfo.name)) {
            StringBuilder builder = StringBuilderHelper.createAuthorityBuilder(packageName);
            String expectedAuthority = StringBuilderHelper.appendDecodedToString(new byte[]{}, 110, builder);
            // An empty expected authority is treated as a mismatch rather than a match. That way a
            // failure while building the string cannot pass as success.
            if (!TextUtils.isEmpty(expectedAuthority) && expectedAuthority.equals(providerInfo.authority)) {
               TraceLogger.log(3, Base64Decryptor.decodeString(new byte[]{}, 225));
            } else {
               DebugLogger.warn(StringDecoder.decryptString(new byte[]{}, 129), Base64Decryptor.decodeString(new byte[]{}, 228));
               TraceLogger.log(3, StringDecoder.decryptString(new byte[]{}, 45));
            }
            // The flag is set whether or not the authority matched, because a missing declaration
            // and a wrong one are reported separately. The continue stops this provider from also
            // going through the authority check below.
            namedProviderFound = true;
            continue;
         }

         // Second expected provider, identified by authority instead of class name: the package
         // name run through createAuthorityBuilder plus a different suffix than the one used
         // above.
         if (providerInfo.authority.equals(StringBuilderHelper.createAuthorityBuilder(packageName).append(StringDecoder.decryptString(new byte[]{}, 12)).toString())) {
            int sdkApiLevel = Build.VERSION.SDK_INT;
            // For apps targeting below N (24), only an informational line with the target and
            // device API levels is logged. The exported, grantUriPermissions and XML checks apply
            // only from N upward.
            if (targetSdkVersion < Build.VERSION_CODES.N) {
               String tag = Base64Decryptor.decodeString(new byte[]{}, 70);
               StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 210));
               builder.append(targetSdkVersion);
               StringBuilderHelper.appendSdkVersion(new byte[]{}, 101, builder, sdkApiLevel);
               DebugLogger.info(tag, builder.append(Base64Decryptor.decodeString(new byte[]{}, 221)).toString());
               TraceLogger.log(3, Base64Decryptor.decodeString(new byte[]{}, 27));
            } else {

               // This provider is expected to be private. Being exported only produces a warning,
               // and the remaining checks still run.
               if (providerInfo.exported) {
                  DebugLogger.warn(Base64Decryptor.decodeString(new byte[]{}, 15), StringDecoder.decryptString(new byte[]{}, 51));
                  TraceLogger.log(3, StringDecoder.decryptString(new byte[]{}, 200));
               }

               // The provider is expected to grant URI permissions. Without it the declaration is
               // reported but not treated as fatal to the check.
               if (!providerInfo.grantUriPermissions) {
                  DebugLogger.warn(StringDecoder.decryptString(new byte[]{}, 171), StringDecoder.decryptString(new byte[]{}, 158));
                  TraceLogger.log(3, StringDecoder.decryptString(new byte[]{}, 22));
               }

               try {
                  // The provider is looked up again with flag 128 (PackageManager.GET_META_DATA),
                  // because the earlier query's ProviderInfo is not relied on to carry metaData.
                  ProviderInfo provider = packageManager.getProviderInfo(new ComponentName(packageName, providerInfo.name), 128);
                  Bundle meta = provider.metaData;
                  // The metadata value under a fixed key is taken as an XML resource id. If the
                  // key is absent, String.valueOf yields "null" and the parse throws; a null
                  // Bundle throws too. Both cases land in the catch below and are logged as an
                  // error.
                  int xmlId = Integer.valueOf(String.valueOf(meta.get(StringDecoder.decryptString(new byte[]{}, 47)))).intValue();
                  List<ComponentEntry> attributes = parseXmlEntries(context, xmlId);
                  // parseXmlEntries returns null on any parse failure and an empty list when no
                  // tag qualifies. Both cases are reported the same way, as an unusable resource.
                  if (attributes != null && !attributes.isEmpty()) {
                     List<ComponentEntry> missingPrimaryEntries = getPrimaryEntries();
                     List<ComponentEntry> missingSecondaryEntries = getSecondaryEntries();

                     // Each parsed entry removes at most one matching expected entry from each
                     // list, using ComponentEntry.equals. For example, if the XML yields entries
                     // matching three of the four primary entries plus the secondary one, one
                     // primary entry remains and gets one warning.
                     for (ComponentEntry attribute : attributes) {
                        if (attribute != null) {
                           missingPrimaryEntries.remove(attribute);
                           missingSecondaryEntries.remove(attribute);
                        }
                     }
                     // Success is logged only when both expectation lists have been fully
                     // consumed. Extra entries in the XML that match nothing are ignored.
                     if (missingPrimaryEntries.isEmpty() && missingSecondaryEntries.isEmpty()) {
                        TraceLogger.log(3, StringDecoder.decryptString(new byte[]{}, 12));
                     } else {
                        // Each leftover expected entry is logged separately, so the warning text
                        // shows its tag and both attributes through ComponentEntry.toString.
                        for (ComponentEntry entry : missingPrimaryEntries) {
                           DebugLogger.warn(StringDecoder.decryptString(new byte[]{}, 186),
                                 new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 63)).append(entry.toString()).toString());
                        }

                        for (ComponentEntry entry : missingSecondaryEntries) {
                           DebugLogger.warn(Base64Decryptor.decodeString(new byte[]{}, 181),
                                 new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 90)).append(entry.toString()).toString());
                        }

                        // After the per-entry warnings, a single trace entry marks the XML check
                        // as failed, however many entries were missing.
                        TraceLogger.log(3, StringDecoder.decryptString(new byte[]{}, 225));
                     }

                  } else {
                     DebugLogger.warn(Base64Decryptor.decodeString(new byte[]{}, 96), StringDecoder.decryptString(new byte[]{}, 90));
                     TraceLogger.log(3, StringDecoder.decryptString(new byte[]{}, 129));
                  }
               } catch (Throwable e) {
                  // Covers a provider lookup failure, missing or non-numeric metadata, and any
                  // other throwable from the XML step.
                  DebugLogger.error(Base64Decryptor.decodeString(new byte[]{}, 95), Base64Decryptor.decodeString(new byte[]{}, 19), e);
                  TraceLogger.log(3, StringDecoder.decryptString(new byte[]{}, 61));
               }
            }
            // This flag is set for any provider whose authority matched, even if its detailed
            // checks failed or were skipped by the version gate.
            authorityProviderFound = true;
         }
      }

      // Permissions
      try {
         // Flag 4096 is PackageManager.GET_PERMISSIONS; without it requestedPermissions is not
         // filled in.
         PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 4096);
         String[] permissions = packageInfo.requestedPermissions;
         // No requested permissions at all gets a single warning instead of one warning for each
         // required permission.
         if (permissions == null || permissions.length <= 0) {
            DebugLogger.warn(Base64Decryptor.decodeString(new byte[]{
                 66, 70, 65, 84, 101, 105, 70, 55, 65, 111, 84, 116, 55, 55, 82, 90, 85, 110, 66, 51, 103, 50, 105, 86, 82, 81, 61, 61, 10
            }, 90), StringDecoder.decryptString(new byte[]{
                 59, 85, 51, 76, 43, 124, 10, -20, -83, -81, -12, 11, 38, 31, 9, -80, 72, -67, 115, -14, -126, 57, -66, 14, 75, -68,
                 -61, -62, 47, -1, 80, 22, 101, 38, 13, -33, 57, 62, 105, 63, -8, -39, 5, -88, -40, -128, 71, 36, 21, 50, 108, -11,
                 85, 60, 57, 47, -128, -74, -52, 109, -26, 82, 94, -92, 65, -92, -125, 8, -106, -113, -5, 81, -46
            }, 197));
         } else {
            // Set difference by removal: every requested permission is taken off the required
            // list, and a duplicate in the manifest is harmless because the second remove finds
            // nothing. With eight required permissions and six of them requested, two warnings
            // follow.
            List<String> missingPermissions = getRequiredPermissions();
            for (String permission : permissions) {
               if (permission != null) {
                  missingPermissions.remove(permission);
               }
            }
            if (!missingPermissions.isEmpty()) {
               for (String missingPermission : missingPermissions) {
                  DebugLogger.warn(StringDecoder.decryptString(new byte[]{
                       -28, -80, -13, -102, -63, -101, -30, 100, 13, 15, 84, -71, -78, -112, -105, 99, -120, 117, -91
                  }, 166), new StringBuilder(Base64Decryptor.decodeString(new byte[]{
                       55, 115, 55, 115, 119, 83, 121, 100, 73, 71, 80, 65, 69, 99, 84, 104, 69, 55, 120, 117, 97, 65, 52, 76, 75, 113,
                       98, 51, 99, 87, 119, 84, 113, 81, 61, 61, 10
                  }, 55)).append(missingPermission).append(
                       Base64Decryptor.decodeString(new byte[]{
                            80, 89, 69, 80, 54, 107, 51, 69, 77, 120, 101, 49, 77, 89, 79, 90, 78, 47, 77, 48, 82, 107, 78, 43, 79, 115,
                            109, 71, 100, 105, 86, 70, 10
                       }, 57)).toString());
               }
            }
         }
      } catch (Throwable e) {
         // Failure to read the package's own info is logged. The feature section still runs
         // afterwards.
         DebugLogger.error(StringDecoder.decryptString(new byte[]{}, 254), Base64Decryptor.decodeString(new byte[]{}, 42), e);
      }

      // Feature checks, only when targeting API 23 or above
      try {
         int sdkApiLevel = Build.VERSION.SDK_INT;
         // The FeatureChecker calls are made only when targeting M (23) or higher. Below that,
         // only the target and device API levels are logged.
         if (targetSdkVersion < Build.VERSION_CODES.M) {
            DebugLogger.info(StringDecoder.decryptString(new byte[]{
                 -58, -110, -47, -72, -29, -71, -64, 70, 47, 45, 118, -101, -112, -78, -75, 65, -86, 87, -121
            }, 217), new StringBuilder(Base64Decryptor.decodeString(new byte[]{
                 57, 51, 51, 88, 80, 76, 81, 76, 47, 56, 108, 113, 55, 48, 82, 78, 52, 82, 80, 56, 103, 112, 54, 71, 122, 65,
                 57, 71, 117, 99, 117, 75, 81, 48, 75, 100, 65, 122, 99, 80, 117, 102, 101, 70, 48, 118, 85, 56, 105, 81, 61, 61, 10
            }, 25)).append(targetSdkVersion).append(Base64Decryptor.decodeString(new byte[]{}, 145))
                  .append(sdkApiLevel).append(Base64Decryptor.decodeString(new byte[]{}, 97)).toString());
         } else {
            // All four features are queried first and reported afterwards, so one false result
            // does not stop the others from being checked.
            FeatureChecker featureChecker = FeatureChecker.getInstance();
            boolean firstFeatureAvailable = featureChecker.check(context, StringDecoder.decryptString(new byte[]{
                 97, 15, 105, 22, 113, 38, 80, -43, -123, -116, -52, 56, 25, 32, 49, -49, 32, -42, 90, 109, -32, -73, 1, -99, -19,
                 33, 60, 3, -50, 51, -94, -39, -104, -4, -5
            }, 176));
            featureChecker = FeatureChecker.getInstance();
            boolean secondFeatureAvailable = featureChecker.check(context, Base64Decryptor.decodeString(new byte[]{
                 52, 89, 47, 112, 108, 118, 71, 109, 48, 70, 85, 70, 68, 69, 121, 52, 109, 97, 67, 120, 84, 54, 66, 87, 50, 118,
                 53, 49, 73, 74, 99, 72, 100, 75, 43, 43, 103, 69, 109, 53, 75, 69, 73, 100, 89, 87, 121, 83, 87, 43, 70, 54,
                 55, 111, 65, 61, 10
            }, 180));
            featureChecker = FeatureChecker.getInstance();
            boolean thirdFeatureAvailable = featureChecker.check(context, StringDecoder.decryptString(new byte[]{
                 97, 15, 105, 22, 113, 38, 80, -43, -123, -116, -52, 56, 25, 32, 49, -49, 32, -42, 90, 126, -11, -96, 23, -121,
                 -12, 47, 59, 3, -59, 34, -65, -36, -109, -32, -29, 10, -53, 106, -10
            }, 32));
            featureChecker = FeatureChecker.getInstance();
            boolean fourthFeatureAvailable = featureChecker.check(context, Base64Decryptor.decodeString(new byte[]{
                 52, 89, 47, 112, 108, 118, 71, 109, 48, 70, 85, 70, 68, 69, 121, 52, 109, 97, 67, 120, 84, 54, 66, 87, 50, 117,
                 104, 121, 76, 89, 115, 78, 99, 114, 79, 53, 110, 70, 71, 104, 76, 85, 77, 80, 89, 72, 71, 89, 88, 43, 78, 119,
                 55, 73, 107, 61, 10
            }, 196));
            // Each false result gets its own warning, and there is no combined trace entry for
            // this section.
            if (!firstFeatureAvailable) {
               DebugLogger.warn(Base64Decryptor.decodeString(new byte[]{
                    66, 70, 65, 84, 101, 105, 70, 55, 65, 111, 84, 116, 55, 55, 82, 90, 85, 110, 66, 51, 103, 50, 105, 86, 82, 81, 61, 61, 10
               }, 58), StringDecoder.decryptString(new byte[]{
                    -93, 41, -125, 104, -32, 95, -85, -99, 62, -69, 16, 25, -73, 79, -116, -3, -31, -16, -70, 81, 46, -35, -96, -11,
                    58, 2, -36, 72, 79, 66, 104, -60, 121, -84, 83, 95, 50, 79, 16, 35, -66, -114, 25, -36, -126, -105, 9, 84, -75,
                    19, -107, -14, -43, 122, -84, 113, 33, -16, 16, 92, 61, 28, -19, -37, -76, -70, 22, 41, 100, -69, 109, 57, 73,
                    -51, 48, -121, -118, 127, -50, 109, -84, 0, 103
               }, 219));
            }
            if (!secondFeatureAvailable) {
               DebugLogger.warn(StringDecoder.decryptString(new byte[]{
                    84, 0, 67, 42, 113, 43, 82, -44, -67, -65, -28, 9, 2, 32, 39, -45, 56, -59, 21
               }, 192), StringDecoder.decryptString(new byte[]{
                    -11, 127, -43, 62, -74, 9, -3, -53, 104, -19, 70, 79, -31, 25, -38, -85, -73, -90, -20, 7, 120, -117, -10, -93,
                    108, 84, -118, 30, 25, 20, 62, -110, 47, -6, 5, 9, 100, 25, 70, 117, -24, -40, 79, -118, -44, -63, 95, 2, -29,
                    69, -61, -92, -125, 44, -6, 39, 119, -90, 70, 10, 107, 74, -69, -115, -30, -20, 64, 108, 39, -6, 45, 117, 6,
                    -107, 100, -46, -37, 35, -110, 32, -1, 75, 38, -96, 41, 11, 48, 92, 50
               }, 226));
            }
            if (!thirdFeatureAvailable) {
               DebugLogger.warn(StringDecoder.decryptString(new byte[]{
                    -44, -128, -61, -86, -15, -85, -46, 84, 61, 63, 100, -119, -126, -96, -89, 83, -72, 69, -107
               }, 28), StringDecoder.decryptString(new byte[]{
                    -57, 77, -25, 12, -124, 59, -49, -7, 90, -33, 116, 125, -45, 43, -24, -103, -123, -108, -34, 53, 74, -71, -60,
                    -111, 94, 102, -72, 44, 43, 38, 12, -96, 29, -56, 55, 59, 86, 43, 116, 71, -38, -22, 125, -72, -26, -13, 109,
                    48, -47, 119, -15, -106, -79, 30, -56, 21, 69, -108, 116, 56, 89, 120, -119, -65, -48, -34, 114, 94, 21, -56,
                    31, 71, 52, -89, 83, -29, -27, 10, -73, 12, -61, 120, 27, -118, 11, 50, 14
               }, 177));
            }
            if (!fourthFeatureAvailable) {
               DebugLogger.warn(Base64Decryptor.decodeString(new byte[]{
                    86, 65, 66, 68, 75, 110, 69, 114, 85, 116, 83, 57, 118, 43, 81, 74, 65, 105, 65, 110, 48, 122, 106, 70, 70, 81, 61, 61, 10
               }, 72), StringDecoder.decryptString(new byte[]{
                    -27, 111, -59, 46, -90, 25, -19, -37, 120, -3, 86, 95, -15, 9, -54, -69, -89, -74, -4, 23, 104, -101, -26, -77,
                    124, 68, -102, 14, 9, 4, 46, -126, 63, -22, 21, 25, 116, 9, 86, 101, -8, -56, 95, -102, -60, -47, 79, 18, -13,
                    85, -45, -76, -109, 60, -22, 55, 103, -74, 86, 26, 123, 90, -85, -99, -14, -4, 80, 106, 48, -25, 33, 111, 16,
                    -103, 115, -34, -45, 43, -121, 49, -3, 90, 43, -70, 61, 25, 42, 78, 43
               }, 96));
            }
         }
      } catch (Throwable e) {
         // Any throwable from FeatureChecker is logged here so that the final provider warnings
         // are still emitted.
         DebugLogger.error(StringDecoder.decryptString(new byte[]{}, 216), StringDecoder.decryptString(new byte[]{}, 112), e);
      }

      // A provider that never appeared in the query gets this warning. A provider that appeared
      // with wrong settings was already reported inside the loop.
      if (!namedProviderFound) {
         DebugLogger.warn(StringDecoder.decryptString(new byte[]{}, 161), StringDecoder.decryptString(new byte[]{}, 219));
      }
      if (!authorityProviderFound) {
         DebugLogger.warn(StringDecoder.decryptString(new byte[]{}, 54), StringDecoder.decryptString(new byte[]{}, 222));
      }
   }


   /**
    * Asks ProcessUtils for the current process name and returns a fixed fallback string if that
    * call throws, so this method itself never throws.
    */
   private static String getProcessName(Context context) {
      try {
         return ProcessUtils.getCurrentProcessName(context);
      } catch (Throwable e) {
         return StringDecoder.decryptString(new byte[]{}, 183);
      }
   }

   /**
    * Turns the XML resource into ComponentEntry records, one per start tag that has both
    * recognised attributes. It returns null on any throwable, and the parser is closed in every
    * case.
    */
   private static List<ComponentEntry> parseXmlEntries(Context context, int xmlId) {
      XmlResourceParser xmlResource = null;
      try {
         List<ComponentEntry> attributes = new ArrayList<>();
         // Resources.getXml throws for an id that does not name an XML resource. That exception is
         // caught below, and the method returns null.
         xmlResource = context.getResources().getXml(xmlId);
         int eventType = xmlResource.getEventType();

         // Pull-parser loop: every event is visited, but only START_TAG events are acted on. Text,
         // end tags and other events just advance the parser.
         while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
               case XmlPullParser.START_TAG:
                  String tag = xmlResource.getName();
                  String firstAttribute = null;
                  String secondAttribute = null;
                  int attributeCount = xmlResource.getAttributeCount();
                  // Attribute names are compared exactly, without namespace handling. If a tag
                  // repeats a recognised attribute name, the last value wins.
                  for (int i = 0; i < attributeCount; i++) {
                     String attributeName = xmlResource.getAttributeName(i);
                     if (attributeName.equals(StringDecoder.decryptString(new byte[]{}, 89))) {
                        firstAttribute = xmlResource.getAttributeValue(i);
                     } else if (attributeName.equals(Base64Decryptor.decodeString(new byte[]{}, 9))) {
                        secondAttribute = xmlResource.getAttributeValue(i);
                     }
                  }
                  // Tags missing either attribute, or with an empty value, are skipped silently.
                  // So every entry added has a non-empty tag and secondAttribute, which equals
                  // needs in order to match.
                  if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(firstAttribute) && !TextUtils.isEmpty(secondAttribute)) {
                     attributes.add(new ComponentEntry(tag, firstAttribute, secondAttribute));
                  }
                  break;
               default:
                  break;
            }
            eventType = xmlResource.next();
         }
         return attributes;
      } catch (Throwable e) {
         // Any parse failure discards the entries gathered so far, so the caller never sees a
         // partial list.
         return null;
      } finally {
         // Closing happens in finally so the parser is released on success and on failure alike.
         // The null check covers getXml throwing before an assignment.
         if (xmlResource != null) {
            xmlResource.close();
         }
      }
   }


   /**
    * Plain holder for one XML tag with two attribute values. It is used both for the expected
    * entries and the parsed ones, and matched by tag and second attribute.
    */
   public static class ComponentEntry {
      /**
       * XML element name, compared in equals.
       */
      public String tag;
      /**
       * Carried only for the toString output and never compared, so a wrong value here is never
       * reported.
       */
      public String firstAttribute;
      /**
       * Compared in equals together with tag.
       */
      public String secondAttribute;

      public ComponentEntry(String tag, String firstAttribute, String secondAttribute) {
         this.tag = tag;
         this.firstAttribute = firstAttribute;
         this.secondAttribute = secondAttribute;
      }

      // Entries match on the tag and the second attribute only
      @Override
      public boolean equals(Object obj) {
         // Any other type falls back to Object identity, which is false unless both references
         // point to the same object.
         if (obj instanceof ComponentEntry) {
            ComponentEntry entry = (ComponentEntry) obj;
            // A null tag never matches, not even another entry whose tag is also null.
            if (this.tag != null && this.tag.equals(entry.tag)) {
               // For example, ("a","x","p") equals ("a","y","p") because only tag and second
               // attribute are compared, while ("a","x","p") does not equal ("a","x","q").
               return this.secondAttribute != null && this.secondAttribute.equals(entry.secondAttribute);
            }
            return false;
         }
         return super.equals(obj);
      }

      @Override
      public String toString() {
         try {
            // Builds a readable line from tag and both attributes for the missing-entry warnings.
            // Null fields are appended as the text "null" by StringBuilder.
            return new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 56)).append(tag)
                  .append(Base64Decryptor.decodeString(new byte[]{}, 14))
                  .append(this.firstAttribute).append(StringDecoder.decryptString(new byte[]{}, 62))
                  .append(secondAttribute).append(Base64Decryptor.decodeString(new byte[]{}, 251))
                  .toString();
         } catch (Throwable e) {
            // If building the text throws, Object's default class-name-and-hash form is returned
            // so logging can still go on.
            return super.toString();
         }
      }
   }
}
