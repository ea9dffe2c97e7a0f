/*
 * Static holder of a two-element int array; the class is abstract so it cannot be instantiated
 * directly.
 */
package app.callbacks;

public abstract class ThemeAttributes {
    public static final int[] themeAttrs = {2130903583, 2130903586};
}
