/*
 * Gives the selection dialogs a common frame. The constructor passes its args to the base
 * presenter and then hands their dependencies straight to the subclass. After that, options are
 * pushed with setOptions and the dialog ends through close.
 */
package app.selection;

import java.util.function.BiFunction;

import app.core.Action;
import app.core.Controller;
import app.core.PresenterContext;
import app.deps.Dependencies;
import app.handlers.BasePresenter;
import app.location.PresenterArgs;

/**
 * Base of the selection dialogs: it is handed its dependencies when built, shows its options by
 * setOptions (each key and value made into an action by formatter), takes the dialog's actions in
 * onAction and closes with close. isCancelable tells whether cancelling dismisses the dialog.
 */
public abstract class SelectionPresenter extends BasePresenter {
    public BiFunction formatter;

    public SelectionPresenter(PresenterArgs args) {
        super(args);
        // This runs inside the constructor, so a subclass's onDependenciesReady runs before that
        // subclass's own field initialisers have run.
        onDependenciesReady(args.dependencies());
    }

    public abstract void onDependenciesReady(Dependencies dependencies);

    public abstract Controller createController(PresenterContext context);

    public abstract void onAction(Action action);

    /**
     * Sets the inherited factory to formatter first, so factory holds the current formatter when
     * setProperty runs; a null formatter is passed on as it is.
     */
    public final void setOptions(Object key, Object value) {
        factory = formatter;
        setProperty(key, value);
    }

    public boolean isCancelable() {
        return true;
    }

    public final void close() {
        finish();
    }
}
