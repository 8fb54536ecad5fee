package app.validation;

/**
 * The field errors the server reports on an account update. The code names none of them: the
 * user page's form (app.auth.presenter.AuthPresenter) tells them apart by ordinal (phone errors
 * 1, 3 and 12 and email errors 4, 5 and 13 under their fields; the others in a dialog).
 */
public enum FieldError {
}
