/*
 * Immutable set of six boolean request flags, created through RequestOptionsBuilder. The builder
 * starts with enabled false and the other five true. setEnabled can set its flag either way, while
 * each disable method can only turn one of the others off. build copies the builder's current
 * values, so later builder calls don't change an options object already built.
 */
package app.sdk.core.manager;

public final class RequestOptions {

    private final boolean retryOnFailure;
    private final boolean enabled;
    private final boolean cacheResults;
    private final boolean followRedirects;
    private final boolean usePlainText;
    private final boolean verbose;

    /**
     * Each flag is copied through the builder's static read methods. These have no side effects,
     * so the order of the reads does not matter.
     */
    private RequestOptions(RequestOptionsBuilder builder) {
        enabled = RequestOptionsBuilder.readEnabled(builder);
        retryOnFailure = RequestOptionsBuilder.readRetryOnFailure(builder);
        cacheResults = RequestOptionsBuilder.readCacheResults(builder);
        verbose = RequestOptionsBuilder.readVerbose(builder);
        followRedirects = RequestOptionsBuilder.readFollowRedirects(builder);
        usePlainText = RequestOptionsBuilder.readUsePlainText(builder);
    }

    public boolean getRetryOnFailure() {
        return retryOnFailure;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getCacheResults() {
        return cacheResults;
    }

    public boolean getFollowRedirects() {
        return followRedirects;
    }

    public boolean getUsePlainText() {
        return usePlainText;
    }

    public boolean getVerbose() {
        return verbose;
    }

    public static final class RequestOptionsBuilder {

        /**
         * Only enabled starts false, so a builder with no calls builds options with it off and
         * every other flag on.
         */
        private boolean enabled = false;
        private boolean retryOnFailure = true;
        private boolean cacheResults = true;
        private boolean followRedirects = true;
        private boolean usePlainText = true;
        private boolean verbose = true;

        public static boolean readVerbose(RequestOptionsBuilder builder) {
            return builder.verbose;
        }

        public static boolean readCacheResults(RequestOptionsBuilder builder) {
            return builder.cacheResults;
        }

        public static boolean readFollowRedirects(RequestOptionsBuilder builder) {
            return builder.followRedirects;
        }

        public static boolean readEnabled(RequestOptionsBuilder builder) {
            return builder.enabled;
        }

        public static boolean readUsePlainText(RequestOptionsBuilder builder) {
            return builder.usePlainText;
        }

        public static boolean readRetryOnFailure(RequestOptionsBuilder builder) {
            return builder.retryOnFailure;
        }

        /**
         * This is the only flag with a setter that takes a value, so it can be switched both ways;
         * the other five can only be turned off.
         */
        public RequestOptionsBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public RequestOptionsBuilder disableFollowRedirects() {
            this.followRedirects = false;
            return this;
        }

        public RequestOptionsBuilder disableCacheResults() {
            this.cacheResults = false;
            return this;
        }

        public RequestOptionsBuilder disableVerbose() {
            this.verbose = false;
            return this;
        }

        public RequestOptionsBuilder disablePlainText() {
            this.usePlainText = false;
            return this;
        }

        public RequestOptionsBuilder disableRetryOnFailure() {
            this.retryOnFailure = false;
            return this;
        }

        /**
         * Returns the same builder unchanged. It does not reset flags, so calling it after
         * disableVerbose leaves verbose off.
         */
        public RequestOptionsBuilder withDefaults() {
            return this;
        }

        /**
         * Each call creates a new instance from the current flags. For example, build, then
         * disableRetryOnFailure, then build again gives two objects that differ only in
         * retryOnFailure.
         */
        public RequestOptions build() {
            return new RequestOptions(this);
        }
    }
}
