/*
 * Controller that carries an offered action's title, message, transition and request as public
 * fields, so whoever shows the action reads them directly.
 */
package app.handlers;

import app.session4.Transition;

import client.Client;

/**
 * Offers an action under a title and a message; the action is the request it was made with.
 */
public final class ActionController extends BaseController {
    public final String title;
    public final String message;
    public final io.reactivex.rxjava3.core.a_2 action;

    public ActionController(Client client, String title, String message, Transition transition, io.reactivex.rxjava3.core.a_2 action) {
        super(client);
        this.title = title;
        this.message = message;
        // transition is an inherited mutable field with no default in BaseController, so this
        // assignment is what gives the controller its transition.
        this.transition = transition;
        this.action = action;
    }
}
