package events;

import locale.LocalizedStrings;

/**
 * What a screen presenter (presenter.BaseScreenPresenter) is made in: the texts of its screen and
 * the icons it shows.
 */
public interface ScreenHost {
    LocalizedStrings getLocalized();

    Object getIconProvider();
}
