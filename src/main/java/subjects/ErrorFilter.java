/*
 * For every kind and whatever presenter it is given, apply returns Completable.f built from an
 * empty array of CompletableSources.
 */
package subjects;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * The app's merged functions of this name; the number picks the case. 0: the trip presenter that
 * a hub's lookup found (app.device.check.DeviceCheckTask kind 2) ends the lookup: done.
 */
public final class ErrorFilter implements Function<Object, CompletableSource> {
    public final int kind;

    public ErrorFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public CompletableSource apply(Object presenter) {
        return Completable.f(new CompletableSource[0]);
    }
}
