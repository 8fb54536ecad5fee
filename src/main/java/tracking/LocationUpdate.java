package tracking;

/**
 * Location work handed to a scheduler, which runs it when it sees fit.
 */
public interface LocationUpdate extends Runnable {
}
