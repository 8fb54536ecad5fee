/*
 * send builds an action through createAction and passes it to the presenter held in args.
 */
package mvi;

/**
 * Turns what the user does on a screen (a type and its payload) into the screen's action and hands
 * it to the presenter.
 */
public class Interactor {
    public final InteractorArgs args;

    public Interactor(InteractorArgs args) {
        this.args = args;
    }

    /**
     * Overridable, so a screen can build its own Action subclass; send always goes through it.
     */
    public Action createAction(Object type, Object payload) {
        return new Action(type, payload);
    }

    /**
     * Final, so the path to the presenter stays fixed whatever createAction returns.
     */
    public final void send(Object type, Object payload) {
        args.presenter.handleAction(createAction(type, payload));
    }
}
