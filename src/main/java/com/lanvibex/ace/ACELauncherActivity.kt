/*
 * Shows the launcher screen and starts a background refers run. onCreate installs a splash screen
 * suited to the API level and sets Compose content from LauncherContentLambda. It also hands its
 * LauncherHandler to ACEApp, so postUpdateMessage is handled on the main thread, and then starts
 * RefersRunner. launcherScreen talks to the composer directly: it opens groups, reuses remembered
 * slots, drives a color and an offset from one repeating transition, and lays content out with a
 * constraint measure policy. Every startGroup must be closed by a matching endGroup in the same
 * order, or the composer's slot positions no longer line up.
 */
package com.lanvibex.ace

import android.os.Build
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeMarkers
import animation.Converters
import animation.DurationSpec
import animation.Easings
import animation.RepeatingTransition
import animation.RestartAction
import animation.TaggedAction
import animation.ValueConverter
import app.ace.ui.LauncherContentLambda
import app.ace.ui.LauncherHandler
import callbacks.SuccessCallback
import colors.ColorValue
import compose.ContentSetter
import constraints.ConstraintMeasurePolicy
import constraints.InlineConstraintSet
import constraints.LayoutMeasurer
import constraints.LayoutScope
import content.LauncherLayoutContent
import graphics.ColorConverters
import graphics.TaggedFunction
import layout.LayoutPolicy
import modifiers.ModifierFactory
import runtime.ComposeContext
import runtime.GroupComposer
import runtime.TaggedRunnable
import runtime.ValueState
import splash.SplashScreenApi31
import splash.SplashScreenCompat
import state.MutableValue
import support.Utils
import ui.UiFunctions

class ACELauncherActivity : ComponentActivity() {
    /**
     * Bound to the main looper, so messages sent through ACEApp.postUpdateMessage are handled on
     * the UI thread.
     */
    val handler = LauncherHandler(this, Looper.getMainLooper())

    /**
     * Composes the launcher screen: a repeating color and offset animation laid out
     * inside a constraint layout.
     */
    fun launcherScreen(composer: ComposeContext, changed: Int) {
        val composerImpl = composer as GroupComposer
        // The restart group lets the runtime run just this function again later; the block set
        // after endRestartGroup is what it uses.
        composerImpl.startRestartGroup(950968909)
        // Bit 0 of changed forces the body to run. When that bit is clear and the composer reports
        // skipping, the body is skipped and the previous output is kept.
        if ((changed and 1) == 0 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startGroup(1013651573)
            composerImpl.startGroup(-492369756)
            // Reads the current slot and creates the value only when the slot holds the empty
            // marker, so the same transition is kept across recompositions.
            var transitionSlot: Any? = composerImpl.rememberedValue()
            if (transitionSlot === ComposeMarkers.empty) {
                transitionSlot = RepeatingTransition("")
                composerImpl.updateRememberedValue(transitionSlot)
            }
            composerImpl.endGroup(false)
            val transition = transitionSlot as RepeatingTransition
            transition.run(composerImpl, 8)
            composerImpl.endGroup(false)

            val initialColor = ColorValue.baseColor
            val targetColor = Color(0xFFF7DA4E)
            val easing = Easings.standard
            // The color cycles over 800 ms with no delay and repeats forever. The offset below
            // uses 600 ms, so the two animations are not in step.
            val colorSpec = Utils.repeatForever(DurationSpec(800, 0, easing))
            composerImpl.startGroup(1901963533)
            composerImpl.startGroup(-492369756)
            var converterSlot: Any? = composerImpl.rememberedValue()
            if (converterSlot === ComposeMarkers.empty) {
                // The converter is built for the target color's color space and remembered, so it
                // is created once rather than on every pass.
                converterSlot = ColorConverters.converter.invoke(ColorValue.colorSpace(targetColor)) as ValueConverter
                composerImpl.updateRememberedValue(converterSlot)
            }
            composerImpl.endGroup(false)
            val colorConverter = converterSlot as ValueConverter
            // Animates between the two colors on the shared transition. The resulting value is
            // handed to LauncherLayoutContent below.
            val color = Utils.animateValue(
                transition,
                ColorValue(initialColor),
                ColorValue(targetColor),
                colorConverter,
                colorSpec,
                "",
                composerImpl
            )
            composerImpl.endGroup(false)

            val offsetSpec = Utils.repeatForever(DurationSpec(600, 0, easing))
            composerImpl.startGroup(-644770905)
            // Animates a float from 0.0 to 4.0 on the same transition, one cycle every 600 ms.
            val offset = Utils.animateValue(
                transition,
                0.0f,
                4.0f,
                Converters.floatConverter,
                offsetSpec,
                "",
                composerImpl
            )
            composerImpl.endGroup(false)

            val modifier = ModifierFactory.create()
            composerImpl.startGroup(-270267587)
            composerImpl.startGroup(-3687241)
            // The measurer, scope and remeasure flag are each remembered once, so the constraint
            // layout keeps its measuring state across recompositions.
            var measurerSlot: Any? = composerImpl.rememberedValue()
            if (measurerSlot === ComposeMarkers.empty) {
                measurerSlot = LayoutMeasurer()
                composerImpl.updateRememberedValue(measurerSlot)
            }
            composerImpl.endGroup(false)
            val measurer = measurerSlot as LayoutMeasurer
            composerImpl.startGroup(-3687241)
            var scopeSlot: Any? = composerImpl.rememberedValue()
            if (scopeSlot === ComposeMarkers.empty) {
                scopeSlot = LayoutScope()
                composerImpl.updateRememberedValue(scopeSlot)
            }
            composerImpl.endGroup(false)
            val scope = scopeSlot as LayoutScope
            composerImpl.startGroup(-3687241)
            var remeasureSlot: Any? = composerImpl.rememberedValue()
            if (remeasureSlot === ComposeMarkers.empty) {
                // Starts as false. Both the measure policy and the runnable built below receive
                // this same state.
                remeasureSlot = UiFunctions.mutableStateOf(false)
                composerImpl.updateRememberedValue(remeasureSlot)
            }
            composerImpl.endGroup(false)
            val remeasureRequesterState = remeasureSlot as MutableValue
            composerImpl.startGroup(-441911751)
            composerImpl.startGroup(-3687241)
            var constraintSetSlot: Any? = composerImpl.rememberedValue()
            if (constraintSetSlot === ComposeMarkers.empty) {
                // Built from the remembered scope, so it refers to the same scope that is later
                // passed to LauncherLayoutContent.
                constraintSetSlot = InlineConstraintSet(scope)
                composerImpl.updateRememberedValue(constraintSetSlot)
            }
            composerImpl.endGroup(false)
            val constraintSet = constraintSetSlot as InlineConstraintSet
            val optimizationLevel = 257
            composerImpl.startGroup(-3686930)
            // The policy pair is rebuilt when the composer reports that optimizationLevel changed
            // or when the slot is empty. Because the level is a constant, this means it is built
            // once.
            val levelChanged = composerImpl.changed(optimizationLevel)
            var policySlot: Any? = composerImpl.rememberedValue()
            if (levelChanged || policySlot === ComposeMarkers.empty) {
                // The first element measures the layout. The second, a runnable over the same
                // state and constraint set, becomes the content's helpers-changed callback.
                policySlot = ConstraintMeasurePolicy(measurer, constraintSet, remeasureRequesterState) to
                    TaggedRunnable(5, remeasureRequesterState, constraintSet)
                composerImpl.updateRememberedValue(policySlot)
            }
            composerImpl.endGroup(false)
            val pair = policySlot as Pair<*, *>
            // Closes the group opened before the constraint-set slot; the pair is split only after
            // this.
            composerImpl.endGroup(false)
            val measurePolicy = pair.component1() as LayoutPolicy
            val onHelpersChanged = pair.component2() as () -> Any?
            UiFunctions.multiMeasureLayout(
                UiFunctions.semantics(modifier, false, TaggedFunction(19, measurer)),
                Utils.rememberComposableLambda(
                    composerImpl,
                    -819894182,
                    LauncherLayoutContent(scope, onHelpersChanged, color, offset)
                ),
                measurePolicy,
                composerImpl,
                48,
                0
            )
            composerImpl.endGroup(false)
        }
        // A null scope means there is nothing to restart. Otherwise its block becomes a
        // RestartAction that carries changed and this activity.
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = RestartAction(changed, 2, this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any call to postUpdateMessage, because ACEApp.message stays unset
        // until here.
        ACEApp.application.message = handler
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreenApi31(this)
        } else {
            SplashScreenCompat(this)
        }).install()
        ContentSetter.setContent(
            this,
            Utils.composableLambdaInstance(158659486, LauncherContentLambda(this, 1), true)
        )
        // Started last, after the handler and content are in place, with a success callback and an
        // action that holds this activity.
        val manager = RefersManager(SuccessCallback.INSTANCE, TaggedAction(22, this))
        RefersRunner.start(manager)
    }

    companion object {
        @JvmStatic
        fun setScreenContent(activity: ACELauncherActivity, composer: ComposeContext, changed: Int) =
            activity.launcherScreen(composer, changed)

        @JvmStatic
        fun readFloatState(state: ValueState): Float {
            return (state.value as Number).toFloat()
        }
    }
}
