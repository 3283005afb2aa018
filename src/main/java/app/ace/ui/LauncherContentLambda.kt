/*
 * Composable lambda for the launcher screen, with two kinds: kind 0 calls
 * ACELauncherActivity.setScreenContent to draw the screen, and any other kind wraps a kind-0
 * instance in AppTheme. Both return early when the composer can skip, and invoke just forwards to
 * render.
 */
package app.ace.ui

import com.lanvibex.ace.ACELauncherActivity
import kotlin.jvm.internal.Lambda
import runtime.ComposeContext
import runtime.GroupComposer
import support.Utils
import theme.Theme

class LauncherContentLambda(
    private val activity: ACELauncherActivity,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<ComposeContext, Int, Unit> {
    fun render(composer: ComposeContext, changed: Int) {
        when (kind) {
            0 -> {
                // Skip when the inputs are unchanged and the composer allows it.
                if ((changed and 0xB) == 2) {
                    val composerImpl = composer as GroupComposer
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                ACELauncherActivity.setScreenContent(activity, composer, 0x00000008)
                return
            }
            else -> {
                if ((changed and 0xB) == 2) {
                    val composerImpl = composer as GroupComposer
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // A fresh kind-0 instance goes through rememberComposableLambda under a fixed key,
                // so the launcher content is drawn inside the theme.
                val lambda = LauncherContentLambda(activity, 0)
                Theme.AppTheme(
                    false,
                    false,
                    Utils.rememberComposableLambda(composer, -197188749, lambda),
                    composer,
                    0x00000180,
                    0x00000003
                )
                return
            }
        }
    }

    /**
     * Called by Compose with the composer and change flags; the result is always Unit.
     */
    override fun invoke(composer: ComposeContext, changed: Int): Unit {
        render(composer, changed)
        return Unit
    }

}
