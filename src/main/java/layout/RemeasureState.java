/*
 * CacheHolder that owns a new b0.c0_2 cache and uses LayerPolicy.DEFAULT as its layer policy.
 */
package layout;

public final class RemeasureState implements CacheHolder {
    public final b0.c0_2 cache = new b0.c0_2();
    public final LayerPolicy defaultLayer = LayerPolicy.DEFAULT;
}
