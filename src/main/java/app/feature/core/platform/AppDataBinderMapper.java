/*
 * Top-level data binding mapper that answers lookups for its own module and hands the rest to the
 * mappers returned by collectDependencies. Its own lookups use static tables: a name-to-layout-id
 * map for getLayoutId, a binding-id-to-name array for convertBrIdToString, and a flag array that
 * both getDataBinder overloads check first. The flag array is created with no entries, so every id
 * reads as 0 there and both getDataBinder overloads return null.
 */
package app.feature.core.platform;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.codec.runtime.StringDecoder;

import app.base.ui.BaseUiBinderMapper;
import app.feature.addon.AddonBinderMapper;
import app.feature.bridge.ui.BridgeUiBinderMapper;
import app.feature.common.ui.CommonUiBinderMapper;
import app.feature.core.ui.CoreUiBinderMapper;
import app.feature.display.DisplayBinderMapper;
import app.feature.main.MainBinderMapper;
import app.feature.misc.MiscBinderMapper;
import app.feature.tools.common.ToolsCommonBinderMapper;
import app.feature.tools.extra.ToolsExtraBinderMapper;
import app.feature.tools.shared.ToolsSharedBinderMapper;
import app.shell.main.link.ShellLinkBinderMapper;
import app.shell.main.ui.ShellUiBinderMapper;
import guard.strings.cipher.core.impl.StringCipher;
import app.widget.kit.ui.common.WidgetCommonBinderMapper;
import app.widget.kit.ui.extra.WidgetExtraBinderMapper;
import app.widget.kit.ui.shared.WidgetSharedBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Per-layout-id flags; SparseIntArray.get returns 0 for a missing key, which getDataBinder
     * treats the same as a disabled layout.
     */
    private static final SparseIntArray bindingFlags;

    public static class LayoutIdMap {
        /**
         * Layout name to layout id; getLayoutId returns 0 for any name not found here.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private LayoutIdMap() {
        }
    }

    public static class BrIdMap {
        /**
         * Binding resource id to its name, filled once when the class is first used; ids 0 through
         * 5 are the only keys put here.
         */
        public static final SparseArray<String> brIdNames;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(6);
            brIdNames = sparseArray;
            sparseArray.put(0, StringCipher.decode(new byte[0], 222));
            sparseArray.put(1, StringCipher.decode(new byte[0], 43));
            sparseArray.put(2, StringCipher.decode(new byte[0], 76));
            sparseArray.put(3, StringDecoder.decryptString(new byte[0], 141));
            sparseArray.put(4, StringDecoder.decryptString(new byte[0], 210));
            sparseArray.put(5, StringDecoder.decryptString(new byte[0], 134));
        }

        private BrIdMap() {
        }
    }

    static {
        bindingFlags = new SparseIntArray(0);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(17);
        arrayList.add(new DataBinderMapperImpl());
        arrayList.add(new BaseUiBinderMapper());
        arrayList.add(new WidgetCommonBinderMapper());
        arrayList.add(new WidgetSharedBinderMapper());
        arrayList.add(new WidgetExtraBinderMapper());
        arrayList.add(new CommonUiBinderMapper());
        arrayList.add(new MainBinderMapper());
        arrayList.add(new MiscBinderMapper());
        arrayList.add(new CoreUiBinderMapper());
        arrayList.add(new ToolsCommonBinderMapper());
        arrayList.add(new ToolsSharedBinderMapper());
        arrayList.add(new ToolsExtraBinderMapper());
        arrayList.add(new AddonBinderMapper());
        arrayList.add(new DisplayBinderMapper());
        arrayList.add(new BridgeUiBinderMapper());
        arrayList.add(new ShellUiBinderMapper());
        arrayList.add(new ShellLinkBinderMapper());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        // SparseArray.get yields null for an id with no entry, so ids outside 0 to 5 give null.
        return BrIdMap.brIdNames.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // Unknown ids read as 0 here, so they return null before the view is inspected.
        if (bindingFlags.get(i) <= 0) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException(StringCipher.decode(new byte[0], 79));
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // A null name short-circuits to 0, since HashMap would otherwise look it up as an ordinary
        // key.
        if (str == null) {
            return 0;
        }
        // A key mapped to a null value also falls through to 0, which is why the value is
        // null-checked after containsKey.
        if (LayoutIdMap.layoutIds.containsKey(str) && (num = LayoutIdMap.layoutIds.get(str)) != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The null and empty checks come first so viewArr[0] below is only read when at least one
        // view exists.
        if (viewArr == null || viewArr.length == 0 || bindingFlags.get(i) <= 0) {
            return null;
        }
        if (viewArr[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decryptString(new byte[0], 90));
        }
        return null;
    }
}
