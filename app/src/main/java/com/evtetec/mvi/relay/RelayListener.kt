/*
 * Receives MviEvents relayed to a view and reports whether it consumed them.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.MviEvent

interface RelayListener {
    /**
     * Returns true when the listener handled the event.
     */
    fun onEvent(event: MviEvent): Boolean
}
