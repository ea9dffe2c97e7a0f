/*
 * Runs a frame loop that never returns on its own. Each pass builds a frame callback that shares
 * one direction holder, checks the context's animation policy and waits for the next frame. When
 * the holder reads 0f after a frame, the loop suspends until a snapshot flow of the duration scale
 * yields its first value accepted by the filter, then continues.
 */
package app.pipeline

import kotlin.coroutines.coroutineContext

/** Frame loop of a [RepeatingTransition]; waits while the duration scale of the scope is zero. */
class ScaleAnimationCoroutine(
    val scaleState: runtime.MutableStateRef,
    val profile: RepeatingTransition,
) {
    suspend operator fun invoke(scope: tasks.TaskScope) {
        val direction = kotlin.jvm.internal.Ref.FloatRef().also { it.element = 1f }
        while (true) {
            val onFrame = TransitionFrameCallback(
                scaleState,
                profile,
                direction,
                scope,
                1,
            )

            PolicyChecks.verify(coroutineContext.get(platform.AnimationPolicy.Key))
            runtime.ComposeFunctions.frameClock(coroutineContext).withFrameNanos(onFrame)

            if (direction.element == 0f) {
                val launchBlock = MultiCaseLambda(scope, 0)
                val coroutine =
                    ScaleFilter(2, null)
                tasks.FlowOperators.first(
                    runtime.ComposeFunctions.snapshotFlow(launchBlock),
                    coroutine,
                )
            }
        }
    }
}
