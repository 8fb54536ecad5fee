package app.screen;

/**
 * A screen's view model, made by its presenter (createViewModel) on the screen's state.
 */
public abstract class ViewModel {
    public final ViewState state;

    public ViewModel(ViewState state) {
        this.state = state;
    }
}
