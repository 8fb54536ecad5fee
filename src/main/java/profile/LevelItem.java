/*
 * BADGE row that adds a level string to the content check.
 */
package profile;

import listadapter.AdapterItem;

import app.dispatch.SideMenuItem;

import util.StringUtils;

public final class LevelItem extends BaseItem {
	public final String level;

	public LevelItem(SideMenuItem kind, String label, String level) {
		// The label argument becomes detail, the fixed "IC_LEVEL" becomes label, and enabled is
		// always false.
		super(kind, "IC_LEVEL", label, false);
		this.level = level;
	}

	@Override
	public final boolean hasSameContent(AdapterItem o) {
		return super.hasSameContent(o) && StringUtils.areEqual(this.level, ((LevelItem) o).level);
	}

	@Override
	public final Object viewType() {
		return ItemKind.BADGE;
	}
}
