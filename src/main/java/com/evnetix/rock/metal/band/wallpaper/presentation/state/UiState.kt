/*
 * Sealed state type: a loading flag, a success value, or a caught throwable.
 */
package com.evnetix.rock.metal.band.wallpaper.presentation.state

sealed class UiState<out T> {

    data class Loading<T>(val isLoading: Boolean = true) : UiState<T>()
    data class Success<T>(val data: T) : UiState<T>()
    data class Error<T>(val throwable: Throwable) : UiState<T>()
}
