/*
 * Compares two Comparable values in their natural order after checking each for null via Checks.
 * reversed returns the shared ReverseOrderComparator instance instead of building a new wrapper.
 */
package util.comparison;

import java.util.Comparator;

import runtime.Checks;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        Checks.checkNotNullParameter(a, "a");
        Checks.checkNotNullParameter(b, "b");
        return a.compareTo(b);

    }

    @Override
    public final Comparator reversed() {
        return ReverseOrderComparator.INSTANCE;
    }
}
