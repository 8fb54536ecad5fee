/*
 * Context interface for presenters that also exposes the dependency container they obtain services
 * from.
 */
package app.location;

import app.core.PresenterContext;
import app.deps.Dependencies;

/**
 * What a selection presenter (app.selection.SelectionPresenter) is built in: the screen host,
 * which also hands it the dependencies it takes its services from.
 */
public interface PresenterArgs extends PresenterContext {
    Dependencies dependencies();
}
