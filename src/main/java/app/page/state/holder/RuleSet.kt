package app.page.state.holder

/**
 * The placement rules in force. A rule is looked up by kind: 0 by its name, 1 by its type, 2 by its value.
 */
class RuleSet(val rules: List<Rule> = emptyList()) {

    fun findRule(key: String, kind: Int): Rule? = rules.firstOrNull {
        when (kind) {
            1 -> it.type == key
            2 -> it.value == key
            else -> it.name == key
        }
    }

    fun matches(key: String, kind: Int): Boolean = findRule(key, kind) != null
}
