/*
 * Implementations report their own status and title and offer two ways to resolve: a direct call
 * and a returned a_2.
 */
package app.permissions;

/**
 * A restriction of the system that the driver is asked to lift.
 */
public interface SystemRestriction {
    boolean canSkip();

    String getTitle();

    boolean isRestricted();

    void resolve();

    io.reactivex.rxjava3.core.a_2 resolveSimple();
}
