package screen;

/**
 * Holds what keeps the screen on while the driver works.
 */
public class ScreenController {
    public Object screenLock;

    public ScreenController(Object screenLock) {
        this.screenLock = screenLock;
    }
}
