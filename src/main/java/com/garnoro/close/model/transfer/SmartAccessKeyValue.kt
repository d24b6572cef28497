/*
 * Pairs a string key with a string value, with equality based on both.
 */
package com.garnoro.close.model.transfer

data class SmartAccessKeyValue(val key: String, val value: String)
