/*
 * Wraps one intrinsic-size query on a MeasurableNode, picked by caseId 0 to 3 (min width, max
 * width, min height, max height) and called with index. Any other caseId subtracts index from a
 * ConstraintsRef value.
 */
package app.ui.lambdas

import kotlin.jvm.internal.Lambda
import layout.ConstraintsRef
import measure.MeasurableNode

class IndexSelectorLambda(
    val index: Int,
    val caseId: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    fun intrinsicSize(measurable: MeasurableNode): Int = when (caseId) {
        0 -> measurable.minIntrinsicWidth(index)
        1 -> measurable.maxIntrinsicWidth(index)
        2 -> measurable.minIntrinsicHeight(index)
        else -> measurable.maxIntrinsicHeight(index)
    }

    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> intrinsicSize(p1 as MeasurableNode)
        1 -> intrinsicSize(p1 as MeasurableNode)
        2 -> intrinsicSize(p1 as MeasurableNode)
        3 -> intrinsicSize(p1 as MeasurableNode)
        else  -> {
            val constraintRef = p1 as ConstraintsRef
            // For example, a value of 100 with an index of 16 returns 84.
            constraintRef.value - index
        }
    }
}
