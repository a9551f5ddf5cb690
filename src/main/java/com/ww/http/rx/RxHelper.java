package com.ww.http.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxHelper {

    /**
     * Subscribes (runs the request) on the io scheduler and delivers results on the Android main thread.
     */
    public static <T> Observable.Transformer<T, T> cutMain() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
