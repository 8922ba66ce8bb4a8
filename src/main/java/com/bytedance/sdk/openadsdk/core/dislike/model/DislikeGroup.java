/*
 * Models one group of dislike reasons built from a JSON object: a status, a force-show flag, a
 * source code and name, and a list of reason options parsed by DislikeOption. A non-null selected
 * option from the caller always ends up in that list, added at the end when the JSON lacks it.
 * Title and reason id come only from setters. writeTo writes status, options and the force flag
 * into a given JSON object, leaving out the source, title and reason id.
 */
package com.bytedance.sdk.openadsdk.core.dislike.model;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.shared.dislike.model.DislikeItem;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DislikeGroup {

  private final int status;
  private final boolean forceShow;

  private final String sourceCode;
  private final String sourceName;
  
  private String reasonId;
  private String title;

  private final List<DislikeItem> options = new ArrayList<>();

	/**
	 * groupJsonObj must not be null, since its fields are read straight away.
	 */
	public DislikeGroup(JSONObject groupJsonObj, DislikeOption selectedOption) {
		// 从 JSON 对象中解析 group 的基本信息
		status = groupJsonObj.optInt(Base64Decryptor.decodeString(new byte[]{}, 115), 0);

		forceShow = groupJsonObj.optBoolean(StringDecoder.decryptString(new byte[]{}, 141), false);

		// The id is empty when nothing is selected, and it then never matches a kept option,
		// because isValid requires a non-empty id.
		String selectedId = selectedOption != null ? selectedOption.getId() : "";

		// 解析选项列表
		boolean hasSelectedOption = false;
		JSONArray groupItemArr = groupJsonObj.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 199));
		if (groupItemArr != null) {
			for (int i = 0; i < groupItemArr.length(); i++) {
				DislikeOption option = DislikeOption.fromJson(groupItemArr.optJSONObject(i));
				// Null entries, unreadable ones, and options lacking an id or name are skipped.
				if (option != null && option.isValid()) {
					// 将解析出来的 DislikeOption 添加到 options 列表中
					options.add(option);

					// 判断是否包含 selectedOption
					if (!hasSelectedOption) {
						// Only the first match counts; later options are still added but are not
						// compared.
						hasSelectedOption = TextUtils.equals(option.getId(), selectedId);
					}
				}
			}
		}
		// 如果 selectedOption 没有包含在 options 列表中，则添加至末尾
		if (selectedOption != null && !hasSelectedOption) {
			// Example: items with ids a and b and a selected id c give a, b, c, while a selected
			// id b gives just a, b. The appended option is not checked with isValid.
			options.add(selectedOption);
		}

		// 获取 sourceCode 和 sourceName
		sourceCode = groupJsonObj.optString(Base64Decryptor.decodeString(new byte[]{}, 219));
		// optString returns an empty string when either source key is absent.
		sourceName = groupJsonObj.optString(StringDecoder.decryptString(new byte[]{}, 136));
	}

	public boolean isForced() {
		return forceShow;
	}

	public boolean isAvailable() {
		// A missing status parses as 0, so the group counts as available only when the JSON gives
		// exactly 1.
		boolean avail = status == 1;
		return avail;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setReasonId(String reasonId) {
		this.reasonId = reasonId;
	}

	/**
	 * Returns the live list, so changes made by the caller alter what buildOptionsArray writes.
	 */
	public List<DislikeItem> getOptions() {
		return options;
	}

	public void writeTo(JSONObject jsonObj) throws JSONException {
		jsonObj.put(Base64Decryptor.decodeString(new byte[]{}, 231), status);
		jsonObj.put(Base64Decryptor.decodeString(new byte[]{}, 234), buildOptionsArray());
		jsonObj.put(StringDecoder.decryptString(new byte[]{}, 255), isForced());
	}

	/**
	 * Items that are not DislikeOption are left out, and so are options whose toJson returns null
	 * because they are invalid, so the array can be shorter than the options list.
	 */
	public JSONArray buildOptionsArray() {
		JSONArray optsArray = new JSONArray();
		if (this.options != null) {
			DislikeOption opt;
			JSONObject optJson;
			for (DislikeItem item : this.options) {
				if (item instanceof DislikeOption) {
					opt = (DislikeOption) item;
					optJson = opt.toJson();
					if (optJson != null) {
						optsArray.put(optJson);
					}
				}
			}
		}

		return optsArray;
	}

	public String getSourceCode() {
		return sourceCode;
	}

	public String getSourceName() {
		return sourceName;
	}

	public String getTitle() {
		return title;
	}

	public String getReasonId() {
		return reasonId;
	}
}
