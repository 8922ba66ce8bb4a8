// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.parser.lexer.step.BracketParser (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression.parser.lexer.step;

public class BracketParser extends com.bytedance.adsdk.expr.parse.ParseStep {
    public BracketParser() {
    }
}
