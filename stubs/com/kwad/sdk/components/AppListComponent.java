// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.components.AppListComponent: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.components;

public class AppListComponent {
    public AppListComponent() {}
    public org.json.JSONArray[] getAppLists(android.content.Context context, java.util.List<java.lang.String> packages) {
        return new org.json.JSONArray[]{new org.json.JSONArray(), new org.json.JSONArray()};
    }
}
