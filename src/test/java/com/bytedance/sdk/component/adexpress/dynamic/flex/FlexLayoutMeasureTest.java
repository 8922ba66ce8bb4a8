/*
 * Tests flex layout through stub layout nodes whose sizes come from pre-filled measurer caches
 * rather than real widget measuring. The first test runs FlexLayout.layoutChildren on a single row
 * with a tall and a short child and checks where the short one lands. The second runs
 * WidgetMeasurer.measureFlex on a container with one child per row and checks that its height
 * comes from the tallest child.
 */
package com.bytedance.sdk.component.adexpress.dynamic.flex;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicAdInfo;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.dynamic.model.MeasureResult;
import com.bytedance.sdk.component.adexpress.dynamic.model.NodeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Flex layout and measuring of dynamic ad templates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlexLayoutMeasureTest {

    /**
     * Builds a named node whose NodeInfo returns the same DynamicAdInfo for both ad info and
     * style, along with the given type and height mode; a null height mode and an empty one are
     * passed to different tests.
     */
    private static LayoutNode node(String name, final String type, final String heightMode, final DynamicAdInfo info) {
        LayoutNode node = new LayoutNode();
        node.setName(name);
        node.setNodeInfo(new NodeInfo() {
            @Override
            public DynamicAdInfo getAdInfo() {
                return info;
            }

            @Override
            public DynamicAdInfo getStyle() {
                return info;
            }

            @Override
            public String getType() {
                return type;
            }

            @Override
            public String getHeightMode() {
                return heightMode;
            }
        });
        return node;
    }

    @Test
    public void rowWithShorterSiblingIsPlacedWhenParentHasNoAlignment() {
        LayoutNode tall = node("tall", "", null, new DynamicAdInfo());
        LayoutNode low = node("low", "", null, new DynamicAdInfo());
        LayoutNode parent = node("parent", "", null, new DynamicAdInfo());
        List<List<LayoutNode>> rows = new ArrayList<>();
        rows.add(Arrays.asList(tall, low));
        parent.setRows(rows);

        // The measurer inside this layout is used only through its singleCache, so the two
        // children get fixed sizes without any views.
        FlexLayout layout = new FlexLayout(360, 640, 1, "", null);
        layout.measurer.singleCache.put("tall", new WidgetMeasurer.Size2(40, 50));
        layout.measurer.singleCache.put("low", new WidgetMeasurer.Size2(40, 20));
        MeasureResult frame = new MeasureResult();
        frame.width = 200;
        frame.height = 100;
        frame.node = parent;

        // The parent frame is 200 by 100 and the children are 40x50 and 40x20. The second entry of
        // childRows holds both children, and the shorter one stays at y 0 because the parent sets
        // no alignment.
        MeasureResult placed = layout.layoutChildren(frame, 0);

        assertEquals(2, placed.childRows.get(1).size());
        assertEquals(0f, placed.childRows.get(1).get(1).y, 0.001f);
    }

    @Test
    public void stackedContainerTakesTheTallestRow() {
        LayoutNode high = node("high", "", null, new DynamicAdInfo());
        LayoutNode flat = node("flat", "", null, new DynamicAdInfo());
        LayoutNode stack = node("stack", "", "", new DynamicAdInfo());
        stack.setChildren(Arrays.asList(high, flat));
        List<List<LayoutNode>> rows = new ArrayList<>();
        rows.add(Arrays.asList(high));
        rows.add(Arrays.asList(flat));
        stack.setRows(rows);
        stack.setWidth(100);
        // The set height of 1 is smaller than either child, so a measured height of 50 shows that
        // the children's sizes decide the result.
        stack.setHeight(1);

        WidgetMeasurer measurer = new WidgetMeasurer(360, 640, 1, "", null);
        measurer.listCache.put("high", new WidgetMeasurer.Size2(30, 50));
        measurer.listCache.put("flat", new WidgetMeasurer.Size2(30, 20));

        // Rows of 50 and 20 give 50, the tallest, and not their sum of 70, so the rows are
        // measured as overlapping.
        assertEquals(50f, measurer.measureFlex(stack, 100, 500).height, 0.001f);
    }
}
