/*
 * PROFILE row carrying a user name that also takes part in the content check.
 */
package profile;

import listadapter.AdapterItem;

import app.dispatch.SideMenuItem;

import util.StringUtils;

public final class UserItem extends BaseItem {
	public final String userName;

	public UserItem(SideMenuItem kind, String label, String userName) {
		// The label argument becomes detail, "IC_USER" becomes label, and enabled is always false.
		super(kind, "IC_USER", label, false);
		this.userName = userName;
	}

	@Override
	public final boolean hasSameContent(AdapterItem o) {
		return super.hasSameContent(o) && StringUtils.areEqual(this.userName, ((UserItem) o).userName);
	}

	@Override
	public final Object viewType() {
		return ItemKind.PROFILE;
	}
}
