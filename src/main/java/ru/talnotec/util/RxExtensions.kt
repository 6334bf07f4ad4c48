/*
 * Small RxJava 3 helpers: flowable runs a lambda again on each subscription, disposables join a
 * CompositeDisposable so they can be disposed together, and io() moves subscription work to a
 * background scheduler.
 */
package ru.talnotec.util

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

fun <R : Any> flowable(block: () -> R): Flowable<R>{
    return Flowable.fromCallable { block() }
}

operator fun CompositeDisposable.plusAssign(subscribe: Disposable) {
    this.add(subscribe)
}

fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}

/**
 * Unlike the Single, Observable and Completable overloads, this one subscribes on a new thread
 * each time rather than the shared io pool.
 */
fun <R : Any> Flowable<R>.io(): Flowable<R> {
    return this.subscribeOn(Schedulers.newThread())
}

fun <R : Any> Single<R>.io(): Single<R> {
    return this.subscribeOn(Schedulers.io())
}

fun <R : Any> Observable<R>.io(): Observable<R> {
    return this.subscribeOn(Schedulers.io())
}

fun Completable.io(): Completable {
    return this.subscribeOn(Schedulers.io())
}

/**
 * Throws NullPointerException if the subject has no value yet.
 */
val <T: Any> BehaviorSubject<T>.nonNullValue: T
    get() = value!!
