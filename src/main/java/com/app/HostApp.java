package com.app;

/** The host app's log tag, shared by the ad loaders. */
public class HostApp {
    public static final String TAG = "HostApp";
}
