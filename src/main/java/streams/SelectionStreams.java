package streams;

/**
 * The primary and secondary selections, each an Optional.
 */
public final class SelectionStreams {
    public final io.reactivex.rxjava3.subjects.b_2 primarySubject = io.reactivex.rxjava3.subjects.b_2.G();
    public final io.reactivex.rxjava3.subjects.b_2 secondarySubject = io.reactivex.rxjava3.subjects.b_2.G();
}
