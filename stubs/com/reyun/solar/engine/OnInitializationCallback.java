// Stand-in for com.reyun.solar.engine.OnInitializationCallback of Reyun SolarEngine, which no Maven registry serves.
package com.reyun.solar.engine;

public interface OnInitializationCallback {
    /** code 0: initialised. */
    void onInitializationCompleted(int code);
}
