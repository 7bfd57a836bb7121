/*
 * Checks that Moshi uses the generated adapter for each listed class and that each one writes back
 * exactly the JSON it reads. It then checks that removing the named required field, or setting it
 * to null, makes reading fail with JsonDataException.
 */
package com.evtetec.dmp.internal.pcs

import com.jalnovo.sdk.device.OsDeviceId
import com.jalnovo.sdk.device.OsDeviceIdType
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The first commit's adapters, as Moshi finds them: each reads and writes its JSON, and rejects a
 * required field that is missing or null.
 */
class JsonAdaptersTest {
    private val moshi = Moshi.Builder().build()

    private fun <T> check(type: Class<T>, value: T, json: String, required: String) {
        val adapter = moshi.adapter(type)
        assertTrue(adapter.toString().startsWith("GeneratedJsonAdapter(${type.simpleName})"))
        assertEquals(value, adapter.fromJson(json))
        assertEquals(json, adapter.toJson(value))
        // The regex drops the field with its string or integer value and a following comma. For
        // OsDeviceId and "type", {"identifier":"abc-123","type":"android.vendor.id"} becomes
        // {"identifier":"abc-123",}, and the second replace closes it to {"identifier":"abc-123"}.
        val withoutRequired = json.replace(Regex("\"$required\":(\"[^\"]*\"|[0-9]+),?"), "").replace(",}", "}")
        assertThrows(JsonDataException::class.java) { adapter.fromJson(withoutRequired) }
        // Keeps the key but sets its value to null; Buffer's JSON becomes
        // {"minAudioPurgeOffsetMsec":null}.
        val nullRequired = json.replace(Regex("\"$required\":(\"[^\"]*\"|[0-9]+)"), "\"$required\":null")
        assertThrows(JsonDataException::class.java) { adapter.fromJson(nullRequired) }
    }

    @Test
    fun eachAdapterReadsWritesAndRejectsAMissingOrNullRequiredField() {
        check(
            OsDeviceId::class.java, OsDeviceId("abc-123", OsDeviceIdType.AndroidVendorId),
            """{"identifier":"abc-123","type":"android.vendor.id"}""", "type"
        )
        check(
            LinearPlaybackConfig::class.java, LinearPlaybackConfig("live", 1080, 1920),
            """{"scenario":"live","maxVideoHeight":1080,"maxVideoWidth":1920}""", "scenario"
        )
        check(
            EventPlaybackConfig::class.java, EventPlaybackConfig("event", 720, 1280),
            """{"scenario":"event","maxVideoHeight":720,"maxVideoWidth":1280}""", "scenario"
        )
        check(Buffer::class.java, Buffer(5000L), """{"minAudioPurgeOffsetMsec":5000}""", "minAudioPurgeOffsetMsec")
    }
}
