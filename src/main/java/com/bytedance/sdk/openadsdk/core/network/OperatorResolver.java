/*
 * Resolves a carrier group label from two code-and-id pairs held by AdSessionInfo, a primary pair
 * and a backup pair. Each pair is concatenated and passed through mapOperatorName, which sorts the
 * combined code into one of three groups or a default. getOperatorName then chooses between the
 * primary and backup results. It prefers the backup result and returns a separate value when both
 * results are known but disagree.
 */
package com.bytedance.sdk.openadsdk.core.network;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.AdSessionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class OperatorResolver {

    /**
     * Group names that count as a definite answer when both pairs are present; membership is
     * checked with exact string equality.
     */
    private static final List<String> knownOperatorCodes = new ArrayList<>(Arrays.asList(new String[]{}));

    // 将运营商代码映射为对应的分组名称
    private static String mapOperatorName(String operatorName) {
        // Matching is exact and case-sensitive on the concatenated code plus id. The argument must
        // be non-null because equals is called on it; the only callers pass concatenation results.
        if (operatorName.equals(StringDecoder.decryptString(new byte[]{}, 217))
                || operatorName.equals(StringDecoder.decryptString(new byte[]{}, 81))
                || operatorName.equals(StringDecoder.decryptString(new byte[]{}, 174))
                || operatorName.equals(Base64Decryptor.decodeString(new byte[]{}, 241))
                || operatorName.equals(StringDecoder.decryptString(new byte[]{}, 233))) {
            return Base64Decryptor.decodeString(new byte[]{}, 92);
        }

        if (operatorName.equals(StringDecoder.decryptString(new byte[]{}, 109))
                || operatorName.equals(Base64Decryptor.decodeString(new byte[]{}, 247))
                || operatorName.equals(StringDecoder.decryptString(new byte[]{}, 29))) {
            return Base64Decryptor.decodeString(new byte[]{}, 173);
        }

        if (operatorName.equals(StringDecoder.decryptString(new byte[]{}, 239))
                || operatorName.equals(Base64Decryptor.decodeString(new byte[]{}, 60))
                || operatorName.equals(Base64Decryptor.decodeString(new byte[]{}, 201))) {
            return StringDecoder.decryptString(new byte[]{}, 9);
        }

        // Any code outside the three sets falls into this default group.
        return Base64Decryptor.decodeString(new byte[]{}, 8);
    }

    // 获取运营商名称
    public static String getOperatorName() {

        // All four values are read before the availability gate, which returns a fixed value when
        // operator info is unavailable.
        String backupOperatorCode = AdSessionInfo.getBackupOperatorCode();
        String backupOperatorPID = AdSessionInfo.getBackupOperatorPid();
        String operatorCode = AdSessionInfo.getOperatorCode();
        String operatorPID = AdSessionInfo.getOperatorPid();
        if (!AdSessionInfo.isOperatorInfoAvailable()) {
            return Base64Decryptor.decodeString(new byte[]{}, 224);
        }

        // Three cases. If the backup pair is incomplete, the primary pair is used when complete,
        // or else a fixed value is returned. If the backup pair is complete and the primary is
        // not, the backup pair is used. If both are complete, their mapped groups are compared.
        // Incomplete means either value is null or empty.
        if (TextUtils.isEmpty(backupOperatorCode) || TextUtils.isEmpty(backupOperatorPID)) {
            if (TextUtils.isEmpty(operatorCode) || TextUtils.isEmpty(operatorPID)) {
                return Base64Decryptor.decodeString(new byte[]{}, 28);
            }
            return mapOperatorName(StringBuilderHelper.concat(operatorCode, operatorPID).toString());
        }
        if (TextUtils.isEmpty(operatorCode) || TextUtils.isEmpty(operatorPID)) {
            return mapOperatorName(StringBuilderHelper.concat(backupOperatorCode, backupOperatorPID).toString());
        }
        // 两组代码都有效时，分别映射后再比较
        String backup = mapOperatorName(StringBuilderHelper.concat(backupOperatorCode, backupOperatorPID).toString());
        String operator = mapOperatorName(StringBuilderHelper.concat(operatorCode, operatorPID).toString());
        // Two known groups that differ produce a conflict value. If backup and primary map to the
        // same known group, this test fails and that group is returned by the backup check below.
        if (knownOperatorCodes.contains(backup) && knownOperatorCodes.contains(operator) && !operator.equals(backup)) {
            return Base64Decryptor.decodeString(new byte[]{}, 187);
        }
        if (knownOperatorCodes.contains(backup)) {
            return backup;
        }
        if (knownOperatorCodes.contains(operator)) {
            return operator;
        }
        // Fallback when neither mapped group is in knownOperatorCodes.
        return StringDecoder.decryptString(new byte[]{}, 48);
    }


}
