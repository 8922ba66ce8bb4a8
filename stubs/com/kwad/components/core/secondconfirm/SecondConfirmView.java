// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.secondconfirm.SecondConfirmView: the second-confirm dialog's content,
// a plain view (the SDK's layout is not here).
package com.kwad.components.core.secondconfirm;

public class SecondConfirmView extends android.widget.FrameLayout {
    public SecondConfirmView(android.app.Activity activity, SecondConfirmDialog dialog,
                             com.kwad.components.core.click.handler.AdClickHandler.AdClickParams clickParams) {
        super(activity);
    }
}
