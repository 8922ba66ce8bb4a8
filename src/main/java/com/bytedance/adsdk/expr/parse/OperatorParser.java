/*
 * Recognises an operator symbol at the offset, trying two characters before one, then pushes an
 * OperatorNode and returns the index after the symbol. Input that does not start with an operator
 * character goes to the next chain step.
 */
package com.bytedance.adsdk.expr.parse;

import com.app.crypto.strings.StringDecryptor;
import com.bytedance.adsdk.expression.parser.chain.ParseChain;
import com.bytedance.adsdk.expression.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.parser.node.impl.OperatorNode;
import com.bytedance.adsdk.expression.parser.operator.Operator;
import com.bytedance.adsdk.expression.parser.util.CharUtil;

import java.util.Deque;

import obfuscation.strings.parser.decoder.core.ParserStringDecoder;

public class OperatorParser extends ParseStep {
    @Override
    public int parse(String expression, int offset, Deque<ExpressionNode> expNodeDeque, ParseChain chain) {
        if (!CharUtil.isOperatorChar(charAt(offset, expression))) {
            return chain.proceed(expression, offset, expNodeDeque);
        }

        int _offset = offset + 1;

        // The character pair at offset and offset+1 is tried first so the longer symbol wins. When
        // both the pair and its first character are known symbols, the pair is taken and two
        // characters are consumed.
        String _2char = new String(new char[]{charAt(offset, expression), charAt(_offset, expression)});
        // 双字符操作符
        if (Operator.fromSymbol(_2char) != null) {
            Operator operator = Operator.fromSymbol(_2char);
            OperatorNode operatorNode = new OperatorNode(operator);
            expNodeDeque.push(operatorNode);

            return offset + 2;
        } else {
            String _1char = String.valueOf(charAt(offset, expression));
            if (Operator.fromSymbol(_1char) != null) {
                Operator operator = Operator.fromSymbol(_1char);
                OperatorNode operatorNode = new OperatorNode(operator);
                expNodeDeque.push(operatorNode);

                return _offset;
            } else {
                // An operator character that forms no known symbol, alone or paired, throws. The
                // message names that character and quotes the expression before it.
                throw new IllegalArgumentException(ParserStringDecoder.decode(new byte[]{}, 62) + _1char
                        + StringDecryptor.decryptString(new byte[]{}, 208) + expression.substring(0, offset));
            }
        }
    }
}
