/*
 * Runnable that schedules the update dialog using the updateDialog, activity, update info and
 * delayed value held by the shared UpdateDialogRunnable.
 */
package app.update.dialog;

public class DeferredCall implements Runnable {
    public DeferredCall(UpdateDialogRunnable firstParam) {
        this.outer = firstParam;
    }

    @Override
    public void run() {
        UpdateDialog.scheduleDialog(this.outer.updateDialog, this.outer.activity, this.outer.updateInfo, this.outer.delayed);
    }

    public final UpdateDialogRunnable outer;
}
