/*
 * Lists the kinds of OS device identifier. Moshi reads and writes each constant by its dotted
 * @Json name.
 */
package com.jalnovo.sdk.device

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
internal enum class OsDeviceIdType {

    @Json(name = "amazon.advertising.id")
    AmazonAdvertisingId,

    @Json(name = "android.advertising.id")
    AndroidAdvertisingId,

    @Json(name = "android.drm.id")
    AndroidDrmId,

    @Json(name = "android.vendor.id")
    AndroidVendorId,

    @Json(name = "unknown")
    Unknown;
}
