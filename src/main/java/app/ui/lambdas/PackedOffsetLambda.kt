/*
 * Adapts a single transform function to several call shapes picked by caseId. Cases 0 and 1
 * rewrite the low 32 bits of a packed IntOffsetValue, case 2 passes a Number as a Long, and cases
 * 4 and 5 create snapshot objects under SnapshotLockHolder.lock. Every other caseId maps a
 * Throwable through transform.
 */
package app.ui.lambdas

import geometry.IntOffsets
import kotlin.jvm.internal.Lambda
import lang.FailureResult
import snapshot.SnapshotInvalid
import snapshot.SnapshotLockHolder
import snapshot.SnapshotState
import snapshot.SnapshotWrapper
import unit.IntOffsetValue

class PackedOffsetLambda(
    val caseId: Int,
    val transform: (Any?) -> Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            IntOffsetValue(transformPacked((p1 as IntOffsetValue).packedValue))
        }
        1 -> {
            IntOffsetValue(transformPacked((p1 as IntOffsetValue).packedValue))
        }
        2 -> {
            val p = (p1 as Number).toLong()
            transform.invoke(p)
        }
        4 -> {
            val n = p1 as SnapshotInvalid
            val id: Int
            // The id is read and incremented under the lock, so two callers here cannot take the
            // same value.
            synchronized(SnapshotLockHolder.lock) {
                id = SnapshotLockHolder.nextId++
            }
            SnapshotWrapper(id, n, transform)
        }
        5 -> {
            val n = p1 as SnapshotInvalid
            val newChild: SnapshotState = transform.invoke(n) as SnapshotState
            synchronized(SnapshotLockHolder.lock) {
                val child = newChild.id()
                // openIds is replaced with a set that also holds the new child's id, and this
                // happens under the same lock as id allocation.
                SnapshotLockHolder.openIds = SnapshotLockHolder.openIds.add(child)
            }
            newChild
        }
        else -> {
            val th = p1 as Throwable
            var mapped: Any?
            try {
                val res = transform.invoke(th) as Throwable
                // keep the copy only when its message matches the original
                mapped = if (th.message == res.message || (res.message == "$th")) res else null
            } catch (error: Throwable) {
                // An error from transform or from the cast goes to c_2.r. If the result of that is
                // a FailureResult, null is returned.
                mapped = com.bumptech.glide.c_2.r(error)
            }
            (if (mapped is FailureResult) null else mapped) as Throwable?
        }
    }

    fun transformPacked(l: Long): Long = when(caseId) {
        // The high 32 bits are kept, and only the low 32 bits pass through transform. Example:
        // with x 3, y 7 and a transform of 7 to 9, the result packs 3 and 9.
        0 -> IntOffsets.intOffset((l shr 32).toInt(), (transform.invoke((l and 0xFFFF_FFFF).toInt()) as Number).toInt())
        1 -> IntOffsets.intOffset((l shr 32).toInt(), (transform.invoke((l and 0xFFFF_FFFF).toInt()) as Number).toInt())
        else -> IntOffsets.intOffset((l shr 32).toInt(), (transform.invoke((l and 0xFFFF_FFFF).toInt()) as Number).toInt())
    }
}
