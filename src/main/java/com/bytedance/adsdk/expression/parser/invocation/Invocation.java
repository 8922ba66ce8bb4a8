/*
 * Holds one function call's name and already evaluated argument values; FunctionNode.evaluate
 * creates one per call and fills it through the two setters before dispatching, and toString
 * prints both.
 */
package com.bytedance.adsdk.expression.parser.invocation;

import com.strings.codec.runtime.StringDecoder;

import java.util.Arrays;

import app.crypto.Base64Decryptor;

/**
 * 方法调用
 *
 */
public class Invocation {

    private String functionName;
    private Object[] arguments;

    public Object[] getArguments() {
        // The stored array itself is returned, so later writes by a caller show here; it is null
        // until setArguments runs.
        return arguments;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 122));
        // Arrays.toString prints "null" when no arguments were ever set.
        sb.append(functionName).append('\'').append(Base64Decryptor.decodeString(new byte[]{}, 34)).append(Arrays.toString(arguments)).append('}');
        return sb.toString();
    }

    public String getFunctionName() {
        return this.functionName;
    }


    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }
}
