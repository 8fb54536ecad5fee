package app.session4;

/**
 * The session a page's presenter runs in (app.activity.ActivityPresenter); its presenters name no
 * member of it.
 */
public interface ScreenSession {
}
