/*
 * Collects request headers with keys lowercased under Locale.US. Keys differing only in case share
 * one entry, and the later add wins.
 */
package com.jalnovo.sdk.edge.request.common

import com.jalnovo.sdk.edge.request.data.IHeaders
import java.util.Locale

class DefaultEdgeHeaders : IHeaders{
    private val headers: MutableMap<String, String> = mutableMapOf()

    fun add(key : String, value : String){
        this.headers[key.lowercase(Locale.US)] = value
    }

    override fun iterator(): Iterator<Map.Entry<String, String>> {
        return this.headers.iterator()
    }
}
