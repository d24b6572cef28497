package app.chat5


import ui.fragment.CloseBaseFragment as BaseViewModel
import app.failure.Failure
import app.base.FailureStateHolder
import app.chat3.PurchasedItemCollectionFull
import app.chat3.SurveyFull
import java.util.concurrent.CountDownLatch

class ActionAdapter(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {
    /**
     * Dispatches on kind; target and argument must match the types cast for that kind, or a
     * ClassCastException is thrown. Kinds 2 and 3 (library internals) are in ActionAdapterLeftOut.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (target as (PurchasedItemCollectionFull) -> Unit).invoke(p1 as PurchasedItemCollectionFull)
            // Callback kinds return Unit rather than the callback's result.
            Unit
        }
        1 -> {
            (target as (SurveyFull) -> Unit).invoke(p1 as SurveyFull)
            Unit
        }
        4 -> {
            (target as BaseViewModel).handleFailure.invoke(p1 as Failure)
            Unit
        }
        5 -> {
            (target as FailureStateHolder).failure.value = p1 as Failure
            Unit
        }
        else -> {
            (target as CountDownLatch).countDown()
            Unit
        }
    }

}
