/*
 * Holds one subject per instance, created when the instance is built, for loading updates.
 */
package streams;

/**
 * Tells whether something is loading.
 */
public final class LoadingStreams {
    public final io.reactivex.rxjava3.subjects.b_2 loadingSubject = io.reactivex.rxjava3.subjects.b_2.G();
}
