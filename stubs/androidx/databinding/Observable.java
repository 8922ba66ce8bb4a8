// Stand-in for androidx.databinding.Observable of the data-binding runtime (served only by Google's Maven
// repository, which this build cannot reach): an object whose properties report their changes.
package androidx.databinding;

public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
