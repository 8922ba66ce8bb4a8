package ad.control;

/** Told by AdManager2 how the init of each ad source ended (success, source name). */
public interface AppConfig {
    void onInitResult(boolean success, String name);
}
