package app.deeplink.route.rewrite.table

/**
 * The kinds of target a deep link path "/<type>/<page>" can name; the type segment is matched against
 * [routeName]. The names are the target kinds the app's route paths use (activity, fragment, dialog, page).
 */
enum class RouteType(val routeName: String) {
    ACTIVITY("activity"),
    FRAGMENT("fragment"),
    DIALOG("dialog"),
    PAGE("page"),
}
