/*
 * Drives HTTP polling by emitting a tick with no data on onTick each time an RxJava interval
 * fires. The interval length comes from a CadenceCoordinator, which is built on first use from the
 * configuration's envelope retry policy and then kept. startTimer loads or reuses the coordinator
 * and subscribes, and stopTimer disposes that subscription. processResponse adjusts the
 * coordinator from each poll result and then restarts the timer so the new length takes effect.
 * The three entry points are synchronized on this instance, so they never interleave on
 * timerSubscription.
 */
package com.jalnovo.sdk.internal.eventedge

import androidx.annotation.VisibleForTesting
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import s80.a_2 as Schedulers

class DefaultHttpPollingTimer @Inject constructor(
    private val configurationProvider: ConfigurationProvider,
    private val transactionProvider: Provider<ServiceTransaction>
): HttpPollingTimer {

    override val onTick = RawEmitter<Any>()

    private var timerSubscription: Disposable? = null
    private var cadenceCoordinator: CadenceCoordinator? = null

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun createOrGetCadenceCoordinator(): Single<CadenceCoordinator> {
        val coordinator = cadenceCoordinator
        return if(coordinator != null) Single.just(coordinator) else {
            return configurationProvider.getConfiguration(transactionProvider.get())
                .map<CadenceCoordinator> {
                    val retryPolicy =
                        it.services.eventEdge.envelope.bufferDefaults.retryPolicy
                    // The client settings are read, but the interval bounds are fixed at 30 seconds
                    configurationProvider.bootstrapConfiguration.eventEdgeClientSettings
                    val maximumInterval = retryPolicy.delayPeriodMaximum
                    configurationProvider.bootstrapConfiguration.eventEdgeClientSettings
                    CadenceCoordinator(
                            /*initialInterval = */ 30,
                            /*ceilingInterval = */ maximumInterval,
                            /*floorInterval = */ 30,
                            /*lowerRateModifier = */ 1.0 / retryPolicy.delayPeriodMultiplier,
                            /*raiseRateModifier = */ retryPolicy.delayPeriodMultiplier
                    )
                }.doOnSuccess { cadenceCoordinator = it }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun emitOnTick() {
        onTick.emit(Any())
    }

    @Synchronized override fun processResponse(pollResponse: PollResponse?) {
        // A poll response sets the interval directly, and a missing response backs off through
        // raiseInterval. If the coordinator has not loaded yet, neither change happens.
        if (pollResponse != null) cadenceCoordinator?.interval = pollResponse.pollingInterval
        else cadenceCoordinator?.raiseInterval()

        // Both calls are needed because startTimer ignores calls while a subscription is live.
        stopTimer()
        startTimer()
    }

    @Synchronized override fun startTimer() {
        // When already running this does nothing, so changing the cadence needs a stop first. A
        // subscription that ended in an error is no longer running, so a later call starts again.
        if (timerSubscription?.isDisposed != false) {
            timerSubscription = createOrGetCadenceCoordinator().flatMapObservable {
                // The interval is read once, when the subscription is made, and the first tick
                // comes only after one full interval (30 seconds with the initial value). Errors,
                // including a failed configuration fetch, end the subscription without emitting
                // anything.
                Observable.interval(it.interval.toLong(), TimeUnit.SECONDS)
            }.observeOn(
                Schedulers.c()
            ).subscribe({
                emitOnTick()
            }, {})
        }
    }

    @Synchronized override fun stopTimer() {
        timerSubscription?.dispose()
        // Clearing the reference lets the null check in startTimer treat the timer as stopped.
        timerSubscription = null
    }
}
