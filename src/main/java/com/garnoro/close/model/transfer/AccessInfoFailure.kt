/*
 * Carries a Failure as an AccessInfo; it is not a data class, so equality is by reference.
 */
package com.garnoro.close.model.transfer

import app.failure.Failure

class AccessInfoFailure(val failure: Failure): AccessInfo
