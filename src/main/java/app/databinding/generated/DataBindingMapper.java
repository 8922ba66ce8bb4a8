/*
 * Acts as a data-binding mapper that builds no bindings itself, since both getDataBinder overloads
 * return null, and it supplies three dependency mappers for the framework to consult.
 * Binding-resource ids are turned into names through the static BrIdMap table, and layout keys
 * into ids through the LayoutIdMap table, with 0 returned when no id is found.
 */
package app.databinding.generated;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.activity.tracker.AppDataBinderMapper;
import app.module.base.databinding.library.CoreBinderMapper;
import app.crypto.Base64Decryptor;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBindingMapper extends DataBinderMapper {
    /**
     * Read with get, which returns 0 for an absent key; no entries are added here, so the tag
     * checks below only throw for a layout mapped to a value above 0.
     */
    private static final SparseIntArray requiresTagIds = new SparseIntArray(0);



    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added, and they are returned in this order.
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(3);
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new CoreBinderMapper());
        mappers.add(new AppDataBinderMapper());
        return mappers;
    }


    @Override
    public String convertBrIdToString(int brId) {
        // SparseArray.get returns null for an id with no entry, so only id 0 yields a name here.
        return BrIdMap.brNames.get(brId);
    }



    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // A positive value marks a layout whose view must carry a tag; if the tag is null, this
        // throws instead of returning.
        if (requiresTagIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 152));
            }
        }
        return null;
    }



    @Override
    public int getLayoutId(String mapperKey) {
        int magicNumber = 0;
        // Null is checked before the HashMap lookup; a null key and an unmapped key both give 0.
        if (mapperKey == null) {
            return magicNumber;
        }

        Integer tmpId = LayoutIdMap.layoutIds.get(mapperKey);
        if (tmpId != null) {
            return tmpId;
        }
        return magicNumber;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before views[0] is read, so no index error can occur.
        if(views == null || views.length == 0) {
            return null;
        }
        if (requiresTagIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 73));
            }
        }
        return null;
    }


    public static class BrIdMap {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);
        static {
            // Puts the single entry at id 0 when the class is first loaded.
            brNames.put(0, StringDecoder.decryptString(new byte[]{}, 50));

        }

        private BrIdMap() {}
    }


    public static class LayoutIdMap {
        /**
         * Starts empty and is public and mutable, so getLayoutId only finds keys put in at run
         * time.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

        private LayoutIdMap() {}
    }



}
