/*
 * Shows the story titles of one section, where sectionType picks the icon, background, typeface,
 * read-mark tint and subtitle prefix. StoryHolder reads sectionType and the shared helper when
 * each row is created, and onBindViewHolder reads it again on every bind, so it should be set
 * before rows are first laid out. items is a plain list, so after changing it the caller must
 * raise RecyclerView's notify calls itself.
 */
package app.dua;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import java.util.ArrayList;
import java.util.List;

import helpers.ContextHelper;
import listeners.StoryListener;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;

public final class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public StoryListener listener;

	/**
	 * Kept for holders: StoryHolder loads its click animation and icon bitmaps through this
	 * context.
	 */
	public final Context context;
	public final ContextHelper helper;

	// data set list //
	public List<Titles> items = new ArrayList<Titles>();
	// section type data store //
	public int sectionType;

	public StoryAdapter(FragmentActivity activity)
	{
		context = activity;

		// One ContextHelper serves all rows; StoryHolder takes its subtitle typefaces from it.
		helper = new ContextHelper(context);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		StoryHolder viewHolder = (StoryHolder) holder;
		Titles newItem = items.get(viewHolder.getAdapterPosition());

		viewHolder.title.setText(newItem.getMain_title());

		// read must not be null. Only the text "true", in any case, sets a section tint; other
		// values clear the tint a recycled row may carry.
		if (newItem.getAreSubjectRead().equalsIgnoreCase("true")) {
			// A section outside 1 to 5 leaves whatever tint the recycled row already had.
			if (sectionType == 1) {
				viewHolder.readIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.an_story_holder, context.getTheme())));
			} else if (sectionType == 2) {
				viewHolder.readIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.ten_story_holder, context.getTheme())));
			} else if (sectionType == 3) {
				viewHolder.readIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.four_story_holder, context.getTheme())));
			} else if (sectionType == 4) {
				viewHolder.readIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.person_story_holder, context.getTheme())));
			} else if (sectionType == 5) {
				viewHolder.readIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.target_story_holder, context.getTheme())));
			}
		} else {
			viewHolder.readIcon.setImageTintList(null);
		}

		// subtitle with extra "string" word depending on the section type //
		if ((sectionType == 3) || (sectionType == 4)) {
			viewHolder.subtitle.setText(newItem.getSub_title());
		} else if ((sectionType == 1) || (sectionType == 5)) {
			viewHolder.subtitle.setText("\u0642\u0635\u0652\u0640\u0629\u064e ");
			viewHolder.subtitle.append(newItem.getSub_title());
		} else if (sectionType == 2) {
			viewHolder.subtitle.setText("\u0642\u0635\u0652\u0640\u0629\u064e ");
			viewHolder.subtitle.append(newItem.getSub_title());
		}

	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.story_card_item, parent, false);

		return new StoryHolder(this, v);
	}

	@Override
	public final int getItemCount()
	{
		return items.size();
	}

	/**
	 * Decodes in two passes: the first reads only the image size, the second decodes with a
	 * power-of-two sample size that keeps both sides near or above 50 pixels. Example for 400x300:
	 * at 1 the halves are 150 and 200, at 2 they are 75 and 100, both above 50, so it doubles to
	 * 4, where 37 fails; the image decodes at about 100x75.
	 */
	public static Bitmap loadScaledBitmap(Context context, int resId)
	{
		final var options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), resId, options);
		int reqWidth = 50;
		int reqHeight = 50;
		// calculating the range of the icon dimensions //
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;

		// If the first pass cannot read the size, the dimensions are -1, the loop is skipped and
		// the image decodes at full size.
		if ((height > reqHeight) || (width > reqWidth)) {
			int halfHeight = height / 2;
			int halfWidth = width / 2;
			while (((halfHeight / inSampleSize) > reqHeight) && ((halfWidth / inSampleSize) > reqWidth)) {
				inSampleSize *= 2;
			}
		}

		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(context.getResources(), resId, options);
	}
}
