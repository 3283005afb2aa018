/*
 * A coroutine context element stored under the CoroutineExceptionHandler key, so a context that
 * includes it sends uncaught exceptions to its empty handler.
 */
package font

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Drops the exceptions of asynchronous font loads. */
class LoaderContext : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
