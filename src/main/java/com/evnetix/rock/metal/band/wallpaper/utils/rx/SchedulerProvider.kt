package com.evnetix.rock.metal.band.wallpaper.utils.rx

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Work runs on io, results come back on Android's main thread.
 */
class SchedulerProvider {
    fun io(): Scheduler = Schedulers.io()
    fun ui(): Scheduler = AndroidSchedulers.mainThread()
}

fun <T> Single<T>.with(schedulerProvider: SchedulerProvider): Single<T> =
    subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
