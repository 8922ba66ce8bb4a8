/*
 * View model holding a StorageOption state, both as a plain field and as observable LiveData.
 */
package app.speedtest.ui;

import androidx.lifecycle.MutableLiveData;

import app.core.ui.viewmodel.ViewModelBase;

public final class ItemStateViewModel extends ViewModelBase {
    public StorageOption state;
    /**
     * Starts at StorageOption.DEFAULT, so observers get a value before anything is posted.
     */
    public final MutableLiveData<StorageOption> stateLive = new MutableLiveData<>(StorageOption.DEFAULT);
}
