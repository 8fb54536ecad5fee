/*
 * Holds one static ResultSource, created when the class loads and shared by every caller. The
 * private constructor keeps the class from being instantiated.
 */
package completion;

import app.tasks.ResultSource;

/**
 * The result source that the continuations share.
 */
public final class CompletionSources {
    public static final ResultSource shared = new ResultSource();

    private CompletionSources() {
    }
}
