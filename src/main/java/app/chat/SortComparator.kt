/*
 * Comparator whose ordering is chosen by caseId, with sortKeys holding whatever that case needs: a
 * position map, a toggle group, a selector, or a comparator to delegate to. The delegating cases
 * fall back to a tie-breaker only when the delegate returns 0. A mismatched caseId and sortKeys,
 * or values of the wrong type, fail at the casts.
 */
package app.chat

import app.chat.content.UserContactInfo
import app.imaging2.MixedComparator
import app.layout.LayoutNode
import app.model2.SurveyAnswer
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import kotlin.reflect.jvm.internal.impl.types.KotlinType as w_2
import java.util.Comparator
import java.util.LinkedHashMap

class SortComparator : Comparator<Any?> {
    private val caseId: Int
    private val sortKeys: Any

    constructor(caseId: Int, sortKeys: Any) {
        this.caseId = caseId
        this.sortKeys = sortKeys
    }

    /**
     * Wraps an existing comparator in case 3, so that equal nodes are then ordered by depth.
     */
    constructor(comparator: Comparator<Any?>) : this(3, comparator)

    @Suppress("UNCHECKED_CAST")
    override fun compare(
        value: Any?,
        value1: Any?,
    ): Int {
        return when (caseId) {
            0 -> {
                val answer = value as SurveyAnswer
                val positions = sortKeys as LinkedHashMap<String, Int>

                // Keys have the form questionId-valueString. For example, with positions {"5-yes":
                // 0, "5-no": 1}, "yes" sorts first. An answer missing from the map gets a null
                // position, and compareValues puts null before any number.
                val position = positions["${answer.surveyQuestionId}-${answer.valueString}"]
                val position1 = positions["${(value1 as SurveyAnswer).surveyQuestionId}-${value1.valueString}"]
                compareValues(position, position1)
            }
            1 -> {
                val button = value as MaterialButton
                val button1 = value1 as MaterialButton

                // Boolean ordering puts false before true, so unchecked buttons come first. Ties
                // go to the pressed state, then to the position in the toggle group.
                var result = button.isChecked.compareTo(button1.isChecked)
                if (result == 0) {
                    result = button.isPressed.compareTo(button1.isPressed)
                    if (result == 0) {
                        val toggleGroup = sortKeys as MaterialButtonToggleGroup

                        result = toggleGroup.indexOfChild(button).compareTo(
                            toggleGroup.indexOfChild(button1)
                        )
                    }
                }
                result
            }
            2 -> {
                val selector = sortKeys as (w_2) -> Any?
                val x = selector(value as w_2).toString()
                val y = selector(value1 as w_2).toString()

                compareValues(x, y)
            }
            3 -> {
                var result = (sortKeys as Comparator<Any?>).compare(value, value1)
                if (result == 0) {
                    val depth = (value as LayoutNode).depth
                    val depth1 = (value1 as LayoutNode).depth

                    result = depth.compareTo(depth1)
                }
                result
            }
            4 -> {
                // Here sortKeys is another SortComparator, and equal results are then ordered by
                // placeOrder.
                val comparator = (sortKeys as SortComparator)
                var result = comparator.compare(value, value1)
                if (result == 0) {
                    result = compareValues(
                        (value as LayoutNode).placeOrder,
                        (value1 as LayoutNode).placeOrder
                    )
                }
                result
            }
            else -> {
                var result = (sortKeys as MixedComparator).compare(value, value1)
                if (result == 0) {
                    // A user without a phone contact sorts by "~" plus the nickname. "~" has a
                    // higher code than ASCII letters and digits, so these names follow display
                    // names that start with such characters.
                    val name = (value as UserContactInfo)
                        .phoneContact?.run { displayName }
                            ?: ("~" + value.user.nickname)

                    val name1 = (value1 as UserContactInfo)
                        .phoneContact?.run { displayName }
                            ?: ("~" + value1.user.nickname)

                    result = compareValues(name, name1)
                }
                result
            }
        }
    }
}
