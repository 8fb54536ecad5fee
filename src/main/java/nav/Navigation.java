package nav;

import app.session4.ViewListener;

import navigation.ActivityNavigator;

/**
 * The screen host's navigation: it opens the screens of the child controllers a card screen runs.
 */
public interface Navigation extends ViewListener, ActivityNavigator {
}
