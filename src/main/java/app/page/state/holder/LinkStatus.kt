package app.page.state.holder

/**
 * What became of an ad link (a page's ad request): loaded, shown, clicked, skipped, closed, failed ..., or which step
 * of a prompt's chain it stands at.
 */
enum class LinkStatus {
    DEFAULT,
    LOADED,
    SHOWN,
    CLICKED,
    SKIPPED,
    CLOSED,
    FAILED,
    NOT_READY,
    DISABLED,
    DESTROYED,
    FINAL,
    INTERMEDIATE,
    FALLBACK,
    UTILITY,
}
