/*
 * Compares the rows of three kinds of list for DiffUtil. areItemsTheSame decides by a key whether
 * two rows are the same entry. areContentsTheSame is asked only about pairs that passed that
 * check, and decides whether the row must be redrawn. Both methods switch on the kind set in the
 * constructor, and any other kind falls back to equals.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Main_Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;

import java.util.Objects;

import home.HomeItem;

/**
 * Tells a list's adapter which rows stayed the same. Kind picks the row type: 3 the home screen's
 * category cards, 4 the books (Main_Titles), 5 a book's chapters (Titles).
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Must match the class of the items in the list, or the first comparison fails with a
     * ClassCastException.
     */
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return switch (kind) {
            // Home cards are keyed by type alone, so two cards of the same type count as one entry
            // even when their titles differ.
            case 3 -> ((HomeItem) oldItem).type == ((HomeItem) newItem).type;
            case 4 -> ((Main_Titles) oldItem).getId() == ((Main_Titles) newItem).getId();
            case 5 -> ((Titles) oldItem).getId() == ((Titles) newItem).getId();
            default -> oldItem.equals(newItem);
        };
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return switch (kind) {
            // The old card's title must not be null, because equals is called on it. The book and
            // chapter cases use Objects.equals, where two null values count as equal.
            case 3 -> ((HomeItem) oldItem).title.equals(((HomeItem) newItem).title)
                    && ((HomeItem) oldItem).hideNewLabel == ((HomeItem) newItem).hideNewLabel;
            // A book row with the same id, say 7, is redrawn when either its title or its
            // getReadAudio value changes.
            case 4 -> Objects.equals(((Main_Titles) oldItem).getM_Titles(), ((Main_Titles) newItem).getM_Titles())
                    && Objects.equals(((Main_Titles) oldItem).getReadAudio(), ((Main_Titles) newItem).getReadAudio());
            case 5 -> Objects.equals(((Titles) oldItem).getSub_title(), ((Titles) newItem).getSub_title())
                    && Objects.equals(((Titles) oldItem).getAreSubjectRead(), ((Titles) newItem).getAreSubjectRead());
            default -> oldItem.equals(newItem);
        };
    }
}
