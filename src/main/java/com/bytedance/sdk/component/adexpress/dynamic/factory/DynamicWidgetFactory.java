/*
 * Builds the widget object for one layout node of a dynamic ad view and picks its class from the
 * node's numeric view type. createWidget first checks its inputs. It then switches on the type to
 * construct one widget tied to the context, the shared root view and the node. Last, it copies the
 * sensor setting from the root view's render request onto the new widget. Two types depend on the
 * AdFeatureFlags switch, one depends on the node's type name, and one needs a render request; a
 * null result means no widget was built.
 */
package com.bytedance.sdk.component.adexpress.dynamic.factory;

import android.content.Context;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.AdFeatureFlags;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseInternalScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicButton;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicClose;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicDislike;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicDislikeFeedBack;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageFlipSlide;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLeisureWidget;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLogoAd;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLogoUnion;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLottie;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicMutedView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicPrivacyView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRoot;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDown;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDownBtn;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDownContainer;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSplitLineView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicStarView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTextView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuter;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterContainerWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterRewardFullSkip;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterSkip;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicUnKnowView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicVerticalScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicVideoView;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.timer.AdRequestConfig;

public class DynamicWidgetFactory {
    /**
     * Returns null when any argument or the node info is null, when the view type matches no case
     * (for example 30 or -2), or when type 28 cannot be built, so callers must handle a null
     * result.
     */
    public static DynamicBaseWidget createWidget(Context context, DynamicRootView dynamicRootView, LayoutNode layoutNode) {
        // Node info is checked here because the switch and later branches read it without checking
        // it again.
        if (context == null || dynamicRootView == null || layoutNode == null || layoutNode.getNodeInfo() == null) {
            return null;
        }
        DynamicBaseWidget dynamicBaseWidget = null;
        // Several types share a class: 6, 9 and 17 all give the generic DynamicBaseWidgetImp, 1
        // and 16 both give DynamicImageView, and 27 gives the same DynamicTimeOuterSkip that 15
        // gives when the flag is off.
        switch (layoutNode.getNodeInfo().getViewType()) {
            case -1:
                dynamicBaseWidget = new DynamicUnKnowView(context, dynamicRootView, layoutNode);
                break;
            case 0:
                dynamicBaseWidget = new DynamicTextView(context, dynamicRootView, layoutNode);
                break;
            case 1:
                dynamicBaseWidget = new DynamicImageView(context, dynamicRootView, layoutNode);
                break;
            case 2:
                dynamicBaseWidget = new DynamicButton(context, dynamicRootView, layoutNode);
                break;
            case 3:
                dynamicBaseWidget = new DynamicDislike(context, dynamicRootView, layoutNode);
                break;
            case 4:
                dynamicBaseWidget = new DynamicLogoAd(context, dynamicRootView, layoutNode);
                break;
            case 5:
                dynamicBaseWidget = new DynamicLogoUnion(context, dynamicRootView, layoutNode);
                break;
            case 6:
            case 9:
            case 17:
                dynamicBaseWidget = new DynamicBaseWidgetImp(context, dynamicRootView, layoutNode);
                break;
            case 7:
                dynamicBaseWidget = new DynamicVideoView(context, dynamicRootView, layoutNode);
                break;
            case 8:
                dynamicBaseWidget = new DynamicRoot(context, dynamicRootView, layoutNode);
                break;
            case 10:
                dynamicBaseWidget = new DynamicMutedView(context, dynamicRootView, layoutNode);
                break;
            case 11:
                dynamicBaseWidget = new DynamicStarView(context, dynamicRootView, layoutNode);
                break;
            case 12:
                dynamicBaseWidget = new DynamicDislikeFeedBack(context, dynamicRootView, layoutNode);
                break;
            case 13:
                dynamicBaseWidget = new DynamicTimeOuter(context, dynamicRootView, layoutNode);
                break;
            case 14:
                dynamicBaseWidget = new DynamicTimeOuterContainerWidgetImp(context, dynamicRootView, layoutNode);
                break;
            case 15:
                // For type 15 the flag chooses between two skip widgets; when it is on,
                // DynamicTimeOuterRewardFullSkip is used instead of DynamicTimeOuterSkip.
                if (AdFeatureFlags.isFeatureEnabled()) {
                    dynamicBaseWidget = new DynamicTimeOuterRewardFullSkip(context, dynamicRootView, layoutNode);
                    break;
                } else {
                    dynamicBaseWidget = new DynamicTimeOuterSkip(context, dynamicRootView, layoutNode);
                    break;
                }
            case 16:
                dynamicBaseWidget = new DynamicImageView(context, dynamicRootView, layoutNode);
                break;
            case 18:
                dynamicBaseWidget = new DynamicSplitLineView(context, dynamicRootView, layoutNode);
                break;
            case 19:
                dynamicBaseWidget = new DynamicSkipCountDownContainer(context, dynamicRootView, layoutNode);
                break;
            case 20:
                dynamicBaseWidget = new DynamicSkipCountDown(context, dynamicRootView, layoutNode);
                break;
            case 21:
                dynamicBaseWidget = new DynamicSkipCountDownBtn(context, dynamicRootView, layoutNode);
                break;
            case 22:
                dynamicBaseWidget = new DynamicClose(context, dynamicRootView, layoutNode);
                break;
            case 23:
                dynamicBaseWidget = new DynamicPrivacyView(context, dynamicRootView, layoutNode);
                break;
            case 24:
                dynamicBaseWidget = new DynamicBaseScrollWidgetImp(context, dynamicRootView, layoutNode);
                break;
            case 25:
                dynamicBaseWidget = new DynamicLeisureWidget(context, dynamicRootView, layoutNode);
                break;
            case 26:
                // Type 26 becomes a vertical scroll widget only when the node's attribute type
                // name equals the fixed decoded string; any other name, null included, gives the
                // internal scroll widget. getAttrs() must not return null here, or this line
                // throws.
                if (StringDecoder.decryptString(new byte[]{}, 210).equals(layoutNode.getNodeInfo().getAttrs().getTypeName())) {
                    dynamicBaseWidget = new DynamicVerticalScrollWidgetImp(context, dynamicRootView, layoutNode);
                    break;
                } else {
                    dynamicBaseWidget = new DynamicBaseInternalScrollWidgetImp(context, dynamicRootView, layoutNode);
                    break;
                }
            case 27:
                dynamicBaseWidget = new DynamicTimeOuterSkip(context, dynamicRootView, layoutNode);
                break;
            case 28:
                // When the flag is off, type 28 builds nothing and the method returns null at the
                // end.
                if (AdFeatureFlags.isFeatureEnabled()) {
                    AdRequestConfig obtain = dynamicRootView.getRenderRequest();
                    // The Lottie widget needs the render request's Lottie source, so a missing
                    // request ends the method with null at once.
                    if (obtain == null) {
                        return null;
                    }
                    dynamicBaseWidget = new DynamicLottie(context, dynamicRootView, layoutNode, obtain.getLottieSource());
                    break;
                }
                break;
            case 29:
                dynamicBaseWidget = new DynamicImageFlipSlide(context, dynamicRootView, layoutNode);
                break;
        }
        // Without a render request the widget is still returned, but its sensor flag is never set.
        if (dynamicBaseWidget == null || dynamicRootView.getRenderRequest() == null) {
            return dynamicBaseWidget;
        }
        // The sensor flag comes from the root view's render request, so all widgets built under
        // one root get whatever that request reports at build time.
        dynamicBaseWidget.setCanUseSensor(dynamicRootView.getRenderRequest().isSensorEnabled());
        return dynamicBaseWidget;
    }
}
