/*
 * Holds one story row's views and styles the parts fixed per section: icon, icon background,
 * subtitle size and typeface are chosen in the constructor from the adapter's sectionType at that
 * moment, so rows already created keep that styling if sectionType changes later. It then wires
 * five views to StoryClickListener codes 0 to 4 and loads the animation those listeners play.
 */
package app.dua;

import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import androidx.recyclerview.widget.RecyclerView;

public final class StoryHolder extends RecyclerView.ViewHolder {
	public final StoryAdapter adapter;

	public final AppCompatTextView title;
	public final AppCompatTextView subtitle;
	public final AppCompatImageView readIcon;
	public final AppCompatImageView bookmarkIcon;
	public final AppCompatImageView shareIcon;
	public final AppCompatImageView clipboardIcon;

	public final Animation clickAnimation;

	public StoryHolder(StoryAdapter adapter, View view) {
		super(view);

		this.adapter = adapter;

		// One animation per row, shared by its share, bookmark and clipboard icons.
		clickAnimation = AnimationUtils.loadAnimation(adapter.context, R.anim.click);
		/// / // using the holder to render data that changes upon the type // // ///
		LinearLayout layout = view.findViewById(R.id.story_image_holder);
		AppCompatImageView storyImage = view.findViewById(R.id.story_image_icon);
		title = view.findViewById(R.id.story_title);
		subtitle = view.findViewById(R.id.story_subtitle);
		readIcon = view.findViewById(R.id.story_check_read);
		bookmarkIcon = view.findViewById(R.id.story_bookmark);
		shareIcon = view.findViewById(R.id.story_share);
		clipboardIcon = view.findViewById(R.id.story_clipboard);

		if (adapter.sectionType == 1) {
			// Each new row decodes its icon again through loadScaledBitmap, sampled down rather
			// than at full size.
			storyImage.setImageBitmap(adapter.loadScaledBitmap(adapter.context, R.drawable.buk_book));
			layout.setBackgroundResource(R.drawable.icon_cont_01);


		} else if (adapter.sectionType == 2) {
			storyImage.setImageBitmap(adapter.loadScaledBitmap(adapter.context, R.drawable.propht));
			layout.setBackgroundResource(R.drawable.icon_cont_02);
			// Only section 2 enlarges the subtitle, to 16 scaled pixels.
			subtitle.setTextSize(16f);


		} else if (adapter.sectionType == 3) {
			storyImage.setImageBitmap(adapter.loadScaledBitmap(adapter.context, R.drawable.four_ic));
			layout.setBackgroundResource(R.drawable.icon_cont_03);


		} else if (adapter.sectionType == 4) {
			storyImage.setImageBitmap(adapter.loadScaledBitmap(adapter.context, R.drawable.person));
			layout.setBackgroundResource(R.drawable.icon_cont_04);


		} else if (adapter.sectionType == 5) {
			storyImage.setImageBitmap(adapter.loadScaledBitmap(adapter.context, R.drawable.su_kids));
			layout.setBackgroundResource(R.drawable.icon_cont_01);
		}

		// change the typeface //

		Typeface typeface = null;
		if (adapter.sectionType == 1) {
			typeface = adapter.helper.typefaceOne;
		} else if (adapter.sectionType == 2) {
			typeface = adapter.helper.typefaceDefault;
		} else if (adapter.sectionType == 3) {
			typeface = adapter.helper.typeface;
		} else {
			// Sections 2, 4, 5 and any other value all use the default typeface.
			typeface = adapter.helper.typefaceDefault;
		}

		this.subtitle.setTypeface(typeface);
		// click listener //
		subtitle.setOnClickListener(new StoryClickListener(this, 0));
		clipboardIcon.setOnClickListener(new StoryClickListener(this, 1));
		bookmarkIcon.setOnClickListener(new StoryClickListener(this, 2));
		shareIcon.setOnClickListener(new StoryClickListener(this, 3));
		// The title gets code 4, which StoryClickListener sends to its default branch to open the
		// story, like the subtitle's 0.
		title.setOnClickListener(new StoryClickListener(this, 4));
	}
}
