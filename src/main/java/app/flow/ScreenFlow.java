package app.flow;

/**
 * A step of a screen flow: the screen it shows, the step after it, and going on to it.
 */
public abstract class ScreenFlow {
    public final Object screen;

    public ScreenFlow(Object screen) {
        this.screen = screen;
    }

    public abstract ScreenFlow nextStep();

    public abstract void proceed();
}
