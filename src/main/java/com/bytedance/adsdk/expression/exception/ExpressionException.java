/*
 * Unchecked exception that keeps the cause and puts a fixed prefix before String.valueOf(message),
 * so a null message appears as "null".
 */
package com.bytedance.adsdk.expression.exception;

import app.crypto.Base64Decryptor;

/**
 * 表达式异常
 *
 */
public class ExpressionException extends RuntimeException {
    public ExpressionException(String message, Throwable cause) {
        super(Base64Decryptor.decodeString(new byte[]{}, 202).concat(String.valueOf(message)), cause);
    }
}
