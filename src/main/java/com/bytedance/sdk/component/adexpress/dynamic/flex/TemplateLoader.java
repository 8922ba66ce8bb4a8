/*
 * Turns an ad request's JSON body into a LayoutNode tree and hands it to the listener registered
 * through setListener. load runs the work on the calling thread when the request type is 1.
 * Otherwise it posts the work to ImageTaskRunner through the static handleLoad, so the listener
 * may be called on another thread.
 */
package com.bytedance.sdk.component.adexpress.dynamic.flex;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.component.adexpress.dynamic.callback.TemplateLoadListener;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.image.ImageTaskRunner;
import com.bytedance.sdk.component.adexpress.timer.AdRequestConfig;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.oOoo0O00;

import org.json.JSONObject;

public class TemplateLoader implements LoadCallback {
    /**
     * Must be set before load, because loadTemplate calls it directly after a successful parse.
     */
    private TemplateLoadListener listener;

    /**
     * 模板渲染流程入口
     */
    private void loadTemplate(final AdRequestConfig adRequestConfig) {
        // Two body entries are parsed from JSON text and two are read as nested objects; any
        // failure up to tree building is logged, and the listener is not called.
        try {
            JSONObject body = adRequestConfig.getBody();
            JSONObject dataJson = new JSONObject(body.optString(OoO.oOoo0O00(new byte[]{}, 56)));
            JSONObject extraJson = body.optJSONObject(oOoo0O00.oOoo0O00(new byte[]{}, 21));
            JSONObject styleJson = body.optJSONObject(OoO.oOoo0O00(new byte[]{}, 161));
            JSONObject layoutJson = new JSONObject(body.optString(OoO.oOoo0O00(new byte[]{}, 27)));

            DynamicTreeParser parser = new DynamicTreeParser(dataJson, extraJson, styleJson, layoutJson);
            // Scale and container type come from the extra object; org.json's optDouble yields NaN
            // when the key is missing.
            LayoutNode rootNode = parser.buildLayoutTree(adRequestConfig.getDensity(), adRequestConfig.getScreenHeight(), extraJson.optDouble(oOoo0O00.oOoo0O00(new byte[]{}, 157)), extraJson.optString(oOoo0O00.oOoo0O00(new byte[]{}, 49)), adRequestConfig);

            // The root's text and indexed strings come from a JSON string inside the extra object;
            // any failure here is ignored, so the tree is still delivered.
            try {
                JSONObject viewEx = new JSONObject(extraJson.optString(OoO.oOoo0O00(new byte[]{}, 172)));
                rootNode.setText(viewEx.optString(OoO.oOoo0O00(new byte[]{}, 226)));
                rootNode.parseIndexedStrings(viewEx.optJSONArray(oOoo0O00.oOoo0O00(new byte[]{}, 72)));
            }catch (Throwable ex) {

            }

            listener.onTemplateLoaded(rootNode);
        } catch (Exception e) {
            Logger2.log(e);
        }
    }

    @Override
    public void setListener(TemplateLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void load(final AdRequestConfig adRequestConfig) {
        if (adRequestConfig.getType() == 1) {
            loadTemplate(adRequestConfig);
        } else {
            // The runnable only forwards to handleLoad, which calls loadTemplate on this loader.
            Runnable runnable = new NamedRunnable(OoO.oOoo0O00(new byte[]{}, 29)) {
                @Override
                public void run() {
                    handleLoad(TemplateLoader.this, adRequestConfig);
                }
            };
            ImageTaskRunner.post(runnable, 5);
        }
    }

    public static void handleLoad(TemplateLoader loader, AdRequestConfig adRequestConfig) {
        loader.loadTemplate(adRequestConfig);
    }
}
