/*
 * Holds animation state for one placeable: its index, its last target offset, a u.d_2 seeded with
 * the initial offset, and a visibility flag that starts false.
 */
package layout;

import j0.l1_2;
import j0.z2_2;

import app.pipeline.t1_2;
import app.pipeline.u1_2;

public final class AnimatableState {
    public final u.d_2 animatable;

    public long offset;
    public int index;
    public final l1_2 visibleState = j0.e0_2.B(Boolean.FALSE, z2_2.a);

    public AnimatableState(int index, long initialOffset) {
        this.index = index;
        g2.g_2 startOffset = new g2.g_2(initialOffset);
        t1_2 converter = u1_2.g;
        this.animatable = new u.d_2(startOffset, converter, null, "Animatable");
        this.offset = initialOffset;
    }
}
