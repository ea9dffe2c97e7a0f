/*
 * Mutable placement record for one item: its cross-axis size and offset, a packed offset that
 * starts at g2.g_2.b, and a list that LazyMeasureContext fills with one AnimatableState per
 * placeable.
 */
package layout;

import java.util.ArrayList;

public final class ItemPlacement {
    public long offset;
    public int crossAxisOffset;
    public int crossAxisSize;
    public final ArrayList placeables;

    public ItemPlacement(int crossAxisSize, int crossAxisOffset) {
        this.crossAxisSize = crossAxisSize;
        this.crossAxisOffset = crossAxisOffset;
        long j = g2.g_2.b;
        this.offset = j;
        this.placeables = new ArrayList();
    }
}
