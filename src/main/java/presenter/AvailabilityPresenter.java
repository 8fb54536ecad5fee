package presenter;

/**
 * Shows whether a feature is available; render draws the current flag.
 */
public class AvailabilityPresenter {
    public boolean enabled;
    public Runnable renderer;

    public void render() {
        if (renderer != null) {
            renderer.run();
        }
    }
}
