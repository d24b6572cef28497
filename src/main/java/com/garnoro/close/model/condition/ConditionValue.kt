package com.garnoro.close.model.condition

/**
 * Base operand type; equality at this level means the same runtime class and type, and subclasses
 * add their value.
 */
abstract class ConditionValue(
    val type: ConditionType
) {
    abstract fun compare(comparisonOperator: ComparisonOperator, otherValue: ConditionValue): BooleanConditionValue

    /**
     * this should never be called if canCast returns false
     */
    abstract fun cast(conditionType: ConditionType): ConditionValue

    abstract fun canCast(conditionType: ConditionType): Boolean

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false

        if (type != (other as ConditionValue).type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
