package app.ui.event;

/** The error produced by an incorrect code typed by user.*/
public enum CodeError {
    /**
     * One constant per reason a typed code was rejected.
     */
    CODE_DOES_NOT_MATCH, CODE_NOT_FOUND, CODE_IS_EXPIRED
}
