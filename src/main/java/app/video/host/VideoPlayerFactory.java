/*
 * ARouter provider that builds a VideoHost from a Context and one ConfigEntry.
 */
package app.video.host;

import android.content.Context;

import app.model2.ConfigEntry;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface VideoPlayerFactory extends IProvider {
    VideoHost createPlayer(Context context, ConfigEntry configEntry);
}
