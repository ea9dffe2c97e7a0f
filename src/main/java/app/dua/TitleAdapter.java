/*
 * Binds chapter rows from Main_Titles items in a raw ListAdapter, numbering each row after the
 * first and showing the first as a bold header. The done icon is enabled only for items with an
 * audio link, which gates the download tap in TitleClickListener; the listener field is what those
 * click handlers read.
 */
package app.dua;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Main_Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.R;

import java.util.Locale;

import app.preferences.SharedHolder;
import diff.ItemDiffCallback;

public final class TitleAdapter extends ListAdapter
{
	public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(4);
	public SharedHolder listener;

	public TitleAdapter(ItemDiffCallback config)
	{
		super(config);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		TitleHolder h = (TitleHolder) holder;
		Main_Titles titleItem = (Main_Titles) getItem(position);

		String audioLink = titleItem.getReadAudio();
		// A link that is blank after trimming disables the icon, and a disabled view does not fire
		// its click listener, so no download starts for it.
		if ((audioLink == null) || (audioLink.trim().equals(""))) {
			h.doneIcon.setEnabled(false);

		} else {
			h.doneIcon.setEnabled(true);
		}

		if (position > 0) {
			h.title.setText("");
			// Both formats print the plain number: position 7 gives "7- " and 12 gives "12- ",
			// followed by the one_book string, a space and the title.
			String number = position <= 9 ? String.format(Locale.getDefault(), "%01d", position) : String.format(Locale.getDefault(), "%02d", position);
			String title = String.format("%s", number + "- ");
			TextView header = h.title;
			header.append(title);
			header.append(h.itemView.getResources().getString(R.string.one_book));
			header.append(" ");
			header.append(titleItem.getM_Titles());

		} else {
			// The text is cleared before appending so a recycled row does not keep its old title.
			h.title.setText("");
			String modTitle = "<font font-style= \"bold\"  color=\"#cfcf\"><b>" + titleItem.getM_Titles() + " </b></font>  ";
			Spanned boldTitle = Html.fromHtml(modTitle, Html.FROM_HTML_MODE_LEGACY);
			h.title.append(boldTitle);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_row_lay, parent, false);
		return new TitleHolder(this, v);
	}
}
