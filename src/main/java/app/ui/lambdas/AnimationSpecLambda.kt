/*
 * Picks the animation spec for an enter or exit transition. With caseId 0, a scope moving from
 * PreEnter to Visible uses the fade spec in enterData, and a scope moving from Visible to PostExit
 * uses the fade spec in exitData. A missing fade, or any other pair of phases, falls back to
 * EnterExitDefaults.defaultSpec. Any other caseId always returns the default spec. invoke adapts
 * the three-argument function form by casting the first two arguments to the scope and the
 * composer, and it requires the third to be a Number.
 */
package app.ui.lambdas

import app.pipeline.AnimatedTransitionScope
import animation.AnimationSpecRef
import kotlin.jvm.internal.Lambda
import runtime.ComposerImplRef
import runtime.ComposerRef

class AnimationSpecLambda(
    val enterData: EnterData,
    val exitData: ExitData,
    val caseId: Int,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    fun animationSpec(scope: AnimatedTransitionScope, composer: ComposerRef): AnimationSpecRef = when (caseId) {
        0 -> {
            val composerImpl = composer as ComposerImplRef
            // This startGroup must stay paired with the endGroup(false) below. Its key differs
            // from the key in the other branch.
            composerImpl.startGroup(-57153604)
            val result = when {
                // Enter is tested before exit, so if both tests passed, the enter spec would be
                // used.
                scope.isTransitioning(VisibilityPhase.PreEnter, VisibilityPhase.Visible) -> {
                    val transitionData = enterData.data
                    val fade = transitionData.fade
                    fade?.animationSpec ?: EnterExitDefaults.defaultSpec
                }
                scope.isTransitioning(VisibilityPhase.Visible, VisibilityPhase.PostExit) -> {
                    val transitionData = exitData.data
                    val fade = transitionData.fade
                    fade?.animationSpec ?: EnterExitDefaults.defaultSpec
                }
                else -> EnterExitDefaults.defaultSpec
            }
            composerImpl.endGroup(false)
            result
        }
        else -> {
            val composerImpl = composer as ComposerImplRef
            // This branch reads the enter or exit data only inside its group and returns the
            // default spec in every phase.
            composerImpl.startGroup(-53984035)
            when {
                scope.isTransitioning(VisibilityPhase.PreEnter, VisibilityPhase.Visible) -> {
                    enterData.data
                }
                scope.isTransitioning(VisibilityPhase.Visible, VisibilityPhase.PostExit) -> {
                    exitData.data
                }
            }
            composerImpl.endGroup(false)
            EnterExitDefaults.defaultSpec
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseId) {
        0 -> {
            (p3 as Number).toInt()
            animationSpec(p1 as AnimatedTransitionScope, p2 as ComposerRef)
        }
        else -> {
            (p3 as Number).toInt()
            animationSpec(p1 as AnimatedTransitionScope, p2 as ComposerRef)
        }
    }
}
