package com.evtetec.mvi.relay

import com.evtetec.mvi.MviEvent

/**
 * The result of a permission request, as the activity receives it.
 */
class PermissionsResultEvent(val requestCode: Int, val grantResults: IntArray) : MviEvent
