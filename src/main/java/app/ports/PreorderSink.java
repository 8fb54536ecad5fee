package app.ports;

/**
 * Where preorder actions are written (app.subjects.SubjectHub).
 */
public interface PreorderSink {
}
