/*
 * Parses a numeric literal at the offset, optionally signed and with at most one decimal point,
 * and pushes it as a NumberNode on the node deque. Any other input is handed to the next step of
 * the parse chain.
 */
package com.bytedance.adsdk.expr.parse;

import com.bytedance.adsdk.expression.parser.chain.ParseChain;
import com.bytedance.adsdk.expression.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.parser.node.impl.NumberNode;
import com.bytedance.adsdk.expression.parser.operator.Operator;
import com.bytedance.adsdk.expression.parser.util.CharUtil;

import java.util.Deque;

import obfuscation.strings.parser.decoder.core.ParserStringDecoder;

public class NumberParser extends ParseStep {
    /**
     * A '-' counts as a sign only when the deque is empty or its head, the last pushed node, is an
     * operator. After an operand it returns false, which leaves the minus for a later step.
     */
    private boolean startsNumber(String expression, int offset, Deque<ExpressionNode> expNodeDeque) {
        // 可能是负数
        if ('-' == charAt(offset, expression)) {
            // - 前面没有任何东西, 或 - 前面是操作符, 才能认为是负号
            if (expNodeDeque.peek() != null && !Operator.isOperator(expNodeDeque.peek().type())) {
                return false;
            }
            // - 后面不是数字, 那负号就没有意义了
            if (!CharUtil.isDigit(charAt(offset + 1, expression))) {
                throw new IllegalArgumentException(ParserStringDecoder.decode(new byte[]{}, 220) + expression.substring(0, offset));
            }
            // - 后面是数字, 认为是负号
            return true;
        } else {
            return CharUtil.isDigit(charAt(offset, expression));
        }
    }

    @Override
    public int parse(String expression, int offset, Deque<ExpressionNode> expNodeDeque, ParseChain chain) {
        if (!startsNumber(expression, offset, expNodeDeque)) {
            return chain.proceed(expression, offset, expNodeDeque);
        }

        // Scanning starts past the sign, but the substring below starts at offset, so the '-'
        // stays in the number text.
        int start = charAt(offset, expression) == '-' ? offset + 1 : offset;
        int _offset = start;

        boolean dotted = false;
        while (true) {
            char c = charAt(_offset, expression);
            // Only the first dot is consumed. A second dot throws, so '1.2.3' fails quoting '1.2',
            // while a trailing dot as in '5.' is kept.
            if (CharUtil.isDigit(c) || (!dotted && c == '.')) {
                _offset++;
                if (c == '.') {
                    dotted = true;
                }
            } else {
                if (c == '.') {
                    throw new IllegalArgumentException(ParserStringDecoder.decode(new byte[]{}, 213) + expression.substring(offset, _offset));
                }
                break;
            }
        }

        String number = expression.substring(offset, _offset);
        NumberNode numberNode = new NumberNode(number);
        expNodeDeque.push(numberNode);

        // Returns the index just past the literal: '-3.5+1' parsed from 0 pushes '-3.5' and
        // returns 4.
        return _offset;
    }
}
