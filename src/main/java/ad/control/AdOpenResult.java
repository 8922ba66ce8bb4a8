package ad.control;

/** How opening an ad ended, as AdManager2 reports it to its ADParamCallbacks. */
public enum AdOpenResult {
    SOURCE_SUCCESS,
    SOURCE_FAIL
}
