package app.controllers;

import app.core.Controller;
import app.core.PresenterContext;

/**
 * The controller a selection presenter makes for its screen, in the presenter's context; the
 * number tells which screen (15: the time selection).
 */
public final class IndexedController implements Controller {
    public final PresenterContext context;
    public final int kind;

    public IndexedController(PresenterContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
