// Stand-in for RxJava 3's SingleMap under the name the emulator check calls it by (tag 2): the
// Single of the mapper's value for the source's item.
package reactive;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.functions.Function;

public final class SingleMap extends v_2<Object> {
    private final ObservableSource<Object> source;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SingleMap(ObservableSource source, int tag, Function mapper) {
        this.source = ObservableSource.map(source, mapper);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}
