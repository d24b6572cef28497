package com.garnoro.close.model.condition

import logging.L

/**
 * A binary comparison whose operands may themselves be nested conditions.
 */
class Condition(
    val left: ConditionValue,
    val comparisonOperator: ComparisonOperator,
    val right: ConditionValue
) {

    fun evaluate(): BooleanConditionValue {
        // Nested conditions are reduced to their boolean result before the types are compared.
        val leftEvalutated = if (left is ConditionProxy) { left.evaluate() } else { left }
        val rightEvalutated = if (right is ConditionProxy) { right.evaluate() } else { right }

        // With differing types the left side is cast first, then the right; if neither can be cast
        // the result is false. Example: STRING "5" against INT 5 casts the string to INT and
        // compares equal.
        return if (leftEvalutated.type != rightEvalutated.type) {
            if (leftEvalutated.canCast(rightEvalutated.type)) {
                leftEvalutated.cast(rightEvalutated.type).compare(comparisonOperator, rightEvalutated)
            }
            else if (rightEvalutated.canCast(leftEvalutated.type)) {
                leftEvalutated.compare(comparisonOperator, rightEvalutated.cast(leftEvalutated.type))
            }
            else {
                L.e(TAG, "Could not compare condition of type evaluatedRight ${leftEvalutated.type} to a condition of type ${rightEvalutated.type}")
                BooleanConditionValue(value = false)
            }
        }
        else {
            leftEvalutated.compare(comparisonOperator, rightEvalutated)
        }
    }

    val isTrue: Boolean
        get() {
            return evaluate().value
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Condition) return false

        if (left != other.left) return false
        if (comparisonOperator != other.comparisonOperator) return false
        if (right != other.right) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + comparisonOperator.hashCode()
        result = 31 * result + right.hashCode()
        return result
    }

    override fun toString(): String {
        return "Condition(left=$left, comparisonOperator=$comparisonOperator, right=$right)"
    }

    companion object {
        private const val TAG = "Condition"
    }
}
