/*
 * Compares two Comparable values in descending order by calling b.compareTo(a), so 3 sorts before
 * 1. reversed returns the shared NaturalOrderComparator, which makes the two singletons each
 * other's inverse.
 */
package util.comparison;

import java.util.Comparator;

import runtime.Checks;

public final class ReverseOrderComparator implements Comparator {
    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    @Override
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        Checks.checkNotNullParameter(a, "a");
        Checks.checkNotNullParameter(b, "b");
        return b.compareTo(a);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrderComparator.INSTANCE;
    }
}
