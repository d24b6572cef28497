package com.google.android.gms.measurement.internal

import android.os.Bundle

/**
 * Analytics parameter holder: [b] keeps the "name-value" entries (read back when an event
 * identifier is built), [c] is the Bundle logged to Firebase under the wire names.
 */
open class w1_2(@JvmField val a: Int) {

    @JvmField
    var b: Any? = ArrayList<String>()

    @JvmField
    var c: Any? = Bundle()

    @Suppress("UNCHECKED_CAST")
    private fun entry(name: String, value: Any?) {
        (b as ArrayList<String>).add("$name-$value")
    }

    fun i(value: Int, name: String, wireName: String) {
        entry(name, value)
        (c as Bundle).putInt(wireName, value)
    }

    fun k(value: Long, name: String, wireName: String) {
        entry(name, value)
        (c as Bundle).putLong(wireName, value)
    }

    fun l(name: String, wireName: String, value: String?) {
        entry(name, value)
        (c as Bundle).putString(wireName, value)
    }
}
