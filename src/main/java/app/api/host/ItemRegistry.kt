/*
 * Collects NotificationHost entries through a Builder that keeps at most one item per
 * getSettings() value, plus an enabled flag. build() returns the same registry the builder filled,
 * so later builder calls still change it.
 */
package app.api.host

/**
 * 通道
 */
class ItemRegistry private constructor() {

    val items = mutableListOf<NotificationHost>()

    var enabled = false

    class Builder {

        private val registry = ItemRegistry()

        /**
         * The first item added wins; a later item with equal settings is dropped without any
         * signal to the caller.
         */
        fun addItem(item: NotificationHost): Builder {
            // 手动实现 distinctBy 逻辑
            var exists = false
            for (existingItem in registry.items) {
                if (existingItem.getSettings() == item.getSettings()) {
                    exists = true
                    break
                }
            }
            if (!exists) {
                registry.items.add(item)
            }
            return this
        }

        fun setEnabled(enabled: Boolean): Builder {
            registry.enabled = enabled
            return this
        }

        fun build(): ItemRegistry {
            return registry
        }
    }
}
