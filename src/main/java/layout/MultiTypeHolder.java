/*
 * One mutable holder in which the meaning of handle, value, flags and closed depends on the state
 * the constructor sets. State 0 holds an ItemIndex and a count. State 1 holds lists. State 2 holds
 * an s1_2 with a comparator. State 3 holds a b6 entry and state 5 a q6 cache entry. State 4 builds
 * a Glide registry, state 6 holds a source and sink, and state 7 holds a gesture detector with
 * atomic references. Methods cast the fields for one state, so calling one on another state can
 * throw ClassCastException. The cache methods take the cache's lock before touching the entry.
 */
package layout;

import android.os.Trace;

import j0.i1_2;
import j0.z2_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import l.w3_2;

import o1.s1_2;

// One class serving several roles; state tells which constructor built it.
public final class MultiTypeHolder implements l7.f_2, f7.p_2 {
    public boolean closed;

    public int state;
    public Object handle;
    public Object value;
    public Object flags;

    public MultiTypeHolder() {
        // State 1 starts closed.
        this.state = 1;
        this.handle = new Object();
        this.value = new ArrayList();
        this.flags = new ArrayList();
        this.closed = true;
    }

    public MultiTypeHolder(int marker) {
        this.state = 2;
        // In state 2, closed works as a check switch: only when it is true do addNode and
        // removeNode cross-check node.A against the map held in value.
        this.closed = false;
        this.value = j8.e_2.i(3, o1.k_2.b);
        this.flags = new j0.v_2(1);
        Comparator comparator = (Comparator) this.flags;
        this.handle = new s1_2(comparator);
    }

    public MultiTypeHolder(b6.h_2 editor, b6.d_2 entry) {
        this.state = 3;
        this.handle = editor;
        this.value = entry;
        // One written flag for each of two entry files, so getPath accepts only indices 0 and 1.
        this.flags = new boolean[2];
    }

    public MultiTypeHolder(q6.c_2 cache, q6.b_2 entry) {
        this.state = 5;
        this.handle = cache;
        this.value = entry;
        // When entry.e is true no flag array exists; getFile writes flags only when e is false, so
        // the null array is never indexed there.
        this.flags = entry.e ? null : new boolean[cache.y];
    }

    public MultiTypeHolder(q6.c_2 cache, q6.b_2 entry, int marker) {
        this(cache, entry);
        this.state = 5;
    }

    public MultiTypeHolder(com.bumptech.glide.b_2 registry, ArrayList entries, u2.b_2 callback) {
        this.state = 4;
        this.value = registry;
        this.flags = entries;
        this.handle = callback;
    }

    public MultiTypeHolder(w3_2 gestureDetector, boolean z) {
        this.state = 7;
        this.handle = gestureDetector;
        this.flags = new AtomicReference(null);
        this.closed = z;
        // z picks the key capacity, 8192 when true and 1024 otherwise, and is also kept in closed.
        sc.d_2 keys = new sc.d_2(z ? 8192 : 1024);
        this.value = new AtomicMarkableReference(keys, false);
    }

    public MultiTypeHolder(t9.j_2 source, f7.o_2 sink) {
        this.state = 6;
        this.handle = new r5.h_2(this, 2);
        this.flags = source;
        this.value = sink;
    }

    /**
     * State 3 finishes through commit(false); every other state goes to q6.c_2.c with false, which
     * needs handle to be a q6.c_2.
     */
    public final void abort() {
        switch (this.state) {
            case 3:
                commit(false);
                return;
            default:
                q6.c_2.c((q6.c_2) this.handle, this, false);
                return;
        }
    }

    public final File getFile() {
        File file;
        synchronized ((q6.c_2) this.handle) {
            q6.b_2 entry = (q6.b_2) this.value;
            // Only the holder the entry currently records in f may get the file; any other holder
            // throws IllegalStateException.
            if (entry.f != this) {
                throw new IllegalStateException();
            }
            // Marks file 0 as written, but only for entries whose e is false.
            if (!entry.e) {
                ((boolean[]) this.flags)[0] = true;
            }
            file = entry.d[0];
            ((q6.c_2) this.handle).a.mkdirs();
        }
        return file;
    }

    @Override
    public final String toString() {
        switch (this.state) {
            case 2:
                String obj = ((s1_2) this.handle).toString();
                return obj;
            default:
                return super.toString();
        }
    }

    /**
     * Throws if the holder is already closed. It forwards to b6.h_2.c only while the entry's g
     * still points at this holder, and closes the holder either way, so a second commit or abort
     * throws.
     */
    public final void commit(final boolean z) {
        b6.h_2 cache = (b6.h_2) this.handle;
        synchronized (cache) {
            if (!(!this.closed)) {
                throw new IllegalStateException("editor is closed".toString());
            }
            if (b8.j_2.b(((b6.d_2) this.value).g, this)) {
                b6.h_2.c(cache, this, z);
            }
            this.closed = true;
        }
    }

    /**
     * Requires node.D(). In check mode, the first add records node.A for the node, and a later add
     * that sees a different A throws.
     */
    public final void addNode(o1.i0_2 node) {
        if (!node.D()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        if (this.closed) {
            Integer num = (Integer) ((Map) ((lf.d_2) this.value).getValue()).get(node);
            if (num == null) {
                ((Map) ((lf.d_2) this.value).getValue()).put(node, Integer.valueOf(node.A));
            } else {
                int i = node.A;
                if (num.intValue() != i) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            }
        }
        ((s1_2) this.handle).add(node);
    }

    /**
     * closed is set before building, so a nested call made during t5.f_2.g throws; it is never
     * reset, so a later call also throws. The Trace section ends in finally even when building
     * fails.
     */
    @Override public final Object get() {
        if (this.closed) {
            throw new IllegalStateException(
                    "Recursive Registry initialization!"
                            + " In your AppGlideModule and LibraryGlideModules"
                            + ", Make sure you're using the provided Registry rather calling"
                            + " glide.getRegistry()!");
        }
        this.closed = true;
        Trace.beginSection("Glide registry");
        try {
            Object obj = t5.f_2.g((com.bumptech.glide.b_2) this.value, (List) this.flags);
            return obj;
        } finally {
            Trace.endSection();
        }
    }

    public final lh.v_2 getPath(int i) {
        b6.h_2 cache = (b6.h_2) this.handle;
        // Under the lock, flags[i] is marked before the path is returned; an i outside 0 and 1
        // throws ArrayIndexOutOfBoundsException. A path that f reports as absent is first passed
        // through k and then o6.e_2.a.
        synchronized (cache) {
            if (!(!this.closed)) {
                throw new IllegalStateException("editor is closed".toString());
            }
            ((boolean[]) this.flags)[i] = true;
            Object obj = ((b6.d_2) this.value).d.get(i);
            b6.f_2 fileSystem = cache.H;
            lh.v_2 path = (lh.v_2) obj;
            if (!fileSystem.f(path)) {
                o6.e_2.a(fileSystem.k(path));
            }
            return (lh.v_2) obj;
        }
    }

    public final boolean removeNode(o1.i0_2 node) {
        if (!node.D()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // Removes first, then in check mode requires the map to agree. A removed node must have
        // had a recorded A equal to its current A, and a node that was not in the set must have
        // had no map entry.
        boolean remove = ((s1_2) this.handle).remove(node);
        if (this.closed) {
            Integer num = (Integer) ((Map) ((lf.d_2) this.value).getValue()).remove(node);
            if (remove) {
                int i = node.A;
                if (num == null || num.intValue() != i) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            } else if (num != null) {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
        return remove;
    }

    /**
     * State 0 stores the ItemIndex and the count through j0.e0_2.B with policy z2_2.a;
     * getSizeValue and getCountValue read them back.
     */
    public MultiTypeHolder(int size, int count) {
        this.state = 0;
        ItemIndex itemIndex = new ItemIndex(size);
        z2_2 policy = z2_2.a;
        this.value = j0.e0_2.B(itemIndex, policy);
        this.flags = j0.e0_2.B(count, policy);
    }

    public final int getSizeValue() {
        return ((ItemIndex) ((i1_2) this.value).getValue()).value;
    }

    public final int getCountValue() {
        return ((Number) ((i1_2) this.flags).getValue()).intValue();
    }

    /**
     * A negative startIndex throws IllegalArgumentException before anything is written; otherwise
     * each value is written only when it differs. Example: setValues(3, 5) over (3, 4) writes only
     * the count.
     */
    public final void setValues(int startIndex, int size) {
        if (!(startIndex >= 0.0f)) {
            throw new IllegalArgumentException(("Index should be non-negative (" + startIndex + ")").toString());
        }
        if (startIndex != getSizeValue()) {
            ((i1_2) this.value).setValue(new ItemIndex(startIndex));
        }
        if (size != getCountValue()) {
            ((i1_2) this.flags).setValue(Integer.valueOf(size));
        }
    }
}
