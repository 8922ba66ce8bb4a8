/*
 * Converts the AdDataV2 ad-matrix model to and from org.json objects as a JsonParser2
 * implementation. The two interface methods cast the generic model to AdMatrixInfo.AdDataV2 and
 * pass it to private static helpers. Parsing first rebuilds the template list from a JSON array.
 * It then creates one fresh sub-model per field, and each sub-model reads its own nested object.
 * Building writes the list and each sub-model field back into one object, under keys returned at
 * call time by two string-decoding helpers. The class has no fields, so one instance can serve any
 * number of models and threads without shared state.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state of its own, so both directions depend only on the model and JSON object passed in
 * on each call.
 */
public final class AdDataV2JsonConverter implements JsonParser2 {
    /**
     * A model of any class other than AdMatrixInfo.AdDataV2 fails here with ClassCastException
     * before any JSON is read. A null jsonObject returns before the model is touched, so even a
     * null model passes in that case.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) { parseAdDataV2((AdMatrixInfo.AdDataV2) model, jsonObject); }
    /**
     * The same cast rule as parseJson applies. A null jsonObject is allowed and yields a new
     * object. A null model passes the cast but fails with NullPointerException at the first field
     * read in the helper.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) { return buildAdDataV2Json((AdMatrixInfo.AdDataV2) model, jsonObject); }

    /**
     * Every field it handles is overwritten with a newly created instance. Values from an earlier
     * parse are never merged or kept, even when the matching key is missing from the input. After
     * the template list, each sub-model is assigned to its field first and then handed the nested
     * object from optJSONObject. That call returns null for a missing key or a non-object value,
     * so the field is non-null after the call whatever the input holds. The field order below is
     * mirrored in buildAdDataV2Json, so a new field needs a line in both helpers.
     */
    private static void parseAdDataV2(final AdMatrixInfo.AdDataV2 adDataV2, final JSONObject jsonObject) {
        // The early return happens before any field is reset, so on null input the model keeps
        // whatever values it already held.
        if (jsonObject == null) return;
        // The list is replaced before the array is looked up. A missing key or a non-array value
        // therefore leaves an empty list rather than null or the previous entries.
        adDataV2.templateDataList = new ArrayList<>();
        // The key is produced by the decoder helper at each call rather than held in a constant.
        // optJSONArray returns null instead of throwing when the key is absent or holds another
        // type.
        final JSONArray optJSONArray = jsonObject.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 180));
        if (optJSONArray != null) {
            // Indexes map one to one. An array of three elements yields three TemplateData entries
            // at positions 0, 1 and 2, in array order.
            for (int i = 0; i < optJSONArray.length(); ++i) {
                final AdMatrixInfo.TemplateData templateData = new AdMatrixInfo.TemplateData();
                // optJSONObject(i) returns null for an element that is not a JSON object, and that
                // null is passed straight to parseJson. The entry is still created and added
                // below, so the list length always equals the array length.
                templateData.parseJson(optJSONArray.optJSONObject(i));
                // Entries are appended to the list created above, never to a list supplied by the
                // caller.
                adDataV2.templateDataList.add(templateData);
            }
        }
        (adDataV2.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 76)));
        (adDataV2.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 201)));
        (adDataV2.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 51)));
        (adDataV2.halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 105)));
        (adDataV2.endCardInfo = new AdMatrixInfo.EndCardInfo()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 198)));
        (adDataV2.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 81)));
        (adDataV2.feedInfo = new AdMatrixInfo.FeedInfo()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 20)));
        (adDataV2.feedTKCardInfo = new AdMatrixInfo.FeedTKInfo()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 78)));
        (adDataV2.drawTKCardInfo = new AdMatrixInfo.DrawTKInfo()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 2)));
        (adDataV2.adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 172)));
        (adDataV2.adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 145)));
        (adDataV2.nativeAdInfo = new AdMatrixInfo.NativeMatrixAdInfo()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 226)));
        (adDataV2.complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 66)));
        (adDataV2.downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 172)));
        (adDataV2.splashInfo = new AdMatrixInfo.SplashInfo()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 11)));
        (adDataV2.neoVideoInfo = new AdMatrixInfo.NeoVideoInfo()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 56)));
        (adDataV2.fullScreenInfo = new AdMatrixInfo.FullScreenInfo()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 164)));
        (adDataV2.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 233)));
        (adDataV2.actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 154)));
        (adDataV2.topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 118)));
        (adDataV2.splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 165)));
        (adDataV2.splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 12)));
        (adDataV2.topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 164)));
        (adDataV2.activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 85)));
        (adDataV2.bannerTKInfo = new AdMatrixInfo.AdBannerTKInfo()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 23)));
        (adDataV2.confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 14)));
        (adDataV2.playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 62)));
        (adDataV2.activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 227)));
        (adDataV2.neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 241)));
        (adDataV2.rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 93)));
        (adDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 48)));
        (adDataV2.rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 115)));
        (adDataV2.merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 49)));
        (adDataV2.pushTKInfo = new AdMatrixInfo.PushTKInfo()).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 6)));
        (adDataV2.splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 211)));
        (adDataV2.videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 20)));
        (adDataV2.preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 98)));
        (adDataV2.installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 69)));
        (adDataV2.videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 211)));
        (adDataV2.dynamicAdStyleInfo = new AdMatrixInfo.DynamicAdStyleInfo()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 211)));
        (adDataV2.styleComponentInfo = new AdMatrixInfo.StyleComponentInfo()).parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 181)));
    }

    /**
     * Serialises the model by writing the template list and then each sub-model, in the same field
     * order that parseAdDataV2 reads them. Nothing is removed from the target object; keys not
     * written here survive untouched.
     */
    private static JSONObject buildAdDataV2Json(final AdMatrixInfo.AdDataV2 adDataV2, JSONObject buildJSONObject) {
        // When the caller supplies an object, it is mutated in place rather than copied. The
        // caller therefore sees the new entries in its own reference as well as in the return
        // value.
        if (buildJSONObject == null) buildJSONObject = new JSONObject();
        // The template list is the only field written with putValue. Each other field goes through
        // putModel, matching their single JsonModel types.
        JsonUtils.putValue(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 239), adDataV2.templateDataList);
        // From here down, each line writes one sub-model field. Its key is again computed per call
        // by one of the two decoder helpers.
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 248), adDataV2.bottomBannerInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 104), adDataV2.actionBarInfo);
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 237), adDataV2.aggregationCardInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 36), adDataV2.halfCardInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 172), adDataV2.endCardInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 137), adDataV2.interstitialCardInfo);
        // feedInfo, adUnionFeedLiveMediaInfo and adUnionFeedLiveTemplateInfo are all created as
        // FeedInfo when parsing. They remain separate fields, and each is written by its own call.
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 140), adDataV2.feedInfo);
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 213), adDataV2.feedTKCardInfo);
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 223), adDataV2.drawTKCardInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 1), adDataV2.adUnionFeedLiveMediaInfo);
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 131), adDataV2.adUnionFeedLiveTemplateInfo);
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 192), adDataV2.nativeAdInfo);
        // Several fields, including this one, are created as plain BaseMatrixTemplate when
        // parsing. They are written the same way here, through putModel, whatever their runtime
        // class.
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 138), adDataV2.complianceCardInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 57), adDataV2.downloadConfirmCardInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 76), adDataV2.splashInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 130), adDataV2.neoVideoInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 86), adDataV2.fullScreenInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 163), adDataV2.middleTKCardInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 55), adDataV2.actionBarTKInfo);
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 120), adDataV2.topBarTKInfo);
        // splashPlayCardTKInfo and splashEndCardTKInfo are created as distinct classes when
        // parsing. They are still written through the same putModel path as the base templates.
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 248), adDataV2.splashPlayCardTKInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 42), adDataV2.splashEndCardTKInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 35), adDataV2.topFloorTKInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 8), adDataV2.activityMiddlePageInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 251), adDataV2.bannerTKInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 177), adDataV2.confirmTKInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 225), adDataV2.playendTKInfo);
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 86), adDataV2.activityTKInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 251), adDataV2.neoTKInfo);
        // The three reward-related fields have their own model classes in parsing. Here they
        // follow the same one-call-per-field pattern as the others.
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 137), adDataV2.rewardVideoInteractInfo);
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 14), adDataV2.rewardVideoTaskInfo);
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 89), adDataV2.rewardWebTaskCloseInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 215), adDataV2.merchantLiveReservationInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 146), adDataV2.pushTKInfo);
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 250), adDataV2.splashActionBarInfo);
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 23), adDataV2.videoLiveTKInfo);
        // preLandingPageTKInfo is followed by the installed-activate, video-image, dynamic-style
        // and style-component fields. These match the last five fields read in parseAdDataV2.
        JsonUtils.putModel(buildJSONObject, Base64Decryptor.decodeString(new byte[]{}, 211), adDataV2.preLandingPageTKInfo);
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 205), adDataV2.installedActivateInfo);
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 87), adDataV2.videoImageTKInfo);
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 10), adDataV2.dynamicAdStyleInfo);
        // styleComponentInfo is the last field written, just as it is the last field parseAdDataV2
        // creates. New fields should keep the two lists aligned.
        JsonUtils.putModel(buildJSONObject, StringDecoder.decryptString(new byte[]{}, 130), adDataV2.styleComponentInfo);
        // Returns the caller's object when one was given, otherwise the one created at the top,
        // now holding every written entry.
        return buildJSONObject;
    }
}
