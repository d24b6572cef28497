package com.garnoro.close.model.condition

import logging.L

/**
 * Wraps a condition so it can be used as an operand of another condition.
 */
class ConditionProxy(var value: Condition) : ConditionValue(
    type = ConditionType.CONDITION
) {

    fun evaluate(): BooleanConditionValue {
        return value.evaluate()
    }

    /**
     * Normally unreachable, because Condition evaluates proxies before comparing; here the
     * comparison is ignored and the wrapped result is returned.
     */
    override fun compare(comparisonOperator: ComparisonOperator, otherValue: ConditionValue): BooleanConditionValue {
        L.e(TAG, "the compare function was called on ConditionProxy")
        return evaluate()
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
        if (other?.javaClass != ConditionProxy::class.java) return false

        if (!super.equals(other)) return false

        if (value != (other as ConditionProxy).value) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + value.hashCode()
    }

    override fun toString(): String {
        return "ConditionProxy(value=$value)"
    }

    companion object {
        private const val TAG = "ConditionProxy"
    }
}
