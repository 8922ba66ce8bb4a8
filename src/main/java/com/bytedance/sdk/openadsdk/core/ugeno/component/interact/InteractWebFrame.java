/*
 * A widget backed by InteractWebView. createView builds the web view and stores it in the
 * inherited view field, applyProperty picks the URL, and render configures the web view with the
 * data source's extra map and context, sets up settings and client, attaches a material type from
 * the bound data, and finally loads the URL.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.OO.oO.o.OoO;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.widget.meta.MaterialMeta;

import java.util.Map;

import app.crypto.oOoo0O00;

import org.json.JSONObject;

public class InteractWebFrame extends BaseWidget {

    private String url;
    private Map<String, Object> extraMap;

    public InteractWebFrame(Context context) {
        super(context);
    }

    public void setupViews() {
        // A URL still empty at load time is replaced by a fixed default before loading.
        if (TextUtils.isEmpty(url)) {
            url = OoO.oOoo0O00(new byte[]{}, 203);
        }
        ((InteractWebView) view).loadUrl(url);
    }

    @Override
    public void render() {
        super.render();

        extraMap = dataSource.getExtraMap();
        ((InteractWebView) view).setUGenExtraMap(extraMap);
        ((InteractWebView) view).setUGenContext(dataSource);
        ((InteractWebView) view).initSettings();
        ((InteractWebView) view).initClient();

        JSONObject jsonObject = getData();
        if (jsonObject != null) {
            MaterialMeta meta = new MaterialMeta();
            // A missing material type field in the data gives 0.
            meta.setMaterialType(jsonObject.optInt(OoO.oOoo0O00(new byte[]{}, 102), 0));
            ((InteractWebView) view).setMaterialMeta(meta);
        }

        setupViews();
    }

    public InteractWebView createWebView() {
        InteractWebView webView = new InteractWebView(context);
        view = webView;
        return webView;
    }

    @Override
    public View createView() {
        return createWebView();
    }

    @Override
    public void applyProperty(String name, String value) {
        super.applyProperty(name, value);

        if (name.equals(oOoo0O00.oOoo0O00(new byte[]{}, 242))) {
            // 非法地址时使用默认地址
            if (TextUtils.isEmpty(value) || !value.startsWith(oOoo0O00.oOoo0O00(new byte[]{}, 81))) {
                this.url = OoO.oOoo0O00(new byte[]{}, 229);
            } else {
                this.url = value;
            }
        }
    }

}
