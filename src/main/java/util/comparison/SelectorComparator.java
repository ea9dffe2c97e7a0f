/*
 * Compares two objects by applying selector functions in order, like a multi-key sort. The first
 * selector whose values differ decides the result. If every selector ties, or there are none, the
 * objects compare equal and the method returns 0.
 */
package util.comparison;

import coroutines.CoroutineUtils;

import functions.FunctionOneArg;

import java.util.Comparator;

import runtime.Checks;

public final class SelectorComparator implements Comparator {
    public final FunctionOneArg[] selectors;

    public SelectorComparator(FunctionOneArg[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public final int compare(Object a, Object b) {
        FunctionOneArg[] selectors = this.selectors;

        Checks.checkNotNullParameter(selectors, "$selectors");
        int count = selectors.length;
        int index = 0;

        int result;
        while (true) {
            if (index >= count) {
                result = 0;
                break;
            }

            FunctionOneArg selector = selectors[index];
            Comparable first = (Comparable) selector.invoke(a);
            Comparable second = (Comparable) selector.invoke(b);
            // Each selector is applied to both objects before moving on. For example, with
            // selectors for name and then age, ("Lee", 30) against ("Lee", 25) ties on name, so
            // the age comparison decides.
            int comparison = CoroutineUtils.compareValues(first, second);
            if (comparison != 0) {
                result = comparison;
                break;
            }

            ++index;
        }

        return result;
    }
}
