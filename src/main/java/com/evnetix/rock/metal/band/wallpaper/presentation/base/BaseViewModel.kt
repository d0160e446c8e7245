/*
 * Base ViewModel that gathers subscriptions in compositeDisposable and disposes them when cleared;
 * subclasses must implement onError.
 */
package com.evnetix.rock.metal.band.wallpaper.presentation.base

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

abstract class BaseViewModel : ViewModel() {
    protected val compositeDisposable = CompositeDisposable()
    override fun onCleared() {
        super.onCleared()
        // Logs only when at least one Timber tree is planted.
        if (Timber.treeCount > 0)
            Timber.d("vm cleared")
        compositeDisposable.dispose()
    }

    abstract fun onError(error: Throwable)
}
