/*
 * Caches the title text and done icon of one chapter row, styles its card background and title
 * typeface once at creation, and sends title taps (code 0) and done-icon taps (code 1) to
 * TitleClickListener.
 */
package app.dua;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import helpers.ContextHelper;

public final class TitleHolder extends RecyclerView.ViewHolder
{
	public final TitleAdapter adapter;
	public final AppCompatTextView title;
	public final AppCompatImageView doneIcon;
	
	
	public TitleHolder(TitleAdapter adapter, View view)
	{
		super(view);
		
		this.adapter = adapter;
		
		title = view.findViewById(R.id.txt_row_item_card);
		CardView root = view.findViewById(R.id.contianer_card);
		doneIcon = view.findViewById(R.id.icon_image_done);
		
		// A ContextHelper is built for each row just to read typefaceOne.
		ContextHelper helper = new ContextHelper(view.getContext());

		root.setBackgroundResource(R.drawable.card_bg_dark);
		title.setTypeface(helper.typefaceOne);

		title.setOnClickListener(new TitleClickListener(this,0));
		doneIcon.setOnClickListener(new TitleClickListener(this, 1));
	}
}
