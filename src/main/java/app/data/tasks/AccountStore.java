package app.data.tasks;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The signed-in account as the startup flow keeps it: the session once there is one, and the
 * login still running to get it.
 */
public final class AccountStore {
    public Object session;
    public Disposable loginSubscription;
}
