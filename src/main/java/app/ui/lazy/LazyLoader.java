package app.ui.lazy;

/**
 * Fragment懒加载接口
 */
@Deprecated
public interface LazyLoader {

    /**
     * 是否启用懒加载
     */
    boolean isLazyLoadEnabled();

    /**
     * 懒加载
     */
    void lazyLoad();
}
