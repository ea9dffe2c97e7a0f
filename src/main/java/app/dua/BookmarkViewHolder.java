/*
 * Holds one bookmark row's views and restyles the shared row layout for bookmarks once, at
 * construction. It attaches click listeners that reach back through the adapter field to find the
 * tapped item. Title and subtitle use BookmarkClickListener, while share, copy and the favorite
 * icon use CardClickListener.
 */
package app.dua;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public final BookmarkAdapter adapter;
    /**
     * One animation per holder, loaded in the constructor and played on whichever card icon is
     * tapped.
     */
    public final Animation clickAnimation;
    public final AppCompatTextView cardSubtitle;
    public final AppCompatTextView subtitle;
    public final AppCompatImageView favoriteIcon;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView copyIcon;

    public BookmarkViewHolder(BookmarkAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        clickAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.click);
        cardSubtitle = itemView.findViewById(R.id.txt_row_item_card_sub);
        // Views used only for the one-time styling below are kept as locals, not fields.
        View linearImage = itemView.findViewById(R.id.linear_image);
        View audioBoxLayout = itemView.findViewById(R.id.box_audio_layout);
        subtitle = itemView.findViewById(R.id.txt_row_item_sub);
        View cardContainer = itemView.findViewById(R.id.contianer_card_sub);
        View checkBox = itemView.findViewById(R.id.chack_my_boxx);
        favoriteIcon = itemView.findViewById(R.id.to_favor_data_base);
        shareIcon = itemView.findViewById(R.id.share_in_card_icon);
        AppCompatImageView directionsIcon = itemView.findViewById(R.id.super_directions_icon);
        AppCompatImageView doneIcon = itemView.findViewById(R.id.icon_image_done);
        copyIcon = itemView.findViewById(R.id.copy_to_clip);
        // The checkbox and audio box in this layout are hidden for bookmark rows.
        checkBox.setVisibility(View.GONE);
        audioBoxLayout.setVisibility(View.GONE);
        linearImage.setBackgroundResource(R.drawable.icon_cont_01);
        cardContainer.setBackgroundResource(R.drawable.card_bg_dark);
        directionsIcon.setBackgroundResource(R.drawable.bg_cont);
        directionsIcon.setImageResource(R.drawable.ic_bookmark);
        // The favorite icon shows an open image, and tapping it reaches CardClickListener's
        // default branch, which opens the bookmark.
        favoriteIcon.setImageResource(R.drawable.ic_open_export);
        directionsIcon.setImageTintList(ColorStateList.valueOf(itemView.getContext().getResources().getColor(R.color.buCenterColor, itemView.getContext().getTheme())));
        // Codes 0 and 1 lead to the same openFavorite call in BookmarkClickListener.
        cardSubtitle.setOnClickListener(new BookmarkClickListener(this, 0));
        subtitle.setOnClickListener(new BookmarkClickListener(this, 1));
        // The codes map to share (0), copy (1) and open (2) in CardClickListener.
        shareIcon.setOnClickListener(new CardClickListener(this, 0));
        copyIcon.setOnClickListener(new CardClickListener(this, 1));
        favoriteIcon.setOnClickListener(new CardClickListener(this, 2));
    }
}
