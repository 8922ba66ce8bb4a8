package app.group.state;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

public class StateHolder<T> {

    /**
     * Extra bundle.
     */
    public Bundle extras = new Bundle();

    /**
     * Named values.
     */
    public Map<String, Object> values = new ArrayMap<>();

    /* this instance cast to T */
    public final T self = (T) this;
}
