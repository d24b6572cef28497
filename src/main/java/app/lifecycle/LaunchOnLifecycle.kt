package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] each time the owner reaches [state], cancelling it when the owner falls below. */
fun LifecycleOwner.launchOnLifecycle(state: Lifecycle.State, block: suspend (CoroutineScope) -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(state) { block(this) } }
