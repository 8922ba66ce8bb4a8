/*
 * Answers ad events delivered through IOAdEventListener by turning a string parameter into an
 * R.drawable id. run reads the event's type and one parameter from the event's data map. It
 * chooses a helper by comparing the type with keys from StringDecoder.decryptString, then writes
 * the helper's Integer result back into that same map under another key. Helper a holds the only
 * table, a long chain of equality tests against keys from StringDecoder and Base64Decryptor. The
 * nested a_2 gathers string constants built from the same two decoders; run and a instead
 * recompute their keys on every call and keep no state between calls.
 */
package com.baidu.mobads.sdk.internal.b;

import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;

import java.util.Map;

import app.crypto.Base64Decryptor;

/**
 * Declares no fields, so one instance can serve any number of events in any order. Input arrives
 * through the event, and the only output is the entry written into the event's data map.
 */
public class a implements IOAdEventListener {
    /**
     * Returns nothing. A caller sees the result only by reading the data map after run returns,
     * and a null event leaves that map untouched.
     */
    @Override // com.baidu.mobads.sdk.api.IOAdEventListener
    public void run(IOAdEvent event) {
        // Declared without an initializer. Each branch of the if chain below assigns it, so the
        // Java compiler's definite-assignment check guarantees the put never runs with it unset.
        Integer drawId;
        // Guards the whole body. With a null event neither getType nor getData is called and
        // nothing is written.
        if (event != null) {
            String type = event.getType();
            // The same map serves as both input and output: the parameter is read from it here,
            // and the result is stored into it at the end.
            Map<String, Object> data = event.getData();
            // The cast throws ClassCastException if the stored value is not a String. If the key
            // is absent, param is null and still reaches the helper; a treats null as matching
            // nothing and returns null.
            String param = (String) data.get(StringDecoder.decryptString(new byte[]{}, 188));
            // The type tests run top to bottom and the first equal key wins. Because equals is
            // called on the key rather than on type, a null type throws nothing here; it matches
            // no branch and ends in the else. For example, if type equals the key from index 126
            // and param equals a's key from StringDecoder index 153, drawId becomes
            // R.drawable.bd_bg_app_icon.
            if (StringDecoder.decryptString(new byte[]{}, 126).equals(type)) {
                // Only this branch consults the drawable table in a. The value may be null when
                // param matches none of a's keys.
                drawId = a(param);
            } else if (StringDecoder.decryptString(new byte[]{}, 91).equals(type)) {
                // These branches hand the same param to b, c and d. Whatever those helpers return
                // is stored exactly as a's result would be.
                drawId = b(param);
            } else if (StringDecoder.decryptString(new byte[]{}, 149).equals(type)) {
                drawId = c(param);
            } else if (StringDecoder.decryptString(new byte[]{}, 191).equals(type)) {
                drawId = d(param);
            } else {
                // An unrecognised type does not skip the write. Control still reaches the put
                // below, which stores null under the output key.
                drawId = null;
            }
            // The output key comes from StringDecoder.decryptString with index 76, the same call
            // that initializes a_2.N. The put replaces any value already stored under that key in
            // this map, so the map always ends up holding this call's result.
            data.put(StringDecoder.decryptString(new byte[]{}, 76), drawId);
        }
    }

    private Integer b(String type) {
        return null;
    }

    private Integer c(String type) {
        return null;
    }

    private Integer d(String type) {
        return null;
    }

    // Maps a resource name to its drawable id, or null when the name is unknown.
    private Integer a(String type) {
        // Order matters: the first test whose key equals type decides the result, and later tests
        // are never reached. Each test calls its decoder again, so the cost grows with position.
        // There are 84 tests, and a name that matches only the last one, or matches none, costs 84
        // decoder calls and comparisons. Calling equals on the key lets a null type fall through
        // every test to the final return null.
        if (StringDecoder.decryptString(new byte[]{}, 97).equals(type)) {
            return R.drawable.bd_bg_blur_white;
        }
        if (StringDecoder.decryptString(new byte[]{}, 153).equals(type)) {
            return R.drawable.bd_bg_app_icon;
        }
        // From here on, keys come from two sources, StringDecoder.decryptString and
        // Base64Decryptor.decodeString. The same index passed to different decoders is a different
        // call. For example, Base64Decryptor with 204 below and StringDecoder with 204 near the
        // bd_ic_white_ad_logo test are unrelated as far as this method shows.
        if (Base64Decryptor.decodeString(new byte[]{}, 162).equals(type)) {
            return R.drawable.bd_bg_hot_recommendation;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 204).equals(type)) {
            return R.drawable.bd_bg_black_round_rectangle;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 179).equals(type)) {
            return R.drawable.bd_bg_red_rect;
        }
        if (StringDecoder.decryptString(new byte[]{}, 97).equals(type)) {
            return R.drawable.bd_bg_red_circle;
        }
        if (StringDecoder.decryptString(new byte[]{}, 124).equals(type)) {
            return R.drawable.bd_bg_red_ribbon_rect;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 175).equals(type)) {
            return R.drawable.bd_bg_red_ribbon_circle;
        }
        // Tests for icons follow the background drawables. Their relative order only matters when
        // two keys compare equal, since the earlier test then wins.
        if (Base64Decryptor.decodeString(new byte[]{}, 78).equals(type)) {
            return R.drawable.bd_ic_video_play;
        }
        if (StringDecoder.decryptString(new byte[]{}, 94).equals(type)) {
            return R.drawable.bd_ic_stars;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 92).equals(type)) {
            return R.drawable.bd_ic_fallback;
        }
        if (StringDecoder.decryptString(new byte[]{}, 134).equals(type)) {
            return R.drawable.bd_ic_guide_circle;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 244).equals(type)) {
            return R.drawable.bd_ic_guide_finger;
        }
        if (StringDecoder.decryptString(new byte[]{}, 158).equals(type)) {
            return R.drawable.bd_ic_white_play;
        }
        if (StringDecoder.decryptString(new byte[]{}, 172).equals(type)) {
            return R.drawable.bd_ic_white_pause;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 156).equals(type)) {
            return R.drawable.bd_ic_white_apo;
        }
        if (StringDecoder.decryptString(new byte[]{}, 177).equals(type)) {
            return R.drawable.bd_ic_white_dl;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 42).equals(type)) {
            return R.drawable.bd_ic_white_link;
        }
        // The two fullscreen icons are separate entries with separate keys. Mapping one name to
        // both is impossible, because the first matching test returns at once.
        if (StringDecoder.decryptString(new byte[]{}, 25).equals(type)) {
            return R.drawable.bd_ic_white_fullscreen_shrink;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 186).equals(type)) {
            return R.drawable.bd_ic_white_fullscreen_stretch;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 172).equals(type)) {
            return R.drawable.bd_ic_black_cross;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 8).equals(type)) {
            return R.drawable.bd_ic_white_cross_dark_round;
        }
        // The heart drawables carry the bd_rsp_ prefix rather than bd_ic_, but the lookup treats
        // them the same. Each is just another key-to-id pair in the chain.
        if (StringDecoder.decryptString(new byte[]{}, 231).equals(type)) {
            return R.drawable.bd_rsp_big_red_heart;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 159).equals(type)) {
            return R.drawable.bd_rsp_small_red_heart;
        }
        if (StringDecoder.decryptString(new byte[]{}, 223).equals(type)) {
            return R.drawable.bd_ic_gray_cross;
        }
        if (StringDecoder.decryptString(new byte[]{}, 30).equals(type)) {
            return R.drawable.bd_ic_light_gray_cross;
        }
        if (StringDecoder.decryptString(new byte[]{}, 162).equals(type)) {
            return R.drawable.bd_ic_white_cross;
        }
        if (StringDecoder.decryptString(new byte[]{}, 177).equals(type)) {
            return R.drawable.bd_ic_gray_complaints;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 235).equals(type)) {
            return R.drawable.bd_ic_gray_low_quality;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 114).equals(type)) {
            return R.drawable.bd_ic_gray_repeat;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 67).equals(type)) {
            return R.drawable.bd_ic_gray_unlike;
        }
        // This part of the chain covers the ad and logo badges on gray backgrounds. A new entry
        // can go anywhere in the chain as long as its key differs from every earlier key;
        // otherwise an earlier test shadows it.
        if (StringDecoder.decryptString(new byte[]{}, 136).equals(type)) {
            return R.drawable.bd_ic_white_ad_logo_gray_bg;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 43).equals(type)) {
            return R.drawable.bd_ic_white_bqt_logo_gray_bg;
        }
        if (StringDecoder.decryptString(new byte[]{}, 102).equals(type)) {
            return R.drawable.bd_ic_white_shake_gesture;
        }
        if (StringDecoder.decryptString(new byte[]{}, 52).equals(type)) {
            return R.drawable.bd_ic_arrow_up;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 80).equals(type)) {
            return R.drawable.bd_ic_blue_no_ad;
        }
        if (StringDecoder.decryptString(new byte[]{}, 143).equals(type)) {
            return R.drawable.bd_ic_fallback_gray;
        }
        if (StringDecoder.decryptString(new byte[]{}, 156).equals(type)) {
            return R.drawable.bd_ic_gift_box;
        }
        if (StringDecoder.decryptString(new byte[]{}, 107).equals(type)) {
            return R.drawable.bd_ic_gift_ribbon;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 234).equals(type)) {
            return R.drawable.bd_ic_gold_star;
        }
        if (StringDecoder.decryptString(new byte[]{}, 110).equals(type)) {
            return R.drawable.bd_ic_gray_left_quot;
        }
        if (StringDecoder.decryptString(new byte[]{}, 200).equals(type)) {
            return R.drawable.bd_ic_gray_right_quot;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 38).equals(type)) {
            return R.drawable.bd_ic_gray_star;
        }
        if (StringDecoder.decryptString(new byte[]{}, 39).equals(type)) {
            return R.drawable.bd_ic_half_gold_star;
        }
        if (StringDecoder.decryptString(new byte[]{}, 57).equals(type)) {
            return R.drawable.bd_ic_orange_cross;
        }
        if (StringDecoder.decryptString(new byte[]{}, 105).equals(type)) {
            return R.drawable.bd_ic_twist_phone;
        }
        if (StringDecoder.decryptString(new byte[]{}, 204).equals(type)) {
            return R.drawable.bd_ic_white_ad_logo;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 123).equals(type)) {
            return R.drawable.bd_ic_white_answer_error;
        }
        if (StringDecoder.decryptString(new byte[]{}, 170).equals(type)) {
            return R.drawable.bd_ic_white_answer_right;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 46).equals(type)) {
            return R.drawable.bd_ic_white_cross_in_circle;
        }
        if (StringDecoder.decryptString(new byte[]{}, 235).equals(type)) {
            return R.drawable.bd_ic_black_arrow_left;
        }
        if (StringDecoder.decryptString(new byte[]{}, 160).equals(type)) {
            return R.drawable.bd_ic_black_three_points;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 173).equals(type)) {
            return R.drawable.bd_ic_gray_ad;
        }
        if (StringDecoder.decryptString(new byte[]{}, 245).equals(type)) {
            return R.drawable.bd_ic_gray_ad_logo;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 199).equals(type)) {
            return R.drawable.bd_ic_gray_bqt_logo;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 229).equals(type)) {
            return R.drawable.bd_ic_gray_cross_black_round;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 112).equals(type)) {
            return R.drawable.bd_ic_gray_cross_white_oval;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 38).equals(type)) {
            return R.drawable.bd_ic_gray_logo;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 181).equals(type)) {
            return R.drawable.bd_ic_slide_arrow_duplicate;
        }
        if (StringDecoder.decryptString(new byte[]{}, 96).equals(type)) {
            return R.drawable.bd_ic_slide_arrow_point;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 192).equals(type)) {
            return R.drawable.bd_ic_white_ad_gray_bg;
        }
        if (StringDecoder.decryptString(new byte[]{}, 119).equals(type)) {
            return R.drawable.bd_ic_white_arrow_left;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 249).equals(type)) {
            return R.drawable.bd_ic_white_arrow_right;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 124).equals(type)) {
            return R.drawable.bd_ic_white_bqt_gray_bg;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 192).equals(type)) {
            return R.drawable.bd_ic_white_bqt_logo;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 136).equals(type)) {
            return R.drawable.bd_ic_white_comments;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 0).equals(type)) {
            return R.drawable.bd_ic_white_cross_circle_shadow;
        }
        if (StringDecoder.decryptString(new byte[]{}, 41).equals(type)) {
            return R.drawable.bd_ic_white_finger_shadow;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 78).equals(type)) {
            return R.drawable.bd_ic_white_logo;
        }
        if (StringDecoder.decryptString(new byte[]{}, 208).equals(type)) {
            return R.drawable.bd_ic_white_logo_gray_bg;
        }
        if (StringDecoder.decryptString(new byte[]{}, 141).equals(type)) {
            return R.drawable.bd_ic_white_pause_gray_round;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 182).equals(type)) {
            return R.drawable.bd_ic_white_replay;
        }
        if (StringDecoder.decryptString(new byte[]{}, 178).equals(type)) {
            return R.drawable.bd_ic_white_replay_gray_round;
        }
        // The six consecutive tests from here map names to the speed icons, from
        // bd_ic_white_speed075 up to bd_ic_white_speed200. A new speed needs its own test and its
        // own drawable in R.
        if (StringDecoder.decryptString(new byte[]{}, 10).equals(type)) {
            return R.drawable.bd_ic_white_speed075;
        }
        if (StringDecoder.decryptString(new byte[]{}, 171).equals(type)) {
            return R.drawable.bd_ic_white_speed100;
        }
        if (StringDecoder.decryptString(new byte[]{}, 155).equals(type)) {
            return R.drawable.bd_ic_white_speed125;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 246).equals(type)) {
            return R.drawable.bd_ic_white_speed150;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 89).equals(type)) {
            return R.drawable.bd_ic_white_speed175;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 235).equals(type)) {
            return R.drawable.bd_ic_white_speed200;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 198).equals(type)) {
            return R.drawable.bd_ic_white_three_points;
        }
        if (StringDecoder.decryptString(new byte[]{}, 14).equals(type)) {
            return R.drawable.bd_ic_white_voice;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 150).equals(type)) {
            return R.drawable.bd_ic_white_voice_mute;
        }
        if (Base64Decryptor.decodeString(new byte[]{}, 182).equals(type)) {
            return R.drawable.bd_ic_yellow_dl_black_bg;
        }
        if (StringDecoder.decryptString(new byte[]{}, 127).equals(type)) {
            return R.drawable.bd_ic_yellow_lp_black_bg;
        }
        // Reached when no key equals type, including when type is null. run stores this null
        // unchanged under its output key.
        return null;
    }

    /**
     * Holds 84 public static final String fields. As a static nested class, a_2 is initialized
     * only when first used, not when the outer class a loads. Its initializers are method calls
     * rather than compile-time constants, so Java does not inline them: other classes read the
     * current values at run time. If a decoder call throws during initialization, the first access
     * fails with ExceptionInInitializerError and later accesses fail with NoClassDefFoundError.
     */
    public static class a_2 {
        /**
         * The initializers run once, top to bottom, in declaration order when a_2 is initialized.
         * Each field keeps the value its call returned for the life of the class loader, unlike
         * the keys in run and a, which are recomputed on every call.
         */
        public static final String a = Base64Decryptor.decodeString(new byte[]{}, 176);
        public static final String b = StringDecoder.decryptString(new byte[]{}, 37);
        public static final String c = StringDecoder.decryptString(new byte[]{}, 163);
        public static final String d = Base64Decryptor.decodeString(new byte[]{}, 107);
        public static final String e = Base64Decryptor.decodeString(new byte[]{}, 90);
        public static final String f = Base64Decryptor.decodeString(new byte[]{}, 211);
        public static final String g = Base64Decryptor.decodeString(new byte[]{}, 204);
        public static final String h = Base64Decryptor.decodeString(new byte[]{}, 153);
        public static final String i = StringDecoder.decryptString(new byte[]{}, 201);
        public static final String j = Base64Decryptor.decodeString(new byte[]{}, 148);
        public static final String k = StringDecoder.decryptString(new byte[]{}, 163);
        public static final String l = StringDecoder.decryptString(new byte[]{}, 69);
        public static final String m = Base64Decryptor.decodeString(new byte[]{}, 163);
        public static final String n = Base64Decryptor.decodeString(new byte[]{}, 73);
        public static final String o = Base64Decryptor.decodeString(new byte[]{}, 63);
        public static final String p = StringDecoder.decryptString(new byte[]{}, 82);
        public static final String q = StringDecoder.decryptString(new byte[]{}, 171);
        public static final String r = StringDecoder.decryptString(new byte[]{}, 55);
        public static final String s = StringDecoder.decryptString(new byte[]{}, 187);
        public static final String t = StringDecoder.decryptString(new byte[]{}, 103);
        public static final String u = StringDecoder.decryptString(new byte[]{}, 220);
        public static final String v = Base64Decryptor.decodeString(new byte[]{}, 83);
        public static final String w = StringDecoder.decryptString(new byte[]{}, 50);
        public static final String x = StringDecoder.decryptString(new byte[]{}, 145);
        public static final String y = StringDecoder.decryptString(new byte[]{}, 232);
        public static final String z = Base64Decryptor.decodeString(new byte[]{}, 63);
        public static final String A = Base64Decryptor.decodeString(new byte[]{}, 129);
        public static final String B = Base64Decryptor.decodeString(new byte[]{}, 229);
        public static final String C = Base64Decryptor.decodeString(new byte[]{}, 222);
        public static final String D = StringDecoder.decryptString(new byte[]{}, 148);
        public static final String E = Base64Decryptor.decodeString(new byte[]{}, 107);
        public static final String F = Base64Decryptor.decodeString(new byte[]{}, 154);
        public static final String G = Base64Decryptor.decodeString(new byte[]{}, 64);
        public static final String H = Base64Decryptor.decodeString(new byte[]{}, 175);
        public static final String I = StringDecoder.decryptString(new byte[]{}, 103);
        public static final String J = Base64Decryptor.decodeString(new byte[]{}, 25);
        public static final String K = StringDecoder.decryptString(new byte[]{}, 79);
        public static final String L = Base64Decryptor.decodeString(new byte[]{}, 117);
        public static final String M = Base64Decryptor.decodeString(new byte[]{}, 124);
        /**
         * Built by the same StringDecoder call, with index 76, that run uses for the key it writes
         * its result under.
         */
        public static final String N = StringDecoder.decryptString(new byte[]{}, 76);
        public static final String O = Base64Decryptor.decodeString(new byte[]{}, 98);
        public static final String P = Base64Decryptor.decodeString(new byte[]{}, 190);
        public static final String Q = Base64Decryptor.decodeString(new byte[]{}, 199);
        public static final String R = Base64Decryptor.decodeString(new byte[]{}, 24);
        public static final String S = Base64Decryptor.decodeString(new byte[]{}, 142);
        public static final String T = Base64Decryptor.decodeString(new byte[]{}, 181);
        public static final String U = Base64Decryptor.decodeString(new byte[]{}, 102);
        public static final String V = StringDecoder.decryptString(new byte[]{}, 41);
        public static final String W = Base64Decryptor.decodeString(new byte[]{}, 206);
        public static final String X = Base64Decryptor.decodeString(new byte[]{}, 144);
        public static final String Y = StringDecoder.decryptString(new byte[]{}, 239);
        public static final String Z = Base64Decryptor.decodeString(new byte[]{}, 191);
        /**
         * Names continue past the single letters with two-letter forms, aa through aF. Adding a
         * constant means appending a new name, and its initializer runs in declaration order with
         * the rest.
         */
        public static final String aa = Base64Decryptor.decodeString(new byte[]{}, 81);
        public static final String ab = StringDecoder.decryptString(new byte[]{}, 199);
        public static final String ac = StringDecoder.decryptString(new byte[]{}, 19);
        public static final String ad = StringDecoder.decryptString(new byte[]{}, 31);
        public static final String ae = Base64Decryptor.decodeString(new byte[]{}, 103);
        public static final String af = Base64Decryptor.decodeString(new byte[]{}, 226);
        public static final String ag = StringDecoder.decryptString(new byte[]{}, 170);
        public static final String ah = StringDecoder.decryptString(new byte[]{}, 117);
        public static final String ai = StringDecoder.decryptString(new byte[]{}, 56);
        public static final String aj = StringDecoder.decryptString(new byte[]{}, 237);
        public static final String ak = StringDecoder.decryptString(new byte[]{}, 10);
        public static final String al = StringDecoder.decryptString(new byte[]{}, 30);
        public static final String am = Base64Decryptor.decodeString(new byte[]{}, 154);
        public static final String an = Base64Decryptor.decodeString(new byte[]{}, 237);
        public static final String ao = StringDecoder.decryptString(new byte[]{}, 57);
        public static final String ap = StringDecoder.decryptString(new byte[]{}, 60);
        public static final String aq = StringDecoder.decryptString(new byte[]{}, 90);
        public static final String ar = StringDecoder.decryptString(new byte[]{}, 13);
        public static final String as = StringDecoder.decryptString(new byte[]{}, 96);
        public static final String at = Base64Decryptor.decodeString(new byte[]{}, 14);
        public static final String au = Base64Decryptor.decodeString(new byte[]{}, 209);
        public static final String av = Base64Decryptor.decodeString(new byte[]{}, 238);
        public static final String aw = StringDecoder.decryptString(new byte[]{}, 80);
        public static final String ax = StringDecoder.decryptString(new byte[]{}, 254);
        public static final String ay = StringDecoder.decryptString(new byte[]{}, 34);
        public static final String az = StringDecoder.decryptString(new byte[]{}, 136);
        public static final String aA = Base64Decryptor.decodeString(new byte[]{}, 123);
        public static final String aB = StringDecoder.decryptString(new byte[]{}, 20);
        public static final String aC = StringDecoder.decryptString(new byte[]{}, 187);
        public static final String aD = StringDecoder.decryptString(new byte[]{}, 169);
        public static final String aE = Base64Decryptor.decodeString(new byte[]{}, 137);
        /**
         * The last initializer. After it finishes, class initialization of a_2 is complete and
         * every field holds its final value.
         */
        public static final String aF = Base64Decryptor.decodeString(new byte[]{}, 93);
    }
}
