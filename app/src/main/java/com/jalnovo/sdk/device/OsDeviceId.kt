package com.jalnovo.sdk.device

import com.squareup.moshi.JsonClass

/**
 * An identifier of the device from its operating system. Moshi reads and writes it through
 * OsDeviceIdJsonAdapter.
 */
@JsonClass(generateAdapter = true)
internal data class OsDeviceId(
    val identifier: String,
    val type: OsDeviceIdType
)
