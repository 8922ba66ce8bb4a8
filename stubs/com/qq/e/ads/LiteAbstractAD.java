// Stand-in for com.qq.e.ads.LiteAbstractAD of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry serves:
// what the loaded ads share (price, extra info, win/loss notices). A plain ad has no price: getECPM() answers
// Constants.NONE_ECPM.
package com.qq.e.ads;

import com.qq.e.comm.constants.Constants;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD {
    protected final Map<String, Object> extraInfo = new HashMap<>();
    protected volatile boolean loaded;
    private int winPrice = -1;
    private int lossPrice = -1;

    public int getECPM() {
        return Constants.NONE_ECPM;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    /** Address of the app that the ad offers; a plain ad offers none. */
    public String getApkInfoUrl() {
        return null;
    }

    /** 1: picture and text; 2: video. */
    public int getAdPatternType() {
        return 1;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winnerId) {
        lossPrice = price;
    }
}
