/*
 * One method: given a response's errors, the callback and the response, it returns the
 * ObservableSource the submission goes on with.
 */
package app.responses;

import app.handlers.ResponseCallback;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

/**
 * Handles the errors of a payment service response: what the submission continues with, given
 * the response's errors and the callback that makes its result or submits it again.
 */
public interface ResponseErrorHandler {
    ObservableSource handleErrors(List errors, ResponseCallback callback, Object response);
}
