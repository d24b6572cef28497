package com.garnoro.close.model.condition

/**
 * Operators with the text form used to look them up; which value types accept each operator is
 * decided by the compare functions.
 */
enum class ComparisonOperator(val rawValue: String) {
    EQUAL("=="),
    NOT_EQUAL("!="),
    LESS_THAN("<"),
    GREATER_THAN(">"),
    LESS_THAN_OR_EQUAL("<="),
    GREATER_THAN_OR_EQUAL(">="),
    CONTAINS("CONTAINS"),
    AND("AND"),
    OR("OR"),
    XOR("XOR");

    companion object {
        /**
         * Exact, case-sensitive match on the raw text; unknown text gives null.
         */
        fun getByRawValue(rawValue: String): ComparisonOperator? {
            for (enumValue in values()) {
                if (enumValue.rawValue == rawValue) {
                    return enumValue
                }
            }
            return null
        }
    }
}
