// Stand-in for com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo of the GDT (Tencent Youlianghui) ad SDK, which
// no Maven registry serves: a listener that is told which view was clicked.
package com.qq.e.ads.nativ;

import android.view.View;

public abstract class NativeADEventListenerWithClickInfo implements NativeADEventListener {
    @Override
    public void onADClicked() {
    }

    public abstract void onADClicked(View view);
}
