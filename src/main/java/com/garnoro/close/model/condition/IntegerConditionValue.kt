package com.garnoro.close.model.condition

import logging.L

/**
 * Integer operand stored as Long; it can be cast only to boolean.
 */
class IntegerConditionValue(val value: Long) : ConditionValue(
    type = ConditionType.INT
) {

    constructor(initValue: Int) : this(value = initValue.toLong())

    /**
     * Text that does not parse as a whole number after trimming becomes 0, so "abc" and "0"
     * compare equal.
     */
    constructor(initValue: String) : this(value = initValue.trim().toString().toLongOrNull() ?: 0)

    override fun compare(comparisonOperator: ComparisonOperator, otherValue: ConditionValue): BooleanConditionValue {
        val otherValueCast = otherValue as? IntegerConditionValue
        if (otherValueCast == null) {
            L.e(TAG, "the wrong type of value was passed to the IntegerConditionValue compare function")
            return BooleanConditionValue(value = false)
        }

        // AND, OR, XOR and CONTAINS are not supported for integers and give false.
        val newValue = when (comparisonOperator) {
            ComparisonOperator.EQUAL -> this.value == otherValueCast.value
            ComparisonOperator.NOT_EQUAL -> this.value != otherValueCast.value
            ComparisonOperator.GREATER_THAN -> this.value > otherValueCast.value
            ComparisonOperator.LESS_THAN -> this.value < otherValueCast.value
            ComparisonOperator.GREATER_THAN_OR_EQUAL -> this.value >= otherValueCast.value
            ComparisonOperator.LESS_THAN_OR_EQUAL -> this.value <= otherValueCast.value
            else -> {
                L.e(TAG, "Operator '$comparisonOperator' not supported")
                false
            }
        }

        return BooleanConditionValue(value = newValue)
    }

    override fun cast(conditionType: ConditionType): ConditionValue {
        return when (conditionType) {
            ConditionType.BOOL -> {
                // Nonzero becomes true, zero becomes false.
                BooleanConditionValue(longValue = value)
            }
            else -> {
                L.e(TAG, "Cannot cast to $conditionType)")
                this
            }
        }
    }

    override fun canCast(conditionType: ConditionType): Boolean {
        return conditionType == ConditionType.BOOL
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntegerConditionValue) return false

        if (!super.equals(other)) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "IntegerConditionValue(value=$value)"
    }

    companion object {
        private const val TAG = "IntegerConditionValue"
    }
}
