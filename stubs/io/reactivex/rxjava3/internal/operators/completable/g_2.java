// Stand-in for RxJava 3's CompletableCreate (tag 0: runs the onSubscribe callback with an emitter),
// CompletableError (tag 1), CompletableFromAction (tag 2) and CompletableFromPublisher (tag 3:
// completes when the source does, ignoring its items), merged under the shrunk name g_2 (no served
// jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.completable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.a_2;
import io.reactivex.rxjava3.functions.Action;

public final class g_2 extends a_2 {
    private final ObservableSource<Object> source;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public g_2(int tag, Object value) {
        switch (tag) {
            case 0:
                source = o -> f_2.create((io.reactivex.rxjava3.core.CompletableOnSubscribe) value, o);
                break;
            case 1:
                source = ObservableSource.error(() -> (Throwable) value);
                break;
            case 2:
                source = ObservableSource.fromAction((Action) value);
                break;
            default:
                source = ObservableSource.ignore((ObservableSource) value);
        }
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}
