package font

import androidx.compose.ui.platform.AsyncTypefaceCache
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import support.ChildTask
import support.TaskKey
import ui.UiFunctions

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
     * The injected context is EmptyCoroutineContext, so its TaskKey lookup always returns null and
     * ChildTask receives null.
     */
    init {
        val injectedContext: CoroutineContext = EmptyCoroutineContext
        val context = scope.plus(injectedContext)
        asyncLoadScope = UiFunctions.createScope(
            context.plus(ChildTask(injectedContext.get(TaskKey.key)))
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
