/*
 * Turns a call into a suspend result: the coroutine's continuation is taken from the arguments,
 * and the adapted call awaits either its body or, for Unit-returning methods, only completion.
 */
package app.network.async

import app.coroutine.Continuation
import http.ResponseConverter

/** Adapts a [DateViewHolder] with Kotlin Coroutines. */
class SuspendCallAdapter(nc: ShowService, ve: ResponseConverter, ce: RaceListViewModel,
        val callFactory: RegisterFragmentCompanion,
    val returnsUnit: Boolean
) : ImageRepository<Any?, Any?>(nc, ve, ce) {
  override fun adapt(call: HttpCall, args: Array<Any?>): Any? {
    val adaptedCall = callFactory.adaptCall(call) as DateViewHolder
    // Suspend functions receive their Continuation as a hidden final parameter, so it is the last
    // element of args.
    val suspendCallback = args[args.size - 1] as Continuation<Any?>
    return try {
      if (returnsUnit) adaptedCall.awaitUnit(suspendCallback)  else adaptedCall.await(suspendCallback)
    } catch (fatal: VirtualMachineError) {
        throw fatal
    } catch (fatal: ThreadDeath) {
        throw fatal
    } catch (fatal: LinkageError) {
        throw fatal
    } catch (expected: Throwable) {
        expected.awaitError(suspendCallback)
    }
  }
}
