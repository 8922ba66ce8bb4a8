package com.client.ui;

import com.shared.base.BaseActivity;

import java.util.LinkedHashMap;

public final class AppStore extends BaseActivity {

    public AppStore() {
        // View cache map; it is created but never kept.
        new LinkedHashMap<>();
    }
}
