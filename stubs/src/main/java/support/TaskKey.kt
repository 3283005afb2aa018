// Stands in for kotlinx-coroutines' Job.Key.
package support

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

object TaskKey {
    @JvmField
    val key: CoroutineContext.Key<Job> = Job
}
