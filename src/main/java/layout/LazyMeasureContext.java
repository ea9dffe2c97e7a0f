/*
 * Keeps per-item placement state across layout passes. It holds sets and lists for visible keys,
 * pinned, prefetched and measured items and placeables, plus keyToIndex and the itemsByKey map
 * that LineComparator reads. createLine builds a fresh ItemPlacement with one AnimatableState per
 * placeable. adjustLine later reconciles an existing ItemPlacement with the item's current
 * placeables: it trims or adds states, refreshes their indices, and starts a PlacementAnimation in
 * scope for each state whose position changed. Offsets and sizes are longs that pack two ints into
 * their high and low 32 bits.
 */
package layout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class LazyMeasureContext {
    public int lastPassIndex;
    public final LinkedHashSet visibleKeys;

    public final ArrayList pinnedItems;
    public final hg.e0_2 scope;
    public final ArrayList prefetchItems;

    public Map itemsByKey;
    public final ArrayList measuredItems;
    public final boolean reverseLayout;
    public final ArrayList placeables;
    public final LinkedHashMap keyToIndex;

    public LazyMeasureContext(hg.e0_2 scope, boolean z) {
        this.scope = scope;
        this.reverseLayout = z;
        this.keyToIndex = new LinkedHashMap();
        this.itemsByKey = mf.s_2.a;
        this.visibleKeys = new LinkedHashSet();
        this.placeables = new ArrayList();
        this.pinnedItems = new ArrayList();
        this.prefetchItems = new ArrayList();
        this.measuredItems = new ArrayList();
    }

    public final ItemPlacement createLine(LazyMeasuredItem item, int i) {
        long j = item.size;
        // When vertical, the cross-axis values come from the high halves of size and offset;
        // otherwise from the low halves. Example: a size packing (30, 80) gives 30 when vertical
        // and 80 otherwise.
        int i2 = (int) (item.vertical ? j >> 32 : j & 4294967295L);
        long offset = item.offset;
        int i3 = (int) (item.vertical ? offset >> 32 : offset & 4294967295L);

        ItemPlacement itemPlacement = new ItemPlacement(i2, i3);
        // The start value combines i with one half of item.offset: the high half when
        // reverseLayout is set, the low half otherwise.
        long e2 = this.reverseLayout ? nb.o0_2.e((int) (offset >> 32), i) : nb.o0_2.e(i, (int) (offset & 4294967295L));
        List mPlaceables = item.placeables;
        int i5 = mPlaceables.size();
        for (int i4 = 0; i4 < i5; i4++) {
            itemPlacement.placeables.add(new AnimatableState(item.vertical ? ((m1.t0_2) mPlaceables.get(i4)).b : ((m1.t0_2) mPlaceables.get(i4)).a, e2));
        }
        return itemPlacement;
    }

    public final int mainAxisOf(long j) {
        // reverseLayout reads the low half of the packed value; otherwise the high half is read.
        return (int) (this.reverseLayout ? j & 4294967295L : j >> 32);
    }

    public final void adjustLine(LazyMeasuredItem item, ItemPlacement itemPlacement) {
        // Calls mf.n_2.O0 until there are no more states than the item has placeables.
        while (itemPlacement.placeables.size() > item.placeables.size()) {
            mf.n_2.O0(itemPlacement.placeables);
        }
        long j = item.offset;
        boolean z = item.vertical;
        while (itemPlacement.placeables.size() < item.placeables.size()) {
            int size = itemPlacement.placeables.size();
            long j3 = itemPlacement.offset;
            // New states are stored relative to itemPlacement.offset, half by half. Example: item
            // offset (100, 40) with placement offset (10, 0) gives (90, 40).
            long e2 = nb.o0_2.e(((int) (j >> 32)) - ((int) (j3 >> 32)), ((int) (j & 4294967295L)) - ((int) (j3 & 4294967295L)));
            List mPlaceables = item.placeables;
            itemPlacement.placeables.add(new AnimatableState(z ? ((m1.t0_2) mPlaceables.get(size)).b : ((m1.t0_2) mPlaceables.get(size)).a, e2));
        }
        ArrayList internal = itemPlacement.placeables;
        int i = internal.size();
        for (int i2 = 0; i2 < i; i2++) {
            AnimatableState state = (AnimatableState) internal.get(i2);
            long j4 = state.offset;
            long j5 = itemPlacement.offset;
            // e3 rebuilds the absolute position from the relative state offset plus the placement
            // offset; a mismatch with item.offset means the item moved.
            long e3 = nb.o0_2.e(((int) (j4 >> 32)) + ((int) (j5 >> 32)), ((int) (j4 & 4294967295L)) + ((int) (j5 & 4294967295L)));
            state.index = z ? ((m1.t0_2) item.placeables.get(i2)).b : ((m1.t0_2) item.placeables.get(i2)).a;
            u.b0_2 callbackAt = item.getCallbackAt(i2);
            // Only moved states are rebased. Of those, only the ones whose placeable carries a
            // callback are made visible and animated; unmoved states keep their offset.
            if (!g2.g_2.a(e3, j)) {
                long j6 = itemPlacement.offset;
                state.offset = nb.o0_2.e(((int) (j >> 32)) - ((int) (j6 >> 32)), ((int) (j & 4294967295L)) - ((int) (j6 & 4294967295L)));
                if (callbackAt != null) {
                    state.visibleState.setValue(Boolean.TRUE);
                    PlacementAnimation animation = new PlacementAnimation(state, callbackAt, null);
                    hg.f0_2.Y(this.scope, null, 0, animation, 3);
                }
            }
        }
    }
}
