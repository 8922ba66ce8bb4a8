/*
 * Base class for a platform agent offering login, payment, permission requests, inventory, upload,
 * sharing, ads and exit handling, each reporting back through a DataCallback carrying a
 * ProductInfo. Subclasses must implement the abstract core. Every other member is a default that
 * does nothing, returns null or false, or forwards to a core member, so an agent overrides only
 * what it supports. The social-agent members near the end ignore their extra mode or dialog
 * arguments by default and reuse login, share, updateUserInfo, requestPermissions and
 * isInitialized. No state is kept in this class.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import app.sdk.core.manager.SdkManager;

import java.util.HashMap;

public abstract class PlatformAdapter {

    public abstract int getType();

    public abstract boolean isInitialized();

    public abstract boolean isSupported();

    public abstract ProductInfo getProductInfo();

    public abstract ProductInfo getPlatformInfo();

    public abstract boolean hasPermission();

    public abstract void requestPermissions(int callbackid, String[] permissions, String title, String content, DataCallback callback);

    public abstract void login(DataCallback callback);

    public void payOrder(String orderInfo, String userId, DataCallback callback) {
    }

    public abstract void upload(HashMap<String, String> params, DataCallback callback);

    public abstract void queryInventory(DataCallback callback);

    public abstract void logout();

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void exit(DataCallback callback, int thirdFlatform);

    public String getUserId() {
        // Null by default, so callers must handle a missing user id.
        return null;
    }

    public void showAd(int type, DataCallback callback) {
    }

    public void share(HashMap<String, String> params, DataCallback callback) {
    }

    public void setExtras(HashMap<String, String> extras) {
    }

    public void showToast(String msg) {
        // Uses the context held by the shared SdkManager rather than an activity; Toast needs a
        // thread with a Looper, so call this from the main thread.
        Toast.makeText(SdkManager.getSharedInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void onExit() {
    }

    public void setRoleInfo(String serverId, String roleId) {
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onAttach(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public void runAfterInit(Context context, Runnable runnable) {
    }

    public Boolean isEnabled() {
        // A boxed Boolean whose default is false, so the agent reports itself disabled unless
        // overridden.
        return false;
    }

    public HashMap<String, String> getExtras() {
        // Null rather than an empty map by default; callers must check before reading.
        return null;
    }

    public void submitPayInfo(HashMap<String, String> info, DataCallback callback) {
    }

    public void setPayInfo(HashMap<String, String> info) {
    }

    // ---- social agent members called by AgentManager; an agent that has no such feature keeps these ----

    public void onCreate(Activity activity) {
        // Passes a null saved state, so an override of the two-argument form must accept a null
        // Bundle.
        onCreate(activity, null);
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    public void askPeopleForSomething(int callbackid, String[] permissions, String title, String content, DataCallback callback) {
        requestPermissions(callbackid, permissions, title, content, callback);
    }

    public ProductInfo getLoginResult() {
        return null;
    }

    public ProductInfo getUserInfo() {
        return null;
    }

    public void setUserInfo(HashMap<String, String> info) {
    }

    public void updateUserInfo(DataCallback callback) {
    }

    public void updateUserInfoWithMode(DataCallback callback, int mode) {
        // The mode is dropped; an agent that distinguishes modes overrides this method.
        updateUserInfo(callback);
    }

    public boolean isInited() {
        // Alias of isInitialized, so overriding that method also changes this result.
        return isInitialized();
    }

    public boolean isLogined() {
        return false;
    }

    public void loginWithMode(int mode, DataCallback callback) {
        // Ignores mode and falls back to the plain login flow.
        login(callback);
    }

    public void invite(HashMap<String, String> params, DataCallback callback) {
    }

    public Boolean inviteEnable() {
        // Invites are reported unavailable unless a subclass overrides this.
        return Boolean.FALSE;
    }

    public void shareWithDialog(HashMap<String, String> params, DataCallback callback) {
        share(params, callback);
    }

    public void launchMiniProgram(String originalId, String path) {
    }

    public void openApplication() {
    }

    public void openWxCustomer(String corpId, String url, DataCallback callback) {
    }
}
