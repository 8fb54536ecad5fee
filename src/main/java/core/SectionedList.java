/*
 * Groups the sections with the two binders that render headers and items; the section list exists
 * from construction, while both binders stay null until a caller assigns them.
 */
package core;

import list.ListItemBinder;
import list.ListItemCallbacks;
import list.ListItemView;

import sections.SectionList;

/**
 * A sectioned list (app.adapter.MultiSectionAdapter): its sections, and the binders that show a
 * header and an item in their rows.
 */
public final class SectionedList {
    public final SectionList sectionList = new SectionList();
    public ListItemBinder<ListItemView> headerBinder;
    public ListItemBinder<ListItemCallbacks> itemBinder;
}
