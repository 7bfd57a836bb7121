/*
 * Holds Event Edge filters; the list returned may contain null entries.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.EventEdgeFilter

interface EventEdgeFilterCache {
    fun clear()
    fun getFilters(): List<EventEdgeFilter?>
}
