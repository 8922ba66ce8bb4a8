/*
 * Turns an expression string into a node tree once, at construction, and evaluates that tree
 * against JSON data later. A chain of parse steps, built once statically, consumes the string
 * token by token. The constructor runs the chain until the whole string is consumed, reverses the
 * collected tokens into a list and hands it to NodeTreeBuilder. Any failure during this is wrapped
 * in an ExpressionException that carries the expression.
 */
package com.bytedance.adsdk.expression.parser;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.expression.parser.chain.ParseChain;
import com.bytedance.adsdk.expr.parse.ParseStep;
import com.bytedance.adsdk.expr.parse.NumberParser;
import com.bytedance.adsdk.expr.parse.OperatorParser;
import com.bytedance.adsdk.expr.parse.QuoteParser;
import com.bytedance.adsdk.expression.parser.lexer.step.WhitespaceParser;
import com.bytedance.adsdk.expression.parser.lexer.step.VariableParser;
import com.bytedance.adsdk.expression.parser.lexer.step.SeparatorParser;
import com.bytedance.adsdk.expression.parser.lexer.step.BracketParser;
import com.bytedance.adsdk.expression.parser.lexer.step.FunctionParser;
import com.bytedance.adsdk.expression.parser.lexer.step.BooleanParser;
import com.bytedance.adsdk.expression.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.parser.tree.NodeTreeBuilder;
import com.bytedance.adsdk.expression.exception.ExpressionException;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class ExpressionParser {

    /**
     * Built once in the static block and shared by every instance that the factory method creates.
     */
    private static final ParseChain defaultChain;

    static {
        ParseStep[] stages = new ParseStep[]{
                new WhitespaceParser(),
                new BracketParser(),
                new FunctionParser(),
                new QuoteParser(),

                new VariableParser(),
                new BooleanParser(),
                new NumberParser(),
                new SeparatorParser(),
                new OperatorParser()
        };

        // The terminal link consumes nothing and returns start unchanged, which tokenize treats as
        // a failure to parse at that offset.
        ParseChain chain = new ParseChain() {
            @Override
            public int parse(String expr, int start, Deque<ExpressionNode> tokens) {
                return start;
            }
        };

        // 从后向前把各解析步骤串成责任链
        for (int i = stages.length - 1; i >= 0; i--) {
            final ParseStep stage = stages[i];
            // Copies the current chain into a final local so that the anonymous class holds the
            // link built before this iteration, not the variable that is reassigned next.
            final ParseChain next = chain;
            chain = new ParseChain() {
                @Override
                public int parse(String expr, int start, Deque<ExpressionNode> tokens) {
                    return stage.parse(expr, start, tokens, next);
                }
            };
        }
        defaultChain = chain;
    }

    public static ExpressionParser parse(String expression) {
        return new ExpressionParser(expression, defaultChain);
    }


    private String expression;

    private ExpressionNode rootToken;

    private Deque<ExpressionNode> tokens = new LinkedList<>();

    private final ParseChain chain;

    private ExpressionParser(String expression, ParseChain chain) {
        this.chain = chain;
        this.expression = expression;
        try {
            tokenize();
        }catch (Exception e){
            throw new ExpressionException(expression,e);
        }
    }


    private void tokenize() {
        int length = expression.length();
        int offset = 0;
        while (offset < length) {
            int parseOff = chain.parse(expression, offset, tokens);
            // If the offset does not advance, no stage recognised the text, and the message
            // includes the prefix parsed so far. Without this check the loop would never end.
            if (parseOff == offset) {
                throw new IllegalArgumentException(Base64Decryptor.decodeString(new byte[]{}, 54) + expression.substring(0, offset));
            }
            offset = parseOff;
        }

        // Draining with pollFirst and inserting each token at index 0 reverses the deque's order.
        // For example, deque [c, b, a] becomes list [a, b, c].
        ArrayList<ExpressionNode> list = new ArrayList<>();
        while (true) {
            ExpressionNode token = tokens.pollFirst();
            if (token == null) {
                break;
            }
            list.add(0, token);
        }
        rootToken = NodeTreeBuilder.build(list, expression, offset);
        // The deque is released once the tree exists, because only rootToken is needed for
        // evaluation.
        tokens = null;
    }


    /**
     * Wraps the data in a map under one decoded key. Because the map overload casts without a
     * check, a wrong T fails only where the caller uses the result.
     */
    public <T> T evaluate(JSONObject data) {
        Map<String, JSONObject> map = new HashMap<>();
        map.put(StringDecoder.decryptString(new byte[]{}, 49), data);
        return evaluate(map);
    }

    public <T> T evaluate(Map<String, JSONObject> map) {
        return (T) rootToken.evaluate(map);
    }
}
