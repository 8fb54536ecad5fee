/*
 * Extends the item list base with a groups field; owner and selector go straight to the base.
 */
package app.properties;

import java.util.function.Function;

import app.fid.GroupList;
import app.list2.ItemListBase;

import screen.BaseScreenState;

/**
 * A sectioned list of a screen: its groups (GroupList), shown in the list bound as its view
 * (app.list2.ListChangeListener tells it of their changes).
 */
public final class ListProperty extends ItemListBase {
    /**
     * groups stays null until it is assigned.
     */
    public GroupList groups;

    public ListProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }
}
