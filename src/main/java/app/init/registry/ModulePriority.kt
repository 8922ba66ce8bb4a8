package app.init.registry

/**
 * Priorities of the [ModuleLifecycle]s; higher values are dispatched first.
 */
enum class ModulePriority(val value: Int) {
    DEFAULT(0)
}
