/*
 * Wraps an ordered list of SmartAccessKeyValue pairs as a single status object.
 */
package com.garnoro.close.model.transfer

data class SmartAccessStatusData(val status: List<SmartAccessKeyValue>)
