/*
 * STYLED row that adds an optional subtitle and a DemoMode variant to the base content check.
 */
package profile;

import app.listener.DemoMode;

import listadapter.AdapterItem;

import app.dispatch.SideMenuItem;

import util.StringUtils;

public final class StyledItem extends BaseItem {
	public final String subtitle;
	public final DemoMode variant;

	public StyledItem(SideMenuItem kind, String label, String detail) {
		// Short form: no subtitle, DemoMode.NORMAL and enabled false.
		this(kind, label, detail, null, DemoMode.NORMAL, false);
	}

	public StyledItem(SideMenuItem kind, String label, String detail, String subtitle, DemoMode variant, boolean enabled) {
		super(kind, label, detail, enabled);
		this.subtitle = subtitle;
		this.variant = variant;
	}

	@Override
	public final boolean hasSameContent(AdapterItem o) {
		// variant is compared by reference; subtitle goes through StringUtils.areEqual, like the
		// label.
		return super.hasSameContent(o) && StringUtils.areEqual(this.subtitle, ((StyledItem) o).subtitle) && variant == ((StyledItem) o).variant;
	}

	@Override
	public final Object viewType() {
		return ItemKind.STYLED;
	}
}
