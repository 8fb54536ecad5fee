/*
 * Binds profile rows by forwarding each one to a MenuPresenter.
 */
package profile;

import listadapter.AdapterListener;
import listadapter.ItemBinder;

import app.dispatch3.MenuPresenter;

public final class ItemVisitor implements ItemBinder {
	public final int mode;
	public final MenuPresenter visitor;

	public ItemVisitor(MenuPresenter presenter, int mode) {
		this.mode = mode;
		this.visitor = presenter;
	}

	@Override
	public final void bind(Object item, AdapterListener itemListener) {
		MenuPresenter visitor = this.visitor;
		// Only a default branch exists, so every mode takes this path; item must be a BaseItem and
		// the listener an ItemListener.
		switch (mode) {
			default:
				BaseItem baseItem = (BaseItem) item;
				visitor.bindItem(baseItem, (ItemListener) itemListener);
		}
	}
}
