/*
 * Builds a 3DS verification as a Maybe: the request's Completable is used only for its completion,
 * a true value follows it, and that value passes through the presenter's callback.
 */
package secure;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.i_2;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Runs a payment's 3DS verification for a presenter: request gives the verification's work (the
 * page at pageUrl, then the payment's status asked again), and once it completes, callback turns
 * its outcome into the result the Maybe gives.
 */
public final class ThreeDsHelper {
    public String pageUrl;

    public final i_2 verify(Object host, Supplier request, Function callback) {
        // request.get() sits inside the lambda given to defer, so verify itself never calls the
        // supplier.
        ObservableSource work = ObservableSource.defer(() -> ObservableSource.concat(
                ObservableSource.ignore((Completable) request.get()), ObservableSource.just(Boolean.TRUE)));
        return ObservableSource.maybe(ObservableSource.map(work, callback));
    }
}
