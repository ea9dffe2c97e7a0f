/*
 * Uses the same scheme as IndexComparator, but compares MeasuredItem keys through the context's
 * itemsByKey. That map is read at compare time, so replacing it changes later comparisons. Order 0
 * compares in argument order; every other order swaps the arguments.
 */
package layout;

import java.util.Comparator;

public final class LineComparator implements Comparator {
    public final LazyMeasureContext state;
    public final int order;

    public LineComparator(LazyMeasureContext lazyMeasureContext, int order) {
        this.order = order;
        this.state = lazyMeasureContext;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.order) {
            case 0:
                return hg.f0_2.E((Integer) this.state.itemsByKey.get(((MeasuredItem) obj).key), (Integer) this.state.itemsByKey.get(((MeasuredItem) obj2).key));
            default:
                return hg.f0_2.E((Integer) this.state.itemsByKey.get(((MeasuredItem) obj2).key), (Integer) this.state.itemsByKey.get(((MeasuredItem) obj).key));
        }
    }
}
