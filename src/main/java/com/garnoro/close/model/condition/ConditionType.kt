package com.garnoro.close.model.condition

/**
 * Operand kinds; CONDITION marks a nested condition that is evaluated rather than compared.
 */
enum class ConditionType {
    BOOL,
    INT,
    STRING,
    CONDITION
}
