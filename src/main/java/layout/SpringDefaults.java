/*
 * Builds DefaultSpring once at class load by calling k5.b0_2.r with 400f, a threshold packing 1
 * and 1, and 1.
 */
package layout;

import app.pipeline.a1_2;

public abstract class SpringDefaults {
    public static final a1_2 DefaultSpring;

    static {
        long threshold = nb.o0_2.e(1, 1);
        DefaultSpring = k5.b0_2.r(400.0f, new g2.g_2(threshold), 1);
    }
}
