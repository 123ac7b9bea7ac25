/*
 * Process-wide event bus on RxJava 1. One lazily built instance wraps a PublishSubject; post
 * pushes an event to the current subscribers, and toObservable hands out a stream filtered to one
 * event class.
 */
package com.veldatia.secret.util;

import rx.Observable;

public class RxBus {

    private static volatile RxBus instance;

    private final rx.subjects.Subject subject;

    public RxBus() {
        // SerializedSubject lets several threads call onNext without overlapping; PublishSubject
        // gives subscribers only the events posted after they subscribe.
        this.subject = new rx.subjects.SerializedSubject<>(rx.subjects.PublishSubject.create());
    }

    private rx.subjects.Subject getSubject() {
        return subject;
    }

    public static RxBus getInstance() {
        // Double-checked locking: the volatile field is read once outside the lock and again
        // inside it, so racing threads still create only one instance.
        RxBus rxBus = instance;
        if (rxBus == null) {
            synchronized (RxBus.class) {
                rxBus = instance;
                if (instance == null) {
                    instance = rxBus = new RxBus();
                }
            }
        }
        return rxBus;
    }

    public static void post(Object o) {
        // With no subscribers, the event is dropped, not queued.
        if (hasObservers()) {
            getInstance().getSubject().onNext(o);
        }
    }

    public static <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType passes events that are instances of eventType, subclasses included.
        return getInstance().getSubject().ofType(eventType);
    }

    public static boolean hasObservers() {
        return getInstance().getSubject().hasObservers();
    }
}
