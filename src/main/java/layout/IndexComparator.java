/*
 * Orders LazyMeasuredItem objects by the Integer that each item's key maps to in keyToIndex,
 * compared through hg.f0_2.E. Order 0 passes the two values in argument order, and every other
 * order passes them swapped, which reverses the ordering.
 */
package layout;

import java.util.Comparator;
import java.util.Map;

public final class IndexComparator implements Comparator {
    public final Map keyToIndex;
    public final int order;

    public IndexComparator(Map keyToIndex, int order) {
        this.order = order;
        this.keyToIndex = keyToIndex;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.order) {
            case 0:
                LazyMeasuredItem first = (LazyMeasuredItem) obj;
                LazyMeasuredItem second = (LazyMeasuredItem) obj2;
                // A key missing from the map yields a null Integer, which is passed to hg.f0_2.E
                // as it is.
                return hg.f0_2.E((Integer) this.keyToIndex.get(first.key), (Integer) this.keyToIndex.get(second.key));
            default:
                LazyMeasuredItem first2 = (LazyMeasuredItem) obj;
                return hg.f0_2.E((Integer) this.keyToIndex.get(((LazyMeasuredItem) obj2).key), (Integer) this.keyToIndex.get(first2.key));
        }
    }
}
