package app.source;

/**
 * The presenters' source of the session's data, as the presenter holder hands it out.
 */
public interface Source {
}
