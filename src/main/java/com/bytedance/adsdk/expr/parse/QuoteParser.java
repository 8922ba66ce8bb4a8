/*
 * Reads a single-quoted string literal into a StringNode without its quotes and returns the index
 * after the closing quote. Input not starting with a quote goes to the next chain step.
 */
package com.bytedance.adsdk.expr.parse;

import com.bytedance.adsdk.expression.exception.ExpressionFormatException;
import com.bytedance.adsdk.expression.parser.chain.ParseChain;
import com.bytedance.adsdk.expression.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.parser.node.impl.StringNode;

import java.util.Deque;

import obfuscation.strings.parser.decoder.core.ParserStringDecoder;

public class QuoteParser extends ParseStep {
    @Override
    public int parse(String expression, int offset, Deque<ExpressionNode> expNodeDeque, ParseChain chain) {
        if ('\'' != charAt(offset, expression)) {
            return chain.proceed(expression, offset, expNodeDeque);
        }

        int start = offset + 1;

        int _offset = start;
        int max = expression.length();
        // No escapes are handled: the first quote after the opening one ends the literal, and ''
        // gives an empty string.
        while (_offset < max && charAt(_offset, expression) != '\'') {
            _offset++;
        }
        // If the scan ran to the end without meeting a quote, this throws with the text from the
        // opening quote onward.
        if (charAt(_offset, expression) != '\'') {
            throw new ExpressionFormatException(ParserStringDecoder.decode(new byte[]{}, 175), expression.substring(start - 1));
        }
        String varName = expression.substring(start, _offset);
        StringNode stringNode = new StringNode(varName);
        expNodeDeque.push(stringNode);

        // Steps over the closing quote, so 'ab'+1 parsed from 0 returns 4.
        _offset++;

        return _offset;
    }
}
