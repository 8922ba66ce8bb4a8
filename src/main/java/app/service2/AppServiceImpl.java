/*
 * Implements the AppService contract by forwarding each call to the LaunchController singleton:
 * prepare fetches its dialog parameters, setEnabled passes the flag to requestLaunch, and release
 * shows the splash dialog.
 */
package app.service2;

import com.razerdp.annotations.modules.ServiceImpl;

import app.ads.api.AppService;
import app.startup.dialog.LaunchController;

/**
 * 应用服务接口实现，各方法委托给 LaunchController。
 */
@ServiceImpl
public class AppServiceImpl implements AppService {
    @Override
    public void prepare() {
        LaunchController.getInstance().getDialogParams();
    }

    /**
     * @param enabled 传给 LaunchController 的开关值
     */
    @Override
    public void setEnabled(boolean enabled) {
        LaunchController.getInstance().requestLaunch(enabled);
    }

    @Override
    public void release() {
        LaunchController.getInstance().showSplashDialog();
    }
}
