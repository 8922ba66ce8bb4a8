package ads.controller.banner

/**
 * What became of an opened ad link, as handed on to the link's handler (see [LinkResultDispatcher]).
 */
enum class AdSource {
    LOADED,
    SHOWN,
    CLICKED,
    SKIPPED,
    CLOSED,
    FAILED,
    NOT_READY,
}
