/*
 * Unchecked exception with no cause, whose message StringBuilderHelper.format builds from the
 * wrapped position text and the error message.
 */
package com.bytedance.adsdk.expression.exception;

import FormatPackage.ParamBuilder.StringBuilderHelper;

/**
 * 表达式格式错误
 *
 */
public class ExpressionFormatException extends RuntimeException {

    public ExpressionFormatException(String positionalInformation, String errorMessage) {
        super(StringBuilderHelper.format(new byte[]{}, 209, StringBuilderHelper.wrap(positionalInformation), errorMessage));
    }
}
