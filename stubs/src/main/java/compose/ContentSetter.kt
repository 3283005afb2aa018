// Stands in for AndroidX Activity Compose's setContent: composes into a root FrameLayout.
package compose

import android.app.Activity
import android.widget.FrameLayout
import runtime.ComposeContext
import runtime.GroupComposer

object ContentSetter {
    @JvmStatic
    fun setContent(activity: Activity, content: (ComposeContext, Int) -> Unit) {
        // Each call replaces the content view with a new FrameLayout, where AndroidX reuses a
        // ComposeView already in android.R.id.content.
        val root = FrameLayout(activity)
        activity.setContentView(root)
        content(GroupComposer(activity, root), 0)
    }
}
