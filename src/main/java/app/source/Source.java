package app.source;

/**
 * The presenters' source of the session's data, as the presenter holder hands it out.
 */
public interface Source {
    /**
     * Runs a presenter's request (a time that is not in the list: a time picker) and gives its
     * answer, or nothing when it is dismissed.
     */
    io.reactivex.rxjava3.core.i_2 execute(Object owner, app.requests.Requests request, SourceCallback callback);
}
