/*
 * A single-method callback, run once location is available.
 */
package app.controls;

/**
 * Work that needs the location: run once location can be used.
 */
public interface LocationTask {

    void run();
}
