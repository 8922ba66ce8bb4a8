/*
 * Keeps one lazily created uploader bound to the SDK's app context and turns JSON reports into
 * files in the primary cache location. upload saves the report, adds one field, sends it keyed by
 * a value derived from the app key, and deletes the saved file once the send reports success.
 * buildPayload only saves the report and returns the result of saveJsonToFile.
 */
package com.bytedance.upload;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.core.config.SdkState;
import com.bytedance.diagnostics.CachePaths;
import com.bytedance.diagnostics.FileUtils;
import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import java.io.File;

import org.json.JSONObject;

public class ReportUploader {
  @SuppressLint({"StaticFieldLeak"})
  private static volatile ReportUploader instance;

  private volatile Context appContext;

  private ReportUploader(@NonNull Context context) {
    this.appContext = context;
  }

  public static ReportUploader getInstance() {
    // The context is taken from SdkState on the first call only; later calls reuse that instance
    // and its context.
    if (instance == null) {
      instance = new ReportUploader(SdkState.getAppContext());
    }
    return instance;
  }

  public void upload(JSONObject jSONObject) {
    // Null or empty objects are skipped. Every failure after this point is swallowed, so the saved
    // file stays on disk if anything throws after saving or the send is not successful.
    if (jSONObject != null && jSONObject.length() > 0) {
      try {
        String encrypt = RuntimeFlags.encrypt(SdkState.getConfig().getAppKey());
        File primaryFile = CachePaths.getPrimaryFile(this.appContext);
        String generateTempName = CachePaths.generateTempName();
        String saveJsonToFile =
            FileUtils.saveJsonToFile(
                primaryFile, generateTempName, encrypt, jSONObject, RuntimeFlags.isEncrypted());
        // The field is added after saving, so the file holds the report without it, while the sent
        // body includes it.
        jSONObject.put(
            Base64Decryptor.decodeString(new byte[] {}, 29),
            StringDecoder.decryptString(new byte[] {}, 254));
        // The saved copy is removed only once sending succeeded.
        if (RuntimeFlags.send(encrypt, jSONObject.toString()).isSuccess()) {
          FileUtils.deleteFilePath(saveJsonToFile);
        }
      } catch (Throwable unused) {
      }
    }
  }

  @Nullable
  public String buildPayload(JSONObject jSONObject) {
    if (jSONObject != null && jSONObject.length() > 0) {
      try {
        String encrypt = RuntimeFlags.encrypt(SdkState.getConfig().getAppKey());
        // This call uses a generated file name and the compression flag, where upload uses a temp
        // name and the encryption flag. It returns null on empty input or on any failure.
        return FileUtils.saveJsonToFile(
            CachePaths.getPrimaryFile(this.appContext),
            CachePaths.generateFileName(),
            encrypt,
            jSONObject,
            RuntimeFlags.isCompressed());
      } catch (Throwable unused) {
        return null;
      }
    } else {
      return null;
    }
  }
}
