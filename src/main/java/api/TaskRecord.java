package api;

/**
 * A record of a task, as it is stored.
 */
public class TaskRecord {
}
