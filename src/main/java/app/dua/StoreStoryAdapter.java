/*
 * Binds home-screen story tiles from a list of HomeItem values, diffed by ItemDiffCallback, into
 * rows built by StoreStoryHolder. Each bind chooses the tile's background, icon and title size
 * from the item's type and may hide the new label. Taps come back through the public listener
 * field, which the click listeners read at click time, so it can be set after the adapter is
 * built.
 */
package app.dua;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import callbacks.ItemSelectCallback;
import diff.ItemDiffCallback;
import home.HomeItem;
import androidx.recyclerview.widget.ListAdapter;

public final class StoreStoryAdapter extends ListAdapter<HomeItem, RecyclerView.ViewHolder>
{
	public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(3);
	public ItemSelectCallback listener;

	/**
	 * The diff callback comes from the caller; the static DIFF_CALLBACK is one ready instance that
	 * callers can pass here.
	 */
	public StoreStoryAdapter(ItemDiffCallback config)
	{

		super(config);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// The cast holds because onCreateViewHolder only ever creates StoreStoryHolder rows.
		StoreStoryHolder h = (StoreStoryHolder) holder;
		HomeItem item = getItem(position);

		int type = item.type;
		boolean hideNewLabel = item.hideNewLabel;
		String title = item.title;

		View dynamicBox = h.container;
		TextView titleText = h.title;
		View imageView = h.image;
		View latestLabel = h.newLabel;

		// A recycled row shows the label again unless the item hides it below.
		latestLabel.setVisibility(View.VISIBLE);
		// Types 1 to 4 each set their own background and icon; any other type matches no branch
		// and changes only the label visibility set above.
		if (type == 1) {
			dynamicBox.setBackgroundResource(R.drawable.icon_cont_01);
			((ImageView) imageView).setImageResource(R.drawable.buk_book);
			titleText.setText(title);
			if (hideNewLabel) {
				// The new label is hidden here when the item asks for it. A failure while
				// hiding is swallowed so binding continues.
				try {
					latestLabel.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.fillInStackTrace();
				}
			}
			// setTextSize takes scaled pixels, so 12 follows the user's font scale.
			titleText.setTextSize(12);

		} else if (type == 2) {
			dynamicBox.setBackgroundResource(R.drawable.icon_cont_02);
			((ImageView) imageView).setImageResource(R.drawable.propht);
			titleText.setText(title);
			titleText.setTextSize(12);
			try {
				if (hideNewLabel) {
					latestLabel.setVisibility(View.INVISIBLE);
				}
			} catch (Exception e) {
				e.fillInStackTrace();
			}
		} else if (type == 3) {
			dynamicBox.setBackgroundResource(R.drawable.icon_cont_03);
			((ImageView) imageView).setImageResource(R.drawable.four_ic);
			titleText.setText(title);
			titleText.setTextSize(12);
			try {
				if (hideNewLabel) {
					latestLabel.setVisibility(View.INVISIBLE);
				}
			} catch (Exception e) {
				e.fillInStackTrace();
			}

		} else if (type == 4) {
			dynamicBox.setBackgroundResource(R.drawable.icon_cont_04);
			((ImageView) imageView).setImageResource(R.drawable.person);
			titleText.setText(title);
			titleText.setTextSize(12);
			try {
				if (hideNewLabel) {
					latestLabel.setVisibility(View.INVISIBLE);
				}
			} catch (Exception e) {
				e.fillInStackTrace();
			}
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Inflating against parent without attaching gives the row the parent's layout params
		// while RecyclerView does the attaching itself.
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.story_dest_layout, parent, false);
		return new StoreStoryHolder(this, v);
	}
}
