/*
 * Runs a template action once, after a delay taken from the template JSON. schedule resolves the
 * delay expression against the widget data and posts message 1001 on the main looper.
 * handleMessage then either starts a RippleAnimator on a widget found by name from the parent
 * widget, or calls the listener given to setListener.
 */
package com.bytedance.adsdk.ugeno.render.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.expression.ExpressionResolver;
import com.bytedance.adsdk.ugeno.layout.ClickListener;
import com.bytedance.adsdk.ugeno.layout.ConfigNode;
import com.bytedance.adsdk.ugeno.layout.ElementData;
import com.bytedance.adsdk.ugeno.layout.RippleAnimator;
import com.bytedance.adsdk.ugeno.util.MessageHandler;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class DelayedAction implements MessageHandler.MessageCallback {
  private Handler handler = new MessageHandler(Looper.getMainLooper(), this);
  private Context context;
  private ConfigNode template;
  private BaseWidget renderContext;
  private int delay;
  private ClickListener listener;

  public DelayedAction(Context context, ConfigNode template, BaseWidget renderContext) {
    this.context = context;
    this.template = template;
    this.renderContext = renderContext;
  }

  public void setListener(ClickListener listener) {
    this.listener = listener;
  }

  /**
   * A null template does nothing. A delay that does not parse as an int is logged and no message
   * is posted, while a resolved "500" posts after 500 ms.
   */
  public void schedule() {
    if (template == null) {
      return;
    }
    String s = template.getJson().optString(StringDecoder.decryptString(new byte[]{}, 31));
    String resolve = ExpressionResolver.resolve(s, renderContext.getData());
    try {
      delay = Integer.parseInt(resolve);
      handler.sendEmptyMessageDelayed(1001, delay);
    } catch (NumberFormatException e) {
      Logger2.logException(e);
    }
  }

  @Override
  public void handleMessage(Message msg) {
    if (msg.what == 1001) {
      // template is non-null here because schedule only posts when it is.
      JSONObject json = template.getJson();
      String actionType = json.optString(Base64Decryptor.decodeString(new byte[]{}, 115));
      if (TextUtils.equals(actionType, Base64Decryptor.decodeString(new byte[]{}, 92))) {
        String target = json.optString(StringDecoder.decryptString(new byte[]{}, 7));
        // The target is searched from the widget returned by resolveParent, and the animation's
        // ElementData is parsed with that target, so the target's data drives expression
        // resolution.
        BaseWidget baseWidgetImpl = renderContext.resolveParent(renderContext);
        BaseWidget resolved = baseWidgetImpl.findView(target);
        ElementData elementData = ElementData.fromJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 57)), resolved);
        RippleAnimator animation = new RippleAnimator(resolved.getView(), elementData);
        animation.startAnimations();
      } else {
        if (listener != null) {
          listener.onAction(template, renderContext, renderContext);
        }
      }
      // Clears any other pending 1001 messages, so calling schedule twice still runs the action
      // only once.
      handler.removeMessages(1001);
    }
  }
}
