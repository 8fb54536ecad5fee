// Stand-in for RxJava 3's ObservableOnErrorNext (tag 1: on an error, continues with the source the
// function gives for it; the phone page's verification types end empty on an error) and
// ObservableSwitchIfEmpty (tag 2: an empty source is replaced by other), merged under the shrunk
// name t0_2 (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class t0_2 extends io.reactivex.rxjava3.core.n_2<Object> {
    private final ObservableSource<Object> source;

    public t0_2(ObservableSource source, Object other, int tag) {
        this.source = tag == 2 ? switchIfEmpty(source, (ObservableSource) other)
                : ObservableSource.resume(source, (Function) other);
    }

    private static ObservableSource<Object> switchIfEmpty(ObservableSource<Object> source, ObservableSource<Object> other) {
        return o -> source.subscribe(new ObservableSource.Relay<Object, Object>(o) {
            boolean any;

            @Override
            public void onNext(Object t) {
                any = true;
                down.onNext(t);
            }

            @Override
            public void onComplete() {
                if (any) {
                    super.onComplete();
                    return;
                }
                done = true;
                ObservableSource.Relay<Object, Object> self = this;
                other.subscribe(new ObservableSource.Relay<Object, Object>(down) {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                        self.up = d;
                    }
                });
            }
        });
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}
