/*
 * Builds composable lambdas that draw parts of a weather location screen: a title text, icons, an
 * icon button, a composite built from these, and a search view laid out inside given padding.
 * composableLambdaInstance creates each lambda once with a fixed key and stores it in a mutable
 * @JvmField, so callers reuse the same instance across compositions. lambda6 and lambda7 reach
 * their parts through the getLambdaN functions each time they run, so reassigning lambda4, lambda5
 * or lambda6 changes what later compositions of their users draw. Every callback handed to a child
 * composable here is an empty member function of the inner object, so clicks, text edits and
 * selections have no effect.
 */
package com.evtetec.abcnews.home.weather.location.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.evtetec.abcnews.cfa.model.WeatherLocation
import com.evtetec.abcnews.core.CoreStrings
import com.evtetec.abcnews.home.weather.location.view.compose.WeatherLocationSearchView

/**
 * Each lambda below follows one pattern. If the composer may skip and the changed flags pass the
 * test, it returns before tracing starts. Otherwise it opens a trace event only when tracing is
 * active, emits its content, and closes the event under the same check, so every start has a
 * matching end.
 */
object ComposableSingletons {
    // Composable lambda singletons used by WeatherLocationNativeView.
    object WeatherLocationNativeViewKt {
        /**
         * Wraps a caller-supplied content lambda and draws nothing of its own. It only takes part
         * in skipping and tracing before delegating, and its changed flags depend on the identity
         * of that content parameter.
         */
        @JvmField
        var lambda1: ((Composer, Int) -> Unit, Composer, Int) -> Unit = composableLambdaInstance(
            -1755825421,
            false
        ) { content: (Composer, Int) -> Unit, composer: Composer, changed: Int ->
            var changed = changed
            // Records whether the content lambda changed since the last composition.
            if (changed and 14 == 0) {
                // changedInstance compares by reference, so a new lambda object counts as a change
                // even if it behaves the same. The result is merged into changed before the skip
                // test reads it.
                changed = changed or if (composer.changedInstance(content)) 4 else 2
            }
            // This test must come after the merge above; testing earlier would ignore whether
            // content was replaced since the last composition.
            if (changed and 91 == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            // The trace key is the same number given to composableLambdaInstance, so trace output
            // can be matched to this lambda.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1755825421,
                    changed,
                    -1,
                    "com.evtetec.abcnews.home.weather.location.view.ComposableSingletons\$WeatherLocationNativeViewKt.lambda-1.<anonymous> (WeatherLocationNativeView.kt:46)"
                )
            }
            // content receives the composer and only the masked part of changed, not the whole
            // flag set.
            content(composer, changed and 14)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as ((Composer, Int) -> Unit, Composer, Int) -> Unit

        /**
         * Draws the CoreStrings.weatherTitle text with the test tag weatherTopBarTitle, so UI
         * tests can find this node. stringResource is resolved during composition, so the text
         * follows the current configuration.
         */
        @JvmField
        var lambda2: (Composer, Int) -> Unit = composableLambdaInstance(
            -739715869,
            false
        ) { composer: Composer, changed: Int ->
            if (changed and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -739715869,
                    changed,
                    -1,
                    "com.evtetec.abcnews.home.weather.location.view.ComposableSingletons\$WeatherLocationNativeViewKt.lambda-2.<anonymous> (WeatherLocationNativeView.kt:120)"
                )
            }
            Text(
                stringResource(
                    CoreStrings.weatherTitle,
                    composer,
                    0
                ), Modifier.testTag("weatherTopBarTitle"),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                48,
                0,
                131068
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (Composer, Int) -> Unit

        /**
         * Draws an icon whose vector comes from a call on Icons.Filled. Its content description is
         * the CoreStrings.topBarIconDescription string, which accessibility services can read out.
         */
        @JvmField
        var lambda3: (Composer, Int) -> Unit = composableLambdaInstance(
            -203040510,
            false
        ) { composer: Composer, changed: Int ->
            if (changed and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -203040510,
                    changed,
                    -1,
                    "com.evtetec.abcnews.home.weather.location.view.ComposableSingletons\$WeatherLocationNativeViewKt.lambda-3.<anonymous> (WeatherLocationNativeView.kt:127)"
                )
            }
            val imageVector = androidx.compose.material.icons.filled.a.a(
                Icons.Filled
            )
            val stringResource = stringResource(
                CoreStrings.topBarIconDescription,
                composer,
                0
            )
            val modifier: Modifier? = null
            Icon(imageVector, stringResource, modifier, 0L, composer, 0, 12)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (Composer, Int) -> Unit

        /**
         * Uses the same title string as lambda2, but with no test tag and with an alignment value
         * from TextAlign.Companion. lambda7 uses this lambda, so a test searching for
         * weatherTopBarTitle will not find the title that lambda7 draws.
         */
        @JvmField
        var lambda4: (Composer, Int) -> Unit = composableLambdaInstance(
            1975896140,
            false
        ) { composer: Composer, changed: Int ->
            if (changed and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    1975896140,
                    changed,
                    -1,
                    "com.evtetec.abcnews.home.weather.location.view.ComposableSingletons\$WeatherLocationNativeViewKt.lambda-4.<anonymous> (WeatherLocationNativeView.kt:175)"
                )
            }
            Text(
                stringResource(
                    CoreStrings.weatherTitle,
                    composer,
                    0
                ), null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign.Companion.a(),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                130558
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (Composer, Int) -> Unit

        /**
         * Gets its vector through the same call as lambda3 but passes a literal description
         * instead of a resource lookup; lambda6 places it inside its button.
         */
        @JvmField
        var lambda5: (Composer, Int) -> Unit = composableLambdaInstance(
            -1782395797,
            false
        ) { composer: Composer, changed: Int ->
            if (changed and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1782395797,
                    changed,
                    -1,
                    "com.evtetec.abcnews.home.weather.location.view.ComposableSingletons\$WeatherLocationNativeViewKt.lambda-5.<anonymous> (WeatherLocationNativeView.kt:178)"
                )
            }
            val imageVector = androidx.compose.material.icons.filled.a.a(
                Icons.Filled
            )
            val modifier: Modifier? = null
            Icon(imageVector, "", modifier, 0L, composer, 48, 12)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (Composer, Int) -> Unit

        /**
         * The body is empty. It is both the click handler of lambda6's button and the action
         * callback of lambda8's search view, so neither triggers anything.
         */
        fun onAction() {}
        /**
         * Draws an IconButton whose content is fetched through getLambda5 on every run, so it
         * shows whatever lambda5 holds at that moment.
         */
        @JvmField
        var lambda6: (Composer, Int) -> Unit = composableLambdaInstance(
            -719922098,
            false
        ) { composer: Composer, changed: Int ->
            if (changed and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -719922098,
                    changed,
                    -1,
                    "com.evtetec.abcnews.home.weather.location.view.ComposableSingletons\$WeatherLocationNativeViewKt.lambda-6.<anonymous> (WeatherLocationNativeView.kt:177)"
                )
            }
            // onClick is bound to onAction, so pressing the button has no effect.
            IconButton(
                ComposableSingletons.WeatherLocationNativeViewKt::onAction,
                null,
                false,
                null,
                null,
                getLambda5(),
                composer,
                196614,
                30
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (Composer, Int) -> Unit

        /**
         * Reads lambda4 and lambda6 through their getters and passes them as the first and third
         * arguments of AppBarKt.a, with the other argument slots left null.
         */
        @JvmField
        var lambda7: (Composer, Int) -> Unit = composableLambdaInstance(
            1369161191,
            false
        ) { composer: Composer, changed: Int ->
            if (changed and 11 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    1369161191,
                    changed,
                    -1,
                    "com.evtetec.abcnews.home.weather.location.view.ComposableSingletons\$WeatherLocationNativeViewKt.lambda-7.<anonymous> (WeatherLocationNativeView.kt:174)"
                )
            }
            AppBarKt.a(
                getLambda4(),
                null,
                getLambda6(),
                null,
                null,
                null,
                null,
                composer,
                390,
                122
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (Composer, Int) -> Unit

        /**
         * The body is empty; the query text sent by lambda8's search view is discarded.
         */
        fun onTextChanged(str: String) {
        }

        /**
         * The body is empty; a location chosen in lambda8's search view is dropped.
         */
        fun onLocationSelected(location: com.evtetec.abcnews.cfa.model.WeatherLocation) {
        }

        /**
         * Receives padding from its caller and insets the search view by it through
         * Modifier.padding.
         */
        @JvmField
        var lambda8: (PaddingValues, Composer, Int) -> Unit = composableLambdaInstance(
            1133940146,
            false
        ) { padding: PaddingValues, composer: Composer, changed: Int ->
            var changed = changed
            if (changed and 14 == 0) {
                // changed compares padding by equality, unlike the reference check in lambda1. An
                // equal PaddingValues therefore does not count as a change and still allows
                // skipping.
                changed = changed or if (composer.changed(padding)) 4 else 2
            }
            if (changed and 91 == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    1133940146,
                    changed,
                    -1,
                    "com.evtetec.abcnews.home.weather.location.view.ComposableSingletons\$WeatherLocationNativeViewKt.lambda-8.<anonymous> (WeatherLocationNativeView.kt:187)"
                )
            }
            // Every argument except the padding modifier is fixed. Nothing here reads state, so
            // each composition passes the same query, location and list, and the three callbacks
            // are the empty functions above.
            WeatherLocationSearchView(
                "",
                WeatherLocation(
                    "",
                    ""
                ),
                emptyList<WeatherLocation>(),
                Modifier.padding(padding),
                ComposableSingletons.WeatherLocationNativeViewKt::onAction,
                ComposableSingletons.WeatherLocationNativeViewKt::onTextChanged,
                ComposableSingletons.WeatherLocationNativeViewKt::onLocationSelected,
                composer,
                1794502,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (PaddingValues, Composer, Int) -> Unit

        /**
         * These getters return the current field values. lambda6 and lambda7 call them at
         * composition time rather than capturing the fields when they are created.
         */
        fun getLambda2(): (Composer, Int) -> Unit = lambda2

        fun getLambda3(): (Composer, Int) -> Unit = lambda3

        fun getLambda4(): (Composer, Int) -> Unit = lambda4

        fun getLambda5(): (Composer, Int) -> Unit = lambda5

        fun getLambda6(): (Composer, Int) -> Unit = lambda6
    }
}
