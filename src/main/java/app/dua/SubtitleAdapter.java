package app.dua;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import diffing.ListItemStyle;

import listeners.MyListener;

import models.SubtitleItem;

import recycler.ItemViewHolder;
import recycler.ListAdapterBase;

/**
 * While host is null, every click on a row is ignored.
 */
public final class SubtitleAdapter extends ListAdapterBase {
    public static final ListItemStyle DIFF_UTIL = new ListItemStyle(5);
    public MyListener host;

    public SubtitleAdapter(ListItemStyle diffUtils) {
        super(diffUtils);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int index) {

        SubtitleViewHolder viewHolder = (SubtitleViewHolder) holder;
        SubtitleItem item = (SubtitleItem) this.getItem(index);

        viewHolder.cardSubText.setText(item.title);
        viewHolder.subText.setText(item.text);

        // Only binding position 0 sets the audio icon visible.
        if (index == 0) {
            viewHolder.audioIcon.setVisibility(View.VISIBLE);
        }
        // The checked flag is a string compared case-insensitively, so "True" and "TRUE" both tint
        // the icon. A null value throws here.
        String checked = item.checked.toLowerCase();
        if (checked.equals("true")) {
            View itemView = viewHolder.itemView;
            int colorRes = R.color.gnt_green;
            Context context = viewHolder.itemView.getContext();
            Resources.Theme theme = context.getTheme();
            // Resolves the color against the current theme, so themed color resources apply.
            int color = itemView.getResources().getColor(colorRes, theme);
            ColorStateList tintList = ColorStateList.valueOf(color);
            viewHolder.checkIcon.setImageTintList(tintList);
        }

    }

    @Override
    public final ItemViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.sub_title_row_lay, recyclerView, false);
        return new SubtitleViewHolder(this, view);
    }

}
