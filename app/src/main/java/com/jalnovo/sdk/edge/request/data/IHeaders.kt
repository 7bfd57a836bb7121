/*
 * Request headers as iterable key/value entries; DefaultEdgeHeaders implements it.
 */
package com.jalnovo.sdk.edge.request.data

interface IHeaders : Iterable<Map.Entry<String, String>> {

}
