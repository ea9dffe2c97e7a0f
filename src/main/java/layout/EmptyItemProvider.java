/*
 * Singleton LayoutInfo with no items; getItems returns the shared list held in mf.r_2.a instead of
 * allocating a new one.
 */
package layout;

import java.util.List;

public final class EmptyItemProvider implements LayoutInfo {
    public static final EmptyItemProvider INSTANCE = new EmptyItemProvider();

    @Override
    public final List getItems() {
        return mf.r_2.a;
    }

    @Override
    public final int getItemCount() {
        return 0;
    }
}
