/*
 * Data class pairing a named flow of any element type with an interval, an enabled flag and a
 * keepAlive flag that defaults to false.
 */
package app.consent.splash

import kotlinx.coroutines.flow.Flow

data class AgreementItem(
    val name: String,
    val interval: Long,
    val enabled: Boolean,
    val flow: Flow<*>,
    val keepAlive: Boolean = false,
)
