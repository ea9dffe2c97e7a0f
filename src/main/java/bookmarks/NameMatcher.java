/*
 * Predicate that accepts an item when it is a FavoriteTable whose page id equals targetName. Both
 * kind branches do the same cast and comparison, so kind does not change the result. Any other
 * item type throws ClassCastException.
 */
package bookmarks;

import java.util.function.Predicate;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;

public final class NameMatcher implements Predicate {
    public final int kind;
    public final String targetName;

    public NameMatcher(String targetName, int kind) {
        this.kind = kind;
        this.targetName = targetName;
    }

    @Override
    public final boolean test(Object item) {
        switch (kind) {
            case 0: {
                FavoriteTable favorite = (FavoriteTable) item;
                return favorite.getPageid().equals(targetName);
            }
            default:
                return ((FavoriteTable) item).getPageid().equals(targetName);
        }
    }
}
