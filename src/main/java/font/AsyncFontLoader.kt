package font

import androidx.compose.ui.platform.AsyncTypefaceCache
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Creates the coroutine scope used for asynchronous font loading.
 *
 * @param asyncTypefaceCache cache for asynchronously loaded typefaces
 */
class AsyncFontLoader(
    val asyncTypefaceCache: AsyncTypefaceCache
) {
    val asyncLoadScope: CoroutineScope

    /**
     * The injected context is EmptyCoroutineContext, so its Job lookup always returns null and
     * SupervisorJob receives null.
     */
    init {
        val injectedContext: CoroutineContext = EmptyCoroutineContext
        val context = scope.plus(injectedContext)
        asyncLoadScope = CoroutineScope(
            context.plus(SupervisorJob(injectedContext.get(Job)))
        )
    }

    /**
     * A single scope is shared by every AsyncFontLoader instance.
     */
    companion object {
        @JvmField
        val scope = LoaderContext()
    }
}
