/*
 * Maps a function name from a parsed invocation to a new evaluator object and runs it on the
 * invocation's arguments. evaluate resolves the name through createEvaluator, then calls the
 * evaluator with null JSON data, so any evaluator that reads data receives null here.
 */
package com.bytedance.adsdk.expression;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.expression.parser.invocation.Invocation;

import app.crypto.Base64Decryptor;

public class EvaluatorFactory {
    public static Object evaluate(Invocation invocation){
        if(invocation == null){
            return null;
        }
        // An unknown or empty name makes createEvaluator return null, and evaluate then returns
        // null instead of throwing.
        Evaluator evaluator = createEvaluator(invocation.getFunctionName());
        if(evaluator == null){
            return null;
        }
        return evaluator.evaluate(null,invocation.getArguments());
    }

    public static Evaluator createEvaluator(String functionName) {
        if (TextUtils.isEmpty(functionName)) {
            return null;
        }

        // Each branch compares the name against a string produced at run time by a decoder call,
        // and the first match wins. Every call builds a fresh evaluator instance.
        if (functionName.equals(Base64Decryptor.decodeString(new byte[]{}, 236))) {
            return new TextEvaluator();
        } else if (functionName.equals(Base64Decryptor.decodeString(new byte[]{}, 251))) {
            return new FirstNonEmptyEvaluator();
        } else if (functionName.equals(StringDecoder.decryptString(new byte[]{}, 81))) {
            return new ConditionEvaluator();
        } else if (functionName.equals(Base64Decryptor.decodeString(new byte[]{}, 235))) {
            return new JsonFieldEvaluator();
        } else if (functionName.equals(StringDecoder.decryptString(new byte[]{}, 109))) {
            return new JsonArrayChunker();
        } else if (functionName.equals(StringDecoder.decryptString(new byte[]{}, 201))) {
            return new ValueEvaluator();
        } else if (functionName.equals(StringDecoder.decryptString(new byte[]{}, 228))) {
            return new FormatEvaluator();
        } else if (functionName.equals(StringDecoder.decryptString(new byte[]{}, 1))) {
            return new StringEvaluator();
        }
        return null;
    }
}
