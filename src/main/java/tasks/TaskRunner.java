/*
 * Its single method takes a Task and returns, as an Object, what running it yields.
 */
package tasks;

/**
 * Runs a task and gives what it yields.
 */
public interface TaskRunner {
    Object run(Task task);
}
