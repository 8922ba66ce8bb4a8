// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.ExpressionRegistry (the SDK is not in this build): holds the
// expression engine the host registers; none is registered here.
package com.bytedance.adsdk.ugeno;

import com.bytedance.adsdk.ugeno.expression.Expression;

public class ExpressionRegistry {
    private static final ExpressionRegistry INSTANCE = new ExpressionRegistry();
    private Expression expression;
    private final ImageLoader imageLoader = new ImageLoader();

    /** Loads the images of templates; no image service is reachable here, so every load answers with no bitmap. */
    public static class ImageLoader {
        public void load(Object dataSource, String url, ImageRequestCallbacks.Listener listener) {
            if (listener != null) {
                listener.onResult(null);
            }
        }
        public void loadImage(Object dataSource, String url, ImageRequestCallbacks.LoadCallback callback) {
            if (callback != null) {
                callback.onLoaded(null);
            }
        }
    }

    public ExpressionRegistry() {
    }
    public static ExpressionRegistry getInstance() {
        return INSTANCE;
    }
    public Expression getExpression() {
        return expression;
    }
    public com.bytedance.adsdk.ugeno.layout.base.ChainedRendererFactory getRendererFactory() {
        return null;
    }
    public com.bytedance.adsdk.ugeno.render.refresh.TextRenderer getTextRenderer() {
        return null;
    }
    public ImageLoader getImageLoader() {
        return imageLoader;
    }
    public void setExpression(Expression expression) {
        this.expression = expression;
    }
}
