package binding.init;

import android.app.Application;

/**
 * Initialization hook that receives the application instance.
 */
public interface ApplicationInitializer {
    
    /**
     * @param application The application instance
     */
    void initialize(Application application);
}
