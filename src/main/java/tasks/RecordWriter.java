/*
 * Only holds dao, the store object, which is set once in the constructor.
 */
package tasks;

/**
 * Writes task records to its store.
 */
public final class RecordWriter {
    public final Object dao;

    public RecordWriter(Object dao) {
        this.dao = dao;
    }
}
