package jobs;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.internal.operators.observable.u0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import ui.ValueProperty;

import viewmodel.BaseViewModel;

/**
 * Collects a view model's jobs, the streams of results it hands its host, into one stream.
 */
public final class JobsList {
    public final BaseViewModel owner;
    public final BiFunction factory;
    public final List<ObservableSource> jobs = new ArrayList<>();

    /**
     * The factory makes a result of an action given to addAction and the input that raised it.
     */
    public JobsList(BaseViewModel owner, BiFunction factory) {
        this.owner = owner;
        this.factory = factory;
    }

    public final void add(ObservableSource job) {
        jobs.add(job);
    }

    /**
     * Each input of the property raises the action.
     */
    public final void addAction(ValueProperty property, Object action) {
        add(new u0_2(property.events, input -> factory.apply(action, input), 0));
    }

    /**
     * The jobs merged: a result of any of them comes out as it comes.
     */
    public final Observable build() {
        // Merged from none, so one job alone (or none) makes a stream too.
        Observable all = Observable.v(new ArrayList<>());
        for (int i = 0; i < jobs.size(); i++) {
            all = Observable.y(all, jobs.get(i));
        }
        return all;
    }
}
