package com.garnoro.close.model.condition

import logging.L

/**
 * Boolean operand of a condition; it cannot be cast to any other type.
 */
class BooleanConditionValue(val value: Boolean) : ConditionValue(
    type = ConditionType.BOOL
) {

    constructor(stringValue: String) : this(convertStringToBoolean(stringValue))

    constructor(longValue: Long) : this(convertLongToBoolean(longValue))

    /**
     * A non-boolean operand or an unsupported operator yields false rather than an error.
     */
    override fun compare(comparisonOperator: ComparisonOperator, otherValue: ConditionValue): BooleanConditionValue {
        val otherValueCast = otherValue as? BooleanConditionValue
        if (otherValueCast == null) {
            L.e(TAG, "the wrong type of value was passed to the BooleanConditionValue compare function")
            return BooleanConditionValue(value = false)
        }

        val newValue = when (comparisonOperator) {
            ComparisonOperator.EQUAL -> this.value == otherValueCast.value
            ComparisonOperator.NOT_EQUAL -> this.value != otherValueCast.value
            ComparisonOperator.AND -> this.value && otherValueCast.value
            ComparisonOperator.OR -> this.value || otherValueCast.value
            ComparisonOperator.XOR -> this.value xor otherValueCast.value
            else -> {
                L.e(TAG, "Operator '$comparisonOperator' not supported")
                false
            }
        }

        return BooleanConditionValue(value = newValue)
    }

    override fun cast(conditionType: ConditionType): ConditionValue {
        L.e(TAG, "Cannot cast to $conditionType)")
        return this
    }

    override fun canCast(conditionType: ConditionType): Boolean {
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BooleanConditionValue) return false

        // Also requires the same runtime class and type through the base check.
        if (!super.equals(other)) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "BooleanConditionValue(value=$value)"
    }

    companion object {
        private const val TAG = "BooleanConditionValue"

        /**
         * Text to boolean: "false" or blank after trimming gives false, an integer gives value !=
         * 0, anything else gives true. Examples: " 0 " is false, "2" is true, "no" is true,
         * "FALSE" is true because the match is case-sensitive.
         */
        fun convertStringToBoolean(stringValue: String): Boolean {
            val newStringValue = stringValue.trim().toString()
            if (newStringValue == "false" || newStringValue == "") {
                return false
            }
            val newIntValue = newStringValue.toIntOrNull()
            if (newIntValue != null) {
                return newIntValue != 0
            }
            return true
        }

        fun convertLongToBoolean(longValue: Long): Boolean {
            return longValue != 0L
        }
    }
}
