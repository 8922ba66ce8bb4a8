/*
 * Result source for Int dialogs whose default result is 0.
 */
package app.dialog.rx

import androidx.lifecycle.LifecycleOwner

class IntDialogResultObservable : DialogResultObservable<Int> {

    constructor()

    constructor(lifecycleOwner: LifecycleOwner) : super(lifecycleOwner)

    override fun defaultResult(): Int = 0
}
