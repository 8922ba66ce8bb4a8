/*
 * Reads a remotely supplied config block and, when its switch is on, uses reflection to report
 * version information about a class named in that config. A configured class is loaded through the
 * app's class loader, a static method on it yields an instance, and two instance methods on that
 * instance supply a version string and a tag. A flag also records whether a second configured
 * class exists. startVersionCheck runs the check on the task executor, runVersionCheck on the
 * calling thread. The result goes to CommercialReporter with a sample rate of 0.01.
 */
package com.kwad.sdk.stats;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.ReflectUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class VersionChecker {

    /**
     * Filled by parseJson from the config block; the class and method names drive the reflective
     * calls, and switchState 1 enables the check.
     */
    @KsJson
    public static class VersionConfig extends CommercialEvent {
        public int switchState;
        public String className;
        public String existsClassName;
        public String infoMethodName;
        public String staticMethodName;
        public String versionMethodName;
    }

    /**
     * classExistsFlag is 1 when the configured class exists and 0 otherwise.
     */
    @KsJson
    public static class VersionInfo extends CommercialEvent {
        public int classExistsFlag;
        public String sdkTag;
        public String sdkVersion;
    }

    public static void startVersionCheck() {
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                VersionChecker.runVersionCheck();
            }
        });
    }

    private static void checkVersion() {
        VersionConfig config;
        // The function pulls one nested object out of the app config; a null result means no
        // block, and the check stops here.
        JSONObject appConfigData = SdkConfigs.getConfig().getAppConfigData(null, new com.kwad.sdk.functions.Function() {
            @Override
            public final Object apply(Object obj) {
                return VersionChecker.extractVersionConfig((JSONObject) obj);
            }
        });
        if (appConfigData == null) {
            return;
        }
        VersionConfig config2 = new VersionConfig();
        // A parse failure leaves config null, so the check ends without reporting.
        try {
            config2.parseJson(appConfigData);
            config = config2;
        } catch (Throwable th) {
            config = null;
        }
        // Any switchState other than 1 disables the check, including 0 when parseJson leaves the
        // field unset.
        if (config != null && config.switchState == 1) {
            VersionInfo versionInfo = loadVersionInfo(ServiceProvider.getContext().getClassLoader(), config);
            if (versionInfo != null) {
                CommercialReporter.report(CommercialEventBuilder.create().setCategory(Base64Decryptor.decodeString(new byte[]{}, 148)).setSampleRate(0.01d).setTags(StringDecoder.decryptString(new byte[]{}, 201), Base64Decryptor.decodeString(new byte[]{}, 244)).setPayload(versionInfo).setType(com.kwai.adclient.kscommerciallogger.model.a.bbG));
            }
        }
    }

    private static JSONObject extractVersionConfig(JSONObject jSONObject) {
        return jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 175));
    }

    @Nullable
    private static VersionInfo loadVersionInfo(ClassLoader classLoader, VersionConfig config) {
        // If the configured class cannot be loaded, null is returned and nothing is reported.
        Class<?> clazz = ReflectUtils.loadClass(config.className, classLoader);
        if (clazz == null) {
            return null;
        }
        VersionInfo versionInfo = new VersionInfo();
        // This lookup is not given the app class loader, unlike the load above.
        boolean classExists = ReflectUtils.classExists(config.existsClassName);
        versionInfo.classExistsFlag = classExists ? 1 : 0;
        // The static call's result is the receiver for both instance calls that follow.
        Object mainClass = ReflectUtils.callStaticMethod(clazz, config.staticMethodName);
        versionInfo.sdkVersion = (String) ReflectUtils.callMethod(mainClass, config.versionMethodName);
        versionInfo.sdkTag = (String) ReflectUtils.callMethod(mainClass, config.infoMethodName);
        return versionInfo;
    }

    public static void runVersionCheck() {
        checkVersion();
    }
}
