/*
 * Stand-in for RxLife's ObservableLife (not served): an Observable whose subscription is disposed
 * when its LifecycleOwner is destroyed.
 */
package com.rxjava.rxlife;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /** Subscribes on the calling (main) thread; an owner already destroyed gets nothing. */
    public void subscribe(Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            upstream.subscribe(new LifeObserver(observer));
        }
    }

    private final class LifeObserver implements Observer<T>, LifecycleEventObserver {

        private final Observer<? super T> downstream;
        private Disposable disposable;

        LifeObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
            owner.getLifecycle().addObserver(this);
            downstream.onSubscribe(d);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable.dispose();
                owner.getLifecycle().removeObserver(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            owner.getLifecycle().removeObserver(this);
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            owner.getLifecycle().removeObserver(this);
            downstream.onComplete();
        }
    }
}
