/*
 * Immutable holder of start, end, center and alignment values; the constructor stores its span
 * argument as end and takes a q0.b_2 for the alignment field.
 */
package layout;

public final class SpanHolder {
    public final xf.c_2 start;
    public final xf.g_2 alignment;
    public final xf.e_2 end;
    public final xf.c_2 center;

    public SpanHolder(xf.c_2 start, xf.e_2 span, xf.c_2 center, q0.b_2 alignment) {
        this.start = start;
        this.end = span;
        this.center = center;
        this.alignment = alignment;
    }
}
