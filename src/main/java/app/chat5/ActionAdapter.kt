package app.chat5


import app.tracking.PurchasedItemCollectionCallback
import app.viewmodel.BaseViewModel
import app.failure.Failure
import app.base.FailureStateHolder
import app.chat3.PurchasedItemCollectionFull
import app.chat3.SurveyFull
import app.viewer.SemanticsState
import java.util.concurrent.CountDownLatch

class ActionAdapter(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {
    /**
     * Dispatches on kind; target and argument must match the types cast for that kind, or a
     * ClassCastException is thrown.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (target as PurchasedItemCollectionCallback).invoke(p1 as PurchasedItemCollectionFull)
            // Callback kinds return Unit rather than the callback's result.
            Unit
        }
        1 -> {
            (target as SurveyCallback).invoke(p1 as SurveyFull)
            Unit
        }
        2 -> {
            // The request is passed on as a copy whose first field is null.
            val request = p1 as x1.z_2
            (target as x1.j_2).a(
                    x1.z_2(null, request.b, request.c, request.d, request.e)
            ).value
        }
        3 -> {
            val receiver = p1 as t1.i_2
            t1.q_2.c(receiver, (target as SemanticsState).description)
            t1.q_2.d(receiver, 5)
            Unit
        }
        4 -> {
            (target as BaseViewModel).handleFailure.invoke(p1 as Failure)
            Unit
        }
        5 -> {
            (target as FailureStateHolder).failure.k(p1 as Failure)
            Unit
        }
        else -> {
            (target as CountDownLatch).countDown()
            Unit
        }
    }

}
