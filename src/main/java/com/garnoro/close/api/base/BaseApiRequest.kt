/*
 * Open base for API requests that holds a replaceable request context.
 */
package com.garnoro.close.api.base

open class BaseApiRequest(
    var context: RequestContext
)
