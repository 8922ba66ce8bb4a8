// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.dialog.secondconfirm.SecondConfirmCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.dialog.secondconfirm;

public interface SecondConfirmCallback {
}
