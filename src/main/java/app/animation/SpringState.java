/*
 * Holds the three coefficients of the scrollers' cubic curves, derived from a starting speed and a
 * target or fallback speed.
 */
package app.animation;

public final class SpringState {
    public float acceleration;
    public float distance;
    public float velocity;

    public SpringState() {
    }

    public final void update(final float initialVelocity, final float targetVelocity, final float fallbackVelocity) {
        // E.g. starting 10 with target 5 gives velocity 2 and distance 5; starting 20 with target
        // 5 gives a ratio of 4, capped to 3, and distance 20/3.
        if (targetVelocity > 0.0f) {
            this.acceleration = 1.0f;
            this.velocity = initialVelocity / targetVelocity;
            // The velocity ratio is capped at 3
            if (this.velocity > 3.0f) {
                this.velocity = 3.0f;
                this.distance = initialVelocity / 3.0f;
            } else {
                this.distance = targetVelocity;
            }
        } else {
            // With no target speed, acceleration is 0, so the curve ends at rest; a zero start
            // gives velocity 0 without dividing.
            if (initialVelocity == 0.0f) {
                this.velocity = 0.0f;
            } else {
                this.velocity = initialVelocity / fallbackVelocity;
            }
            this.distance = fallbackVelocity;
            this.acceleration = 0.0f;
        }
    }
}
