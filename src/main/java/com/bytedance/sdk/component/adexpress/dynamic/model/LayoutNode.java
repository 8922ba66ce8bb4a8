/*
 * Holds one node of a layout tree: its style data in NodeInfo, measured margins and size, links to
 * parent and children, children grouped into rows, free-form attributes and a map of indexed
 * strings. Values are set from outside through the setters. The style-derived helpers read
 * nodeInfo.getStyle() directly, so setNodeInfo must have run with a usable style before they are
 * called. computeOuterWidth and computeOuterHeight add style-based amounts on top of the
 * getHorizontalSpace and getVerticalSpace sums. buildIdentifier composes a string key from type,
 * name, style values and depth.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class LayoutNode {
    /**
     * 布局信息
     */
    private NodeInfo nodeInfo;
    private String name;
    private float marginLeft;
    private float marginRight;
    private float marginBottom;
    private float marginTop;
    private float width;
    private float height;
    private float lineSpacing;
    private List<LayoutNode> children;                          //子节点
    private LayoutNode parent;                                  //父节点
    /**
     * Each inner list is one row of child nodes; removeEmptyRows later drops rows that have become
     * empty.
     */
    private List<List<LayoutNode>> rows;                         //按行存储子View
    private boolean clickable;                                   //false表示不可点击，true表示可点击

    /**
     * 属性信息
     */
    private Map<String, String> attributes = new HashMap<>();
    /**
     * Filled by parseIndexedStrings, keyed by the integer id read from each entry.
     */
    private Map<Integer, String> stringsById = new HashMap<>();
    private String text;

    public float getMarginTop() {
        return marginTop;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this node. It may be null,
     * which isChildrenEmpty treats the same as an empty list.
     */
    public List<LayoutNode> getChildren() {
        return children;
    }

    /**
     * True when any one of four style values is below zero; it reads the style without a null
     * check.
     */
    public boolean hasNegativeMargin() {
        return nodeInfo.getStyle().getNoteIndex() < 0 || nodeInfo.getStyle().getJustify() < 0 || nodeInfo.getStyle().getSortRank() < 0 || nodeInfo.getStyle().getMinBuffer() < 0;
    }

    /**
     * Reads the style keyword, the same field that setNodeStyleName writes.
     */
    public String getNodeName() {
        return nodeInfo.getStyle().getKeyword();
    }

    public List<List<LayoutNode>> getRows() {
        return rows;
    }

    public String getName() {
        return name;
    }

    public LayoutNode getParent() {
        return parent;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public Map<Integer, String> getStringsById() {
        return stringsById;
    }

    public NodeInfo getNodeInfo() {
        return nodeInfo;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public boolean isClickable() {
        return clickable;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getText() {
        return text;
    }

    public float getMarginRight() {
        return marginRight;
    }

    public boolean isTextNode() {
        // TextUtils.equals accepts null, so a style without button text simply gives false.
        return TextUtils.equals(nodeInfo.getStyle().getButtonText(), Base64Decryptor.decode(new byte[]{}, 141));
    }

    public boolean isChildrenEmpty() {
        if (children == null || children.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(float marginRight) {
        this.marginRight = marginRight;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMarginBottom(float marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setHeight(float height) {
        this.height = height;
    }


    /**
     * Writes into the style object held by nodeInfo rather than into a field of this node, so
     * getNodeName returns the new value afterwards.
     */
    public void setNodeStyleName(String nodeStyleName) {
        nodeInfo.getStyle().setKeyword(nodeStyleName);
    }


    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }


    /**
     * 解析索引文本列表，结果存入 stringsById
     */
    public void parseIndexedStrings(JSONArray data) {
        // Null or empty input leaves stringsById untouched, and otherwise entries are added to
        // what is already there.
        if (data == null) {
            return;
        }
        try {
            if (data.length() == 0) {
                return;
            }
            for (int i = 0; i < data.length(); i++) {
                JSONObject indexString = data.optJSONObject(i);
                // Each element maps an integer id to its text, where a missing id reads as 0 and a
                // missing text as an empty string. A repeated id keeps the last text. A null
                // element throws inside the try, which is caught silently and ends the loop with
                // the earlier entries kept.
                stringsById.put(indexString.optInt(Base64Decryptor.decode(new byte[]{}, 162)),
                        indexString.optString(Base64Decryptor.decode(new byte[]{}, 50)));
            }

        } catch (Throwable e) {

        }
    }

    public void setRows(List<List<LayoutNode>> rows) {
        this.rows = rows;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setNodeInfo(NodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setParent(LayoutNode parent) {
        this.parent = parent;
    }

    public void setChildren(List<LayoutNode> children) {
        this.children = children;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * A repeated key replaces the earlier value in the attribute map.
     */
    public void putAttribute(String key, String val) {
        this.attributes.put(key, val);
    }

    public int getVerticalSpace() {
        // Sum of two style ints that computeOuterHeight builds on; getHorizontalSpace below does
        // the same for width.
        return nodeInfo.getStyle().getYMax() + nodeInfo.getStyle().getMaskHeight();
    }

    public int getHorizontalSpace() {
        return nodeInfo.getStyle().getYearRank() + nodeInfo.getStyle().getZGroup();
    }

    /**
     * 宽度方向上的附加尺寸（不含宽度本身）
     * @return
     */
    public float computeOuterWidth() {
        // Horizontal space plus two style amounts plus twice the scale. For example, space 10,
        // amounts 1 and 1 and scale 2 give 10 + 1 + 1 + 4 = 16.
        return (float) this.getHorizontalSpace() + nodeInfo.getStyle().getUnitValue() + nodeInfo.getStyle().getExtraPadding() + nodeInfo.getStyle().getScale() * 2.0F;
    }

    /**
     * 高度方向上的附加尺寸（不含高度本身）
     * @return
     */
    public float computeOuterHeight() {
        // Same pattern with vertical space and two other style amounts. For example, space 8,
        // amounts 2 and 0 and scale 1.5 give 8 + 2 + 0 + 3 = 13.
        return (float) this.getVerticalSpace() + nodeInfo.getStyle().getVolume() + nodeInfo.getStyle().getXScale() + nodeInfo.getStyle().getScale() * 2.0F;
    }

    /**
     * Joins the nodeInfo type, a separator and the name, then the grid units when a style exists,
     * then depth through the helper, and last a numeric code from the style message. nodeInfo
     * itself must be non-null because the type is read before any check.
     */
    public String buildIdentifier(int depth) {
        StringBuilder sb = new StringBuilder();
        sb.append(nodeInfo.getType());
        sb.append(Base64Decryptor.decode(new byte[]{}, 193));
        sb.append(this.name);
        if (nodeInfo.getStyle() != null) {
            sb.append(StringDecoder.decode(new byte[]{}, 183));
            sb.append(nodeInfo.getStyle().getGridUnits());
        }
        StringBuilderHelper.appendWithInt(new byte[]{}, 43, sb, depth);
        if (nodeInfo.getStyle() != null) {
            sb.append(Base64Decryptor.decode(new byte[]{}, 116));
            // The code starts at 0 and gains a digit for each matching message group, 1 then 2
            // then 3, by multiplying by ten. A message only in the second group gives 2, only in
            // the third gives 3, and in none gives 0.
            int a = 0;
            String message = nodeInfo.getStyle().getMessage();
            if (message.equals(StringDecoder.decode(new byte[]{}, 72))
                    || message.equals(StringDecoder.decode(new byte[]{}, 206))
                    || message.equals(Base64Decryptor.decode(new byte[]{}, 213))) {
                a = 1;
            }
            message = nodeInfo.getStyle().getMessage();
            if (message.equals(Base64Decryptor.decode(new byte[]{}, 65))
                    || message.equals(Base64Decryptor.decode(new byte[]{}, 116))) {
                a = a * 10 + 2;
            }
            message = nodeInfo.getStyle().getMessage();
            if (message.equals(Base64Decryptor.decode(new byte[]{}, 61))
                    || message.equals(Base64Decryptor.decode(new byte[]{}, 91))
                    || message.equals(StringDecoder.decode(new byte[]{}, 173))
                    || message.equals(StringDecoder.decode(new byte[]{}, 75))
                    || message.equals(StringDecoder.decode(new byte[]{}, 143))
                    || message.equals(Base64Decryptor.decode(new byte[]{}, 244))
                    || message.equals(Base64Decryptor.decode(new byte[]{}, 188))
                    || message.equals(Base64Decryptor.decode(new byte[]{}, 150))
                    || message.equals(StringDecoder.decode(new byte[]{}, 97))) {
                a = a * 10 + 3;
            }
            sb.append(a);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // Builds a debug string in which children print through their own toString, recursively,
        // while the parent is left out, so the parent link cannot cause endless recursion.
        return StringDecoder.decode(new byte[]{}, 198) +
                name + '\'' +
                Base64Decryptor.decode(new byte[]{}, 215) + marginRight +
                Base64Decryptor.decode(new byte[]{}, 215) + width +
                Base64Decryptor.decode(new byte[]{}, 118) + marginLeft +
                Base64Decryptor.decode(new byte[]{}, 75) + height +
                StringDecoder.decode(new byte[]{}, 246) + marginBottom +
                Base64Decryptor.decode(new byte[]{}, 140) + nodeInfo +
                Base64Decryptor.decode(new byte[]{}, 121) + children +
                '}';
    }
    /**
     * 移除已经无内容的行
     */
    public void removeEmptyRows() {
        // Null or empty rows are left out of a new list that replaces the field, so a list
        // obtained earlier from getRows keeps its old content. A null or empty rows field stays as
        // it is.
        if (rows != null && rows.size() > 0) {
            List<List<LayoutNode>> tmpRows = new ArrayList<>();
            for (List<LayoutNode> row : rows) {
                if (row != null && row.size() > 0) {
                    tmpRows.add(row);
                }
            }
            this.rows = tmpRows;
        }
    }
}
