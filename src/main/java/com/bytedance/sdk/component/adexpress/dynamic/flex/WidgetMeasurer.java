/*
 * Computes the width and height of a tree of layout nodes, where each container holds rows of
 * children and the third size argument of the measuring methods acts as the height bound.
 * measureFlex walks a container row by row through measureGroupCached and measureGroup, which
 * split the row width among children and recurse through measure back into measureFlex; leaf nodes
 * end in computeSize, which may ask measureClamped for a content size from DynamicSizeCalculator.
 * Three maps cache results by node name, by row key and by name plus constraints. When a size is
 * redistributed, the evict methods clear the affected node and its whole subtree so the next
 * measure recomputes it.
 */
package com.bytedance.sdk.component.adexpress.dynamic.flex;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.model.ComponentTypes;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.dynamic.model.NodeInfo;
import com.bytedance.sdk.component.adexpress.timer.AdRequestConfig;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多策略测量器：
 * - measureGroup：Flex 组合测量，内含 1D 权重分配，输出（width, height）；
 * - measureClamped：外部最终约束测量，按约束收敛到实际可用尺寸；
 * - computeSize：节点特性综合决策，内部会在必要处调用 measureClamped 以修正为最终约束下的尺寸；
 */
public class WidgetMeasurer {


    /**
     * Per-node results keyed only by node name, so one entry serves every constraint until
     * evictSingle or clearCaches removes it.
     */
    public Map<String, Size2> singleCache = new HashMap<>();
    /**
     * Per-row results keyed by the joined child names from buildListKey; cleared together with
     * singleCache by evictGroup.
     */
    public Map<String, Size2> listCache = new HashMap<>();
    /**
     * Content measurements keyed by name plus both constraints; only measureCached writes here and
     * only clearCaches empties it, so eviction leaves it intact.
     */
    public Map<String, Size2> groupCache = new HashMap<>();
    private double randomOffset = Math.random();
    // 预置输入
    private double screenWidth;
    private int screenHeight;
    private double density;
    private String templateId;
    private AdRequestConfig context;

    /**
     * Screen metrics, template id and request config are only stored here and forwarded unchanged
     * to every DynamicSizeCalculator call; all caches start empty.
     */
    public WidgetMeasurer(double screenWidth, int screenHeight, double density, String templateId, AdRequestConfig context) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.density = density;
        this.templateId = templateId;
        this.context = context;
    }
    /* ========================= measure ========================= */

    /**
     * 策略C：带缓存的本地测量（groupCache 优先；未命中则 measureFresh；键由节点 id、宽、高组成）
     */
    private Size2 measureCached(LayoutNode node, float totalWidth, float maxWidth) {
        // Both constraints are part of the key, so the same node measured under different bounds
        // gets separate entries instead of reusing one size.
        String key = node.getName() + Base64Decryptor.decodeString(new byte[]{}, 154) + totalWidth + StringDecoder.decode(new byte[]{}, 119) + maxWidth;
        if (groupCache.containsKey(key)) {
            return groupCache.get(key);
        }
        Size2 item = measureFresh(node, totalWidth, maxWidth);
        groupCache.put(key, item);
        return item;
    }

    /**
     * 策略D：纯本地测量（构造 StyleSpec 并委托 DynamicSizeCalculator.measureElement）
     */
    private Size2 measureFresh(LayoutNode node, float totalWidth, float maxWidth) {
        // Copies the node's style attributes into a StyleSpec; only totalWidth reaches the native
        // measurement, as the spec's offset.
        NodeInfo nodeInfo = node.getNodeInfo();
        float size = nodeInfo.getSize();
        int align = nodeInfo.getAlign();
        double lineSpacing = nodeInfo.getLineSpacing();
        int direction = nodeInfo.getDirection();
        boolean skipExposure = nodeInfo.isSkipExposure();
        boolean skipClick = nodeInfo.isSkipClick();
        int isShow = nodeInfo.getShowFlag();

        StyleSpec specialConfig = new StyleSpec();
        specialConfig.size = size;
        specialConfig.align = align;
        specialConfig.direction = direction;
        specialConfig.lineSpacing = lineSpacing;
        specialConfig.offset = totalWidth;

        return createNativeMeasure(node.getNodeInfo().getData(), specialConfig, skipExposure, skipClick, isShow, node);
    }

    /**
     * 策略E：单控件测量（带缓存）
     * - 有非零缓存直接返回；否则调用 measureFlex 测量，并写入 singleCache。
     */
    public Size2 measure(LayoutNode node, float maxWidth, float maxHeight) {
        // A null node yields null rather than a zero size, so callers that read the result's
        // fields need a non-null node.
        if (node == null) {
            return null;
        }

        Size2 item = getCachedSingle(node);

        // A cached 0x0 counts as a miss, so nodes that really measure empty are measured again on
        // every call.
        if (item == null || (item.width == 0.0f && item.height == 0.0f)) {
            item = measureFlex(node, maxWidth, maxHeight);
            putCachedSingle(node, item);
        }

        return item;
    }




    /**
     * 策略B：Flex 测量（以容器为主，先算子项，再尺寸）
     */
    public Size2 measureFlex(LayoutNode node, float totalWidth, float maxWidth) {
        // Zero or negative bounds short-circuit to 0x0 before any child is visited, so nothing is
        // cached for this node on that path.
        Size2 totalSize = new Size2();

        if (maxWidth <= 0 || totalWidth <= 0) {
            totalSize.width = 0;
            totalSize.height = 0;
            return totalSize;
        }

        // Leaves skip row handling and are sized from their own attributes and content.
        if (node.isChildrenEmpty()) {
            return computeSize(node, totalWidth, maxWidth);
        }

        float width = node.getWidth();
        float height = node.getHeight();
        float allMarginWidth = node.computeOuterWidth();
        float allMarginHeight = node.computeOuterHeight();

        NodeInfo nodeInfo = node.getNodeInfo();
        String type = nodeInfo.getWidthMode();
        String clip = nodeInfo.getHeightMode();
        int fillCount = 0;
        float nativeMaxWidth = 0;
        float itemHeight = 0;
        float itemWidth = width;
        // Two width modes take the whole available width; any other mode uses the node's own width
        // capped by it, and margins are then subtracted to get the inner width.
        if (TextUtils.equals(type, Base64Decryptor.decodeString(new byte[]{}, 40)) || TextUtils.equals(type, Base64Decryptor.decodeString(new byte[]{}, 109))) {
            itemWidth = totalWidth;
        } else {
            itemWidth = Math.min(width, totalWidth);
        }
        itemWidth = itemWidth - allMarginWidth;

        float itemGroupHeight = height;
        if (TextUtils.equals(clip, StringDecoder.decode(new byte[]{}, 7))) {
            //按宽高比推算高度，超出时反推宽度
            itemGroupHeight = Math.round(itemWidth / height) + allMarginHeight;
            // Example: inner width 300, height value 2, vertical margin 10 gives round(150)+10 =
            // 160; with a bound of 120 the width becomes round((120-10)*2) = 220 and the height
            // 120, before the margin is subtracted again.
            if (itemGroupHeight > maxWidth) {
                itemWidth = Math.round((maxWidth - allMarginHeight) * height);
                itemGroupHeight = maxWidth;
            }
        } else {
            // Two height modes take the full bound; others take the node height capped by the
            // bound.
            if (TextUtils.equals(clip, Base64Decryptor.decodeString(new byte[]{}, 174)) || TextUtils.equals(clip, Base64Decryptor.decodeString(new byte[]{}, 229))) {
                itemGroupHeight = maxWidth;
            } else {
                itemGroupHeight = Math.min(height, maxWidth);
            }
        }
        itemGroupHeight = itemGroupHeight - allMarginHeight;
        //按行处理
        List<List<LayoutNode>> kk = node.getRows();

        // Each row is measured within the inner box; rows with a fill child are only counted, so
        // they never set the content width used by the shrink mode below.
        for (List<LayoutNode> e : kk) {
            Size2 measureGroup = measureGroupCached(e, itemWidth, itemGroupHeight);
            if (hasFillChild(e)) {
                fillCount++;
            } else {
                nativeMaxWidth = Math.max(nativeMaxWidth, measureGroup.width);
            }
            // For one node type the rows overlap, so the height is the largest row or the node's
            // own height; for every other type row heights add up.
            if (node.getNodeInfo().getType().equals(Base64Decryptor.decodeString(new byte[]{}, 96))) {
                itemHeight = Math.max(itemHeight, Math.max(node.getHeight(), measureGroup.height));
            } else {
                itemHeight += measureGroup.height;
            }
        }
        float realMaxWidth = itemWidth;
        if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 221))) {
            // When every row has a fill child the container keeps the full available width;
            // otherwise it shrinks to the widest row, and each row is evicted and remeasured so
            // its children are laid out at that narrower width.
            if (fillCount == kk.size()) {
                realMaxWidth = totalWidth;
            } else {
                //按最宽的一行重新测量各行
                realMaxWidth = nativeMaxWidth;
                for (List<LayoutNode> e : kk) {
                    evictGroup(e);
                    measureGroupCached(e, realMaxWidth, itemGroupHeight);
                }
            }
            itemWidth = realMaxWidth;
        }

        float realMaxHeight = itemGroupHeight;
        // In this mode the container hugs its content height when it fits the bound; otherwise it
        // stays at the inner bound and balanceGroups redistributes that height among the rows.
        if (TextUtils.equals(clip, StringDecoder.decode(new byte[]{}, 149))) {
            if (itemHeight <= maxWidth) {
                realMaxHeight = itemHeight;
            } else {
                balanceGroups(kk, itemWidth, itemGroupHeight);
            }

        } else if (TextUtils.equals(clip, StringDecoder.decode(new byte[]{}, 193)) || TextUtils.equals(clip, StringDecoder.decode(new byte[]{}, 110))) {

            // For these modes the height stays at the inner bound, and rows are only rebalanced
            // when their summed height overflows it.
            if (realMaxHeight < itemHeight) {
                balanceGroups(kk, itemWidth, itemGroupHeight);
            }
        }
        // Margins are added back and the result is clamped to both bounds, so a container never
        // reports more than it was offered.
        totalSize.width = Math.min(itemWidth + allMarginWidth, totalWidth);
        totalSize.height = Math.min(realMaxHeight + allMarginHeight, maxWidth);

        return totalSize;
    }

    /**
     * 策略F：最终约束测量（结果不超过给定的宽高）
     */
    public Size2 measureClamped(LayoutNode node, float totalWidth, float maxWidth) {
        Size2 layoutParams = new Size2();
        // A node without NodeInfo gets 0x0 without touching the cache.
        if (node.getNodeInfo() == null) {
            return layoutParams;
        }
        Size2 totalSize = measureCached(node, totalWidth, maxWidth);
        float width = totalSize.width;
        float height = totalSize.height;
        // The content size is clamped to the bounds in a new object, so the cached entry in
        // groupCache keeps the unclamped value.
        layoutParams.width = Math.min(width, totalWidth);
        layoutParams.height = Math.min(height, maxWidth);

        return layoutParams;
    }

    public Size2 computeSize(LayoutNode node, float maxWidth, float maxHeight) {
        // A leaf with neither data nor content, or of one specific type, occupies no space at all.
        if (TextUtils.isEmpty(node.getNodeInfo().getData()) && node.getNodeInfo().getContent() == null) {
            float width = 0;
            float height = 0;
            return new Size2(width, height);
        }
        if (TextUtils.equals(node.getNodeInfo().getType(), Base64Decryptor.decodeString(new byte[]{}, 164))) {
            float width = 0;
            float height = 0;
            return new Size2(width, height);
        }


        float width = node.getWidth();
        float height = node.getHeight();
        NodeInfo nodeInfo = node.getNodeInfo();
        String type = nodeInfo.getWidthMode();
        String clip = nodeInfo.getHeightMode();

        // The node's horizontal and vertical space values are added to the ratio-derived and
        // additive heights below, separately from the margins used for content measurement.
        float itemGroupWidth = node.getHorizontalSpace();
        float itemGroupHeight = node.getVerticalSpace();

        float allMarginWidth = node.computeOuterWidth();
        float allMarginHeight = node.computeOuterHeight();


        // First width mode: the node's width capped by the bound; in one height mode the height
        // comes from measuring content inside the margins.
        if (TextUtils.equals(type, Base64Decryptor.decodeString(new byte[]{}, 7))) {
            width = Math.min(width, maxWidth);
            if (TextUtils.equals(clip, StringDecoder.decode(new byte[]{}, 219))) {
                Size2 clampSize = measureClamped(node, width - allMarginWidth, maxHeight - allMarginHeight);
                height = clampSize.height + allMarginHeight;
            }

        } else if (TextUtils.equals(type, Base64Decryptor.decodeString(new byte[]{}, 176))) {
            Size2 clampSize = measureClamped(node, maxWidth - allMarginWidth, maxHeight - allMarginHeight);
            width = clampSize.width + allMarginWidth;
            if (TextUtils.equals(clip, StringDecoder.decode(new byte[]{}, 126))) {
                height = clampSize.height + allMarginHeight;
            }

        } else if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 205))) {
            width = maxWidth;
            if (TextUtils.equals(clip, StringDecoder.decode(new byte[]{}, 165))) {
                Size2 clampSize = measureClamped(node, maxWidth - allMarginWidth, maxHeight - allMarginHeight);
                height = clampSize.height + allMarginHeight;
            }
        }

        // Any other width mode keeps the node's own width; the height mode then decides the final
        // height, falling back to the node's height.
        if (TextUtils.equals(clip, Base64Decryptor.decodeString(new byte[]{}, 66))) {
            //按宽高比推算高度，超出可用高度时改为反推宽度
            float scaledHeight = Math.round((width - itemGroupWidth) / height) + itemGroupHeight;
            if (scaledHeight > maxHeight) {
                width = Math.round((maxHeight - itemGroupHeight) * height) + itemGroupWidth;
                itemGroupHeight = maxHeight;
            } else {
                itemGroupHeight = scaledHeight;
            }
        } else if (TextUtils.equals(clip, StringDecoder.decode(new byte[]{}, 146))) {

            // Adds the vertical space to the node height but never exceeds the bound.
            itemGroupHeight = Math.min(height + itemGroupHeight, maxHeight);
        } else if (TextUtils.equals(clip, Base64Decryptor.decodeString(new byte[]{}, 188))) {
            itemGroupHeight = maxHeight;
        } else {
            itemGroupHeight = height;
        }
        Size2 layoutParams = new Size2();
        layoutParams.width = width;
        layoutParams.height = itemGroupHeight;
        return layoutParams;
    }

    /**
     * 策略A：一行子项测量（先测可延展项，再对其余项做 1D 权重分配并收敛高度）
     */
    private Size2 measureGroup(List<LayoutNode> itemGroup, float totalWidth, float maxHeight) {
        String key = buildListKey(itemGroup);

        Size2 itemGroupSize = new Size2();
        List<LayoutNode> expandList = new ArrayList<>();
        List<LayoutNode> flexList = new ArrayList<>();
        // Layout types 1 and 2 go only to expandList and everything else only to flexList, so each
        // child is in exactly one list.
        for (LayoutNode layoutNode : itemGroup) {
            NodeInfo nodeInfo = layoutNode.getNodeInfo();
            if (nodeInfo.getLayoutType() == 1 || nodeInfo.getLayoutType() == 2) {
                expandList.add(layoutNode);
            }
            if (nodeInfo.getLayoutType() != 1 && nodeInfo.getLayoutType() != 2) {
                flexList.add(layoutNode);
            }
        }
        //优先去处理可延展类型的数据
        for (LayoutNode layoutNode : expandList) {
            measure(layoutNode, totalWidth, maxHeight);
        }


        //开始处理非延展宽度的类型
        if (flexList.size() <= 0) {
            return itemGroupSize;
        }
        // First pass measures every child against the full row width to learn its natural width.
        List<Float> originalSizes = new ArrayList<>();
        for (LayoutNode layoutNode : flexList) {
            Size2 layoutParams = measure(layoutNode, totalWidth, maxHeight);
            originalSizes.add(layoutParams.width);
        }
        List<ItemSlot> itemSlots = new ArrayList<>();
        for (int i = 0; i < flexList.size(); i++) {
            LayoutNode child = flexList.get(i);
            String type = child.getNodeInfo().getWidthMode();
            float width = child.getWidth();

            // A child counts as fill when its width mode says so, or, for one container mode, when
            // any of its rows has a fill child.
            boolean isFill = TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 220));
            if (TextUtils.equals(type, Base64Decryptor.decodeString(new byte[]{}, 88))) {
                List<List<LayoutNode>> kk = child.getRows();
                boolean isFlexWidth = false;
                if (kk != null && kk.size() > 0) {
                    for (List<LayoutNode> codeList : kk) {
                        isFlexWidth = hasFillChild(codeList);
                        if (isFlexWidth) {
                            break;
                        }
                    }
                }
                isFill = isFlexWidth;
            }

            ItemSlot itemSlot = new ItemSlot();
            // Fill children enter with their declared width and their natural width as minimum;
            // the others enter with their natural width and flexible set true.
            itemSlot.size = isFill ? width : originalSizes.get(i);
            itemSlot.flexible = !isFill;
            itemSlot.minSize = isFill ? originalSizes.get(i) : 0;
            itemSlots.add(itemSlot);
        }

        // Overflow among flexible slots is first cut from text children, then
        // WeightDistributor.distribute works out the final widths for the row.
        reduceOverflow(itemSlots, totalWidth, flexList);
        itemSlots = WeightDistributor.distribute(totalWidth, itemSlots);

        float totalItemWidth = 0;

        for (int i = 0; i < flexList.size(); i++) {
            totalItemWidth += itemSlots.get(i).size;
            // Only children whose width changed lose their cached size, so the second pass below
            // really remeasures them at the new width.
            if (originalSizes.get(i) != itemSlots.get(i).size) {
                evictSingle(flexList.get(i));
            }
        }
        int itemCount = 0;

        boolean isFillWidth = false;
        //判断是否所有子项都填充高度
        for (LayoutNode node : flexList) {
            itemCount++;
            isFillWidth = isFillSize(node);
            if (!isFillWidth) {
                break;
            }
            if (itemCount == flexList.size()) {
                isFillWidth = true;
            }
        }
        float itemHeight;
        if (isFillWidth) {
            itemHeight = maxHeight;
        } else {
            itemHeight = 0;
        }


        List<Size2> recordSize = new ArrayList<>();
        for (int i = 0; i < flexList.size(); i++) {
            LayoutNode node = flexList.get(i);
            Size2 size2 = measure(node, itemSlots.get(i).size, maxHeight);
            // Filling children are excluded here so they cannot inflate the row height they are
            // meant to stretch into.
            if (!isFillSize(node)) {
                itemHeight = Math.max(itemHeight, size2.height);
            }
            recordSize.add(size2);
        }
        List<Float> originalHeights = new ArrayList<>();
        for (Size2 size2 : recordSize) {
            originalHeights.add(size2.height);
        }
        if (!isFillWidth) {
            for (int i = 0; i < flexList.size(); i++) {
                LayoutNode node = flexList.get(i);
                if (isFillSize(node)) {
                    // Each filling child whose measured height differs from the row height is
                    // evicted and remeasured with the row height as its bound, so it stretches to
                    // match its siblings.
                    if (originalHeights.get(i) != itemHeight) {
                        evictSingle(node);
                        measure(node, itemSlots.get(i).size, itemHeight);
                    }
                }
            }
        }


        // Width is the sum of distributed slot sizes of non-expandable children only.
        itemGroupSize.width = totalItemWidth;
        itemGroupSize.height = itemHeight;
        return itemGroupSize;
    }

    /**
     * A row has a fill child if any node uses the fill width mode directly.
     */
    private boolean hasFillChild(List<LayoutNode> itemGroup) {
        boolean isFillWidth = false;
        for (LayoutNode node : itemGroup) {
            String itemType = node.getNodeInfo().getWidthMode();
            if (TextUtils.equals(itemType, StringDecoder.decode(new byte[]{}, 103))) {
                isFillWidth = true;
                break;
            }
        }
        if (isFillWidth) {
            return true;
        }

        // Otherwise nodes of a second width mode are checked by recursing into their rows, and a
        // row without a fill child forces false for that node.
        boolean isFillWidth2 = false;
        for (LayoutNode node : itemGroup) {
            String itemType = node.getNodeInfo().getWidthMode();
            if (!TextUtils.equals(itemType, Base64Decryptor.decodeString(new byte[]{}, 81))) {
                continue;
            }
            List<List<LayoutNode>> childGroups = node.getRows();
            if (childGroups == null) {
                continue;
            }
            int itemCount = 0;

            for (List<LayoutNode> codeList : childGroups) {
                itemCount++;
                if (!hasFillChild(codeList)) {
                    isFillWidth2 = false;
                    break;
                }
                if (itemCount == codeList.size()) {
                    isFillWidth2 = true;
                }

            }

        }
        return isFillWidth2;
    }

    /**
     * The node name alone keys singleCache, so two nodes with the same name share one cached size.
     */
    private String cacheKey(LayoutNode node) {
        return node.getName();
    }

    /**
     * Same 0x0-as-miss rule as measure, applied to whole rows via listCache.
     */
    private Size2 measureGroupCached(List<LayoutNode> itemGroup, float totalWidth, float maxHeight) {
        Size2 itemGroupSize = getCachedGroup(itemGroup);
        if (itemGroupSize == null || (itemGroupSize.width == 0.0f && itemGroupSize.height == 0.0f)) {
            itemGroupSize = measureGroup(itemGroup, totalWidth, maxHeight);
            putCachedGroup(itemGroup, itemGroupSize);
        }

        return itemGroupSize;
    }

    /**
     * A node fills its height when it has one height mode, or when isShrinkable finds its rows can
     * stretch; null is never filling.
     */
    private boolean isFillSize(LayoutNode node) {
        if (node == null) {
            return false;
        }
        String clip = node.getNodeInfo().getHeightMode();

        if (TextUtils.equals(clip, StringDecoder.decode(new byte[]{}, 56))) {
            return true;
        }

        return isShrinkable(node);

    }

    /**
     * The spec travels as a JSON string together with the node's raw data, type and the stored
     * screen metrics.
     */
    private Size2 createNativeMeasure(String dynamicTemplateJson, StyleSpec spec, boolean skipExposure, boolean skipClick, int isShow, LayoutNode node) {

        JSONObject specJson = StyleSpec.toJson(spec);

        return DynamicSizeCalculator.measureElement(dynamicTemplateJson, node.getNodeInfo().getType(), specJson.toString(), skipExposure, skipClick, isShow, node, screenWidth, screenHeight, density, templateId, context);
    }

    /**
     * 策略H：组级权重分配（带缓存）
     */
    private void balanceGroups(List<List<LayoutNode>> itemGroup, float totalWidth, float maxHeight) {
        // Rows get weights by height: when no row contains a flexible child shallowly, a deep
        // check is used instead, so at least some row can receive the spare height.
        if (itemGroup == null || itemGroup.size() <= 0) {
            return;
        }
        boolean hasFill = false;
        for (List<LayoutNode> itemList : itemGroup) {
            if (containsFlexible(itemList, false)) {
                hasFill = true;
            }
        }
        List<ItemSlot> itemSlots = new ArrayList<>();
        for (List<LayoutNode> nodeList : itemGroup) {
            ItemSlot itemSlot = new ItemSlot();

            boolean isFlexible = containsFlexible(nodeList, !hasFill);

            Size2 layoutParams = measureGroupCached(nodeList, totalWidth, maxHeight);
            // Flexible rows enter with weight 1 and flexible false; fixed rows enter with their
            // measured height and flexible true.
            itemSlot.size = isFlexible ? 1 : layoutParams.height;
            itemSlot.flexible = !isFlexible;
            itemSlots.add(itemSlot);
        }
        List<ItemSlot> itemSlots1 = WeightDistributor.distribute(maxHeight, itemSlots);
        for (int i = 0; i < itemGroup.size(); i++) {
            float original = itemSlots.get(i).size;
            float calc = itemSlots1.get(i).size;
            // Only rows whose distributed height changed are evicted and remeasured, with that
            // height as their new bound.
            if (original != calc) {
                List<LayoutNode> nodes = itemGroup.get(i);
                evictGroup(nodes);
                measureGroupCached(nodes, totalWidth, calc);
            }
        }
    }

    /**
     * 失效单控件缓存（并递归其 group）
     */
    private void evictSingle(LayoutNode node) {
        // Clears the node and, through evictGroup, every row and descendant beneath it, so no
        // stale child size survives a parent resize.
        String key = cacheKey(node);
        singleCache.remove(key);
        List<List<LayoutNode>> lists = node.getRows();
        if (lists == null || lists.size() <= 0) {
            return;
        }
        for (List<LayoutNode> itemGroup : lists) {
            evictGroup(itemGroup);
        }
    }

    /**
     * Joins child names with a separator in row order; rows with the same names in the same order
     * share a listCache entry.
     */
    private String buildListKey(List<LayoutNode> itemGroup) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < itemGroup.size(); i++) {
            LayoutNode node = itemGroup.get(i);
            String buildKey = node.getName();
            if (i < itemGroup.size() - 1) {
                key.append(buildKey).append(Base64Decryptor.decodeString(new byte[]{}, 107));
            } else {
                key.append(buildKey);
            }
        }
        return key.toString();
    }

    /**
     * Shallow check: any child with one height mode makes the row flexible; the deep check also
     * accepts a combination of width and height modes on type id 7 and a second height mode.
     */
    private boolean containsFlexible(List<LayoutNode> itemList, boolean deepCheck) {
        boolean isFill = false;
        for (LayoutNode node : itemList) {
            NodeInfo nodeInfo = node.getNodeInfo();
            String widthType = nodeInfo.getHeightMode();

            if (TextUtils.equals(widthType, Base64Decryptor.decodeString(new byte[]{}, 140))) {
                isFill = true;
                break;
            }
            if (deepCheck) {
                if (TextUtils.equals(nodeInfo.getWidthMode(), Base64Decryptor.decodeString(new byte[]{}, 16)) && TextUtils.equals(nodeInfo.getHeightMode(), Base64Decryptor.decodeString(new byte[]{}, 95)) && ComponentTypes.TYPE_IDS.get(node.getNodeInfo().getType()) == 7) {
                    isFill = true;
                    break;
                }
                if (TextUtils.equals(widthType, StringDecoder.decode(new byte[]{}, 63))) {
                    isFill = true;
                    break;
                }
            }

        }
        if (isFill) {
            return true;
        }
        // Falls back to asking whether any child container can stretch, which recurses through
        // isShrinkable and isFillSize down the tree.
        for (LayoutNode e : itemList) {
            if (isShrinkable(e)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leaves and containers outside one height mode never shrink or stretch.
     */
    private boolean isShrinkable(LayoutNode e) {
        if (e.isChildrenEmpty()) {
            return false;
        }
        if (!TextUtils.equals(e.getNodeInfo().getHeightMode(), Base64Decryptor.decodeString(new byte[]{}, 2))) {
            return false;
        }

        List<List<LayoutNode>> lists = e.getRows();
        if (lists == null || lists.size() <= 0) {
            return false;
        }
        // A single-row container stretches only when every child fills its height; an empty row
        // counts as stretchable because the flag starts true.
        if (lists.size() == 1) {
            List<LayoutNode> itemList = lists.get(0);
            boolean isFill = true;
            for (LayoutNode n : itemList) {
                isFill = isFillSize(n);
                if (!isFill) {
                    break;
                }
            }
            if (isFill) {
                return true;
            } else {
                return false;
            }
        } else {
            // With several rows, one row passing the deep flexible check is enough.
            for (List<LayoutNode> eList : lists) {
                if (containsFlexible(eList, true)) {
                    return true;
                }
            }
            return false;
        }
    }


    /**
     * Sums only slots marked flexible, despite the parameter name this compares against the row
     * width passed in.
     */
    private void reduceOverflow(List<ItemSlot> itemSlots, float maxHeight, List<LayoutNode> flexList) {
        float allHeight = 0;
        for (ItemSlot slot : itemSlots) {
            if (slot.flexible) {
                allHeight += slot.size;
            }
        }
        //超出可用尺寸时，把溢出量平均分摊到可压缩的子项上
        if (allHeight > maxHeight) {
            float calcHeight = allHeight;
            float maxHeight2 = maxHeight;
            float sub = calcHeight - maxHeight2;
            int count = 0;
            for (int i = 0; i < flexList.size(); i++) {
                LayoutNode node = flexList.get(i);
                if (itemSlots.get(i).flexible) {
                    // Only text children absorb the overflow; without any, slots are left
                    // unchanged for the distributor.
                    if (node.isTextNode()) {
                        count++;
                    }
                }

            }
            if (count > 0) {
                // The share is rounded up to three decimals so the cuts cover the overflow: 220
                // against 200 with two text children cuts 10 each, while 10 over three children
                // cuts 3.334 each.
                float ave = (float) (Math.ceil(sub / count * 1000) / 1000);
                for (int i = 0; i < flexList.size(); i++) {
                    LayoutNode node = flexList.get(i);
                    ItemSlot slot = itemSlots.get(i);
                    if (slot.flexible && node.isTextNode()) {
                        slot.size -= ave;
                    }
                }
            }
        }
    }

    /**
     * Removes the row's listCache entry, then evicts each child and its subtree.
     */
    private void evictGroup(List<LayoutNode> nodes) {
        if (nodes == null || nodes.size() <= 0) {
            return;
        }
        String key = buildListKey(nodes);
        listCache.remove(key);

        for (LayoutNode n : nodes) {
            evictSingle(n);
        }
    }

    /**
     * 清理当前 measure 缓存
     */
    public void clearCaches() {
        groupCache.clear();
        singleCache.clear();
        listCache.clear();
    }

    /**
     * 获取已缓存的单控件尺寸（不触发测量）
     */
    public Size2 getCachedSingle(LayoutNode node) {
        String key = cacheKey(node);
        return singleCache.get(key);
    }

    /**
     * 获取已缓存的 group 尺寸（不触发测量）
     */
    public Size2 getCachedGroup(List<LayoutNode> group) {
        String key = buildListKey(group);
        return listCache.get(key);
    }

    private void putCachedSingle(LayoutNode node, Size2 item) {
        String key = cacheKey(node);
        this.singleCache.put(key, item);
    }

    private void putCachedGroup(List<LayoutNode> group, Size2 item) {
        String key = buildListKey(group);
        this.listCache.put(key, item);
    }

    /**
     * Plain mutable width and height pair; instances stored in caches are returned directly, so
     * callers share them.
     */
    public static class Size2 {


        //宽度高度
        public float width, height;



        public Size2() {
        }


        @Override
        public String toString() {
            return new StringBuilder(StringDecoder.decode(new byte[]{}, 176)).append(width).append(StringDecoder.decode(new byte[]{}, 132)).append(height).append('}').toString();
        }

        public Size2(float width, float height) {
            this.width = width;
            this.height = height;
        }

    }

    /**
     * Slot fed to WeightDistributor; flexible is true for content-sized entries and false for fill
     * entries, and minSize is set only for fill children.
     */
    public static class ItemSlot implements Cloneable {
        public float size;
        public float minSize;
        public boolean flexible;

        @Override
        public Object clone() {
            ItemSlot slot = null;
            try {
                slot = (ItemSlot) super.clone();
            } catch (CloneNotSupportedException e) {
                // If cloning fails the exception is logged and null is returned.
                Logger2.logException(e);
            }
            return slot;
        }
    }

    /**
     * Style values for one native measurement; offset carries the available width.
     */
    public static class StyleSpec {
        public float size;
        public int align;
        public double lineSpacing;
        public int direction;
        public float offset;

        /**
         * A JSONException is logged and the partly filled object is still returned.
         */
        public static JSONObject toJson(StyleSpec spec) {
            JSONObject config = new JSONObject();
            try {
                config.put(Base64Decryptor.decodeString(new byte[]{}, 197), spec.size);
                config.put(Base64Decryptor.decodeString(new byte[]{}, 23), spec.align);
                config.put(StringDecoder.decode(new byte[]{}, 22), spec.lineSpacing);
                config.put(Base64Decryptor.decodeString(new byte[]{}, 56), spec.offset);
                config.put(StringDecoder.decode(new byte[]{}, 16), spec.direction);
            } catch (JSONException e) {
                Logger2.logException(e);
            }
            return config;
        }
    }
}
