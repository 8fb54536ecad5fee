/*
 * Three modes; AbstractAnimationController schedules hiding only in DISABLED.
 */
package app.animation;

public enum GestureMode {
    DISABLED,
    ORDINARY,
    MULTI
}
