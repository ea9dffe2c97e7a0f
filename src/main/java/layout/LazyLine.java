/*
 * Describes one line of measured items and computes each item's position within it. The
 * constructor sets maxItemSize to the largest mainAxisSizeWithSpacing among itemInfos, and
 * lineSize to that value plus startOffset, clamped at zero. layoutItems walks the items in order
 * and places each one by two running totals: a position that grows by crossAxisSize plus gap, and
 * a span offset that grows by each item's span. When arrangement is Rtl, the span offset is
 * mirrored from the far end.
 */
package layout;

import java.util.ArrayList;
import java.util.List;

public final class LazyLine {
    public final MeasuredItem[] itemInfos;
    public final int maxItemSize;

    public final int spacing;
    public final int gap;
    public final int mainAxisSize;
    public final boolean reverse;
    public final int startOffset;
    public final g2.i_2 arrangement;
    public final int lineSize;
    public final List itemsList;

    public LazyLine(int mainAxisSize, MeasuredItem[] itemInfos, List measured, boolean z, int spacing,
                     g2.i_2 arrangement, int startOffset, int gap) {
        this.mainAxisSize = mainAxisSize;
        this.itemInfos = itemInfos;
        this.itemsList = measured;
        this.reverse = z;
        this.spacing = spacing;
        this.arrangement = arrangement;
        this.startOffset = startOffset;
        this.gap = gap;
        int max = 0;
        for (MeasuredItem item : this.itemInfos) {
            max = Math.max(max, item.mainAxisSizeWithSpacing);
        }
        this.maxItemSize = max;
        int i = this.maxItemSize + this.startOffset;
        // Clamp example: maxItemSize 40 with startOffset -50 gives -10, which is stored as 0.
        if (i < 0) {
            i = 0;
        }
        this.lineSize = i;
    }

    public final ArrayList layoutItems(int lane, int laneOffset, int lineSize) {
        MeasuredItem[] items = this.itemInfos;
        ArrayList arrayList = new ArrayList(items.length);
        int index = 0;
        // Offset accumulated from the spans of the items placed so far.
        int spanOffset = 0;
        // Position accumulated from the sizes of the items placed so far plus the gap.
        int position = 0;
        for (MeasuredItem item : items) {
            int next = index + 1;
            // itemsList is read at the same index as itemInfos, so it needs at least as many
            // entries, each an ItemSpan.
            int spanSize = (int) ((ItemSpan) this.itemsList.get(index)).value;
            g2.i_2 direction = this.arrangement;
            // Rtl example: spacing 12, spanOffset 3 and spanSize 2 give 12 - 3 - 2 = 7, counted
            // from the opposite edge.
            int i7 = direction == g2.i_2.Rtl ? (this.spacing - spanOffset) - spanSize : spanOffset;
            boolean z = this.reverse;
            int i8 = this.mainAxisSize;
            // reverse swaps which of mainAxisSize and the computed span offset goes in the fifth
            // and sixth arguments of position.
            LazyMeasuredItem measuredItem = item.position(lane, position, laneOffset, lineSize, z ? i8 : i7, z ? i7 : i8);
            position += item.crossAxisSize + this.gap;
            spanOffset += spanSize;
            arrayList.add(measuredItem);
            index = next;
        }
        return arrayList;
    }
}
