package tasks;

/**
 * A task the task runner runs.
 */
public class Task {
}
