// Stands in for Compose Animation's InfiniteTransition: the play time since its first run.
package animation

import android.os.SystemClock
import runtime.GroupComposer

class RepeatingTransition(val label: String) {
    private var startTime = -1L
    var playTime = 0L
        private set

    fun run(composer: GroupComposer, changed: Int) {
        val now = SystemClock.uptimeMillis()
        if (startTime < 0) startTime = now
        playTime = now - startTime
        composer.markAnimated()
    }
}
