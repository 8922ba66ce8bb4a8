/*
 * ARouter provider contract with init, start, release and reset hooks, plus tag, enabled and
 * intercept queries.
 */
package app.intercept;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface InterceptService extends IProvider {

    void onInit();

    String getTag();

    boolean intercept();

    boolean isEnabled();

    void onStart();

    void onRelease();

    void reset();
}
