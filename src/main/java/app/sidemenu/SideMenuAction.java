/*
 * Pairs a GeoSpan kind with its payload through Action; the payload's type is not checked here.
 */
package app.sidemenu;

import app.core.Action;

/**
 * One side menu action (what the menu's list presenter makes of a tap, SideMenuPresenter takes):
 * its kind and a payload whose type depends on the kind.
 */
public final class SideMenuAction extends Action {

    public SideMenuAction(GeoSpan type, Object payload) {
        super(type, payload);
    }
}
