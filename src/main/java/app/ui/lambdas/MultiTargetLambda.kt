/*
 * Bundles several unrelated callbacks into one class. caseId picks the behaviour, and the untyped
 * fields first, second and third are cast to different types in each case. Through invoke, case 0
 * copies alpha, scale and transform origin into layer properties, cases 1 and 2 build
 * disposable-effect results, case 3 runs a scroll step, cases 4 to 7 place children through the
 * PlaceableScope overload, case 8 launches a scroll to an index, and cases 11 and 12 handle
 * navigation entries. Cases 10, 13 and 14, and any other id, go to handleError. The caseId set at
 * construction must match the field types its case expects, or the casts throw.
 */
package app.ui.lambdas

import android.view.ViewTreeObserver
import channels.ChannelHandlerRef
import channels.ChannelRef
import channels.ChannelSymbols
import channels.ClosedMarker
import coroutinecontext.ContextRef
import coroutines.CoroutineBuilders
import coroutines.CoroutineScopeRef
import coroutines.JobRef
import effects.MapEffectResult
import effects.StateEffectResult
import entries.EntryFactory
import errors.ErrorDispatcher
import fragment.FragmentBase
import graphics.LayerPropertiesRef
import graphics.TransformOriginRef
import interaction.InteractionSourceRef
import lang.PairRef
import layout.LazyListStateRef
import lazylayout.LazyItemsRef
import lazylayout.PinnableRef
import lazylayout.ScrollToIndexCoroutineScope
import measure.MeasurableNode
import measure.MeasureScopeRef
import measure.PlaceableNode
import measure.PlaceableScope
import navfragment.NavStateHolder
import navigation.DestinationRef
import navigation.NavigatorRef
import navigation.OptionsRef
import navigation.StackEntryRef
import rowcolumn.BorderParams
import rowcolumn.MeasurePolicyState
import rowcolumn.MeasureResultRef
import rowcolumn.PaddingParams
import rowcolumn.PlaceableRef
import rowcolumn.ShapeParams
import runtime.EffectResultRef
import runtime.EffectScopeRef
import runtime.MutableStateRef
import runtime.StateValueRef
import scrolling.ScrollDirectionRef
import scrolling.ScrollerRef
import sizing.PreDrawListenerRef
import support.Checks
import unit.LayoutDirectionValue
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class MultiTargetLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Case 1 wraps the state, map and interaction source into a MapEffectResult. Every other
     * caseId that reaches here uses the pinning path.
     */
    fun disposableEffect(scope: EffectScopeRef): EffectResultRef = when (caseId) {
        1 -> {
            val state = first as MutableStateRef
            val map = second as Map<*, *>
            val interactionSource = third as InteractionSourceRef
            MapEffectResult(state, map, interactionSource, 0)
        }
        else -> {
            // Only when the Boolean state in second is true is the PinnableRef in first pinned and
            // written into the state in third. A null pinnable is written as null without pinning.
            if ((second as MutableStateRef).value as Boolean) {
                val state = third as MutableStateRef
                val pinnable = first as PinnableRef?
                pinnable?.pin()
                state.value = pinnable
            }
            // The result is built around the state in third whether or not pinning happened.
            StateEffectResult(third as MutableStateRef, 0)
        }
    }

    fun handleError(e: Throwable) {
        when (caseId) {
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (first as (Any?) -> Any?).invoke(e)
                // The callback in first sees the error before the channel held by the owner in
                // second is closed with it.
                val owner = second as ChannelOwnerRef
                (owner.channel as ChannelRef).close(e)
                // hand every element still buffered to the callback
                do {
                    // A null element or a ClosedMarker ends the loop. Every other element is
                    // passed, together with the error, to the two-argument callback in third.
                    var element = (owner.channel as ChannelRef).poll()
                    if (element is ClosedMarker) {
                        element = null
                    }
                    val handled = if (element == null) {
                        null
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        (third as (Any?, Any?) -> Any?).invoke(element, e)
                        Unit
                    }
                } while (handled != null)
            }
            13 -> {
                // The PreDrawListenerRef in third is removed from the observer in second only
                // after the observer is checked as alive.
                val observer = second as ViewTreeObserver
                val listener = third as PreDrawListenerRef
                if (!observer.isAlive) {
                    throw NullPointerException()
                }
                observer.removeOnPreDrawListener(listener)
            }
            14 -> if (first !== ChannelSymbols.END) {
                val handler = (second as ChannelHandlerRef).handler
                Checks.touch(third)
                throw NullPointerException()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onUndelivered = first as (Any?) -> Any?
                val context = third as ContextRef
                // The callback in first and the element in second are handed to e_2.m. A non-null
                // result is reported through ErrorDispatcher with the context in third.
                val failure = com.bumptech.glide.e_2.m(onUndelivered, second, null)
                if (failure != null) {
                    ErrorDispatcher.dispatch(context, failure)
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            val scope = p1 as LayerPropertiesRef
            // Scale X and Y both come from the single state in second, so the layer always scales
            // uniformly.
            scope.alpha = ((first as StateValueRef).value as Number).toFloat()
            val scaleState = second as StateValueRef
            scope.scaleX = (scaleState.value as Number).toFloat()
            scope.scaleY = (scaleState.value as Number).toFloat()
            scope.transformOrigin = ((third as StateValueRef).value as TransformOriginRef).packed
            Unit
        }
        1 -> disposableEffect(p1 as EffectScopeRef)
        2 -> disposableEffect(p1 as EffectScopeRef)
        3 -> {
            val raw = (p1 as Number).toFloat()
            // The raw delta is flipped for a backward direction, and the scroller's return value
            // is flipped back the same way. Example: forward, raw 10, and scrollBy returns 4, so
            // leftover is 4. Because 4 < 10, the job in third is cancelled. If scrollBy returns
            // 10, the job keeps running.
            val direction = if ((first as ScrollDirectionRef).isForward) 1f else -1f
            val leftover = direction * ((second as ScrollerRef).scrollBy(direction * raw))
            if (kotlin.math.abs(leftover) < kotlin.math.abs(raw)) {
                val cancellation = CancellationException("Scroll animation cancelled because scroll was not consumed (${leftover} < $raw)")
                cancellation.initCause(null)
                (third as JobRef).cancel(cancellation)
            }
            Unit
        }
        // Cases 4 to 7 delegate to the placement overload and return Unit.
        4 -> { invoke(p1 as PlaceableScope); Unit }
        5 -> { invoke(p1 as PlaceableScope); Unit }
        6 -> { invoke(p1 as PlaceableScope); Unit }
        7 -> { invoke(p1 as PlaceableScope); Unit }
        8 -> {
            val index = (p1 as Number).toInt()
            val state = first as LazyItemsRef
            // Valid indices run from 0 up to itemCount minus 1. With 5 items, index 5 fails this
            // require before any coroutine is launched.
            require(index >= 0 && index < state.itemCount()) {
                "Can't scroll to index $index, it is out of bounds [0, ${state.itemCount()})"
            }
            // The scroll runs in a coroutine launched on the scope in second against the list
            // state in third. true is returned once the launch call returns.
            CoroutineBuilders.launch(second as CoroutineScopeRef, null, 0, ScrollToIndexCoroutineScope(third as LazyListStateRef, index, null), 3)
            true
        }
        10 -> handleError(p1 as Throwable)
        11 -> {
            val backStackEntry = p1 as StackEntryRef
            var result: StackEntryRef? = null
            // An entry whose destination is not a DestinationRef yields null without navigating.
            val destination = backStackEntry.destination as? DestinationRef
            if (destination != null) {
                val navController = first as NavigatorRef
                val arguments = backStackEntry.arguments()
                val options = second as OptionsRef?
                Checks.touch(third)
                // A null result from navigate also yields null.
                val resolvedEntry = navController.navigate(destination, arguments, options)
                if (resolvedEntry != null) {
                    // If the navigator resolves to the same destination, the original entry is
                    // reused. Otherwise a new entry is built from the resolved destination with
                    // merged arguments, using the host's context, lifecycle state and view model
                    // store.
                    result = if (resolvedEntry == destination) {
                        backStackEntry
                    } else {
                        val host = navController.state().host
                        val childArgs = resolvedEntry.mergeArguments(backStackEntry.arguments())
                        EntryFactory.create(host.context, resolvedEntry, childArgs, host.lifecycleState(), host.viewModelStore)
                    }
                }
            }
            result
        }
        12 -> {
            val owner = p1 as androidx.lifecycle.v_2?
            val navStateHolder = first as NavStateHolder
            val fragment = second as FragmentBase
            // A pending operation whose pair starts with the fragment's tag blocks the observer
            // registration below.
            val backStackEntryState = navStateHolder.pendingOps.any { pair ->
                (pair as PairRef).first == fragment.tag
            }
            // Registration also needs a non-null owner argument.
            if (owner != null && !backStackEntryState) {
                val viewOwner = fragment.viewOwner()
                viewOwner.initialize()
                val lifecycle = viewOwner.registry
                // The observer built by observerFactory for the entry in third is passed to the
                // registry only when this comparison against CREATED is zero or more.
                if (lifecycle.c.compareTo(androidx.lifecycle.p_2.CREATED) >= 0) {
                    val entry = third as StackEntryRef
                    lifecycle.a(navStateHolder.observerFactory.invoke(entry) as androidx.lifecycle.u_2)
                }
            }
            Unit
        }
        13, 14 -> handleError(p1 as Throwable)
        else -> handleError(p1 as Throwable)
    }

    /**
     * Places children for caseId 4 to 7. Offsets and padding are converted to pixels through the
     * MeasureScopeRef before placing.
     */
    operator fun invoke(s: PlaceableScope) {
        when (caseId) {
            4 -> {
                val params = first as BorderParams
                val isTop = params.relative
                val offsetY = params.offsetY
                val offsetX = params.offsetX
                val placeable = second as PlaceableNode
                val measurable = third as MeasureScopeRef
                // The relative flag in params picks placeRelative instead of place.
                if(isTop){
                    PlaceableScope.placeRelative(s, placeable, measurable.roundToPx(offsetX), measurable.roundToPx(offsetY))
                } else {
                    PlaceableScope.place(s, placeable, measurable.roundToPx(offsetX), measurable.roundToPx(offsetY))
                }
            }
            5 -> {
                val params = first as ShapeParams
                val isTop = params.relative
                val offsetY = params.offsetY
                val offsetX = params.offsetX
                val placeable = second as PlaceableNode
                val measurable = third as MeasureScopeRef
                if(isTop){
                    PlaceableScope.placeRelative(s, placeable, measurable.roundToPx(offsetX), measurable.roundToPx(offsetY))
                } else {
                    PlaceableScope.place(s, placeable, measurable.roundToPx(offsetX), measurable.roundToPx(offsetY))
                }
            }
            6 -> {
                val placeable = first as PlaceableNode
                val measurable = second as MeasureScopeRef
                val params = third as PaddingParams
                // The left padding is resolved for the current layout direction, while the top
                // padding needs no direction.
                PlaceableScope.place(s, placeable, measurable.roundToPx(params.padding.left(measurable.getLayoutDirection())), measurable.roundToPx(params.padding.top()))
            }
            else -> {
                val measurePolicyState = first as MeasurePolicyState
                val measureResult = second as MeasureResultRef
                val containerLayoutDirection = (third as MeasureScopeRef).getLayoutDirection()
                // Only children in the range from startIndex to endIndex are placed.
                // mainAxisPositions is indexed from startIndex, so with startIndex 2, child 3
                // reads position 1.
                for (index in measureResult.startIndex until measureResult.endIndex) {
                    // Every placeable in this range must already be measured, or the non-null
                    // assertion throws.
                    val placeable = measurePolicyState.placeables[index]!!
                    val parentData = (measurePolicyState.measurables[index] as MeasurableNode).parentData() as? PlaceableRef
                    // A child's own alignment in its parent data wins over the policy's default
                    // cross-axis alignment.
                    val placeableRef  : com.bumptech.glide.c_2 = parentData?.crossAxisAlignment ?: measurePolicyState.crossAxisAlignment

                    val placeableWidth = measurePolicyState.crossAxisSize(placeable)
                    // Orientation 1 forces left-to-right and puts the main-axis position in x. Any
                    // other orientation puts the main-axis position in y.
                    val layoutDirection = if(measurePolicyState.orientation == 1) LayoutDirectionValue.Ltr else containerLayoutDirection
                    // The free cross-axis space is handed to the alignment. For example, a
                    // cross-axis size of 50 with a 20-wide child passes 30.
                    val crossAxisPosition = placeableRef.d(measureResult.crossAxisSize - placeableWidth, layoutDirection, placeable)
                    val mainAxisPositions = measureResult.mainAxisPositions

                    if( measurePolicyState.orientation == 1) {
                        PlaceableScope.place(s, placeable, mainAxisPositions[index - measureResult.startIndex], crossAxisPosition)
                    } else {
                        PlaceableScope.place(s, placeable, crossAxisPosition, mainAxisPositions[index - measureResult.startIndex])
                    }
                }
            }
        }
    }
}
