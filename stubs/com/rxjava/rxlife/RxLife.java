/*
 * Stand-in for RxLife (not served): ties an Observable to a LifecycleOwner.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public final class RxLife {

    private RxLife() {
    }

    /** Delivers on the main thread, and nothing more once owner is destroyed. */
    public static <T> Function<Observable<T>, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream.observeOn(AndroidSchedulers.mainThread()), owner);
    }
}
