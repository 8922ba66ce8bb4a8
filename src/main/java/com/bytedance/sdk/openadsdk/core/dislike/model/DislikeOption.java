/*
 * A dislike reason with an id, a display name, a selected flag and an optional list of child
 * reasons, forming a tree. fromJson builds the tree recursively from JSON, keeping only valid
 * children, and toJson walks it back out. An option is valid only when both id and name are
 * non-empty. Both conversion methods return null rather than throwing, and toJson also returns
 * null for an invalid option, which lets callers drop such entries.
 */
package com.bytedance.sdk.openadsdk.core.dislike.model;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.shared.dislike.model.DislikeItem;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class DislikeOption extends DislikeItem {
  private List<DislikeItem> children;
  private String filterId;
  private String filterName;
  private boolean selected;

	public DislikeOption(String filterId, String filterName) {
		super(null);
		this.filterId = filterId;
		this.filterName = filterName;
	}

	public DislikeOption() {
		super(null);
	}

	@Override
	public void addChild(DislikeItem item) {
		if (item == null) {
			return;
		}
		if (this.children == null) {
			// The child list is created on the first non-null add, so getChildren returns null
			// until then.
			this.children = new ArrayList();
		}
		this.children.add(item);
	}

	@Override
	public String getId() {
		return this.filterId;
	}

	@Override
	public String getName() {
		return this.filterName;
	}

	@Override
	public boolean hasChildren() {
		// True only when at least one child has been added.
		return this.children != null && !this.children.isEmpty();
	}

	@Override
	public List<DislikeItem> getChildren() {
		return this.children;
	}

	@Override
	public boolean isValid() {
		return !TextUtils.isEmpty(this.filterId) && !TextUtils.isEmpty(this.filterName);
	}

	@Override
	public boolean isSelected() {
		return this.selected;
	}

	@Override
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setFilterId(String filterId) {
		this.filterId = filterId;
	}

	public void setFilterName(String filterName) {
		this.filterName = filterName;
	}

	public JSONObject toJson() {
		try {
			// An invalid option serialises to null, not to a partial object.
			if (!isValid()) {
				return null;
			}
			JSONObject jsonObj = new JSONObject();
			jsonObj.put(Base64Decryptor.decodeString(new byte[]{}, 121), getId());
			jsonObj.put(StringDecoder.decryptString(new byte[]{}, 121), getName());
			jsonObj.put(StringDecoder.decryptString(new byte[]{}, 141), isSelected());
			// Only DislikeOption children are written, each through its own toJson, so the walk
			// recurses to the depth of the tree.
			if (hasChildren()) {
				JSONArray jsonArray = new JSONArray();
				for (DislikeItem childDis : getChildren()) {
					if (childDis instanceof DislikeOption) {
						jsonArray.put(((DislikeOption) childDis).toJson());
					}
				}
				// The children key is written only when the array holds at least one entry, so a
				// leaf has no such key.
				if (jsonArray.length() > 0) {
					jsonObj.put(StringDecoder.decryptString(new byte[]{}, 10), jsonArray);
				}
			}
			return jsonObj;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Null input returns null. The result is not validated here, so callers such as DislikeGroup
	 * check isValid themselves.
	 */
	public static DislikeOption fromJson(JSONObject jsonObj) {
		if (jsonObj == null) {
			return null;
		}
		try {
			DislikeOption option = new DislikeOption();
			byte[] bytes = new byte[5];
			bytes[0] = 100;
			bytes[1] = 120;
			bytes[2] = 77;
			bytes[3] = 61;
			bytes[4] = 10;
			option.setFilterId(jsonObj.optString(Base64Decryptor.decodeString(bytes, 47)));
			option.setFilterName(jsonObj.optString(Base64Decryptor.decodeString(new byte[]{}, 31)));
			// optBoolean without a default gives false when the key is absent.
			option.setSelected(jsonObj.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 196)));
			JSONArray childArray = jsonObj.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 24));
			if (childArray != null && childArray.length() > 0) {
				for (int i = 0; i < childArray.length(); i++) {
					DislikeOption sub = fromJson(childArray.optJSONObject(i));
					// Invalid or unreadable children are dropped one by one, and the rest keep
					// their order.
					if (sub != null && sub.isValid()) {
						option.addChild(sub);
					}
				}
			}
			return option;
		} catch (Throwable e) {
			return null;
		}
	}
}
