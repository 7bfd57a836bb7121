/*
 * Tracks an integer interval bounded by floor and ceiling values, scaling it down or up by
 * configurable multipliers.
 */
package com.jalnovo.sdk.internal.eventedge

import kotlin.math.max
import kotlin.math.min

class CadenceCoordinator(
    private val initialInterval: Int = 30,
    private val ceilingInterval: Int = 100,
    private val floorInterval: Int = 1,
    private val lowerRateModifier: Double = 0.5,
    private val raiseRateModifier: Double = 2.0
) {
    /**
     * Starts at initialInterval without clamping; only the setter and the two scale methods
     * enforce the bounds.
     */
    private var activeInterval: Int = initialInterval

    var interval: Int
        get() { return activeInterval }
        set(value) {
            activeInterval = when {
                value > ceilingInterval -> ceilingInterval
                value < floorInterval -> floorInterval
                else -> value
            }
        }

    /**
     * With the defaults, 30 becomes 15, then 7, 3 and 1, since toInt truncates; at floor 1 nothing
     * changes.
     */
    fun lowerInterval() {
        if (activeInterval > floorInterval) activeInterval = max(
            floorInterval, (activeInterval * lowerRateModifier).toInt()
        )
    }

    /**
     * With the defaults, 30 doubles to 60, then 120 is capped to 100.
     */
    fun raiseInterval() {
        if (activeInterval < ceilingInterval) activeInterval = min(
            ceilingInterval, (activeInterval * raiseRateModifier).toInt()
        )
    }
}
