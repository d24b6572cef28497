package app.dispatchutil

import app.dispatch2.CoroutineDispatcher
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Runs blocks on dispatcher, with at most parallelism of them running at once. */
class LimitedDispatcher(
    private val dispatcher: CoroutineDispatcher,
    private val parallelism: Int
) : CoroutineDispatcher() {
    private val queue = ConcurrentLinkedQueue<Runnable>()
    private val running = AtomicInteger(0)

    override fun z(p0: CoroutineContext, p1: Runnable) {
        queue.add(p1)
        if (tryAllocateWorker()) dispatcher.z(p0, Worker())
    }

    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        object : Continuation<T> {
            override val context: CoroutineContext = continuation.context
            override fun resumeWith(result: Result<T>) {
                z(context, Runnable { continuation.resumeWith(result) })
            }
        }

    private fun tryAllocateWorker(): Boolean {
        while (true) {
            val count = running.get()
            if (count >= parallelism) return false
            if (running.compareAndSet(count, count + 1)) return true
        }
    }

    private inner class Worker : Runnable {
        override fun run() {
            while (true) {
                val task = queue.poll()
                if (task == null) {
                    running.decrementAndGet()
                    // A block queued after the poll but before the decrement still needs a worker.
                    if (queue.isEmpty() || !tryAllocateWorker()) return
                    continue
                }
                task.run()
            }
        }
    }
}
