package app.ui.binding.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

import app.ui.binding.cache.config.CacheRequest;
import app.cache.config.RequestConfig;

/**
 * 服务类型的接口
 */
public interface CoroutineService extends IProvider {

    /**
     * 启动
     */
    void start();

    /**
     * 处理请求
     *
     * @param type   请求的类型
     * @param config 配置参数
     */
    void dispatch(int type, RequestConfig config);

    /**
     * 处理请求
     *
     * @param request  CacheRequest 对象
     * @param callback 协程回调
     */
    Object process(CacheRequest request, Continuation<? super RequestConfig> callback);
}
