/*
 * Cursor over a list of spans, where hasNext is true while index is below the list size. The
 * no-argument form starts at 128, so its empty list reports no next item; the ArrayList form
 * leaves index at 0.
 */
package layout;

import java.util.ArrayList;
import java.util.List;

public final class SpanList {

    public final List spans;
    public int index;

    public SpanList(int cursor, List spans) {
        this.index = cursor;
        this.spans = spans;
    }

    public SpanList() {
        ArrayList list = new ArrayList();
        this.spans = list;
        this.index = 128;
    }

    public SpanList(ArrayList arrayList) {
        this.spans = arrayList;
    }

    public boolean hasNext() {
        return index < spans.size();
    }
}
