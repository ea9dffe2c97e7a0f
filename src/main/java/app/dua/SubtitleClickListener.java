/*
 * Handles taps on the icons and text of one subtitle row, choosing what to do from the action code
 * fixed at construction. Each branch reaches the hosting MainSubTitlesFragment through
 * holder.owner.host.owner. It does nothing while the adapter's host is null or the holder has no
 * adapter position. The position read at tap time indexes the fragment's searchResults, so that
 * list is expected to line up with the adapter's rows. Favorite, share and copy play the holder's
 * shared click animation on the tapped icon before acting.
 */
package app.dua;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKMainFragment.MainSubTitlesFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;

import java.text.DateFormat;
import java.util.Calendar;

import listeners.ItemListener;

public final class SubtitleClickListener implements View.OnClickListener {
    // 0 favorite, 1 and 2 open, 3 share, anything else copy
    public final int action;
    public final SubtitleViewHolder holder;

    public SubtitleClickListener(SubtitleViewHolder subtitleViewHolder, int action) {
        this.action = action;
        this.holder = subtitleViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;

        if (i == 0) {
            // ADD TO FAVORITE
            SubtitleAdapter owner = this.holder.owner;
            ItemListener host = owner.host;

            if (host != null) {

                int index = this.holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    this.holder.favoriteIcon.startAnimation(this.holder.clickAnimation);
                    // The cast of host.owner happens inside the try below, so a failing cast here
                    // is caught and logged rather than thrown out of onClick.
                    Object payload = host.owner;
                    try {
                        Calendar cal = Calendar.getInstance();
                        DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
                        // The stored title gets the current time in the locale's short time
                        // format; for example, "Faith" saved at 14:05 in a US locale becomes
                        // "Faith * 2:05 PM".
                        String formattedDate = dateFormat.format(cal.getTime());
                        // The item is read from the fragment's searchResults, not from the
                        // adapter's own list, using the adapter position.
                        Titles item = ((MainSubTitlesFragment) payload).searchResults.get(index);
                        String id = "" + item.getId();
                        String title = item.getMain_title() + " * " + formattedDate;
                        String text = item.getSub_title();
                        ((MainSubTitlesFragment) payload).viewModel.addToFavorites(id, title, text, ((MainSubTitlesFragment) payload).cachedItems);
                    } catch (Exception e) {
                        // Any failure here, such as a cast or index error, is logged, and the
                        // favorite is not saved.
                        Log.w("SubtitleClickListener", e);
                    }
                }
            }

        } else if (i == 1) {
            // OPEN SUB TITTLE IN CARD

            SubtitleAdapter owner = this.holder.owner;
            int index = this.holder.getAdapterPosition();

            if (owner.host != null && index != RecyclerView.NO_POSITION) {
                // openSubTitle is static, so the fragment and the tapped position are both passed
                // to it explicitly.
                MainSubTitlesFragment.openSubTitle((MainSubTitlesFragment) owner.host.owner, index);
            }

        } else if (i == 2) {
            // OPEN SUB TITTLE IN CARD

            SubtitleAdapter owner = this.holder.owner;
            int index = this.holder.getAdapterPosition();

            if (owner.host != null && index != RecyclerView.NO_POSITION) {
                MainSubTitlesFragment.openSubTitle((MainSubTitlesFragment) owner.host.owner, index);
            }

        } else if (i == 3) {
            // share
            SubtitleAdapter owner = this.holder.owner;
            int position = this.holder.getAdapterPosition();

            if (owner.host != null && position != RecyclerView.NO_POSITION) {
                this.holder.shareIcon.startAnimation(this.holder.clickAnimation);
                MainSubTitlesFragment fragment = (MainSubTitlesFragment) owner.host.owner;
                // The numeric id is turned into a string by appending it to an empty string; only
                // the id is handed to share.
                String shareId = "" + fragment.searchResults.get(position).getId();

                fragment.searchHelper.share(shareId);
            }
        } else {
            // copy
            SubtitleAdapter owner = this.holder.owner;
            if (owner.host != null) {
                int index = this.holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    this.holder.copyIcon.startAnimation(this.holder.clickAnimation);
                    MainSubTitlesFragment fragment = (MainSubTitlesFragment) owner.host.owner;
                    // Copy passes the id as a string together with the item's subtitle text, both
                    // read from searchResults at the same position.
                    fragment.searchHelper.copy(new StringBuilder().append(fragment.searchResults.get(index).getId()).append("").toString(), fragment.searchResults.get(index).getSub_title());
                }
            }
        }

    }
}
