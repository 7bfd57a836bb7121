/*
 * render subscribes to a stream of states and stores each one in a Compose state on the main
 * thread. Because View reads that state inside the theme wrapper that createView sets up, every
 * new value recomposes the screen. User input goes through emitAction into a relay, which
 * actions() exposes read-only through hide().
 */
package com.evtetec.mvi.view

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * A Compose screen in the MVI pattern: it shows the latest state it is given and emits the
 * user's actions.
 */
abstract class AndroidComposeMviView<Action : Any, State : Any>(
    initialViewState: State,
    private val exceptionHandler: (Throwable) -> Unit
) {
    private val viewState = mutableStateOf(initialViewState)
    /**
     * A PublishRelay never completes or errors and drops actions emitted while nobody subscribes,
     * so subscribe to actions() before the user can act.
     */
    private val actions = PublishRelay.create<Action>()

    /**
     * Wraps the screen's content, so that the themes it reads are provided.
     */
    abstract val theme: @Composable (@Composable () -> Unit) -> Unit

    @Composable
    abstract fun View(viewState: State)

    fun emitAction(action: Action) = actions.accept(action)

    fun actions(): Observable<Action> = actions.hide()

    /**
     * Shows each state on the main thread. An error in the states goes to the exception handler.
     */
    fun render(states: Observable<State>): Disposable =
        states.observeOn(AndroidSchedulers.mainThread()).subscribe({ viewState.value = it }, exceptionHandler)

    fun createView(context: Context): View = ComposeView(context).apply {
        setContent { theme { View(viewState.value) } }
    }
}
