/*
 * ARouter provider exposing a single no-argument action to run.
 */
package app.ui.binding.callbacks;

import com.alibaba.android.arouter.facade.template.IProvider;

public
interface ActionHandler extends IProvider {
void perform();
}
