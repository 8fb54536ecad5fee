/*
 * Base for profile list rows: identity is the class plus kind, content is label, detail and
 * enabled, and subclasses extend the content check.
 */
package profile;

import java.util.Objects;

import listadapter.AdapterItem;

import app.dispatch.SideMenuItem;

import util.StringUtils;

public abstract class BaseItem implements AdapterItem {
	public final Enum kind;
	public final String label;
	public final String detail;
	public final boolean enabled;

	public BaseItem(SideMenuItem kind, String label, String detail, boolean enabled) {
		this.kind = kind;
		this.label = label;
		this.detail = detail;
		this.enabled = enabled;
	}

	@Override
	public final boolean isSameItem(AdapterItem other) {
		// kind is compared by reference, so both rows must hold the same enum constant.
		return other.getClass() == getClass() && kind == ((BaseItem) other).kind;
	}

	@Override
	public boolean hasSameContent(AdapterItem other) {
		// Any argument that is not a BaseItem fails this cast.
		BaseItem it = (BaseItem) other;
		return StringUtils.areEqual(label, it.label) &&
		       Objects.equals(detail, it.detail) &&
		       enabled == it.enabled;
	}
}
