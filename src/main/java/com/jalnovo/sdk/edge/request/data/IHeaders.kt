package com.jalnovo.sdk.edge.request.data

import n90.a_2

/**
 * Iteration yields name and value entries, with lowercased names from DefaultEdgeHeaders.
 */
interface IHeaders : Iterable<Map.Entry<String, String>>, a_2 {

}
