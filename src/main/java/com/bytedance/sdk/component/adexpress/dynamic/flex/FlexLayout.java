/*
 * Computes absolute frames for a tree of LayoutNode objects using a row-based, flexbox-like model.
 * layout measures the root with WidgetMeasurer and builds a root MeasureResult. layoutChildren
 * then recursively places each row of children inside the parent's padded content box and stores
 * every child frame in the parent's childRows. Horizontal placement within a row follows the
 * parent's justify value, and vertical placement across rows follows its align value; both are
 * compared against fixed strings. Children whose unit count is 1 or 2 leave the flow and are
 * positioned by resolvePosition or resolveContainerSize. All sizes come from the measurer's
 * caches, so measure must run before any placement reads them.
 */
package com.bytedance.sdk.component.adexpress.dynamic.flex;

import android.text.TextUtils;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicAdInfo;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.dynamic.model.MeasureResult;
import com.bytedance.sdk.component.adexpress.dynamic.model.Point;
import com.bytedance.sdk.component.adexpress.timer.AdRequestConfig;

import java.util.ArrayList;
import java.util.List;

import app.crypto.oOoo0O00;

public class FlexLayout {
    /**
     * Shared by layout and every recursive layoutChildren call; its cached sizes are the only size
     * source during placement.
     */
    public WidgetMeasurer measurer;
    /**
     * Read only in resolveContainerSize, which must not run before setContainerBounds has supplied
     * a value.
     */
    private Bounds containerBounds;

    /**
     * Root MeasureResult of the last layout call, which reaches the whole placed tree through
     * childRows.
     */
    public MeasureResult frame;

    /**
     * Root from the last layout call; a null argument to layout reuses it, and
     * resolveContainerSize reads its cached size.
     */
    private LayoutNode root;

    /**
     * Every constructor argument goes straight to the WidgetMeasurer that does the measuring.
     */
    public FlexLayout(double screenScaledPixel, int screenHeightPix, double screenScale, String containerType, AdRequestConfig adRequestConfig) {
        this.measurer = new WidgetMeasurer(screenScaledPixel, screenHeightPix, screenScale, containerType, adRequestConfig);
    }

    public void setContainerBounds(Bounds bounds) {
        containerBounds = bounds;
    }

    /**
     * layout also clears the caches itself before each measure pass, so this is only needed
     * outside that path.
     */
    public void clearMeasure() {
        measurer.clearCaches();
    }

    /**
     * Limits for fully absolute children; only x and height are read, and a zero in either makes
     * resolveContainerSize fall back to the parent's measured size.
     */
    public static class Bounds {
        public float x;
        public float width;
        public float height;
    }

    /**
     * A null root reuses the previous one, so the first call needs a non-null root.
     */
    public void layout(LayoutNode root, float x, float y) {
        if (root != null) {
            this.root = root;
        }
        float width = this.root.getMarginLeft();
        float height = this.root.getHeight();
        float maxHeight;
        // When the root's biz key equals a fixed string, measuring is capped at the node's own
        // height; otherwise the cap is the large value 65536.
        if (TextUtils.equals(this.root.getNodeInfo().getAdInfo().getBizKey(), OoO.oOoo0O00(new byte[]{}, 193))) {
            maxHeight = height;
        } else {
            maxHeight = 65536;
        }
        // Clearing first keeps sizes from an earlier tree out of this pass; measure then fills the
        // caches that getCachedSingle and getCachedGroup read below.
        measurer.clearCaches();
        measurer.measure(this.root, width, maxHeight);

        WidgetMeasurer.Size2 result = measurer.getCachedSingle(this.root);

        MeasureResult frame = new MeasureResult();
        frame.x = x;
        frame.y = y;
        // If the measurer cached no size for the root, the frame falls back to the values read
        // from the node.
        frame.width = result != null ? result.width : width;
        frame.height = result != null ? result.height : height;
        frame.key = oOoo0O00.oOoo0O00(new byte[]{}, 223);
        frame.remaining = 1280;
        frame.node = this.root;

        frame.node.setMarginRight(frame.x);
        frame.node.setWidth(frame.y);
        frame.node.setMarginLeft(frame.width);
        frame.node.setHeight(frame.height);
        // Places every descendant; the same frame object comes back with childRows filled.
        frame = layoutChildren(frame, 0);
        this.frame = frame;
        layoutNested(frame);
    }


    public void layoutNested(MeasureResult frame) {
        if (frame == null) {
            return;
        }
        frame.node.getNodeInfo().getType();
        List<List<MeasureResult>> childrenFrames = frame.childRows;
        if (childrenFrames != null && childrenFrames.size() > 0) {
            for (List<MeasureResult> list : childrenFrames) {
                if (list != null && list.size() > 0) {
                    for (MeasureResult fl : list) {
                        layoutNested(fl);
                    }
                }
            }
        }
    }

    /**
     * Returns parentFrame untouched when its node is null or has no rows. Child frames go into
     * parentFrame.childRows at the one-based row number, so on a fresh list slot 0 stays empty.
     * xGroup is passed down unchanged unless the node's name equals a fixed string, in which case
     * it becomes the current row number.
     */
    public MeasureResult layoutChildren(MeasureResult parentFrame, float xGroup) {

        // only layout container
        LayoutNode node = parentFrame.node;
        if (node == null) return parentFrame;

        node.removeEmptyRows();
        // non-container
        List<List<LayoutNode>> rows = node.getRows();
        if (rows == null || rows.size() <= 0) {
            return parentFrame;
        }

        // Padding, gap and alignment come from the container's own ad info; the gap is subtracted
        // on both sides of each axis.
        DynamicAdInfo adInfo = node.getNodeInfo().getAdInfo();
        float paddingTop = adInfo.getVolume();
        float paddingEnd = adInfo.getExtraPadding();
        float paddingBottom = adInfo.getXScale();
        float paddingStart = adInfo.getUnitValue();
        float paddingHorizontalGap = adInfo.getScale();
        String justifyContent = adInfo.getKey();
        String alignItems = adInfo.getJumpUrl();


        float initX = parentFrame.x + paddingStart;
        float initY = parentFrame.y + paddingTop;

        // Example: width 300, start and end padding 10 each and gap 5 leave a flex width of 300 -
        // 10 - 10 - 10 = 270.
        float flexWidth = parentFrame.width - paddingStart - paddingEnd - 2 * paddingHorizontalGap;
        float flexHeight = parentFrame.height - paddingTop - paddingBottom - 2 * paddingHorizontalGap;

        Point current = new Point(initX, initY);
        if (parentFrame.childRows == null) {
            parentFrame.childRows = new ArrayList<>();
        }

        // Rows with no cached group size count as zero height.
        float totalHeight = 0;
        for (List<LayoutNode> row : rows) {
            WidgetMeasurer.Size2 size2 = measurer.getCachedGroup(row);
            if (size2 != null) {
                totalHeight += size2.height;
            }
        }

        float interSpacing = 0, rowSpacing = 0;
        /// 计算上下间距
        if (totalHeight < flexHeight) {
            if (TextUtils.equals(alignItems, oOoo0O00.oOoo0O00(new byte[]{}, 61))) {
                rowSpacing = (flexHeight - totalHeight) / 2;
            } else if (TextUtils.equals(alignItems, OoO.oOoo0O00(new byte[]{}, 207))) {
                rowSpacing = flexHeight - totalHeight;
            } else if (TextUtils.equals(alignItems, oOoo0O00.oOoo0O00(new byte[]{}, 209))) {
                float spacing = (flexHeight - totalHeight) / (rows.size() + 1);
                interSpacing = rowSpacing = WeightDistributor.distribute(spacing);
            } else if (TextUtils.equals(alignItems, oOoo0O00.oOoo0O00(new byte[]{}, 126)) && rows.size() > 1) {
                float spacing = (flexHeight - totalHeight) / (rows.size() - 1);
                interSpacing = WeightDistributor.distribute(spacing);
            }
        }

        // Only the leading space moves the first row down; the between-row gap is added after each
        // row.
        current.y += rowSpacing ;

        for (int rowIndex = 0; rowIndex < rows.size(); ) {

            List<LayoutNode> siblings = rows.get(rowIndex);
            // rowIndex is advanced before use, so it is one-based from here on.
            rowIndex ++;

            // Grows childRows until index rowIndex exists and keeps entries already present; for
            // the first row of an empty list, k = 1 - 0 + 1 = 2 lists are added.
            int k = rowIndex - parentFrame.childRows.size() + 1;
            if (k > 0) {
                for (int i = 0; i < k; i++) {
                    parentFrame.childRows.add(new ArrayList<MeasureResult>());
                }
            }

            // Sums in-flow siblings whose button text differs from a fixed string; the result only
            // feeds remaining, which each child frame stores.
            float totalFirstTag = 0;
            //区域布局剩余空间
            for (LayoutNode sibling : siblings) {
                DynamicAdInfo dynamicAdInfo = sibling.getNodeInfo().getAdInfo();
                String type = dynamicAdInfo.getButtonText();
                int unitCount = dynamicAdInfo.getUnitCount();

                if (!TextUtils.equals(type, OoO.oOoo0O00(new byte[]{}, 97))
                        && (unitCount != 1)
                        && (unitCount != 2)) {
                    WidgetMeasurer.Size2 size2 = measurer.getCachedSingle(sibling);
                    if (size2 != null) {
                        totalFirstTag += size2.width;
                    }
                }
            }
            // Clamped at zero so an overfull row stores no negative remaining width.
            float remaining = Math.max(flexWidth - totalFirstTag, 0);
            float flexWidth2 = remaining;
            // Unlike totalFirstTag, this sums every in-flow sibling, and it drives the horizontal
            // alignment below.
            float totalWidth = 0;
            for (LayoutNode sibling : siblings) {
                DynamicAdInfo adInfo2 = sibling.getNodeInfo().getAdInfo();

                if (adInfo2.getUnitCount() != 1 && adInfo2.getUnitCount() != 2) {
                    WidgetMeasurer.Size2 size2 = measurer.getCachedSingle(sibling);
                    if (size2 != null) {
                        totalWidth += size2.width;
                    }
                }
            }

            float interFirstTag = 0, firstTag = 0;
            // The same four cases as the vertical ones, applied to free width and sibling count;
            // nothing is spread when the row is full or overflows. Example: flex width 270, total
            // 170 and 4 siblings in the between-only mode give 100 / 3 ≈ 33.3 per gap.
            if (totalWidth < flexWidth) {
                if (TextUtils.equals(justifyContent, OoO.oOoo0O00(new byte[]{}, 56))) {
                    firstTag = (flexWidth - totalWidth) / 2;
                } else if (TextUtils.equals(justifyContent, OoO.oOoo0O00(new byte[]{}, 19))) {
                    firstTag = flexWidth - totalWidth;
                } else if (TextUtils.equals(justifyContent, oOoo0O00.oOoo0O00(new byte[]{}, 166))) {
                    float spacing = (flexWidth - totalWidth) / (siblings.size() + 1);
                    interFirstTag = firstTag = WeightDistributor.distribute(spacing);
                } else if (TextUtils.equals(justifyContent, OoO.oOoo0O00(new byte[]{}, 252)) && siblings.size() > 1) {

                    float spacing = (flexWidth - totalWidth) / (siblings.size() - 1f);
                    interFirstTag = WeightDistributor.distribute(spacing);
                }
            }

            // Row height is the tallest in-flow sibling; absolute children and siblings with no
            // cached size count as zero.
            float maxHeight = 0;
            current.x += firstTag;
            for (LayoutNode sibling : siblings) {
                float tempHeight = measurer.getCachedSingle(sibling) != null ? measurer.getCachedSingle(sibling).height : 0;
                DynamicAdInfo childInfo = sibling.getNodeInfo().getAdInfo();
                tempHeight = childInfo.getUnitCount() != 1 && childInfo.getUnitCount() != 2 ? tempHeight : 0;
                maxHeight = Math.max(maxHeight, tempHeight);
            }

            for (LayoutNode sibling : siblings) {
                WidgetMeasurer.Size2 size = measurer.getCachedSingle(sibling);
                DynamicAdInfo childInfo = sibling.getNodeInfo().getAdInfo();
                // Per-child insets shrink the frame on each side and shift its origin by the left
                // and top values.
                float verticalGap = childInfo.getYMax();
                float rightGap = childInfo.getZGroup();
                float bottomGap = childInfo.getMaskHeight();
                float leftGap = childInfo.getYearRank();

                float width = size == null ? 0 : size.width;
                float height = size == null ? 0 : size.height;
                float flexHeight2 = height - verticalGap - bottomGap;
                float flexWidth3 = width - rightGap - leftGap;
                if (TextUtils.equals(node.getName(), OoO.oOoo0O00(new byte[]{}, 177))) {
                    xGroup = rowIndex;
                }
                // pointLocation aliases the row cursor, but the cursor only moves after the frame
                // has copied its coordinates.
                Point pointLocation = current;
                // Unit count 1 is placed relative to the parent frame; unit count 2 is placed
                // against the root's cached size and the container bounds.
                if (childInfo.getUnitCount() == 1) {
                    pointLocation = resolvePosition(parentFrame, childInfo, flexWidth3, flexHeight2);
                }//部分绝对定位
                if (childInfo.getUnitCount() == 2) {
                    WidgetMeasurer.Size2 parentSize = measurer.getCachedSingle(root);
                    WidgetMeasurer.Size2 insetSize = new WidgetMeasurer.Size2(flexWidth3, flexHeight2);
                    pointLocation = resolveContainerSize(childInfo, parentSize, insetSize);
                }//全绝对定位实现
                // 行内对齐方式取自父容器
                String align = adInfo.getIconBase();
                // An offset applies only when the row is taller than this child: none for the
                // first fixed value, half the difference for the second, the full difference for
                // the third, and none otherwise. Example: row 40 and child 24 give 8 or 16.
                float offset = maxHeight > height && !TextUtils.equals(align, oOoo0O00.oOoo0O00(new byte[]{}, 30)) ? (TextUtils.equals(align, oOoo0O00.oOoo0O00(new byte[]{}, 50)) ? (float)(maxHeight - height) / 2 : TextUtils.equals(align, oOoo0O00.oOoo0O00(new byte[]{}, 120)) ? maxHeight - height : 0) : 0;
                MeasureResult dst = new MeasureResult();
                dst.x = pointLocation.x + leftGap;
                dst.y = pointLocation.y+verticalGap+offset;
                dst.width = width - rightGap - leftGap;
                dst.height = height - verticalGap - bottomGap;
                // The parent's key, a fixed separator and the sibling name, so keys trace the path
                // from the root.
                dst.key = parentFrame.key + OoO.oOoo0O00(new byte[]{}, 69) + sibling.getName();
                dst.parent = parentFrame;
                dst.node = sibling;
                // Each frame in the row gets the same remaining free width.
                dst.remaining = flexWidth2;
                dst.row = siblings;

                dst.node.setMarginRight(dst.x);
                dst.node.setWidth(dst.y);
                dst.node.setMarginLeft(dst.width);
                dst.node.setHeight(dst.height);
                // 递归布局子节点
                dst = layoutChildren(dst, xGroup);
                parentFrame.childRows.get(rowIndex).add(dst);

                // Only in-flow children advance the cursor, by their full measured width including
                // insets plus the between gap.
                if (!(childInfo.getUnitCount() == 1 || childInfo.getUnitCount() == 2)) {
                    current.x = current.x+ (width + interFirstTag);
                }
            }
            // The next row starts back at the content's left edge, one row height plus the
            // between-row gap lower.
            current.x = initX; // row done
            current.y += (maxHeight + interSpacing);
        }
        return parentFrame;
    }

    /**
     * 相对定位实现
     */
    private Point resolvePosition(MeasureResult parentFrame, DynamicAdInfo adInfo, float width, float height) {
        // The position starts at the parent's origin; each axis keeps it unless the layout name
        // and its flags choose an edge or the centre, and an unmatched layout name returns the
        // origin.
        float x = parentFrame.x;
        float y = parentFrame.y;

        float left = adInfo.getSortRank();
        float top = adInfo.getNoteIndex();
        float right = adInfo.getMinBuffer();
        float bottom = adInfo.getJustify();

        boolean sampleBottom = adInfo.isDark();
        boolean sampleTop = adInfo.isFullscreen();
        boolean sampleRight = adInfo.isTyped();
        boolean sampleLeft = adInfo.isEmphasized();
        String vertical = adInfo.getLayoutName();

        float oh5 = parentFrame.width;
        float oh6 = parentFrame.height;

        // isDark pins x to the left offset, or else isFullscreen pins the right edge; isTyped pins
        // y to the top offset, or else isEmphasized pins the bottom edge. Example: parent x 0,
        // width 300, right 10 and child width 50 give x = 240.
        if (TextUtils.equals(vertical, oOoo0O00.oOoo0O00(new byte[]{}, 153))) { //上下左右布局
            if (sampleBottom) {
                x = parentFrame.x + left;
            } else if (sampleTop) {
                x = parentFrame.x + oh5 - right - width;
            }
            if (sampleRight) {
                y = parentFrame.y + top;
            } else if (sampleLeft) {
                y = parentFrame.y + oh6 - bottom - height;
            }
        } else if (TextUtils.equals(vertical, OoO.oOoo0O00(new byte[]{}, 60))) { //中轴布局
            x = parentFrame.x + (oh5 - width) / 2;
            if (sampleRight) {
                y = parentFrame.y + top;
            } else if (sampleLeft) {
                y = parentFrame.y + oh6 - bottom - height;
            }
        } else if (TextUtils.equals(vertical, oOoo0O00.oOoo0O00(new byte[]{}, 85))) { //纵轴布局
            y = parentFrame.y + (oh6 - height) / 2;
            if (sampleBottom) {
                x = parentFrame.x + left;
            } else if (sampleTop) {
                x = parentFrame.x + oh5 - right - width;
            }
        } else if (TextUtils.equals(vertical, oOoo0O00.oOoo0O00(new byte[]{}, 41))) { //中心布局
            x = parentFrame.x + (oh5 - width) / 2;
            y = parentFrame.y + (oh6 - height) / 2;
        }


        return new Point(x, y);
    }


    /**
     * @param adInfo ,定位数据
     * @param parentSize ，父布局
     * @param insetSize ,子布局
     */
    private Point resolveContainerSize(DynamicAdInfo adInfo, WidgetMeasurer.Size2 parentSize, WidgetMeasurer.Size2 insetSize) {

        // No parent origin is added to the result; x stays at left when isDark is set, and y stays
        // at top when isTyped is set.
        float left = adInfo.getSortRank();
        float top = adInfo.getNoteIndex();
        float right = adInfo.getMinBuffer();
        float bottom = adInfo.getJustify();

        boolean sampleBottom = adInfo.isDark();
        boolean sampleTop = adInfo.isFullscreen();
        boolean sampleRight = adInfo.isTyped();
        boolean sampleLeft = adInfo.isEmphasized();

        float x = left;
        float y = top;

        // Without isDark, isFullscreen anchors to a right edge: containerBounds.x capped at the
        // parent width, or the parent width when x is zero. Otherwise x is 0. Example: bounds x 0,
        // parent width 320, right 8 and inset width 100 give 212.
        if (!sampleBottom) {
            if (sampleTop) {
                float offset = containerBounds.x;
                float dac = (offset != 0) ? Math.min(offset, parentSize.width):parentSize.width;
                x = dac - right - insetSize.width;
            } else {
                x = 0;
            }
        }
        // Without isTyped, isEmphasized anchors to containerBounds.height, or to the parent height
        // when that is zero; otherwise y is 0.
        if (!sampleRight) {
            if (sampleLeft) {
                float offset = containerBounds.height;
                float height = (offset == 0) ? parentSize.height : offset;
                y = height - bottom - insetSize.height;
            } else {
                y = 0;
            }
        }

        return new Point(x, y);
    }
}
