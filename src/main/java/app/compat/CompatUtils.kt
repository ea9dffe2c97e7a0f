/*
 * Groups compatibility helpers into overridable instance hooks and static companion functions; the
 * static `instance` field must be assigned before anything reads it. The companion checks
 * navigation argument types while XML is parsed, and rebuilds a SavedStateHandle from either of
 * two bundle shapes. It also turns resource IDs into names and caches navigator names in r0_2.b.
 * Its last function deletes text around a collapsed cursor, widening the range so that it covers
 * whole b0_2 spans. The base instance methods read signatures, pass filters through unchanged, or
 * do nothing.
 */
package app.compat

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.util.TypedValue
import android.view.inputmethod.InputConnection
import androidx.annotation.IdRes
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.Navigator
import i4.r0_2
import org.xmlpull.v1.XmlPullParserException
import u3.b0_2

/**
 * Shared helpers for navigation, saved state, resource names and span-aware text deletion.
 */
internal open class CompatUtils {
    open fun getSignatures(packageManager: PackageManager,
                           packageName: String): Array<Signature>? {
        // getPackageInfo throws NameNotFoundException when the package is not installed, so
        // callers get that exception rather than a null result.
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return info.signatures
    }

    /**
     * The base version returns the same array object, so the filters stay unchanged unless a
     * subclass overrides this.
     */
    open fun applyFilters(filter: Array<InputFilter>): Array<InputFilter> {
        return filter
    }

    /**
     * These are empty hooks that subclasses can override to react to active and visibility
     * changes.
     */
    open fun onActiveChanged(active: Boolean) {}
    open fun onVisibilityChanged(visible: Boolean) {}

    companion object {
        /**
         * Reading this before it is assigned makes Kotlin throw
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: CompatUtils

        fun checkTypeMatch(
            value: TypedValue,
            previousType: NavType<*>?,
            expectedType: NavType<*>,
            expected: String,
            found: String
        ): NavType<*> {
            // A null previousType adopts expectedType, and the same object is kept; any other type
            // aborts parsing. For example, previous IntType with expected IntType returns IntType,
            // but previous FloatType with expected IntType throws, naming both types and the raw
            // data.
            return if (previousType == null || previousType === expectedType) {
                previousType ?: expectedType
            } else {
                throw XmlPullParserException(
                    "Type is $expected but found $found: ${value.data}"
                )
            }
        }

        fun restoreSavedState(
            savedState: Bundle?,
            savedInstanceState: Bundle?
        ): SavedStateHandle {
            // With both bundles null the handle starts empty; with only savedInstanceState, every
            // entry is copied as is.
            if (savedState == null) {
                return if (savedInstanceState == null) {
                    SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in savedInstanceState.keySet()) {
                        state[key] = savedInstanceState[key]
                    }
                    SavedStateHandle(state)
                }
            }
            // The class loader must be set before the parcelable lists are read so that their
            // contents can be unmarshalled.
            savedState.classLoader = SavedStateHandle::class.java.classLoader!!
            val keys =
                savedState.getParcelableArrayList<Parcelable>("keys")
            val values =
                savedState.getParcelableArrayList<Parcelable>("values")
            // Missing lists or a length mismatch mean the pairs cannot be rebuilt, so restoring
            // fails at once.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException(
                    "Invalid bundle passed as restored state"
                )
            }
            // LinkedHashMap keeps the saved order, and a repeated key keeps its later value; keys
            // [a, b] with values [1, 2] give a=1, b=2.
            val accumulator = LinkedHashMap<String, Any?>()
            var index = 0
            val size = keys.size
            while (index < size) {
                accumulator[keys[index] as String] = values[index]
                index++
            }
            return SavedStateHandle(accumulator)
        }

        /**
         * Returns the resource name associated with the resId or the resId itself as a string if the
         * resId is not associated with a named resource.
         */
        fun resourceNameOrId(
            context: Context,
            @IdRes resId: Int
        ): String = if (resId > 0xFFFFFF) {
            // Only IDs above 0xFFFFFF are looked up. A NotFoundException falls back to the decimal
            // ID, as does any smaller or negative ID: 5 returns "5".
            try {
                context.resources.getResourceName(resId)
            } catch (e: Resources.NotFoundException) {
                resId.toString()
            }
        } else {
            resId.toString()
        }

        /**
         * @return The Navigator name for class
         */
        fun getNavigatorName(
            navigatorClass: Class<out Navigator<*>>
        ): String {
            // Results are cached per class, so the annotation is read only on the first request
            // for each class.
            var result = r0_2.b[navigatorClass]
            if (result == null) {
                val annotation = navigatorClass.getAnnotation(
                    Navigator.Name::class.java
                )
                result = annotation?.value
                // A missing annotation or an empty name throws IllegalArgumentException, and
                // nothing is cached.
                require(result != null && !result.isEmpty()) {
                    "No @Navigator.Name annotation found for " + navigatorClass
                        .simpleName
                }
                r0_2.b[navigatorClass] = result
            }
            return result!!
        }

        /**
         * Counts beforeLength and afterLength around the cursor in chars or, with inCodePoints, in
         * code points, then widens the range to every overlapping b0_2 span. Returns false on null
         * arguments, negative lengths, a selection or an unpaired surrogate. It also returns false
         * and deletes nothing when no such span overlaps the range.
         */
        @JvmStatic
        fun deleteSurroundingPreservingSpans(
            inputConnection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            if (editable == null || inputConnection == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor is handled, not a selection.
            if (start == -1 || end == -1 || start != end) {
                return false
            }

            var codePointStart: Int
            var codePointEnd: Int
            if (inCodePoints) {
                codePointStart = start
                codePointEnd = end
                run {
                    // The walk goes backward one char at a time, and a low surrogate must be
                    // preceded by a high one to count as one code point. With "a" plus an emoji
                    // pair and the cursor at 3, beforeLength 1 gives start 1.
                    var numCodePoints = Math.max(beforeLength, 0)
                    var currentOffset = codePointStart
                    val length = editable.length
                    if (currentOffset < 0 || length < currentOffset || numCodePoints < 0) {
                        codePointStart = -1
                        return@run
                    }
                    var foundHead = false
                    while (true) {
                        if (numCodePoints == 0) {
                            break
                        }
                        currentOffset--
                        if (currentOffset < 0) {
                            // Reaching the text start ends the count early at 0, unless the walk
                            // stopped inside a pair.
                            if (foundHead) {
                                codePointStart = -1
                            } else {
                                codePointStart = 0
                            }
                            return@run
                        }
                        val c: Char = editable[currentOffset]
                        if (foundHead) {
                            if (!Character.isHighSurrogate(c)) {
                                codePointStart = -1
                                return@run
                            }
                            foundHead = false
                            numCodePoints--
                        } else {
                            if (!Character.isSurrogate(c)) {
                                numCodePoints--
                                continue
                            }
                            if (Character.isHighSurrogate(c)) {
                                codePointStart = -1
                                return@run
                            }
                            foundHead = true
                        }
                    }
                    codePointStart = currentOffset
                }
                run {
                    // This mirrors the backward walk: a high surrogate needs a following low one,
                    // and reaching the end clamps to length unless the walk is mid-pair.
                    var numCodePoints = Math.max(afterLength, 0)
                    var currentOffset = codePointEnd
                    val length = editable.length
                    if (currentOffset < 0 || length < currentOffset || numCodePoints < 0) {
                        codePointEnd = -1
                        return@run
                    }
                    var foundTail = false
                    while (true) {
                        if (numCodePoints == 0) {
                            codePointEnd = currentOffset
                            return@run
                        }
                        if (currentOffset >= length) {
                            if (foundTail) {
                                codePointEnd = -1
                            } else {
                                codePointEnd = length
                            }
                            return@run
                        }
                        val c: Char = editable[currentOffset]
                        if (foundTail) {
                            if (!Character.isLowSurrogate(c)) {
                                codePointEnd = -1
                                return@run
                            }
                            foundTail = false
                            numCodePoints--
                            currentOffset++
                        } else {
                            if (!Character.isSurrogate(c)) {
                                numCodePoints--
                                currentOffset++
                                continue
                            }
                            if (Character.isLowSurrogate(c)) {
                                codePointEnd = -1
                                return@run
                            }
                            foundTail = true
                            currentOffset++
                        }
                    }
                }
                // A -1 marks a broken surrogate pair or an out-of-range cursor, so nothing is
                // deleted.
                if (codePointStart == -1 || codePointEnd == -1) {
                    return false
                }
            } else {
                // In char mode the range is clamped to the text: cursor 2 with beforeLength 5
                // starts at 0.
                codePointStart = Math.max(start - beforeLength, 0)
                codePointEnd = Math.min(end + afterLength, editable.length)
            }
            val spans: Array<b0_2> = editable.getSpans(
                codePointStart, codePointEnd,
                b0_2::class.java
            )
            if (spans != null && spans.size > 0) {
                // Each overlapping span stretches the range so that no span is cut in half; spans
                // already inside leave it unchanged.
                for (i in spans.indices) {
                    val spanStart: Int = editable.getSpanStart(spans[i])
                    val spanEnd: Int = editable.getSpanEnd(spans[i])
                    codePointStart = Math.min(spanStart, codePointStart)
                    codePointEnd = Math.max(spanEnd, codePointEnd)
                }
                // Clamps to the text bounds before deleting.
                val deleteStart = Math.max(codePointStart, 0)
                val deleteEnd = Math.min(codePointEnd, editable.length)
                // The batch edit wraps the deletion so that the connection treats it as one
                // change.
                inputConnection.beginBatchEdit()
                editable.delete(deleteStart, deleteEnd)
                inputConnection.endBatchEdit()
                return true
            }
            return false
        }
    }
}
