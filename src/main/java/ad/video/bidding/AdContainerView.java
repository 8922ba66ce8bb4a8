/*
 * Keeps the ad container and express layouts plus a static reference to the most recently
 * constructed instance.
 */
package ad.video.bidding;

import android.widget.RelativeLayout;

import app.bitmap.MainThreadHelper;
import app.event.toast.ViewUtils;

public class AdContainerView {
	
	public RelativeLayout adContainer;
	public RelativeLayout expressLayout;
	public static AdContainerView instance;
	
	public AdContainerView(){
		instance = this;
	}
	
	public void clearContainer(){
		MainThreadHelper.post2(new Runnable() {
			@Override
			public void run(){
				// The field is read when the task runs, not when it is posted, so the layout
				// current at that moment is the one detached.
				RelativeLayout layout = expressLayout;
				if (layout!=null)ViewUtils.detach(layout);
			}
		});
	}
}
