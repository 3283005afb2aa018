// Stands in for Compose Runtime's ComposerImpl: positional slots over plain Android views.
package runtime

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeMarkers
import font.AndroidFontLoader
import font.AndroidResolveInterceptor
import font.FontFamilyResolverImpl

class GroupComposer(val activity: Activity, var parent: ViewGroup) : ComposeContext {
    private val slots = ArrayList<Any?>()
    private var cursor = 0
    private var locals = emptyMap<Local, Any?>()
    private val restartGroups = ArrayList<RestartScope>()
    private val animatedGroups = ArrayList<RestartScope>()
    private val frames = Handler(Looper.getMainLooper())
    private var framePending = false

    val fontFamilyResolver = FontFamilyResolverImpl(
        AndroidFontLoader(activity),
        AndroidResolveInterceptor(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) activity.resources.configuration.fontWeightAdjustment else 0
        )
    )

    /** Every pass runs the whole body. */
    fun isSkipping() = false

    fun skipToGroupEnd() {}

    /**
     * Group keys are ignored and slots match by position alone, so a body whose call order changes
     * between passes reads the wrong slots, unlike Compose, which moves or replaces groups by key.
     */
    fun startGroup(key: Int) {}

    fun endGroup(inserted: Boolean) {}

    fun rememberedValue(): Any? {
        if (cursor == slots.size) slots.add(ComposeMarkers.empty)
        return slots[cursor++]
    }

    fun updateRememberedValue(value: Any?) {
        slots[cursor - 1] = value
    }

    fun changed(value: Any?): Boolean {
        if (rememberedValue() == value) return false
        updateRememberedValue(value)
        return true
    }

    fun consume(local: Local): Any? = if (local in locals) locals[local] else local.default

    fun provide(values: Array<Pair<Local, Any?>>, content: () -> Unit) {
        val saved = locals
        locals = locals + values
        content()
        locals = saved
    }

    /** The view remembered in the next slot, made and added to the current parent on the first pass. */
    fun <V : View> node(create: (Context) -> V, content: (() -> Unit)? = null): V {
        var view = rememberedValue()
        if (view === ComposeMarkers.empty) {
            view = create(activity)
            parent.addView(view)
            updateRememberedValue(view)
        }
        @Suppress("UNCHECKED_CAST")
        view as V
        if (content != null) {
            val saved = parent
            parent = view as ViewGroup
            content()
            parent = saved
        }
        return view
    }

    fun startRestartGroup(key: Int) {
        restartGroups.add(RestartScope(cursor, parent, locals))
    }

    /** Called by an animation: its restart group runs again on the next frame. */
    fun markAnimated() {
        restartGroups.lastOrNull()?.animated = true
    }

    fun endRestartGroup(): RestartScope? {
        val scope = restartGroups.removeAt(restartGroups.size - 1)
        if (scope.animated) {
            animatedGroups.add(scope)
            if (!framePending) {
                framePending = true
                // Frames come from a 16 ms delayed post, not from the display's Choreographer
                // frame clock as in Compose.
                frames.postDelayed(::frame, 16)
            }
        }
        return scope
    }

    private fun frame() {
        framePending = false
        val due = animatedGroups.toList()
        animatedGroups.clear()
        if (activity.isFinishing) return
        for (scope in due) {
            cursor = scope.start
            parent = scope.parent
            locals = scope.locals
            scope.block?.invoke(this, 0)
        }
    }
}
