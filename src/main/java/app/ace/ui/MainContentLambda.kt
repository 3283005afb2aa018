/*
 * Builds the main screen's Compose tree in three nested layers chosen by kind. Any kind other than
 * 0 or 1 wraps a kind-1 instance in AppTheme. Kind 1 draws a full-size rectangular Surface in the
 * scheme's background colour around a kind-0 instance, and kind 0 embeds the WebView that
 * MainActivity creates. Each layer hands the next to rememberComposableLambda under its own fixed
 * key. Every kind first returns early when the composer can skip, and invoke forwards to render.
 */
package app.ace.ui

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeMarkers
import colors.ColorValue
import com.lanvibex.ace.MainActivity
import geometry.Dp
import graphics.RectangleShape
import kotlin.jvm.internal.Lambda
import material3.ColorScheme
import material3.LocalAbsoluteTonalElevation
import material3.LocalColorScheme
import material3.LocalContentColor
import material3.Surface
import modifiers.ModifierFactory
import runtime.ComposeContext
import runtime.CompositionLocalProvider
import runtime.GroupComposer
import support.Utils
import theme.Theme
import ui.AndroidView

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
                // On every path below, this startGroup call is matched by endGroup(false). Keep them
                // paired.
                composerImpl.startGroup(1157296644)
                val activityChanged = composerImpl.changed(activity)
                // A result of ComposeMarkers.empty is treated below like a changed activity, so a
                // factory is always present after the check.
                var factory = composerImpl.rememberedValue()
                // The view factory is remembered until the activity changes.
                if (activityChanged || factory === ComposeMarkers.empty) {
                    // The factory calls activity.createWebView with the Context that AndroidView
                    // supplies.
                    factory = { context: Context -> activity.createWebView(context) }
                    composerImpl.updateRememberedValue(factory)
                }
                composerImpl.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                val webViewFactory = factory as (Context) -> View
                // The WebView fills all the space the surrounding Surface gives it.
                AndroidView(webViewFactory, ModifierFactory.fillMaxSize(), null, composerImpl, 48, 4)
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
                val modifier = ModifierFactory.fillMaxSize()
                val c = composer as GroupComposer
                // backgroundColor is the background entry of the ColorScheme read from
                // LocalColorScheme.
                val backgroundColor = (c.consume(LocalColorScheme) as ColorScheme).background()
                val lambda = MainContentLambda(activity, 0)
                val content = Utils.rememberComposableLambda(composer, 1716261654, lambda)
                c.startGroup(-513881741)
                val shape = RectangleShape
                val colorScheme = c.consume(LocalColorScheme) as ColorScheme
                // Picks the content colour that belongs to the background colour.
                val schemeContentColor = when (backgroundColor) {
                    // Entries are compared in order and the first match wins. Because
                    // backgroundColor came from background(), onBackground is normally used,
                    // unless primary, secondary or tertiary hold the same value and match first.
                    colorScheme.primary() -> (colorScheme.onPrimary.getValue() as ColorValue).value
                    (colorScheme.secondary.getValue() as ColorValue).value -> (colorScheme.onSecondary.getValue() as ColorValue).value
                    (colorScheme.tertiary.getValue() as ColorValue).value -> (colorScheme.onTertiary.getValue() as ColorValue).value
                    colorScheme.background() -> (colorScheme.onBackground.getValue() as ColorValue).value
                    (colorScheme.error.getValue() as ColorValue).value -> (colorScheme.onError.getValue() as ColorValue).value
                    colorScheme.surface() -> (colorScheme.onSurface.getValue() as ColorValue).value
                    (colorScheme.surfaceVariant.getValue() as ColorValue).value -> (colorScheme.onSurfaceVariant.getValue() as ColorValue).value
                    (colorScheme.primaryContainer.getValue() as ColorValue).value -> (colorScheme.onPrimaryContainer.getValue() as ColorValue).value
                    (colorScheme.secondaryContainer.getValue() as ColorValue).value -> (colorScheme.onSecondaryContainer.getValue() as ColorValue).value
                    (colorScheme.tertiaryContainer.getValue() as ColorValue).value -> (colorScheme.onTertiaryContainer.getValue() as ColorValue).value
                    (colorScheme.errorContainer.getValue() as ColorValue).value -> (colorScheme.onErrorContainer.getValue() as ColorValue).value
                    (colorScheme.inverseSurface.getValue() as ColorValue).value -> (colorScheme.inverseOnSurface.getValue() as ColorValue).value
                    else -> ColorValue.Unspecified
                }
                // When no pair matched, the result is Unspecified. In that case the colour provided
                // under LocalContentColor is used instead.
                val contentColor = if (schemeContentColor != ColorValue.Unspecified) schemeContentColor else (c.consume(LocalContentColor) as ColorValue).value
                // Adding 0f, the same tonal elevation handed to Surface, keeps the inherited
                // value, e.g. 2 dp inherited gives 2 dp provided to the children.
                val absoluteElevation = (c.consume(LocalAbsoluteTonalElevation) as Dp).value + 0f
                // Surface receives the background colour, absoluteElevation and the remembered
                // kind-0 content, and is then remembered as a lambda itself.
                val surface = Surface(modifier, shape, backgroundColor, absoluteElevation, 0f, content)
                val surfaceContent = Utils.rememberComposableLambda(c, -70914509, surface)

                // The chosen content colour and absoluteElevation are provided to everything drawn
                // by surfaceContent.
                CompositionLocalProvider(
                    arrayOf(
                        LocalContentColor.provides(ColorValue(contentColor)),
                        LocalAbsoluteTonalElevation.provides(Dp(absoluteElevation))
                    ),
                    surfaceContent, c, 56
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
                // The outer kind nests a kind-1 instance, so the Surface and the WebView render
                // inside AppTheme.
                val lambda = MainContentLambda(activity, 1)
                val content = Utils.rememberComposableLambda(composer, 1288387963, lambda)
                Theme.AppTheme(
                    false,
                    false,
                    content,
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
