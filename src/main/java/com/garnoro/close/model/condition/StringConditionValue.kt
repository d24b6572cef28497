package com.garnoro.close.model.condition

import logging.L

/**
 * String operand; it can be cast to boolean or integer.
 */
class StringConditionValue(var value: String): ConditionValue(
    type = ConditionType.STRING
) {

    override fun compare(comparisonOperator: ComparisonOperator, otherConditionValue: ConditionValue): BooleanConditionValue {
        val otherValue = otherConditionValue as? StringConditionValue
        if (otherValue == null) {
            L.e(TAG, "the wrong type of value was passed to the StringConditionValue compare function")
            return BooleanConditionValue(value = false)
        }

        val newValue = when (comparisonOperator) {
            ComparisonOperator.EQUAL -> this.value == otherValue.value
            ComparisonOperator.NOT_EQUAL -> this.value != otherValue.value
            // Ordering is lexicographic by character code, so "10" < "9" is true.
            ComparisonOperator.GREATER_THAN -> this.value > otherValue.value
            ComparisonOperator.LESS_THAN -> this.value < otherValue.value
            ComparisonOperator.GREATER_THAN_OR_EQUAL -> this.value >= otherValue.value
            ComparisonOperator.LESS_THAN_OR_EQUAL -> this.value <= otherValue.value
            // Substring test of this value for the other, so the left operand is the text being
            // searched.
            ComparisonOperator.CONTAINS -> this.value.contains(otherValue.value)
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
                // Uses the text rules in BooleanConditionValue, so any non-numeric text other than
                // "false" is true.
                BooleanConditionValue(stringValue = value)
            }
            ConditionType.INT -> {
                // Unparseable text becomes 0.
                IntegerConditionValue(initValue = value)
            }
            else -> {
                L.e(TAG, "Cannot cast to $conditionType)")
                this
            }
        }
    }

    override fun canCast(conditionType: ConditionType): Boolean {
        return conditionType == ConditionType.BOOL || conditionType == ConditionType.INT
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringConditionValue) return false

        if (!super.equals(other)) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "StringConditionValue(value='$value')"
    }

    companion object {
        private const val TAG = "StringConditionValue"
    }
}
