package app.assets.ui

/** Identity transform that returns each string unchanged. */
class StringIdentity : (String) -> CharSequence {
    override fun invoke(string: String): CharSequence = string
}
