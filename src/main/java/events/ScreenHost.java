/*
 * Gives a screen presenter its texts, icons and component on top of the screen context it extends.
 */
package events;

import locale.LocalizedStrings;

/**
 * What a screen presenter (presenter.BaseScreenPresenter, app.handlers.BaseHandler) is made in: the
 * texts of its screen, the icons it shows and the component it takes its parts from.
 */
public interface ScreenHost extends ui.ScreenContext {
    LocalizedStrings getLocalized();

    /**
     * This is typed as Object, so callers must cast it to the icon source they expect.
     */
    Object getIconProvider();

    Object getComponent();
}
