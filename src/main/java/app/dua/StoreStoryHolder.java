/*
 * Caches the title, new label, icon and container views of one store-story row for
 * StoreStoryAdapter to fill, and wires title and image taps to StoreStoryClickListener, which
 * reaches the adapter's listener through the adapter field kept here.
 */
package app.dua;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import androidx.recyclerview.widget.RecyclerView;

public final class StoreStoryHolder extends RecyclerView.ViewHolder
{
	public final StoreStoryAdapter adapter;
	public final RelativeLayout container;
	public final AppCompatImageView image, newLabel;
	public final AppCompatTextView title;
	
	
	public StoreStoryHolder(StoreStoryAdapter adapter, View view)
	{
		super(view);
		
		this.adapter = adapter;
		
		title = view.findViewById(R.id.to_stores_story_title);
		newLabel = view.findViewById(R.id.to_stores_new_label);
		image = view.findViewById(R.id.to_stores_imgView);
		container = view.findViewById(R.id.to_stores_view_holder);
		
		title.setSoundEffectsEnabled(true);
		title.setOnClickListener(new StoreStoryClickListener(this, 0));
		// The image uses code 1, which StoreStoryClickListener handles in its default branch
		// exactly like the title's 0.
		image.setOnClickListener(new StoreStoryClickListener(this, 1));
	}
}
