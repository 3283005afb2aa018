// Stands in for kotlinx-coroutines' SupervisorJob(parent).
package support

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

fun ChildTask(parent: Job?) = SupervisorJob(parent)
