package app.base

import androidx.lifecycle.MutableLiveData
import app.failure.Failure

/** Holds the latest failure for its screen to show (ActionAdapter kind 5 sets it). */
interface FailureStateHolder {
    val failure: MutableLiveData<Failure>
}
