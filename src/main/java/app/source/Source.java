package app.source;

/**
 * The presenters' source of the session's data, as the presenter holder hands it out.
 */
public interface Source {
    /**
     * Runs a presenter's request (the owner's child screen, as controllers.ControllerProvider.run
     * does: what the request makes, opened by the callback) and gives its answer, or nothing when
     * it is dismissed.
     */
    io.reactivex.rxjava3.core.i_2 execute(Object owner, Object request, Object callback);
}
