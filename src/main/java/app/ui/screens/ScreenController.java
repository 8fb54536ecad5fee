package app.ui.screens;

import app.screen.ScreenView;
import app.screen.ViewModel;
import app.screen.ViewState;
import app.ui.base.BaseScreenController;

/**
 * The view of a host presenter's screen, chosen by kind (0 the profile screen, 17 settings, ...);
 * it is built in the context that the presenter's host gives, or, as a view model (2 the profile
 * editor's), on the screen's state.
 */
public class ScreenController extends ViewModel implements ScreenView, BaseScreenController {
    public final Object context;
    public final int kind;

    public ScreenController(Object context, int kind) {
        super(context instanceof ViewState ? (ViewState) context : null);
        this.context = context;
        this.kind = kind;
    }

    /**
     * The view maps order statuses by their names.
     */
    @Override
    public Object getMappingConfig() {
        return null;
    }
}
