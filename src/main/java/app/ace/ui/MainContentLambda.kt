package app.ace.ui

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeMarkers
import com.lanvibex.ace.MainActivity
import graphics.RectangleShape
import i.k_2
import i1.i_2
import k1.j_2
import kotlin.jvm.internal.Lambda
import n.m_2
import runtime.ComposeContext
import runtime.GroupComposer
import support.Utils
import theme.Theme

/**
 * Kind 0 hosts the web view. Kind 1 sets up colours and wraps kind 0. Any other kind wraps kind 1
 * in AppTheme.
 */
class MainContentLambda(
    private val activity: MainActivity,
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
                val composerImpl = composer as GroupComposer
                // On every path below, this startGroup call is matched by endGroup(false). Keep them paired.
                composerImpl.startGroup(1157296644)
                val activityChanged = composerImpl.changed(activity)
                var factory = composerImpl.rememberedValue()
                // The view factory is remembered until the activity changes.
                if (activityChanged || factory === ComposeMarkers.empty) {
                    // The factory captures the activity, so a new one is stored whenever the
                    // activity changes.
                    factory = { context: Context -> activity.createWebView(context) }
                    composerImpl.updateRememberedValue(factory)
                }
                composerImpl.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                val mainCallback = factory as (Context) -> View
                j_2.a(mainCallback, k_2.a(), null, composerImpl, 48, 4)
                return
            }
            1 -> {
                if ((changed and 0xB) == 2) {
                    val composerImpl = composer as GroupComposer
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val heighto = k_2.a()
                val extraNumber = n.c_2.a
                val c = composer as GroupComposer
                // The background colour that is matched against the palette pairs below.
                val orangeGlow = (c.consume(extraNumber) as n.b_2).a()
                // Kind 0 is nested here, so the web view is drawn inside this colour setup.
                val lambda = MainContentLambda(activity, 0)
                val rippleRadius = Utils.rememberComposableLambda(composer, 1716261654, lambda)
                val thickspot = m_2.a
                c.startGroup(-513881741)
                val multiplier0 = RectangleShape
                val icy = (c.consume(extraNumber) as n.b_2)
                // Picks the content colour that belongs to the background colour.
                val orange = when {
                    e0.r_2.c(orangeGlow, icy.b()) -> (icy.b.getValue() as e0.r_2).a
                    e0.r_2.c(orangeGlow, (icy.f.getValue() as e0.r_2).a) -> (icy.g.getValue() as e0.r_2).a
                    e0.r_2.c(orangeGlow, (icy.j.getValue() as e0.r_2).a) -> (icy.k.getValue() as e0.r_2).a
                    e0.r_2.c(orangeGlow, icy.a()) -> (icy.o.getValue() as e0.r_2).a
                    e0.r_2.c(orangeGlow, (icy.w.getValue() as e0.r_2).a) -> (icy.x.getValue() as e0.r_2).a
                    e0.r_2.c(orangeGlow, icy.c()) -> (icy.q.getValue() as e0.r_2).a
                    e0.r_2.c(orangeGlow, (icy.r.getValue() as e0.r_2).a) -> (icy.s.getValue() as e0.r_2).a
                    e0.r_2.c(orangeGlow, (icy.c.getValue() as e0.r_2).a) -> (icy.d.getValue() as e0.r_2).a
                    e0.r_2.c(orangeGlow, (icy.h.getValue() as e0.r_2).a) -> (icy.i.getValue() as e0.r_2).a
                    e0.r_2.c(orangeGlow, (icy.l.getValue() as e0.r_2).a) -> (icy.m.getValue() as e0.r_2).a
                    e0.r_2.c(orangeGlow, (icy.y.getValue() as e0.r_2).a) -> (icy.z.getValue() as e0.r_2).a
                    e0.r_2.c(orangeGlow, (icy.u.getValue() as e0.r_2).a) -> (icy.v.getValue() as e0.r_2).a
                    else -> e0.r_2.h
                }
                // When no pair matched, the result is h. In that case the colour provided under
                // n.d_2.a is used instead.
                val lavaSpeed = if (!(e0.r_2.c(orange, e0.r_2.h))) orange else (c.consume(n.d_2.a) as e0.r_2).a
                val roundabout = thickspot
                val vroom = (c.consume(roundabout) as j1.d_2).c + 0f
                val strong = n.l_2(heighto, multiplier0, orangeGlow, vroom, 0f, rippleRadius)
                val hybrid = Utils.rememberComposableLambda(c, -70914509, strong)

                // The chosen content colour and vroom are provided to everything drawn by hybrid.
                i_2.b(
                    arrayOf(
                        n.d_2.a.b(e0.r_2(lavaSpeed)),
                        roundabout.b(j1.d_2(vroom))
                    ),
                    hybrid, c, 56
                )
                // Closes the group opened by startGroup(-513881741).
                c.endGroup(false)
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
                // Kind 1 is nested inside the theme here.
                val lambda = MainContentLambda(activity, 1)
                val counterdamn = Utils.rememberComposableLambda(composer, 1288387963, lambda)
                Theme.AppTheme(
                    false,
                    false,
                    counterdamn,
                    composer,
                    0x00000180,
                    0x00000003
                )
                return
            }
        }
    }

    override fun invoke(composer: ComposeContext, changed: Int): Unit {
        render(composer, changed)
        return Unit
    }

}
