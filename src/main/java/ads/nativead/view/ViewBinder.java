/*
 * Immutable set of view ids for a native ad layout, paired with a root view and created only
 * through the nested Builder. A Builder starts either from a layout resource, which it inflates
 * immediately, or from an existing View. Chained setters then record the ids for title, text, main
 * image, body, media, AdChoices, sponsor, call to action, icon and privacy, and build copies them
 * into the public final fields. Any id that is never set stays 0.
 */
package ads.nativead.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;

public class ViewBinder {

    public final int layoutId;
    public final int titleId;//显示title的文本框id
    public final int textId;//描述，摘要信息文本框id
    public final int mainImageId;//广告主图像id
    public final int bodyId;//表示广告的详情id
    public final int mediaViewId;
    public final int adChoicesId;//表示 AdChoices id
    public final int sponsorId;//显示广告商信息
    public final int callToActionId;//（触发行为，button按钮id）
    public final int iconId;//广告icon的id(用于显示广告图标，就是icon)
    public final int privacyId;
    /**
     * Set only in the constructor, to the view the Builder inflated or was given.
     */
    private View rootView;

    /**
     * Reachable only through Builder.build; each value is read at build time through the Builder's
     * static getters.
     */
    private ViewBinder(@NonNull Builder builder) {
        this.layoutId = Builder.getLayoutId(builder);
        // Builder.getBodyId reads the builder's mainImageId, so setMainImageId(5) still ends here
        // as mainImageId 5.
        this.mainImageId = Builder.getBodyId(builder);
        this.titleId = Builder.getTitleId(builder);
        this.textId = Builder.getTextId(builder);
        this.iconId = Builder.getIconId(builder);
        this.mediaViewId = Builder.getMediaViewId(builder);
        this.adChoicesId = Builder.getAdChoicesId(builder);
        this.callToActionId = Builder.getCallToActionId(builder);
        this.rootView = Builder.getRootView(builder);
        this.privacyId = Builder.getPrivacyId(builder);
        this.sponsorId = Builder.getSponsorId(builder);
        // Likewise, getMainImageId reads the builder's bodyId, so setBodyId(7) gives bodyId 7; the
        // crossed getter names cancel out.
        this.bodyId = Builder.getMainImageId(builder);
    }

    public int getTitleId() {
        return titleId;
    }

    public int getMediaViewId() {
        return mediaViewId;
    }

    public int getMainImageId() {
        return mainImageId;
    }

    /**
     * Returns 0 when the Builder was made from a View instead of a layout resource.
     */
    public int getLayoutId() {
        return layoutId;
    }

    public int getTextId() {
        return textId;
    }

    public int getPrivacyId() {
        return privacyId;
    }

    public int getCallToActionId() {
        return callToActionId;
    }

    /**
     * Binders built from one Builder share this same View instance.
     */
    public View getRootView() {
        return rootView;
    }

    public int getBodyId() {
        return bodyId;
    }

    public int getSponsorId() {
        return sponsorId;
    }

    public int getIconId() {
        return iconId;
    }

    public int getAdChoicesId() {
        return adChoicesId;
    }

    public static final class Builder {

        /**
         * Fixed when the Builder is created; every other id starts at 0 and can be set any number
         * of times.
         */
        private final int layoutId;
        private int iconId;
        private int privacyId;
        private int mainImageId;
        private int mediaViewId;
        private int adChoicesId;
        private int titleId;
        private View rootView;
        private int textId;
        private int callToActionId;
        private int bodyId;
        private int sponsorId;

        /**
         * Static getters that take the builder as an argument; ViewBinder's constructor uses them
         * to copy the builder's state.
         */
        public static int getMediaViewId(Builder builder) {
            return builder.mediaViewId;
        }

        public static int getAdChoicesId(Builder builder) {
            return builder.adChoicesId;
        }

        public static View getRootView(Builder builder) {
            return builder.rootView;
        }

        public static int getTextId(Builder builder) {
            return builder.textId;
        }

        public static int getIconId(Builder builder) {
            return builder.iconId;
        }

        public static int getTitleId(Builder builder) {
            return builder.titleId;
        }

        /**
         * Returns mainImageId, not bodyId; getMainImageId below is its mirror.
         */
        public static int getBodyId(Builder builder) {
            return builder.mainImageId;
        }

        public static int getPrivacyId(Builder builder) {
            return builder.privacyId;
        }

        public static int getLayoutId(Builder builder) {
            return builder.layoutId;
        }

        public static int getMainImageId(Builder builder) {
            return builder.bodyId;
        }

        public static int getCallToActionId(Builder builder) {
            return builder.callToActionId;
        }

        public static int getSponsorId(Builder builder) {
            return builder.sponsorId;
        }

        public Builder(Context context, int resourceLayoutId) {
            Collections.emptyMap();
            this.layoutId = resourceLayoutId;
            // Inflates at once with no parent and attachToRoot false, so the root's XML layout
            // parameters are not applied until the view is added to a parent; an unknown resource
            // id throws here.
            View layout = LayoutInflater.from(context).inflate(resourceLayoutId, null, false);
            rootView = layout;
        }

        public Builder(View layout) {
            Collections.emptyMap();
            // A value of 0 records that no layout resource was used; rootView is the caller's view
            // itself.
            this.layoutId = 0;
            rootView = layout;
        }

        @NonNull
        public final Builder setTitleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        @NonNull
        public final Builder setMediaViewId(int mediaViewId) {
            this.mediaViewId = mediaViewId;
            return this;
        }

        @NonNull
        public final Builder setCallToActionId(int callToActionId) {
            this.callToActionId = callToActionId;
            return this;
        }

        @NonNull
        public final Builder setAdChoicesId(int adChoiceId) {
            this.adChoicesId = adChoiceId;
            return this;
        }

        @NonNull
        public final Builder setTextId(int textId) {
            this.textId = textId;
            return this;
        }

        @NonNull
        public final Builder setMainImageId(int mainImageId) {
            this.mainImageId = mainImageId;
            return this
                    ;
        }

        @NonNull
        public final Builder setIconId(int iconId) {
            this.iconId = iconId;
            return this;
        }

        @NonNull
        public final Builder setSponsorId(int sponsorId) {
            this.sponsorId = sponsorId;
            return this;
        }

        @NonNull
        public final Builder setBodyId(int bodyId) {
            this.bodyId = bodyId;
            return this;
        }

        @NonNull
        public final Builder setPrivacyId(int privacyId) {
            this.privacyId = privacyId;
            return this;
        }

        @NonNull
        public final ViewBinder build() {
            return new ViewBinder(this);
        }

    }


}
