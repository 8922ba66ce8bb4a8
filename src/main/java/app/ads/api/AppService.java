package app.ads.api;

// The app service as app.service2.AppServiceImpl implements it.
public interface AppService {
    void prepare();
    void setEnabled(boolean enabled);
    void release();
}
