// Stand-in for com.qq.e.ads.cfg.VideoOption of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry serves:
// how an ad's video plays.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static final class AutoPlayPolicy {
        public static final int WIFI = 0;
        public static final int ALWAYS = 1;
        public static final int NEVER = 2;
    }

    private final boolean autoPlayMuted;
    /**
     * In this stub, detailPageMuted, enableDetailPage, needCoverImage and needProgressBar are
     * copied from the Builder but have no getters, so nothing reads them back. The SDK's
     * VideoOption exposes each of them.
     */
    private final boolean detailPageMuted;
    private final int autoPlayPolicy;
    private final boolean enableDetailPage;
    private final boolean needCoverImage;
    private final boolean needProgressBar;

    private VideoOption(Builder builder) {
        this.autoPlayMuted = builder.autoPlayMuted;
        this.detailPageMuted = builder.detailPageMuted;
        this.autoPlayPolicy = builder.autoPlayPolicy;
        this.enableDetailPage = builder.enableDetailPage;
        this.needCoverImage = builder.needCoverImage;
        this.needProgressBar = builder.needProgressBar;
    }

    public boolean getAutoPlayMuted() {
        return autoPlayMuted;
    }

    public int getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public static final class Builder {
        private boolean autoPlayMuted = true;
        private boolean detailPageMuted = false;
        private int autoPlayPolicy = AutoPlayPolicy.ALWAYS;
        private boolean enableDetailPage = true;
        private boolean needCoverImage = true;
        private boolean needProgressBar = true;

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            this.autoPlayMuted = autoPlayMuted;
            return this;
        }

        public Builder setDetailPageMuted(boolean detailPageMuted) {
            this.detailPageMuted = detailPageMuted;
            return this;
        }

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            this.autoPlayPolicy = autoPlayPolicy;
            return this;
        }

        public Builder setEnableDetailPage(boolean enableDetailPage) {
            this.enableDetailPage = enableDetailPage;
            return this;
        }

        public Builder setNeedCoverImage(boolean needCoverImage) {
            this.needCoverImage = needCoverImage;
            return this;
        }

        public Builder setNeedProgressBar(boolean needProgressBar) {
            this.needProgressBar = needProgressBar;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
