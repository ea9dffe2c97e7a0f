/*
 * Holds a public, mutable items list that callers assign directly.
 */
package app.items;

import java.util.ArrayList;
import java.util.List;

public final class ItemHolder {
    public List items;

    public ItemHolder(ArrayList arrayList) {
    }
}
