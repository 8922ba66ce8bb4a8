package app.intent.dispatch;

/**
 * 服务的持有者
 */
public interface ServiceHolder {

    /**
     * 获取提供者
     *
     * @return 获取提供者
     */
    IntentHandler getProvider();


    /**
     * @return 开关类
     */
    FeatureFlags getConfig();
}
