/*
 * Defines the contract for an ad loader, which loads an ad for an event and version string,
 * reports its priority, slot id and load state, and holds a next BannerAd. Defaults.loadAd fills
 * in a default argument from flag bits and then calls the instance's own loadAd.
 */
package ad.loader;

import app.ads.banner.AdEvent;
import app.ads.banner.BannerAd;
import app.crypto.Base64Decryptor;
import app.page.state.holder.Rule;

public interface AdLoader {
    Rule getAdData();

    BannerAd getNextAd();

    void setNextAd(BannerAd ad);

    int getPriority();

    void loadAd(AdEvent adEvent, String version);

    int getSlotId();

    int getLoadState();

    void release();

    void close();

    final class Defaults {
        /**
         * A non-null $bit$ always throws before any loading. Otherwise only bit 0x2 of flags is
         * read: flags 1 passes the caller's version through unchanged, while flags 2 or 3 replace
         * it.
         */
        public static void loadAd(AdLoader prey, AdEvent adEvent, String version, int flags, Object $bit$) {
            if ($bit$ != null) throw new UnsupportedOperationException(
                    Base64Decryptor.decodeString(new byte[]{}, 201));
            // Flag 0x2 selects the default (empty) version.
            if ((flags & 0x2) != 0) {
                version = "";
            }
            prey.loadAd(adEvent, version);
        }
    }
}
