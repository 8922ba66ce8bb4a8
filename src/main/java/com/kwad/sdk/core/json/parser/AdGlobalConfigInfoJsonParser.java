/*
 * Reads an AdGlobalConfigInfo from a JSONObject and writes one back; the JsonParser2 methods cast
 * the generic model and delegate to private static helpers. Parsing sets a page-type int and a
 * boolean flag directly, and creates three fresh nested models that each parse their own
 * sub-object. Writing fills the caller's JSONObject, or a new one, and passes the nested models
 * through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdGlobalConfigInfoJsonParser
implements JsonParser2
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseJson30((AdGlobalConfigInfo) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdGlobalConfigInfo) paramJsonModel, paramJSONObject);
  }
  
  private static void parseJson30(AdGlobalConfigInfo paramAdGlobalConfigInfo, JSONObject paramJSONObject)
  {
    // A null object returns before anything is touched, so the model's existing nested models are
    // kept.
    if (paramJSONObject == null) {
      return;
    }
    // optInt gives 0 and optBoolean gives false when the key is absent or holds the wrong type.
    paramAdGlobalConfigInfo.neoPageType = paramJSONObject.optInt(StringDecoder.decryptString(new byte[0], 118));
    // Each nested model is replaced before it is parsed, so earlier nested state is dropped even
    // when the sub-object is missing.
    paramAdGlobalConfigInfo.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
    paramAdGlobalConfigInfo.neoScanAggregationSceneInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decryptString(new byte[0], 231)));
    paramAdGlobalConfigInfo.cycleAggregationInfo = new AdGlobalConfigInfo.CycleAggregationInfo();
    paramAdGlobalConfigInfo.cycleAggregationInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decryptString(new byte[0], 218)));
    paramAdGlobalConfigInfo.uaidEnable = paramJSONObject.optBoolean(StringDecoder.decryptString(new byte[0], 165));
    paramAdGlobalConfigInfo.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
    paramAdGlobalConfigInfo.adVideoPreCacheConfig.parseJson(paramJSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 149)));
  }
  
  private static JSONObject toJson(AdGlobalConfigInfo paramAdGlobalConfigInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // A zero page type and a false flag are left out of the output, whereas the three nested
    // models are always handed to putModel.
    if (paramAdGlobalConfigInfo.neoPageType != 0) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 50), paramAdGlobalConfigInfo.neoPageType);
    }
    JsonUtils.putModel(localJSONObject, StringDecoder.decryptString(new byte[0], 99), paramAdGlobalConfigInfo.neoScanAggregationSceneInfo);
    JsonUtils.putModel(localJSONObject, Base64Decryptor.decodeString(new byte[0], 53), paramAdGlobalConfigInfo.cycleAggregationInfo);
    if (paramAdGlobalConfigInfo.uaidEnable) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 41), paramAdGlobalConfigInfo.uaidEnable);
    }
    JsonUtils.putModel(localJSONObject, StringDecoder.decryptString(new byte[0], 109), paramAdGlobalConfigInfo.adVideoPreCacheConfig);
    return localJSONObject;
  }
}
