/*
 * Maps an integer kind to one small action on a single target object, so one class can serve as
 * many different zero-argument callbacks. Each branch casts target to the type it needs, so a kind
 * paired with the wrong target throws ClassCastException. Some branches mutate state and return
 * Unit, and others return a computed value or a newly built object. The larger branches (2, 7, 8
 * and 15) drain vectors or sets that the target holds.
 */
package app.pipeline

import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.text.BreakIterator
import java.util.NoSuchElementException
import java.util.concurrent.Callable
import kotlin.coroutines.resume

/**
 * Function0 whose behaviour is selected by [kind] and applied to [target].
 */
class MultiCaseLambda(val target: Any, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST", "REDUNDANT_ELSE_IN_WHEN")
    override fun invoke(): Any? = when (kind) {
        0 -> motion.MotionScales.durationScale(((target as tasks.TaskScope).coroutineContext()))
        // Walks up the ancestors while each parent is a ViewGroup and returns true as soon as one
        // reports shouldDelayChildPressedState. Reaching a parent that is not a ViewGroup, or the
        // root, yields false.
        1 -> run {
            val view = target as android.view.View
            var current: android.view.ViewGroup? = null
            var parent: Any? = view.parent
            var delaySet = false
            while (parent != null && parent is android.view.ViewGroup) {
                current = parent
                val result = current.shouldDelayChildPressedState()
                if (result) {
                    delaySet = true
                    break
                }
                parent = current.parent
            }
            delaySet
        }
        2 -> {
            // Resumes queued requests whose bounds need no more scrolling
            val dragController = target as gestures.DragState
            // Requests are taken from the end of the vector. The loop stops at the first one whose
            // bounds still need a nonzero relocation offset, so only the trailing run of settled
            // requests is resumed. A request whose bounds are null counts as settled.
            val queue = dragController.requests
            while (queue.items.isNotEmpty()) {
                val pending = queue.items
                if (pending.isEmpty()) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                val bounds = (pending.content[pending.size - 1] as gestures.BringIntoViewRequest)
                    .currentBounds.invoke() as geometry.Bounds?
                if (bounds != null && !geometry.Offsets.equal(
                        dragController.relocationOffset(bounds, dragController.viewportSize),
                        geometry.Offsets.ZERO
                    )
                ) break
                (pending.removeAt(pending.size - 1) as gestures.BringIntoViewRequest).continuation.resume(Unit)
            }

            // Tracking is turned off only once the focused child's bounds need a zero offset. When
            // focusedChildBounds returns null, the flag stays set.
            if (dragController.trackingFocusedChild) {
                val pos = dragController.focusedChildBounds()
                if (pos != null) {
                    val adjusted = dragController.relocationOffset(pos, dragController.viewportSize)
                    if (geometry.Offsets.equal(adjusted, geometry.Offsets.ZERO)) dragController.trackingFocusedChild = false
                }
            }

            // The target is recomputed last, after the queue and the tracking flag have been
            // updated.
            dragController.animationState.target = gestures.DragState.computeTarget(dragController)
            Unit
        }
        3 -> (target as layout.ScrollPosition).state.index()
        4 -> run {
            val duration = (target as layout.ComposeDensity).position
            // Packs the index and the offset into one Float. Index 3 with offset 250 gives 3 +
            // 0.0025 = 3.0025, and an offset of 1e5 or more adds to the whole-number part.
            duration.state.index() + (duration.state.offset() / 1e5f)
        }
        5 -> {
            val dispatcher = target as saveable.SaveableRegistry
            val d = stdcollections.EmptyInstance.INSTANCE
            lazyitems.ItemProvider(dispatcher, d)
        }
        6 -> {
            // Toggle Boolean flag in MutableState
            val state = target as toggles.ToggleHolder
            // The current value is cast to Boolean, so a null or non-Boolean value throws before
            // anything is written.
            state.toggled.value = !(state.toggled.value as Boolean)
            Unit
        }
        7 -> run {
            // Sends the pending change notifications, repeating while changes remain
            do {
                val observer = target as snapshots.StateObserver
                // The lock is reentrant, so a nested call on the same thread gets in. It then sees
                // sendingNotifications set, skips sending and goes straight to drainChanges.
                synchronized(observer.scopeMaps) {
                    if (!observer.sendingNotifications) {
                        observer.sendingNotifications = true
                        try {
                            val scopeMaps = observer.scopeMaps
                            val size = scopeMaps.size
                            // The size check is needed because the inner do-while runs its body
                            // once before testing the index.
                            if (size > 0) {
                                val content = scopeMaps.content
                                var i = 0
                                do {
                                    val scopeState = content[i] as snapshots.ObservedScopeMap
                                    val invalidated = scopeState.invalidated
                                    val count = invalidated.size
                                    // Only the first count entries present at the start of the
                                    // pass are sent to onChanged, and clear then empties the whole
                                    // set.
                                    for (j in 0 until count) {
                                        val v = invalidated.get(j)
                                        scopeState.onChanged.invoke(v)
                                    }
                                    invalidated.clear()
                                } while (++i < size)
                            }
                        } finally {
                            // The flag is reset in finally, so an exception from a callback does
                            // not leave later calls skipping the send forever.
                            observer.sendingNotifications = false
                        }
                    }
                }
            } while (snapshots.StateObserver.drainChanges(target as snapshots.StateObserver))
            Unit
        }
        8 -> run {
            // Recomputes focus state for the invalidated focus nodes
            val fm = target as focus.FocusInvalidations
            val fn = @Suppress("UNCHECKED_CAST") (fm.propertiesNodes as MutableSet<focus.FocusPropertiesNode>)
            // Phase one covers each properties node's descendants, using an ObjectVector with
            // capacity 16 as a stack; the properties node itself is never tested. Each popped node
            // is checked on its child chain for the first node with kindSet bit 1024, which is
            // added to targetNodes if it is a FocusTargetNode.
            for (j in fn) {
                var node = (j as modifiers.ModifierNode).node
                // A detached node throws IllegalStateException, which ends the whole pass with the
                // sets only partly processed.
                if (!node.isAttached) {
                    throw IllegalStateException("Check failed.".toString())
                }
                val descendants = vectors.ObjectVector()
                descendants.content = arrayOfNulls<modifiers.ModifierNode>(16)
                descendants.size = 0
                val child = node.child
                var expand: Boolean
                if (child == null) {
                    expand = true
                } else {
                    descendants.add(child)
                    expand = false
                }
                // The expand flag makes the loop push node's children before the next pop. It is
                // set at the start when node has no direct child, and again after popping a node
                // whose aggregateChildKindSet lacks bit 1024.
                while (true) {
                    if (expand) {
                        nodes.NodeTraversal.addChildren(descendants, node)
                        expand = false
                        continue
                    }
                    if (!descendants.isNotEmpty()) {
                        break
                    }
                    node = descendants.removeAt(descendants.size - 1) as modifiers.ModifierNode
                    if ((node.aggregateChildKindSet and 1024) == 0) {
                        expand = true
                        continue
                    }
                    var current: modifiers.ModifierNode? = node
                    while (current != null) {
                        if ((current.kindSet and 1024) != 0) {
                            if (current is focus.FocusTargetNode) {
                                @Suppress("UNCHECKED_CAST")
                                (fm.targetNodes as MutableSet<focus.FocusTargetNode>).add(current)
                            }
                            break
                        }
                        current = current.child
                    }
                }
            }
            (fm.propertiesNodes as MutableSet<*>).clear()

            // Notify focus observers of changes
            @Suppress("UNCHECKED_CAST")
            val cFg = fm.eventNodes as MutableSet<focus.FocusEventNode>
            // Phase two runs the same search below each event node. changedNodesSet collects the
            // targets found that are already in targetNodes.
            val changedNodesSet = mutableSetOf<focus.FocusTargetNode>()
            for (observer in cFg) {
                val observedNode = (observer as modifiers.ModifierNode).node
                val attached = observedNode.isAttached
                var newState: focus.FocusStateKind = focus.FocusStateKind.Inactive
                if (attached) {
                    if (!attached) {
                        throw IllegalStateException("Check failed.".toString())
                    }
                    val descendants = vectors.ObjectVector()
                    descendants.content = arrayOfNulls<modifiers.ModifierNode>(16)
                    descendants.size = 0
                    val child = observedNode.child
                    if (child == null) {
                        nodes.NodeTraversal.addChildren(descendants, observedNode)
                    } else {
                        descendants.add(child)
                    }
                    // foundDirect becomes true when a second FocusTargetNode is met,
                    // focusedDelegate keeps the last one met, and foundAny marks that some target
                    // met is in targetNodes.
                    var foundDirect = false
                    var foundAny = false
                    var focusedDelegate: focus.FocusTargetNode? = null
                    while (descendants.isNotEmpty()) {
                        val focusNode = descendants.removeAt(descendants.size - 1) as modifiers.ModifierNode
                        if ((focusNode.aggregateChildKindSet and 1024) == 0) {
                            nodes.NodeTraversal.addChildren(descendants, focusNode)
                            continue
                        }
                        var current: modifiers.ModifierNode? = focusNode
                        while (current != null) {
                            if ((current.kindSet and 1024) != 0) {
                                if (current is focus.FocusTargetNode) {
                                    if (focusedDelegate != null) {
                                        foundDirect = true
                                    }
                                    val invalidatedNodes = fm.targetNodes as Set<*>
                                    if (invalidatedNodes.contains(current)) {
                                        changedNodesSet.add(current)
                                        foundAny = true
                                    }
                                    focusedDelegate = current
                                }
                                break
                            }
                            current = current.child
                        }
                    }
                    // An observer that reached a queued target gets no event here. That target is
                    // in changedNodesSet, so phase three calls refreshFocusEventNodes for it
                    // whatever its state.
                    if (foundAny) {
                        continue
                    }
                    // With more than one target below, the state comes from getFocusState on the
                    // observer. With exactly one, its committedState is used unless it is null.
                    // With none, or when the node is detached, the observer receives Inactive.
                    if (foundDirect) {
                        newState = androidx.compose.ui.focus.FocusEventModifierNodeKt.getFocusState(observer)
                    } else if (focusedDelegate != null) {
                        val delegateState = focusedDelegate.committedState
                        if (delegateState != null) {
                            newState = delegateState
                        }
                    }
                }
                observer.onFocusEvent(newState)
            }
            // Clear reported changes
            (fm.eventNodes as MutableSet<*>).clear()

            // Update focus states for changed delegates
            for (delegate in fm.targetNodes as Set<focus.FocusTargetNode>) {
                // Phase three refreshes an attached target when invalidateFocus changed its
                // committedState or when phase two marked it. Detached targets are only dropped by
                // the clear that follows.
                if (delegate.isAttached) {
                    val prevState = delegate.committedState
                    delegate.invalidateFocus()
                    if (prevState != delegate.committedState || changedNodesSet.contains(delegate)) {
                        androidx.compose.ui.focus.FocusEventModifierNodeKt.refreshFocusEventNodes(delegate)
                    }
                }
            }
            (fm.targetNodes as MutableSet<*>).clear()

            // Cleanup: ensure all containers are empty
            changedNodesSet.clear()
            // Each set was cleared before the callbacks of the later phases ran, so these checks
            // throw if any of those callbacks added to a set again.
            if ((fm.propertiesNodes as Set<*>).isNotEmpty()) {
                throw IllegalStateException("Check failed.".toString())
            }
            if ((fm.eventNodes as Set<*>).isNotEmpty()) {
                throw IllegalStateException("Check failed.".toString())
            }
            if ((fm.targetNodes as Set<*>).isNotEmpty()) {
                throw IllegalStateException("Check failed.".toString())
            }
            Unit
        }
        9 -> {
            (target as focus.FocusTargetNode).requestFocus()
        }
        10 -> {
            // Marks the state dirty and notifies it
            (target as layers.LayerState).also { c -> c.dirty = true; c.onInvalidate.invoke() }
            Unit
        }
        11 -> {
            (target as layers.RedrawState).needsRedraw.value = true
            Unit
        }
        12 -> {
            (target as effects.ScopeHolder).scope
        }
        13 -> (target as effects.ScopedNode).coroutineScope()
        14 -> run {
            // Marks every slot for recomposition and remeasures the root
            val snapshot = (target as subcompose.SubcomposeLayoutState).state()
            for (entry in snapshot.slots.entries) {
                val observedValue = entry.value as subcompose.SlotInfo
                observedValue.forceRecompose = true
            }
            val composeNode = snapshot.root
            // A remeasure is requested, with false as its argument, only when none is already
            // pending.
            if (!composeNode.layoutDelegate.measurePending) {
                composeNode.requestRemeasure(false)
            }
            Unit
        }
        15 -> run {
            // Invalidates the consumers of the removed and inserted modifier locals
            val snapshot = target as locals.ModifierLocalManager
            snapshot.invalidated = false

            // Process removed nodes
            val changed = HashSet<nodes.CompatNode>()
            // removedLayoutNodes and removedKeys are parallel vectors read at the same index, so
            // they must stay the same length. The head of each node's chain is invalidated only if
            // it is attached.
            for (i in 0 until snapshot.removedLayoutNodes.size) {
                val readerNode = snapshot.removedLayoutNodes.content[i] as nodes.LayoutNode
                val stamp = snapshot.removedKeys.content[i] as locals.ModifierLocalKey
                val reader = readerNode.nodeChain.head as modifiers.ModifierNode
                if (reader.isAttached) {
                    locals.ModifierLocalManager.invalidateConsumers(reader, stamp, changed)
                }
            }
            snapshot.removedLayoutNodes.clear()
            snapshot.removedKeys.clear()

            // Process inserted nodes
            for (i in 0 until snapshot.insertedNodes.size) {
                // The same pairing applies here: insertedNodes and insertedKeys are read at the
                // same index, and detached nodes are skipped.
                val writerNode = snapshot.insertedNodes.content[i] as nodes.CompatNode
                val stamp = snapshot.insertedKeys.content[i] as locals.ModifierLocalKey
                if (writerNode.isAttached) {
                    locals.ModifierLocalManager.invalidateConsumers(writerNode, stamp, changed)
                }
            }
            snapshot.insertedNodes.clear()
            snapshot.insertedKeys.clear()

            // changed is a HashSet, so a node reached through several keys is refreshed once,
            // after all invalidations have been collected.
            for (node in changed) {
                node.refreshLocals()
            }
            Unit
        }
        16 -> {
            // Flags the children of both pass delegates
            (target as nodes.LayoutNode).layoutDelegate.also { d ->
                d.measurePassDelegate.childrenDirty = true
                // The lookahead delegate is optional and is flagged only when present.
                d.lookaheadPassDelegate?.let { layer -> layer.childrenDirty = true }
            }
            Unit
        }
        17 -> run {
            val layoutNode = target as nodes.NodeCoordinator
            // Nothing happens when wrappedBy is null.
            layoutNode.wrappedBy?.invalidateLayer()
            Unit
        }
        18 -> {
            (target as (Any?) -> Any?)(nodes.NodeCoordinator.layerScope)
            Unit
        }
        19 -> run {
            // Schedules the hover exit check after a hover move or enter event
            val view = target as platform.ComposeHostView
            val event = view.previousMotionEvent
            // With no previous event, the block returns Unit without scheduling anything.
            val action = event?.actionMasked ?: return@run
            // Any action other than 7 or 9 leaves lastHoverTime unchanged and posts nothing.
            if (action == 7 || action == 9) {
                view.lastHoverTime = android.os.SystemClock.uptimeMillis()
                view.post(view.hoverExitAction)
            }
            Unit
        }
        21 -> run {
            // Word boundary for the paragraph's text
            val builder = target as text.Paragraph
            val textLocale = builder.paragraphIntrinsics.textPaint.textLocale
            val sequence = builder.layout.text()
            val boundary = words.WordBoundary(textLocale, sequence)
            val length = sequence.length
            if (sequence.length < 0) {
                throw IllegalArgumentException("input start index is outside the CharSequence".toString())
            }
            if (length < 0 || length > sequence.length) {
                throw IllegalArgumentException("input end index is outside the CharSequence".toString())
            }
            val wordInstance = BreakIterator.getWordInstance(textLocale)
            wordInstance.setText(textlayout.CharSequenceIterator(sequence, length))
            boundary
        }
        22 -> run {
            // Helper wrapping the Layout of the text layout
            val textLayout = (target as textlayout.TextLayout).layout
            textlayout.LayoutHelper(textLayout)
        }
        23 -> run {
            // Input method manager of the view's context
            val request = target as input.InputMethodAccess
            val context = request.view.context
            (context.getSystemService("input_method")) as InputMethodManager
        }
        24 -> run {
            // Decrements the reference count; true when it reaches 0
            val holderObj = this.target as input.AdapterWithRefCount
            // The stored count is lowered by one before it is checked. From 2 the call returns
            // false, and from 1 it returns true. From 0 the stored value becomes -1 and the call
            // throws.
            val newRef = holderObj.refCount() - 1
            holderObj.refCountState.value = newRef
            if (holderObj.refCount() >= 0) {
                if (holderObj.refCount() == 0) {
                    true
                } else {
                    false
                }
            } else {
                throw IllegalStateException(("AdapterWithRefCount.decrementRefCount called too many times (refCount=" + holderObj.refCount() + ")").toString())
            }
        }
        25 -> run {
            // Passing false creates a connection that is not a full editor.
            BaseInputConnection((target as input.InputConnectionHost).view, false)
        }
        26 -> run {
            val store = target as datastore.FileDataStore
            // produceFile is invoked on every call of this branch, and its File is returned after
            // the path is recorded.
            val file = store.produceFile.invoke() as File
            // Register path uniqueness so two active DataStores can't write to the
            // same file in parallel
            val path = file.absolutePath
            synchronized(datastore.FileDataStore.activeFilesLock) {
                val active = datastore.FileDataStore.activeFiles
                // A path that is already present makes check throw IllegalStateException with this
                // message, and the path is not added a second time.
                check(!active.contains(path)) {
                    "There are multiple DataStores active for the same file: $file. " +
                        "You should either maintain your DataStore as a singleton or " +
                        "confirm that there is no two DataStore's active on the same " +
                        "file (by confirming that the scope is cancelled)."
                }
                active.add(path)
            }
            file
        }
        27 -> run {
            val fileLambda = target as Callable<*>
            // Returns the file produced by the callable, and a non-File result throws
            // ClassCastException.
            fileLambda.call() as File
        }
        28 -> {
            // View model holding the saved state handles of the owner
            run {
                val m = target as androidx.lifecycle.ViewModelStoreOwner
                val factory = androidx.lifecycle.SavedStateHandlesVMFactory()
                // The key is fixed, so repeated calls on one owner request the same entry from its
                // store.
                val vmStore = (viewmodels.ModelProvider(m, factory)).get(
                    androidx.lifecycle.SavedStateHandlesVM::class.java,
                    "androidx.lifecycle.internal.SavedStateHandlesVM",
                ) as androidx.lifecycle.SavedStateHandlesVM
                vmStore
            }
        }
        else -> run {
            // Inflater built from the state's context and navigator provider
            val state = target as navigation.NavDestinationState
            navigation.GraphInflater(
                state.context,
                state.navigatorProvider,
            )
        }
    }
}
