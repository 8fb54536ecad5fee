/*
 * The screen context a presenter is built with. session returns the session controller as a plain
 * Object, and close ends the given presenter's screen with a transition.
 */
package app.core;

import app.handlers.BasePresenter;
import app.session4.Transition;

import ui.ScreenContext;

/**
 * What a presenter is made with: the screen host it runs in, handed on to its base class and its
 * controller. The host gives the presenter its session controller and closes its screen.
 */
public interface PresenterContext extends ScreenContext {
    Object session();

    void close(BasePresenter presenter, Transition transition);
}
