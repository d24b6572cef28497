/*
 * Turns a caller's Failure callback into a callback that takes an ApiFailure, converts it through
 * FailureConverter and then passes the result on.
 */
package com.garnoro.close.api.base

import app.failure.Failure
import com.garnoro.close.api.converter.FailureConverter

/**
 * Base facade for the API classes
 */
open class BaseApiFacade {

    fun baseFailureCallback(failureCallback: (failure: Failure) -> Unit): (apiFailure: ApiFailure) -> Unit {
        return {
            failureCallback.invoke(FailureConverter.convertApiFailureToFailure(it))
        }
    }
}
