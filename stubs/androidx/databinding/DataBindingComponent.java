// Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime (served only by Google's Maven
// repository, which this build cannot reach). The data-binding compiler generates its members per app; the app has none.
package androidx.databinding;

public interface DataBindingComponent {
}
