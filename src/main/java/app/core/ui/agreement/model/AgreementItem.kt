/*
 * Pairs an integer code with a label, compared by both values.
 */
package app.core.ui.agreement.model

data class AgreementItem(val code: Int, val label: String)
