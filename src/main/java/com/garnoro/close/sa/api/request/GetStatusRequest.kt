/*
 * Holds the clus, clev and clec values that getStatus sends to the client.
 */
package com.garnoro.close.sa.api.request

class GetStatusRequest(val clus: String, val clev: String, val clec: String)
