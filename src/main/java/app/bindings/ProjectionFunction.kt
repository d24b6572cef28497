/*
 * Turns an integer kind into one of several one-argument functions. Kinds 2 to 15 cast the
 * argument to a model class and return one field, kind 16 repacks a pair of lists as a ListPair,
 * kind 26 throws, and every other kind checks the argument's type and returns Unit. The companion
 * holds one shared instance for each of kinds 2 to 16 and 18 to 25. An argument of the wrong type
 * fails at the cast with an exception rather than giving a default.
 */
package app.bindings

import app.hash.castFailure
import app.lists.ListPair
import app.model2.ChatMessage
import app.model2.ImageMeta
import app.model2.PurchasedItem
import app.model2.PurchasedItemProperty
import app.model2.ShopProductProperty
import app.model2.SurveyQuestion
import app.model2.SurveyQuestionOption
import app.failure.Failure
import app.util.TestLabDetector

/**
 * One-argument function whose behaviour is chosen by [kind]: field selectors,
 * response validator setup and failure callbacks.
 */
class ProjectionFunction(arity: Int, val kind: Int) :
    kotlin.jvm.internal.Lambda<Any?>(arity), kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Ignores its second argument and fixes arity at 1, so ProjectionFunction(23, null) builds the
     * same function as logShowFlowStorageFailure.
     */
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") ignored: Any?) : this(1, kind)

    override fun invoke(value: Any?): Any? {
        val unit = kotlin.Unit
        when (kind) {
            // Kinds 2 to 15 cast to a non-null type, so a null argument or one of another class
            // throws instead of yielding null.
            2 -> return (value as ShopProductProperty).keySortOrder
            3 -> return (value as ShopProductProperty).uuid
            4 -> return (value as PurchasedItemProperty).keySortOrder
            5 -> return (value as PurchasedItemProperty).uuid
            6 -> return (value as SurveyQuestionOption).sortOrder
            7 -> return (value as SurveyQuestionOption).uuid
            8 -> return (value as SurveyQuestion)
                .id

            9 -> return (value as PurchasedItemProperty)
                .keySortOrder

            10 -> return (value as PurchasedItemProperty)
                .groupSortOrder

            11 -> return (value as ChatMessage).messageTime
            12 -> return (value as ChatMessage).sticky
            13 -> return (value as PurchasedItem).sortOrder
            14 -> return (value as PurchasedItem).uuid
            15 -> return (value as ShopProductProperty)
                .groupSortOrder

            16 -> {
                // Both components must be lists and keep their order: a pair of listOf(1) and
                // listOf(2) gives a ListPair of those two lists, while a non-list component throws
                // ClassCastException.
                val pair = value as Pair<*, *>
                return ListPair(
                    pair.first as List<*>,
                    pair.second as List<*>
                )
            }

            18 -> {
                // The nullable cast lets null through, so this kind accepts an ImageMeta or null.
                value as ImageMeta?
                return unit
            }

            19 -> {
                // Kinds 19 to 22 and 25 only require a non-null Failure and return Unit.
                value as Failure
                return unit
            }

            20 -> {
                value as Failure
                return unit
            }

            21 -> {
                value as Failure
                return unit
            }

            22 -> {
                value as Failure
                return unit
            }

            23 -> {
                // Kinds 23 and 24 differ only in the operation name written into the message text.
                val failure = value as Failure
                TestLabDetector.defaultZero
                val message = "setShowFlowStorageValues failed because of failure:$failure"
                return unit
            }

            24 -> {
                val failure = value as Failure
                TestLabDetector.defaultZero
                val message = "sendStorageValuesReceivedToCloseApi failed because of failure:$failure"
                return unit
            }

            25 -> {
                value as Failure
                return unit
            }

            // value!! throws NullPointerException on null before castFailure is reached; otherwise
            // the throwable castFailure gives is thrown, so this kind never returns normally.
            26 -> throw value!!.castFailure()

            else -> {
                // Reached by kinds 0, 1, 17, negatives and values above 26; the nullable cast
                // accepts null, which the message then shows as "Failure found: null".
                val failure = value as Failure?
                TestLabDetector.defaultZero
                val message = "Failure found: $failure"
                return unit
            }
        }
    }

    /**
     * All instances here have arity 1; kind 26 and the fallback kinds have none and must be built
     * through a constructor.
     */
    companion object {
        @JvmField val shopPropertyKeySortOrder: ProjectionFunction = ProjectionFunction(1, 2)
        @JvmField val shopPropertyUuid: ProjectionFunction = ProjectionFunction(1, 3)
        @JvmField val itemPropertyKeySortOrder: ProjectionFunction = ProjectionFunction(1, 4)
        @JvmField val itemPropertyUuid: ProjectionFunction = ProjectionFunction(1, 5)
        /**
         * Kinds 6 to 10 read SurveyQuestionOption sortOrder and uuid, SurveyQuestion id, and
         * PurchasedItemProperty keySortOrder and groupSortOrder, so the instances built here with
         * those kinds need those argument types.
         */
        @JvmField val itemPropertySortOrder: ProjectionFunction = ProjectionFunction(1, 6)
        @JvmField val surveyOptionUuid: ProjectionFunction = ProjectionFunction(1, 7)
        @JvmField val itemPropertyId: ProjectionFunction = ProjectionFunction(1, 8)
        @JvmField val surveyOptionKeySortOrder: ProjectionFunction = ProjectionFunction(1, 9)
        @JvmField val surveyOptionGroupSortOrder: ProjectionFunction = ProjectionFunction(1, 10)
        @JvmField val chatMessageTime: ProjectionFunction = ProjectionFunction(1, 11)
        @JvmField val chatMessageSticky: ProjectionFunction = ProjectionFunction(1, 12)
        @JvmField val purchasedItemSortOrder: ProjectionFunction = ProjectionFunction(1, 13)
        @JvmField val purchasedItemUuid: ProjectionFunction = ProjectionFunction(1, 14)
        @JvmField val shopPropertyGroupSortOrder: ProjectionFunction = ProjectionFunction(1, 15)
        @JvmField val toListPair: ProjectionFunction = ProjectionFunction(1, 16)
        @JvmField val ignoreImageMeta: ProjectionFunction = ProjectionFunction(1, 18)
        @JvmField val ignoreFailure: ProjectionFunction = ProjectionFunction(1, 19)
        @JvmField val ignoreFailureParameter: ProjectionFunction = ProjectionFunction(1, 20)
        @JvmField val ignoreFailureAgain: ProjectionFunction = ProjectionFunction(1, 21)
        @JvmField val ignoreFailureParameterAgain: ProjectionFunction = ProjectionFunction(1, 22)
        @JvmField val logShowFlowStorageFailure: ProjectionFunction = ProjectionFunction(1, 23)
        @JvmField val logStorageValuesReceivedFailure: ProjectionFunction = ProjectionFunction(1, 24)
        @JvmField val ignoreFailureParameterLast: ProjectionFunction = ProjectionFunction(1, 25)
    }
}
