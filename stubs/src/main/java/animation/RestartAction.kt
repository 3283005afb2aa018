// Stands in for the compiler's restart lambda of launcherScreen: runs it again, forced.
package animation

import com.lanvibex.ace.ACELauncherActivity
import runtime.ComposeContext

class RestartAction(private val changed: Int, tag: Int, private val activity: ACELauncherActivity) :
    (ComposeContext, Int) -> Unit {
    override fun invoke(composer: ComposeContext, force: Int) = activity.launcherScreen(composer, changed or 1)
}
