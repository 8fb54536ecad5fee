package app.properties;

import java.util.function.Function;

import app.fid.GroupList;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A sectioned list of a screen: its groups (GroupList) and the list view they are shown in
 * (app.list2.ListChangeListener tells it of their changes).
 */
public final class ListProperty extends ValueProperty {
    public GroupList groups;
    public Object listView;

    public ListProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }
}
