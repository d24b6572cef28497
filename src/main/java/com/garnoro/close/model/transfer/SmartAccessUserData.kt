/*
 * Holds a single optional code string, which may be null.
 */
package com.garnoro.close.model.transfer

data class SmartAccessUserData(val code: String?)
