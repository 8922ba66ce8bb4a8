// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.draw.view.model.DrawViewStatus: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.draw.view.model;

public class DrawViewStatus {
    public int status;
    public boolean statusFlag;
    public DrawViewStatus() {}
}
