package controls;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

/**
 * What a driver screen runs once its views are ready, by kind: 2 tells the system that the main
 * screen is fully drawn.
 */
public final class DeferredAction implements Runnable {
    public final Object owner;
    public final int kind;

    public DeferredAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind);
        }
        ((DriverMainActivity) owner).reportFullyDrawn();
    }
}
