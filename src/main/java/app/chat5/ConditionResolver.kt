/*
 * Builds a Moshi adapter that decodes Condition JSON and rewrites string operands of a decoded
 * condition through the template engine. Each ConditionValue subtype is chosen by the JSON "type"
 * label, and a CONDITION value wraps a nested Condition, so parsed data forms a tree.
 * resolveTemplates walks that tree depth first and changes the string values in place, so it is
 * called on an adapter's result before the condition is used.
 */
package app.chat5

import com.garnoro.close.model.condition.BooleanConditionValue
import com.garnoro.close.model.condition.Condition
import com.garnoro.close.model.condition.ConditionProxy
import com.garnoro.close.model.condition.ConditionValue
import com.garnoro.close.model.condition.IntegerConditionValue
import com.garnoro.close.model.condition.StringConditionValue
import com.garnoro.close.utils.ComparisonOperatorJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class ConditionResolver(val templateService: TemplateEngine) {

    companion object {
        @JvmStatic
        fun createConditionAdapter(): JsonAdapter<Condition> {

            // The run block yields the built Moshi instance, with the polymorphic ConditionValue
            // factory and the operator adapter both registered before build().
            val polymorphicAdapterFactory = run {
                var moshiBuilder = Moshi.Builder()
                // The label in "type" picks the subtype: {"type":"INT", ...} decodes as
                // IntegerConditionValue. A label not registered here makes
                // PolymorphicJsonAdapterFactory throw, since no default value is set.
                var conditionValueFactory = PolymorphicJsonAdapterFactory.of(ConditionValue::class.java, "type")
                conditionValueFactory = conditionValueFactory.withSubtype(StringConditionValue::class.java, "STRING")
                conditionValueFactory = conditionValueFactory.withSubtype(BooleanConditionValue::class.java, "BOOL")
                conditionValueFactory = conditionValueFactory.withSubtype(IntegerConditionValue::class.java, "INT")
                conditionValueFactory = conditionValueFactory.withSubtype(ConditionProxy::class.java, "CONDITION")
                moshiBuilder = moshiBuilder.add(conditionValueFactory)

                moshiBuilder = moshiBuilder.add(ComparisonOperatorJsonAdapter())

                val moshi = moshiBuilder.build()
                moshi
            }

            val conditionAdapter = polymorphicAdapterFactory.adapter(
                Condition::class.java
            )

            return conditionAdapter
        }
    }

    /**
     * Mutates the given condition rather than returning a copy. Proxies recurse into their nested
     * condition, strings are replaced by their rendering for chatId, and BOOL and INT values stay
     * as they are. A second call renders the already rendered text again.
     */
    fun resolveTemplates(condition: Condition, chatId: Long) {
        if (condition.left is ConditionProxy) {
            this.resolveTemplates((condition.left as ConditionProxy).value, chatId)
        } else if (condition.left is StringConditionValue) {
            (condition.left as StringConditionValue).value = templateService.render(
                (condition.left as StringConditionValue).value,
                chatId
            )
        }
        if (condition.right is ConditionProxy) {
            this.resolveTemplates((condition.right as ConditionProxy).value, chatId)
        } else if (condition.right is StringConditionValue) {
            (condition.right as StringConditionValue).value = templateService.render(
                (condition.right as StringConditionValue).value,
                chatId
            )
        }
    }
}
