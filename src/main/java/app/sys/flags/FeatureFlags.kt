package app.sys.flags

/**
 * Which of the four known system families the device runs, i.e. which system property holds its best identifier.
 * This build recognises none of them, so the identifier is read under the default key.
 */
object FeatureFlags {
    private const val NONE = 0
    private const val source = NONE

    @JvmStatic
    fun isFirstSourceEnabled(): Boolean = source == 1

    @JvmStatic
    fun isSecondSourceEnabled(): Boolean = source == 2

    @JvmStatic
    fun isThirdSourceEnabled(): Boolean = source == 3

    @JvmStatic
    fun isFourthSourceEnabled(): Boolean = source == 4
}
