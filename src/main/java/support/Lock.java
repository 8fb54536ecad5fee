/*
 * A Semaphore with nothing added; permits sets how many holders may acquire it at once.
 */
package support;

import java.util.concurrent.Semaphore;

/**
 * A lock of a number of permits.
 */
public final class Lock extends Semaphore {

    public Lock(int permits) {
        super(permits);
    }
}
