/*
 * Composable body for the launcher title that runs again on each recomposition. Every pass resets
 * the layout scope, takes a fresh ref for the title, gets the TextView node from the composer,
 * centres it, then re-reads both animated states; onHelpersChanged runs only if the pass changed
 * the scope's helpers.
 */
package content

import android.graphics.Typeface
import android.widget.TextView
import colors.ColorValue
import com.lanvibex.ace.ACELauncherActivity
import com.lanvibex.ace.R
import constraints.LayoutScope
import font.FontWeight
import runtime.ComposeContext
import runtime.GroupComposer
import runtime.ValueState

/** The launcher's title: the app name centred in the layout, in the animated colour and offset. */
class LauncherLayoutContent(
    private val scope: LayoutScope,
    private val onHelpersChanged: () -> Any?,
    private val color: ValueState,
    private val offset: ValueState,
) : (ComposeContext, Int) -> Unit {
    override fun invoke(composer: ComposeContext, changed: Int) {
        val c = composer as GroupComposer
        // Read before reset so the end of the pass can compare it; an unchanged hash skips the
        // callback.
        val previousHelpers = scope.helpersHashCode
        scope.reset()
        val titleRef = scope.createRef()
        val title = c.node({ context ->
            TextView(context).apply {
                id = titleRef
                setText(R.string.app_name)
                typeface = c.fontFamilyResolver.resolve(null, FontWeight(700), 0, 0).value as Typeface
            }
        })
        scope.centerToParent(titleRef)
        title.setTextColor((color.value as ColorValue).value.toInt())
        // The state is treated as dp and scaled to pixels, e.g. 2 at density 3 gives a 6 px shift.
        title.translationY = ACELauncherActivity.readFloatState(offset) * title.resources.displayMetrics.density
        if (scope.helpersHashCode != previousHelpers) onHelpersChanged()
    }
}
