/*
 * Measurement result for one item at one position: packed offset and size, key, lane, span, axis
 * offsets and its list of m1.t0_2 placeables. The constructor scans the placeables once and sets
 * hasAnimations when any of them yields a u.b0_2 through getCallbackAt. Callers can then read that
 * flag instead of scanning again.
 */
package layout;

import java.util.List;

public final class LazyMeasuredItem {
    public final long offset;
    public final List placeables;
    public final int index;
    public final boolean vertical;
    public final Object key;
    public final int lane;
    public final int span;
    public final long size;
    public final int crossAxisOffset;
    public final int mainAxisOffset;
    public final int maxItemSize;
    public final long scrollOffset;
    public final boolean pinned;
    public final LazyMeasureContext context;
    public final boolean hasAnimations;

    public LazyMeasuredItem(long offset, int index, Object key, int lane, int span, long size, int crossAxisOffset, int mainAxisOffset, boolean vertical, List placeables, LazyMeasureContext lazyMeasureContext, long scrollOffset, int maxItemSize, boolean pinned) {
        this.offset = offset;
        this.index = index;
        this.key = key;
        this.lane = lane;
        this.span = span;
        this.size = size;
        this.crossAxisOffset = crossAxisOffset;
        this.mainAxisOffset = mainAxisOffset;
        this.vertical = vertical;
        this.placeables = placeables;
        this.context = lazyMeasureContext;
        this.scrollOffset = scrollOffset;
        this.maxItemSize = maxItemSize;
        this.pinned = pinned;
        int size2 = placeables.size();
        boolean z2 = false;
        for (int i3 = 0; i3 < size2; i3++) {
            // The scan stops at the first match; with an empty placeables list the flag stays
            // false.
            if (getCallbackAt(i3) != null) {
                z2 = true;
                break;
            }
        }
        this.hasAnimations = z2;
    }

    public final u.b0_2 getCallbackAt(int index) {
        // Any result of a() that is not a u.b0_2, null included, is reported as no callback.
        Object a = ((m1.t0_2) this.placeables.get(index)).a();
        return a instanceof u.b0_2 ? (u.b0_2) a : null;
    }

    // Picks the low half of the packed size when vertical, the high half otherwise.
    public final int getLaneOffset() {
        long j = this.size;
        return (int) (this.vertical ? j & 4294967295L : j >> 32);
    }
}
