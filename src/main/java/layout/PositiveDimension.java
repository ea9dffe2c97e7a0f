/*
 * Cell spec holding a strictly positive float. The constructor rejects zero, negatives and -0.0f,
 * since Float.compare ranks -0.0f below 0. Equality goes through g2.d_2.a, while hashCode uses
 * Float.hashCode.
 */
package layout;

public final class PositiveDimension implements CellSpec {
    public final float value;

    public PositiveDimension(float value) {
        this.value = value;
        if (Float.compare(value, 0) <= 0) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        float f = this.value;
        if (!(obj instanceof PositiveDimension)) {
            return false;
        }
        float other = ((PositiveDimension) obj).value;
        return g2.d_2.a(f, other);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }
}
