/*
 * Binding model holding two switch properties and a list property, each built with its own
 * ProfileOp.
 */
package profile;

import binding.BindingModel;
import ui.ListProperty;
import ui.ScreenContext;
import binding.SwitchProperty;

import profileops.ProfileOp;

public final class ProfileSections extends BindingModel {
	public final SwitchProperty headerItems;
	public final SwitchProperty footerItems;
	public final ListProperty actions;

	public ProfileSections(ScreenContext screenContext) {
		super(screenContext);
		headerItems = new SwitchProperty(this, new ProfileOp(3));
		footerItems = new SwitchProperty(this, new ProfileOp(4));
		// Made through the inherited listProperty helper, unlike the two switches.
		actions = listProperty(new ProfileOp(5));
	}
}
