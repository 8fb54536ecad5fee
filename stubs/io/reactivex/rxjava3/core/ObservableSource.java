// Stand-in for RxJava 3's ObservableSource (no served jar holds the shrunk RxJava the app calls).
// It also holds the sources, operators and observers that Observable, Single, Maybe and Completable
// share (static members of an interface are not inherited, so these names do not clash with the API
// of those classes). All four use the Observer protocol: a success is onNext then onComplete.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.c_2;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Supplier;
import java.util.concurrent.TimeUnit;

public interface ObservableSource<T> {
    void subscribe(Observer<? super T> observer);

    /** Subscribes a Lambda observer made of the callbacks (any may be null). */
    default c_2 subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        // Null callbacks are accepted here; RxJava's subscribe throws a NullPointerException when
        // any argument passed is null.
        Lambda<T> l = new Lambda<>(onNext, onError, onComplete);
        subscribe(l);
        return l;
    }

    /** A Single (v_2) that subscribes through s. */
    static <T> v_2<T> single(ObservableSource<T> s) {
        return new v_2<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> o) {
                s.subscribe(o);
            }
        };
    }

    /** A Maybe (i_2) that subscribes through s. */
    static <T> i_2<T> maybe(ObservableSource<T> s) {
        return new i_2<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> o) {
                s.subscribe(o);
            }
        };
    }

    /** A Completable (a_2) that subscribes through s, dropping any item s emits. */
    static a_2 completable(ObservableSource<?> s) {
        ObservableSource<Object> quiet = ignore(s);
        return new a_2() {
            @Override
            protected void subscribeActual(Observer<? super Object> o) {
                quiet.subscribe(o);
            }
        };
    }

    // ---- sources and operators shared by Observable, Single, Maybe and Completable ----

    /** An Observable (n_2) that subscribes through s. */
    static <T> n_2<T> observable(ObservableSource<T> s) {
        return new n_2<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> o) {
                s.subscribe(o);
            }
        };
    }

    /** A disposable that only records its disposal. */
    final class Flag implements c_2 {
        volatile boolean disposed;

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    static <T> ObservableSource<T> just(T value) {
        return o -> {
            Flag d = new Flag();
            o.onSubscribe(d);
            if (d.disposed) return;
            o.onNext(value);
            if (!d.disposed) o.onComplete();
        };
    }

    static <T> ObservableSource<T> empty() {
        return o -> {
            o.onSubscribe(new Flag());
            o.onComplete();
        };
    }

    /** Fails with the Throwable that supplier gives (or with the error the supplier throws). */
    static <T> ObservableSource<T> error(Supplier<? extends Throwable> supplier) {
        return o -> {
            Throwable e;
            try {
                // A null from the supplier is passed on as the error itself, while RxJava fails
                // with a NullPointerException when the supplier returns null.
                e = supplier.get();
            } catch (Throwable t) {
                e = t;
            }
            o.onSubscribe(new Flag());
            o.onError(e);
        };
    }

    static <T> ObservableSource<T> fromIterable(Iterable<? extends T> items) {
        return o -> {
            Flag d = new Flag();
            o.onSubscribe(d);
            try {
                for (T t : items) {
                    if (d.disposed) return;
                    // A null element is emitted as it is, while RxJava's fromIterable fails with a
                    // NullPointerException when the iterator returns null.
                    o.onNext(t);
                }
            } catch (Throwable e) {
                if (!d.disposed) o.onError(e);
                return;
            }
            if (!d.disposed) o.onComplete();
        };
    }

    /** Calls call on subscription and emits its result; a null result completes empty. */
    static <T> ObservableSource<T> fromCallable(java.util.concurrent.Callable<? extends T> call) {
        // The empty result on null matches RxJava's Maybe.fromCallable, while RxJava's Observable
        // and Single forms fail with a NullPointerException instead.
        return fromSupplier(call::call);
    }

    /** Calls call on subscription and emits its result; a null result completes empty. */
    static <T> ObservableSource<T> fromSupplier(Supplier<? extends T> call) {
        return o -> {
            Flag d = new Flag();
            o.onSubscribe(d);
            T v;
            try {
                v = call.get();
            } catch (Throwable e) {
                if (!d.disposed) o.onError(e);
                return;
            }
            if (d.disposed) return;
            if (v != null) o.onNext(v);
            if (!d.disposed) o.onComplete();
        };
    }

    static <T> ObservableSource<T> fromAction(Action action) {
        return fromSupplier(() -> {
            action.run();
            return null;
        });
    }

    /** Subscribes to the source that supplier makes for each subscriber. */
    @SuppressWarnings("unchecked")
    static <T> ObservableSource<T> defer(Supplier<? extends ObservableSource<? extends T>> supplier) {
        return o -> {
            ObservableSource<T> s;
            try {
                s = (ObservableSource<T>) java.util.Objects.requireNonNull(supplier.get(), "The supplier returned a null ObservableSource");
            } catch (Throwable e) {
                o.onSubscribe(new Flag());
                o.onError(e);
                return;
            }
            s.subscribe(o);
        };
    }

    /** Emits 0L after delay on scheduler, then completes. */
    public static ObservableSource<Object> timer(long delay, TimeUnit unit, Scheduler scheduler) {
        return o -> {
            Flag d = new Flag();
            Disposable[] task = new Disposable[1];
            o.onSubscribe(new c_2() {
                @Override
                public void dispose() {
                    d.dispose();
                    if (task[0] != null) task[0].dispose();
                }

                @Override
                public boolean isDisposed() {
                    return d.disposed;
                }
            });
            task[0] = scheduler.scheduleDirect(() -> {
                if (d.disposed) return;
                o.onNext(0L);
                o.onComplete();
            }, delay, unit);
        };
    }

    static <T, R> ObservableSource<R> map(ObservableSource<T> source, Function<? super T, ? extends R> f) {
        return o -> source.subscribe(new Relay<T, R>(o) {
            @Override
            public void onNext(T t) {
                if (done) return;
                R r;
                try {
                    r = java.util.Objects.requireNonNull(f.apply(t), "The mapper function returned a null value.");
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                down.onNext(r);
            }
        });
    }

    static <T> ObservableSource<T> filter(ObservableSource<T> source, Predicate<? super T> p) {
        return o -> source.subscribe(new Relay<T, T>(o) {
            @Override
            public void onNext(T t) {
                if (done) return;
                boolean pass;
                try {
                    pass = p.test(t);
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                if (pass) down.onNext(t);
            }
        });
    }

    /** Runs the given callbacks (any may be null) as the signals pass, as doOnX/doFinally do. */
    static <T> ObservableSource<T> peek(ObservableSource<T> source, Consumer<? super Disposable> onSubscribe,
            Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
            Action onAfterTerminate, Action onDispose) {
        return o -> source.subscribe(new Relay<T, T>(o) {
            @Override
            public void onSubscribe(Disposable d) {
                up = d;
                try {
                    if (onSubscribe != null) onSubscribe.accept(d);
                } catch (Throwable e) {
                    d.dispose();
                    done = true;
                    down.onSubscribe(this);
                    down.onError(e);
                    return;
                }
                down.onSubscribe(this);
            }

            @Override
            public void onNext(T t) {
                if (done) return;
                try {
                    if (onNext != null) onNext.accept(t);
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                down.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                if (done) return;
                done = true;
                try {
                    if (onError != null) onError.accept(e);
                } catch (Throwable e2) {
                    // The callback's error replaces the original one here, while RxJava sends a
                    // CompositeException that holds both errors.
                    e = new RuntimeException(e2);
                }
                down.onError(e);
                after();
            }

            @Override
            public void onComplete() {
                if (done) return;
                try {
                    if (onComplete != null) onComplete.run();
                } catch (Throwable e) {
                    onError(e);
                    return;
                }
                done = true;
                down.onComplete();
                after();
            }

            private void after() {
                try {
                    if (onAfterTerminate != null) onAfterTerminate.run();
                } catch (Throwable e) {
                    undeliverable(e);
                }
            }

            @Override
            public void dispose() {
                try {
                    if (onDispose != null && !disposed) onDispose.run();
                } catch (Throwable e) {
                    undeliverable(e);
                }
                super.dispose();
            }
        });
    }

    /**
     * Maps each item to a source and merges what they emit (flatMap and its Single, Maybe and
     * Completable forms); it completes when the upstream and every inner source have. With
     * latestOnly a new item disposes the previous inner source first (switchMap).
     */
    static <T, R> ObservableSource<R> flatMap(ObservableSource<T> source,
            Function<? super T, ? extends ObservableSource<? extends R>> f, boolean latestOnly) {
        return o -> source.subscribe(new Merge<T, R>(o, f, latestOnly));
    }

    final class Merge<T, R> extends Relay<T, R> {
        final Function<? super T, ? extends ObservableSource<? extends R>> f;
        final boolean latestOnly;
        final CompositeDisposable inner = new CompositeDisposable();
        final java.util.concurrent.atomic.AtomicInteger active = new java.util.concurrent.atomic.AtomicInteger(1);
        volatile Inner current;

        Merge(Observer<? super R> down, Function<? super T, ? extends ObservableSource<? extends R>> f, boolean latestOnly) {
            super(down);
            this.f = f;
            this.latestOnly = latestOnly;
        }

        /** One inner source's observer; finish() counts it out once. */
        final class Inner implements Observer<R> {
            final java.util.concurrent.atomic.AtomicBoolean finished = new java.util.concurrent.atomic.AtomicBoolean();
            Disposable d;

            @Override
            public void onSubscribe(Disposable d) {
                this.d = d;
                inner.add(d);
            }

            @Override
            public void onNext(R r) {
                synchronized (Merge.this) {
                    if (!done && !disposed && !finished.get()) down.onNext(r);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!finished.get()) Merge.this.onError(e);
            }

            @Override
            public void onComplete() {
                if (finish()) innerDone();
            }

            boolean finish() {
                if (!finished.compareAndSet(false, true)) return false;
                if (d != null) {
                    inner.delete(d);
                    d.dispose();
                }
                return true;
            }
        }

        @Override
        public void onNext(T t) {
            if (done) return;
            ObservableSource<? extends R> s;
            try {
                s = java.util.Objects.requireNonNull(f.apply(t), "The mapper returned a null source");
            } catch (Throwable e) {
                fail(e);
                return;
            }
            Inner next = new Inner();
            active.incrementAndGet();
            if (latestOnly) {
                Inner c = current;
                current = next;
                if (c != null && c.finish()) active.decrementAndGet();
            }
            s.subscribe(next);
        }

        private void innerDone() {
            if (active.decrementAndGet() == 0) {
                synchronized (this) {
                    if (done) return;
                    done = true;
                }
                down.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            synchronized (this) {
                if (done) return;
                done = true;
            }
            dispose();
            down.onError(e);
        }

        @Override
        public void onComplete() {
            innerDone();
        }

        @Override
        public void dispose() {
            super.dispose();
            inner.dispose();
        }
    }

    /** Subscribes to the sources one after another. */
    @SafeVarargs
    static <T> ObservableSource<T> concat(ObservableSource<? extends T>... sources) {
        return o -> {
            Flag d = new Flag();
            Disposable[] cur = new Disposable[1];
            o.onSubscribe(new c_2() {
                @Override
                public void dispose() {
                    d.dispose();
                    if (cur[0] != null) cur[0].dispose();
                }

                @Override
                public boolean isDisposed() {
                    return d.disposed;
                }
            });
            new Object() {
                int index;

                void next() {
                    if (d.disposed) return;
                    if (index == sources.length) {
                        o.onComplete();
                        return;
                    }
                    sources[index++].subscribe(new Observer<T>() {
                        @Override
                        public void onSubscribe(Disposable s) {
                            cur[0] = s;
                            if (d.disposed) s.dispose();
                        }

                        @Override
                        public void onNext(T t) {
                            if (!d.disposed) o.onNext(t);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (!d.disposed) o.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            next();
                        }
                    });
                }
            }.next();
        };
    }

    /** Merges the items of all sources; completes when all have. */
    @SafeVarargs
    static <T> ObservableSource<T> merge(ObservableSource<? extends T>... sources) {
        return flatMap(fromIterable(java.util.Arrays.asList(sources)), s -> s, false);
    }

    /**
     * Combines the latest item of every source through combiner, each time one emits once all
     * have emitted (zip = false), or pairs the n-th items of all sources (zip = true).
     */
    static <R> ObservableSource<R> combine(ObservableSource<?>[] sources, Function<Object[], ? extends R> combiner, boolean zip) {
        return o -> {
            int n = sources.length;
            CompositeDisposable all = new CompositeDisposable();
            o.onSubscribe(all);
            Object[] latest = new Object[n];
            @SuppressWarnings("unchecked")
            java.util.ArrayDeque<Object>[] queues = new java.util.ArrayDeque[n];
            int[] state = new int[2]; // [0] sources with a value, [1] completed sources
            boolean[] done = new boolean[1];
            for (int i = 0; i < n; i++) queues[i] = new java.util.ArrayDeque<>();
            for (int i = 0; i < n; i++) {
                final int k = i;
                sources[i].subscribe(new Observer<Object>() {
                    boolean has;

                    @Override
                    public void onSubscribe(Disposable d) {
                        all.add(d);
                    }

                    @Override
                    public void onNext(Object t) {
                        Object[] values = null;
                        synchronized (all) {
                            if (done[0]) return;
                            if (zip) {
                                queues[k].add(t);
                                boolean ready = true;
                                for (java.util.ArrayDeque<Object> q : queues) ready &= !q.isEmpty();
                                if (ready) {
                                    values = new Object[n];
                                    for (int j = 0; j < n; j++) values[j] = queues[j].poll();
                                }
                            } else {
                                latest[k] = t;
                                if (!has) {
                                    has = true;
                                    state[0]++;
                                }
                                if (state[0] == n) values = latest.clone();
                            }
                            if (values == null) return;
                            R r;
                            try {
                                r = java.util.Objects.requireNonNull(combiner.apply(values), "The combiner returned a null value");
                            } catch (Throwable e) {
                                done[0] = true;
                                all.dispose();
                                o.onError(e);
                                return;
                            }
                            o.onNext(r);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchronized (all) {
                            if (done[0]) return;
                            done[0] = true;
                        }
                        all.dispose();
                        o.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        synchronized (all) {
                            if (done[0]) return;
                            state[1]++;
                            boolean end = zip ? queues[k].isEmpty() : (!has || state[1] == n);
                            if (!end) return;
                            done[0] = true;
                        }
                        all.dispose();
                        o.onComplete();
                    }
                });
            }
        };
    }

    /** Emits one List of all items when the source completes. */
    static <T> ObservableSource<java.util.List<T>> toList(ObservableSource<T> source) {
        return o -> source.subscribe(new Relay<T, java.util.List<T>>(o) {
            final java.util.List<T> list = new java.util.ArrayList<>();

            @Override
            public void onNext(T t) {
                list.add(t);
            }

            @Override
            public void onComplete() {
                if (done) return;
                done = true;
                down.onNext(list);
                down.onComplete();
            }
        });
    }

    /**
     * Emits only the item at index (index -1: the last item), then completes. When there is
     * none it emits defaultValue, or fails with NoSuchElementException when orError is set,
     * else completes empty.
     */
    static <T> ObservableSource<T> elementAt(ObservableSource<T> source, long index, T defaultValue, boolean orError) {
        return o -> source.subscribe(new Relay<T, T>(o) {
            long seen;
            T last;

            @Override
            public void onNext(T t) {
                if (done) return;
                if (index < 0) {
                    last = t;
                    return;
                }
                if (seen++ == index) {
                    done = true;
                    up.dispose();
                    down.onNext(t);
                    down.onComplete();
                }
            }

            @Override
            public void onComplete() {
                if (done) return;
                done = true;
                T v = last != null ? last : defaultValue;
                if (v != null) {
                    down.onNext(v);
                    down.onComplete();
                } else if (orError) {
                    down.onError(new java.util.NoSuchElementException());
                } else {
                    down.onComplete();
                }
            }
        });
    }

    /** Drops every item (ignoreElements / ignoreElement). */
    static <T> ObservableSource<T> ignore(ObservableSource<?> source) {
        return o -> source.subscribe(new Relay<Object, T>(o) {
            @Override
            public void onNext(Object t) {
            }
        });
    }

    /** On an error, continues with the source that f gives for it (onErrorResumeNext). */
    @SuppressWarnings("unchecked")
    static <T> ObservableSource<T> resume(ObservableSource<T> source, Function<? super Throwable, ? extends ObservableSource<? extends T>> f) {
        return o -> source.subscribe(new Relay<T, T>(o) {
            @Override
            public void onError(Throwable e) {
                if (done) return;
                done = true;
                ObservableSource<T> next;
                try {
                    next = (ObservableSource<T>) java.util.Objects.requireNonNull(f.apply(e), "The next ObservableSource supplied is null");
                } catch (Throwable e2) {
                    // Only the error thrown by f goes downstream, while RxJava's onErrorResumeNext
                    // sends a CompositeException of the original error and the one f threw.
                    down.onError(e2);
                    return;
                }
                Relay<T, T> self = this;
                next.subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        self.up = d;
                        if (self.disposed) d.dispose();
                    }

                    @Override
                    public void onNext(T t) {
                        down.onNext(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        down.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        down.onComplete();
                    }
                });
            }
        });
    }

    /** On an error, emits what f gives for it and completes (onErrorReturn). */
    static <T> ObservableSource<T> errorReturn(ObservableSource<T> source, Function<? super Throwable, ? extends T> f) {
        // A null from f is emitted as an item here, and if f throws only its error goes
        // downstream; RxJava's onErrorReturn instead fails with a NullPointerException, or with a
        // CompositeException of both errors.
        return resume(source, e -> just(f.apply(e)));
    }

    /** Emits an item only when its key (the item itself when keySelector is null) differs from the one before. */
    static <T> ObservableSource<T> distinct(ObservableSource<T> source, Function<? super T, ?> keySelector) {
        return o -> source.subscribe(new Relay<T, T>(o) {
            boolean has;
            Object last;

            @Override
            public void onNext(T t) {
                if (done) return;
                Object key;
                try {
                    key = keySelector == null ? t : keySelector.apply(t);
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                if (has && java.util.Objects.equals(last, key)) return;
                has = true;
                last = key;
                down.onNext(t);
            }
        });
    }

    /** Subscribes to source on scheduler. */
    static <T> ObservableSource<T> subscribeOn(ObservableSource<T> source, Scheduler scheduler) {
        return o -> {
            Relay<T, T> r = new Relay<T, T>(o) {
                @Override
                public void onSubscribe(Disposable d) {
                    up = d;
                    if (disposed) d.dispose();
                }
            };
            o.onSubscribe(r);
            scheduler.scheduleDirect(() -> {
                if (!r.disposed) source.subscribe(r);
            });
        };
    }

    /** Hands the signals on, in order, on scheduler. */
    static <T> ObservableSource<T> observeOn(ObservableSource<T> source, Scheduler scheduler) {
        return o -> source.subscribe(new Relay<T, T>(o) {
            final java.util.concurrent.ConcurrentLinkedQueue<Runnable> queue = new java.util.concurrent.ConcurrentLinkedQueue<>();
            final java.util.concurrent.atomic.AtomicInteger wip = new java.util.concurrent.atomic.AtomicInteger();

            private void post(Runnable r) {
                queue.add(r);
                if (wip.getAndIncrement() == 0) {
                    scheduler.scheduleDirect(() -> {
                        do {
                            Runnable x = queue.poll();
                            if (!disposed) x.run();
                        } while (wip.decrementAndGet() != 0);
                    });
                }
            }

            @Override
            public void onNext(T t) {
                post(() -> down.onNext(t));
            }

            @Override
            public void onError(Throwable e) {
                post(() -> down.onError(e));
            }

            @Override
            public void onComplete() {
                post(() -> down.onComplete());
            }
        });
    }

    /**
     * Mirrors source until timer emits or completes first; then switches to fallback, or fails
     * with a TimeoutException when fallback is null.
     */
    @SuppressWarnings("unchecked")
    static <T> ObservableSource<T> timeout(ObservableSource<T> source, ObservableSource<?> timer, ObservableSource<? extends T> fallback) {
        return o -> {
            CompositeDisposable all = new CompositeDisposable();
            o.onSubscribe(all);
            java.util.concurrent.atomic.AtomicBoolean once = new java.util.concurrent.atomic.AtomicBoolean();
            timer.subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                    all.add(d);
                }

                @Override
                public void onNext(Object t) {
                    fire();
                }

                @Override
                public void onError(Throwable e) {
                    if (once.compareAndSet(false, true)) {
                        all.dispose();
                        o.onError(e);
                    }
                }

                @Override
                public void onComplete() {
                    fire();
                }

                void fire() {
                    if (!once.compareAndSet(false, true)) return;
                    all.dispose();
                    if (fallback == null) {
                        o.onError(new java.util.concurrent.TimeoutException("The source did not signal an event for the given time"));
                    } else {
                        ((ObservableSource<T>) fallback).subscribe(new Relay<T, T>(o) {
                            @Override
                            public void onSubscribe(Disposable d) {
                                up = d;
                            }
                        });
                    }
                }
            });
            source.subscribe(new Observer<T>() {
                @Override
                public void onSubscribe(Disposable d) {
                    all.add(d);
                }

                @Override
                public void onNext(T t) {
                    if (!once.get()) {
                        // the first item ends the race: the timer is no longer needed
                        o.onNext(t);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (once.compareAndSet(false, true)) {
                        all.dispose();
                        o.onError(e);
                    }
                }

                @Override
                public void onComplete() {
                    if (once.compareAndSet(false, true)) {
                        all.dispose();
                        o.onComplete();
                    }
                }
            });
        };
    }

    /** Subscribes to source once, on the first subscriber, and replays its signals to all. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> ObservableSource<T> cache(ObservableSource<T> source) {
        java.util.List<Object[]> signals = new java.util.ArrayList<>(); // {0, item} {1, error} {2, null}
        java.util.List<Object[]> waiting = new java.util.ArrayList<>(); // {observer, flag}
        boolean[] state = new boolean[2]; // [0] subscribed upstream, [1] terminated
        return o -> {
            Flag d = new Flag();
            o.onSubscribe(d);
            java.util.List<Object[]> replay;
            boolean start;
            synchronized (signals) {
                replay = new java.util.ArrayList<>(signals);
                if (!state[1]) waiting.add(new Object[] {o, d});
                start = !state[0];
                state[0] = true;
            }
            for (Object[] s : replay) deliver(o, d, s);
            if (!start) return;
            source.subscribe(new Observer<T>() {
                @Override
                public void onSubscribe(Disposable up) {
                }

                @Override
                public void onNext(T t) {
                    signal(0, t);
                }

                @Override
                public void onError(Throwable e) {
                    signal(1, e);
                }

                @Override
                public void onComplete() {
                    signal(2, null);
                }

                void signal(int kind, Object value) {
                    Object[] s = {kind, value};
                    java.util.List<Object[]> to;
                    synchronized (signals) {
                        signals.add(s);
                        to = new java.util.ArrayList<>(waiting);
                        if (kind > 0) {
                            state[1] = true;
                            waiting.clear();
                        }
                    }
                    for (Object[] w : to) deliver((Observer) w[0], (Flag) w[1], s);
                }
            });
        };
    }

    @SuppressWarnings("unchecked")
    static <T> void deliver(Observer<? super T> o, Flag d, Object[] s) {
        if (d.disposed) return;
        int kind = (Integer) s[0];
        if (kind == 0) o.onNext((T) s[1]);
        else if (kind == 1) o.onError((Throwable) s[1]);
        else o.onComplete();
    }

    /** An Action that runs action only the first time it is called (doFinally). */
    static Action once(Action action) {
        java.util.concurrent.atomic.AtomicBoolean ran = new java.util.concurrent.atomic.AtomicBoolean();
        return () -> {
            if (ran.compareAndSet(false, true)) action.run();
        };
    }

    /** Runs action once after the source terminates or is disposed. */
    static <T> ObservableSource<T> doFinally(ObservableSource<T> source, Action action) {
        Action a = once(action);
        return peek(source, null, null, null, null, a, a);
    }

    /** Maps each item to a source and runs those sources one after another (concatMap). */
    static <T, R> ObservableSource<R> concatMap(ObservableSource<T> source, Function<? super T, ? extends ObservableSource<? extends R>> f) {
        return o -> source.subscribe(new Relay<T, R>(o) {
            final java.util.ArrayDeque<T> queue = new java.util.ArrayDeque<>();
            boolean active;
            boolean upstreamDone;
            Disposable inner;

            @Override
            public void onNext(T t) {
                synchronized (this) {
                    if (done) return;
                    queue.add(t);
                    if (active) return;
                    active = true;
                }
                drain();
            }

            private void drain() {
                T t;
                synchronized (this) {
                    t = queue.poll();
                    if (t == null) {
                        active = false;
                        if (upstreamDone && !done) {
                            done = true;
                        } else {
                            return;
                        }
                    }
                }
                if (t == null) {
                    down.onComplete();
                    return;
                }
                ObservableSource<? extends R> s;
                try {
                    s = java.util.Objects.requireNonNull(f.apply(t), "The mapper returned a null source");
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                s.subscribe(new Observer<R>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        inner = d;
                        if (disposed) d.dispose();
                    }

                    @Override
                    public void onNext(R r) {
                        if (!done && !disposed) down.onNext(r);
                    }

                    @Override
                    public void onError(Throwable e) {
                        fail(e);
                    }

                    @Override
                    public void onComplete() {
                        drain();
                    }
                });
            }

            @Override
            public void onComplete() {
                synchronized (this) {
                    if (done) return;
                    upstreamDone = true;
                    if (active) return;
                    done = true;
                }
                down.onComplete();
            }

            @Override
            public void dispose() {
                super.dispose();
                if (inner != null) inner.dispose();
            }
        });
    }

    /**
     * Resubscribes to source each time the source that handler makes from the stream of errors
     * emits; ends as that source ends (retryWhen).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> ObservableSource<T> retryWhen(ObservableSource<T> source, Function handler) {
        return o -> {
            io.reactivex.rxjava3.subjects.h_2<Object> signals = new io.reactivex.rxjava3.subjects.h_2<>();
            CompositeDisposable all = new CompositeDisposable();
            o.onSubscribe(all);
            ObservableSource<?> trigger;
            try {
                trigger = (ObservableSource<?>) java.util.Objects.requireNonNull(handler.apply(observable(signals)), "The handler returned a null ObservableSource");
            } catch (Throwable e) {
                o.onError(e);
                return;
            }
            boolean[] ended = new boolean[1];
            Observer<T> main = new Observer<T>() {
                @Override
                public void onSubscribe(Disposable d) {
                    all.add(d);
                }

                @Override
                public void onNext(T t) {
                    if (!ended[0]) o.onNext(t);
                }

                @Override
                public void onError(Throwable e) {
                    signals.onNext(e);
                }

                @Override
                public void onComplete() {
                    if (ended[0]) return;
                    ended[0] = true;
                    all.dispose();
                    o.onComplete();
                }
            };
            trigger.subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                    all.add(d);
                }

                @Override
                public void onNext(Object t) {
                    if (!ended[0]) source.subscribe(main);
                }

                @Override
                public void onError(Throwable e) {
                    if (ended[0]) return;
                    ended[0] = true;
                    all.dispose();
                    o.onError(e);
                }

                @Override
                public void onComplete() {
                    if (ended[0]) return;
                    ended[0] = true;
                    all.dispose();
                    o.onComplete();
                }
            });
            if (!ended[0]) source.subscribe(main);
        };
    }

    /** Combines each item with the latest item of other (none yet: the item is dropped). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <R> ObservableSource<R> withLatestFrom(ObservableSource<?> source, io.reactivex.rxjava3.functions.c_2 combiner, ObservableSource<?> other) {
        return o -> {
            Object[] latest = new Object[1];
            Relay<Object, R> main = new Relay<Object, R>(o) {
                @Override
                public void onNext(Object t) {
                    Object l = latest[0];
                    if (done || l == null) return;
                    R r;
                    try {
                        r = (R) java.util.Objects.requireNonNull(combiner.apply(t, l), "The combiner returned a null value");
                    } catch (Throwable e) {
                        fail(e);
                        return;
                    }
                    down.onNext(r);
                }
            };
            CompositeDisposable all = new CompositeDisposable();
            other.subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                    all.add(d);
                }

                @Override
                public void onNext(Object t) {
                    latest[0] = t;
                }

                @Override
                public void onError(Throwable e) {
                    main.fail(e);
                }

                @Override
                public void onComplete() {
                }
            });
            ((ObservableSource<Object>) source).subscribe(new Relay<Object, Object>(main) {
                @Override
                public void onSubscribe(Disposable d) {
                    all.add(d);
                    up = all;
                    main.onSubscribe(this);
                }

                @Override
                public void onNext(Object t) {
                    main.onNext(t);
                }
            });
        };
    }

    /** Folds the items into seed through reducer and emits the result when the source completes. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <R> ObservableSource<R> reduce(ObservableSource<?> source, R seed, io.reactivex.rxjava3.functions.c_2 reducer) {
        return o -> ((ObservableSource<Object>) source).subscribe(new Relay<Object, R>(o) {
            R value = seed;

            @Override
            public void onNext(Object t) {
                if (done) return;
                try {
                    value = (R) java.util.Objects.requireNonNull(reducer.apply(value, t), "The reducer returned a null value");
                } catch (Throwable e) {
                    fail(e);
                }
            }

            @Override
            public void onComplete() {
                if (done) return;
                done = true;
                down.onNext(value);
                down.onComplete();
            }
        });
    }

    /** Emits the only item (none: completes empty; more: fails with IllegalArgumentException). */
    static <T> ObservableSource<T> singleElement(ObservableSource<T> source) {
        return o -> source.subscribe(new Relay<T, T>(o) {
            T value;

            @Override
            public void onNext(T t) {
                if (done) return;
                if (value != null) {
                    fail(new IllegalArgumentException("Sequence contains more than one element!"));
                    return;
                }
                value = t;
            }

            @Override
            public void onComplete() {
                if (done) return;
                done = true;
                if (value != null) down.onNext(value);
                down.onComplete();
            }
        });
    }

    /** Hands on an item and drops the ones that follow within window (throttleFirst). */
    static <T> ObservableSource<T> throttleFirst(ObservableSource<T> source, long window, TimeUnit unit) {
        return o -> source.subscribe(new Relay<T, T>(o) {
            long until;
            boolean any;

            @Override
            public synchronized void onNext(T t) {
                if (done) return;
                long now = System.nanoTime();
                if (any && now - until < 0) return;
                any = true;
                until = now + unit.toNanos(window);
                down.onNext(t);
            }
        });
    }

    /** Reports an error nobody handles, as RxJavaPlugins.onError does. */
    static void undeliverable(Throwable e) {
        Thread t = Thread.currentThread();
        // The error reaches the handler as it is, while RxJavaPlugins.onError with no handler set
        // prints it and wraps most errors in UndeliverableException first.
        t.getUncaughtExceptionHandler().uncaughtException(t, e);
    }

    /** Hands every signal on to the downstream; operators override onNext (and more). */
    class Relay<T, R> implements Observer<T>, c_2 {
        public final Observer<? super R> down;
        public Disposable up;
        public volatile boolean disposed;
        public boolean done;

        public Relay(Observer<? super R> down) {
            this.down = down;
        }

        @Override
        public void onSubscribe(Disposable d) {
            up = d;
            down.onSubscribe(this);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onNext(T t) {
            if (!done) down.onNext((R) t);
        }

        @Override
        public void onError(Throwable e) {
            if (done) return;
            done = true;
            down.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) return;
            done = true;
            down.onComplete();
        }

        /** Ends the stream with e after a callback threw. */
        public final void fail(Throwable e) {
            if (up != null) up.dispose();
            onError(e);
        }

        @Override
        public void dispose() {
            disposed = true;
            if (up != null) up.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    /** The observer behind subscribe(callbacks): the Disposable the caller gets back. */
    final class Lambda<T> implements Observer<T>, c_2 {
        final Consumer<? super T> onNext;
        final Consumer<? super Throwable> onError;
        final Action onComplete;
        Disposable up;
        volatile boolean disposed;
        boolean done;

        public Lambda(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
        }

        @Override
        public void onSubscribe(Disposable d) {
            up = d;
            if (disposed) d.dispose();
        }

        @Override
        public void onNext(T t) {
            if (done || disposed) return;
            try {
                if (onNext != null) onNext.accept(t);
            } catch (Throwable e) {
                dispose();
                error(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done || disposed) {
                // An error that arrives after dispose is dropped here, while RxJava's
                // LambdaObserver still reports it through RxJavaPlugins.onError.
                if (!disposed) undeliverable(e);
                return;
            }
            error(e);
        }

        private void error(Throwable e) {
            done = true;
            if (onError == null) {
                // The raw error is reported here, while RxJava wraps it in
                // OnErrorNotImplementedException when no error callback was given.
                undeliverable(e);
                return;
            }
            try {
                onError.accept(e);
            } catch (Throwable e2) {
                undeliverable(e2);
            }
        }

        @Override
        public void onComplete() {
            if (done || disposed) return;
            done = true;
            try {
                if (onComplete != null) onComplete.run();
            } catch (Throwable e) {
                undeliverable(e);
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            if (up != null) up.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposed || done;
        }
    }
}
