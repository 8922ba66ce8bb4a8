package app.callback2;

import app.profile.AdError2;
import app.profile.GroupList;

/**
 * 结果回调，一次同时传回两个相关的结果对象。
 */
public interface PairCallback {

    /**
     * 操作完成时回调。
     *
     * @param status  状态对象
     * @param results 结果对象
     */
    void onResult(AdError2 status, GroupList results);
}
