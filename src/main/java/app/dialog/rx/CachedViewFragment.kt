package app.dialog.rx

/**
 * A dialog whose result is an Int (positive: accepted, negative: declined or closed), told to the observer of
 * [showAsDialog] until the dialog is destroyed.
 */
abstract class CachedViewFragment : BindingDialogFragment<Int>() {

    override fun createResultSubject(): DialogResultObservable<Int> = IntDialogResultObservable(this)
}
