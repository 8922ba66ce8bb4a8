/*
 * Holds the description of a downloadable package as a JSON-mapped model: its name, location,
 * size, digest, version and two integer type codes. Equality and hashing use only packageName,
 * appName and version, so two instances that differ only in URL, file path, size or md5 are equal
 * and hash alike. If the identity fields change, equals and hashCode must change together. isValid
 * checks that the fields needed to fetch and verify the package are present, and toString renders
 * every field for logging.
 */
package com.kwad.sdk.apk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.OO.oO.o.OoO;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.JsonParseable;
import com.kwad.sdk.utils.StringUtil;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.oOoo0O00;

@KsJson
public class ApkInfo extends JsonParseable {

    public String appName;

    public String filePath;

    public long fileSize;

    public boolean loadsNatively;

    public String md5;

    public String packageName;

    public String packageUrl;

    public String version;

    public int loadType;

    public int packageType;

    public final long getFileSize() {
        return this.fileSize;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ApkInfo apkInfo = (ApkInfo) obj;
        // Identity is the package name, app name and version together. A different download URL or
        // local path does not make two entries unequal.
        return StringUtil.isEquals(this.packageName, apkInfo.packageName) && StringUtil.isEquals(this.appName, apkInfo.appName) && StringUtil.isEquals(this.version, apkInfo.version);
    }

    @Override
    public int hashCode() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.packageName);
        sb.append(OoO.oOoo0O00(new byte[]{}, 61));
        sb.append(this.appName);
        sb.append(oOoo0O00.oOoo0O00(new byte[]{}, 253));
        sb.append(this.version);
        // Hashing the joined text of the same three fields that equals compares keeps equal
        // objects with equal hash codes.
        return TextUtils.isEmpty(sb.toString()) ? super.hashCode() : sb.toString().hashCode();
    }

    public final boolean isValid() {
        // Only packageName, packageUrl, version and md5 must be non-empty. appName, filePath and
        // fileSize are not checked, so a valid entry may still have no local file.
        return !TextUtils.isEmpty(this.packageName) && !TextUtils.isEmpty(this.packageUrl) && !TextUtils.isEmpty(this.version) && !TextUtils.isEmpty(this.md5);
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder(OoO.oOoo0O00(new byte[]{}, 196));
        sb.append(this.packageName);
        sb.append('\'');
        sb.append(OoO.oOoo0O00(new byte[]{}, 184));
        sb.append(this.md5);
        sb.append('\'');
        sb.append(OoO.oOoo0O00(new byte[]{}, 252));
        sb.append(this.filePath);
        sb.append('\'');
        sb.append(oOoo0O00.oOoo0O00(new byte[]{}, 82));
        sb.append(this.fileSize);
        sb.append(OoO.oOoo0O00(new byte[]{}, 138));
        sb.append(this.packageUrl);
        sb.append('\'');
        sb.append(OoO.oOoo0O00(new byte[]{}, 204));
        sb.append(this.version);
        sb.append('\'');
        sb.append(OoO.oOoo0O00(new byte[]{}, 249));
        sb.append(this.appName);
        sb.append('\'');
        sb.append(OoO.oOoo0O00(new byte[]{}, 128));
        sb.append(this.loadType);
        sb.append(OoO.oOoo0O00(new byte[]{}, 235));
        sb.append(this.packageType);
        sb.append(OoO.oOoo0O00(new byte[]{}, 143));
        // The helper appends loadsNatively and then the closing brace, so this flag is always the
        // last field rendered.
        return StringBuilderHelper.appendAndBuild(sb, this.loadsNatively, '}');
    }
}
