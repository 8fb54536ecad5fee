/*
 * Callback receiving a single inside-or-outside flag.
 */
package app.animation;

public interface BoundaryListener {
    void onBoundaryChanged(boolean inside);
}
