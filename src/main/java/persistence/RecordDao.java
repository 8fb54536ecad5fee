/*
 * Persistence contract with a single write: insert stores one TaskRecord.
 */
package persistence;

import api.TaskRecord;

/**
 * Stores task records.
 */
public interface RecordDao {
    void insert(TaskRecord record);
}
