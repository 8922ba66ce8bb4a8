// Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime (the registry that this
// build reaches does not serve databinding-runtime). The data-binding compiler generates its members per app; the app has none.
package androidx.databinding;

public interface DataBindingComponent {
}
