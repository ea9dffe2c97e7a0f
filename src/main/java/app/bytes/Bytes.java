/*
 * Holds its own copy of a leading slice of a byte array as a value object: equality and hash
 * follow the contents, and toString prints each byte as two lowercase hex digits.
 */
package app.bytes;

import java.util.Arrays;

public final class Bytes {
    public final byte[] array;

    /**
     * Copies only the first size bytes, so later changes to origin do not show through; a negative
     * size or one larger than origin's length makes construction throw.
     */
    public Bytes(byte[] origin, int size) {
        this.array = new byte[size];
        System.arraycopy(origin, 0, array, 0, size);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Bytes)) {
            return false;
        }
        return Arrays.equals(((Bytes) o).array, this.array);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(array);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Bytes(");
        for (byte c : this.array) {
            // The mask turns a signed byte into 0..255 before splitting it into high and low
            // nibble; for example -1 becomes 255, which prints as "ff".
            sb.append("0123456789abcdef".charAt((c & 0xff) / 0x10));
            sb.append("0123456789abcdef".charAt((c & 0xff) % 0x10));
        }
        sb.append(")");
        return sb.toString();
    }
}
