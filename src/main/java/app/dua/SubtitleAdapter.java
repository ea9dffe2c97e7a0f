/*
 * Binds Titles rows into a RecyclerView list. onCreateViewHolder inflates sub_title_row_lay and
 * wraps it in a SubtitleViewHolder that keeps a reference back to this adapter. onBindViewHolder
 * fills the two text views, toggles the audio icon and tints the check icon from the item's read
 * flag. The host field is read by the row click listeners to reach the hosting fragment, and while
 * it is null every row click does nothing. The item list comes from ListAdapter and is diffed by
 * the callback given to the constructor.
 */
package app.dua;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.R;

import diff.ItemDiffCallback;

import listeners.ItemListener;


public final class SubtitleAdapter extends ListAdapter {
    public static final ItemDiffCallback DIFF_UTIL = new ItemDiffCallback(5);
    public ItemListener host;

    public SubtitleAdapter(ItemDiffCallback diffUtils) {
        super(diffUtils);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {

        SubtitleViewHolder viewHolder = (SubtitleViewHolder) holder;
        Titles item = (Titles) this.getItem(index);

        viewHolder.cardSubText.setText(item.getMain_title());
        viewHolder.subText.setText(item.getSub_title());

        // Only position 0 shows the audio icon; a recycled holder hides it again.
        if (index == 0) {
            viewHolder.audioIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.audioIcon.setVisibility(View.GONE);
        }
        // The flag is lowercased before comparing, so "TRUE" or "True" also turn the check green,
        // and any other text clears the tint.
        String checked = item.getAreSubjectRead().toLowerCase();
        if (checked.equals("true")) {
            View itemView = viewHolder.itemView;
            int colorRes = R.color.gnt_green;
            Context context = viewHolder.itemView.getContext();
            Resources.Theme theme = context.getTheme();
            int color = itemView.getResources().getColor(colorRes, theme);
            ColorStateList tintList = ColorStateList.valueOf(color);
            viewHolder.checkIcon.setImageTintList(tintList);
        } else {
            // Holders are recycled, so the tint must be cleared here; otherwise a row bound after
            // a read row would keep its green check.
            viewHolder.checkIcon.setImageTintList(null);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve against it.
        View view = inflater.inflate(R.layout.sub_title_row_lay, recyclerView, false);
        return new SubtitleViewHolder(this, view);
    }

}
