/*
 * A lock-guarded slot for one write step: bind stores the step, and execute runs it while
 * synchronized on the lock given at construction.
 */
package app.data.tasks;

/**
 * One write that a registry runs in its runInTransaction (app.store.BaseStatementRunner): the
 * registry's execute(statement, value) binds the step that applies the value, runInTransaction runs
 * it (execute) and hands the statement back to the registry (release). A statement runs its step
 * under the lock of the store it was made for, one statement of that store at a time.
 */
public final class Statement {
    private final Object lock;
    private Runnable step;

    public Statement(Object lock) {
        this.lock = lock;
    }

    /**
     * bind must come before execute, or execute has no step to run; binding again replaces the
     * earlier step.
     */
    public void bind(Runnable step) {
        this.step = step;
    }

    public void execute() {
        // Statements built with the same lock run their steps one at a time.
        synchronized (lock) {
            step.run();
        }
    }
}
