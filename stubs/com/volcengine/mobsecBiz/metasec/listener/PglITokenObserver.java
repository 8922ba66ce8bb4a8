// Stand-in for the MetaSec SDK's com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver (the SDK is not in this build): only the members its callers use.
package com.volcengine.mobsecBiz.metasec.listener;

public interface PglITokenObserver {
    void onTokenLoaded(String token);
}
