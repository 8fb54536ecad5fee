package app.ports;

/**
 * Where order actions are written (app.subjects.SubjectGroup).
 */
public interface OrderSink {
}
