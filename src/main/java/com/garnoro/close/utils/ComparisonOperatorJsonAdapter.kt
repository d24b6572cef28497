/*
 * Moshi adapter that maps ComparisonOperator to and from its raw string value in JSON, writing
 * null for a null operator.
 */
package com.garnoro.close.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import com.garnoro.close.model.condition.ComparisonOperator

class ComparisonOperatorJsonAdapter {
    @FromJson
    fun fromJson(value: String): ComparisonOperator? {
        return ComparisonOperator.getByRawValue(value)
    }

    @ToJson
    fun toJson(value: ComparisonOperator?): String? {
        return value?.rawValue
    }
}
