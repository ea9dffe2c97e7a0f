/*
 * Gathers the outcome of a lazy measure pass: the LazyLine, main-axis and cross-axis sizes, the
 * reverse flag, the visible items and the total item count. The m1.e0_2 members b, c, getWidth and
 * getHeight are all forwarded to the wrapped measureResult.
 */
package layout;

import java.util.List;
import java.util.Map;

public final class LazyMeasureResult implements LayoutInfo, m1.e0_2 {
    public final LazyLine lineLayout;

    public final int mainAxisSize;
    public final m1.e0_2 measureResult;
    public final boolean reverseLayout;
    public final float crossAxisSize;
    public final int itemCount;

    public final List items;

    /**
     * i is stored as mainAxisSize, f as crossAxisSize and i2 as itemCount; getItems returns the
     * items list itself.
     */
    public LazyMeasureResult(LazyLine lazyLine, int i, boolean z, float f, m1.e0_2 measureResult, List items, int i2, w.l0_2 extra) {
        this.lineLayout = lazyLine;
        this.mainAxisSize = i;
        this.reverseLayout = z;
        this.crossAxisSize = f;
        this.items = items;
        this.itemCount = i2;
        this.measureResult = measureResult;
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final Map b() {
        return this.measureResult.b();
    }

    @Override
    public final void c() {
        this.measureResult.c();
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final int getHeight() {
        return this.measureResult.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.measureResult.getWidth();
    }
}
