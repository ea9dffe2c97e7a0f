/*
 * Displays bookmarked FavoriteTable entries in a RecyclerView. ListAdapter diffs each submitted
 * list with the callback passed to the constructor. onCreateViewHolder inflates a row and builds a
 * BookmarkViewHolder, which wires its own click listeners, and onBindViewHolder fills that row
 * from the item at its position.
 */
package app.dua;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import listeners.ItemListener;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;

import diff.ItemDiffCallback;

/**
 * Binds FavoriteTable rows into BookmarkViewHolder. The click handlers read itemListener, and while
 * it is null, taps do nothing.
 */
public final class BookmarkAdapter extends ListAdapter<FavoriteTable, RecyclerView.ViewHolder> {
    /**
     * A shared callback instance that callers can pass to the constructor; the adapter itself
     * never reads this field.
     */
    public static final ItemDiffCallback DIFF_ITEM_CALLBACK = new ItemDiffCallback(2);
    public ItemListener itemListener;

    public BookmarkAdapter(ItemDiffCallback itemCallback) {
        super(itemCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BookmarkViewHolder.
        BookmarkViewHolder holder = (BookmarkViewHolder) viewHolder;
        FavoriteTable item = getItem(position);
        holder.subtitle.setText(item.getFavorite_Sub());
        // The title is wrapped in font and b tags so Html.fromHtml renders it bold, while the
        // subtitle above is set as plain text.
        Spanned fromHtml = Html.fromHtml("<font font-style= \"bold\"  color=\"#cfcf\"><b>" + item.getFavorite_Titles() + "</b></font>", Html.FROM_HTML_MODE_LEGACY);
        holder.cardSubtitle.setText(fromHtml);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new BookmarkViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_title_row_lay, parent, false));
    }
}
