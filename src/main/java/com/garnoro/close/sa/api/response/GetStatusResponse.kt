/*
 * Holds the payload string; getStatus treats an empty one as a failure.
 */
package com.garnoro.close.sa.api.response

class GetStatusResponse(val payload: String)
