/*
 * Forwards an image source to an editor as a single property update: kind 0 sends it as
 * OBTAIN_IMAGE, and any other kind sends it as SHOW_PERMISSION_DECLINED.
 */
package app.dispatch;

import app.actions.VehicleAction;

import app.handlers.BaseProfilePresenter;
import app.presenter.ImageSource;

public final class EventRunnable implements Runnable {
	public final int kind;
    public final VehicleEditor target;
    public final ImageSource source;
	
	public EventRunnable(final VehicleEditor target, final ImageSource data, final int kind) {
		this.kind = kind;
		this.target = target;
		this.source = data;
	}
	
	@Override
	public final void run() {
		final int n = this.kind;
        final ImageSource source = this.source;
        final BaseProfilePresenter target = this.target;
		switch (n) {
			case 0: {
				target.setProperty(VehicleAction.OBTAIN_IMAGE, source);
				return;
			}
			// Every nonzero kind, including negative values, takes this branch.
			default: {
				target.setProperty(VehicleAction.SHOW_PERMISSION_DECLINED, source);
				return;
			}
		}
	}
	
}
