/*
 * Callback that takes a Failure and posts a FAILURE ShopStatusData to the given MutableLiveData.
 * The failure is attached only when it is a DetailedFailure; otherwise the value is null.
 */
package app.result

import androidx.lifecycle.MutableLiveData
import app.chat.content.ShopStatusData
import app.failure.DetailedFailure
import app.failure.Failure
import app.model.LoadState
import paymentrepo.PaymentRepository as Source
import kotlin.jvm.internal.Lambda

class FailureForwarder(val source: Source, val liveData: MutableLiveData<in ShopStatusData>, val kind: Int) : Lambda<Unit>(1), (Failure) -> Unit {
    override fun invoke(value: Failure) {
        when (kind) {
            0 -> {
                // postValue can be called off the main thread; observers get the value later on
                // the main thread, and of quick successive posts only the latest is delivered.
                liveData.postValue(ShopStatusData(LoadState.FAILURE, value as? DetailedFailure))
            }
            else -> {
                liveData.postValue(ShopStatusData(LoadState.FAILURE, value as? DetailedFailure))
            }
        }
    }
}
