/*
 * Handles taps on a story row's text and icons by taking the holder's adapter position and acting
 * on the story at that same index in the hosting MainStoryFragment's stories list, which therefore
 * has to stay in step with the adapter's rows. Each action first needs the adapter's listener set
 * and a valid position; icon actions also play the holder's click animation. Share and copy go
 * through the fragment's networkHelper, bookmarking through its view model repository, and opening
 * through MainStoryFragment.openStory.
 */
package app.dua;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.stores.MainStoryFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Collection;

import ui.fullscreen.PageViewModel;
import listeners.StoryListener;
import bookmarks.NameMatcher;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;

/**
 * Action codes: 0 (subtitle) and 4 (title) open the story, 1 (clipboard icon) copies its page, 2
 * (bookmark icon) adds a favorite, and 3 (share icon) shares its page.
 */
public final class StoryClickListener implements View.OnClickListener
{
	public final int action;
	public final StoryHolder holder;
	
	public StoryClickListener(StoryHolder holder, int action)
	{
		this.action = action;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view)
	{
		switch (action){
			case 3 -> {
				StoryAdapter adapter = holder.adapter;
				if (adapter.listener != null) {
					int pos = holder.getAdapterPosition();
					if (pos != RecyclerView.NO_POSITION) {
						holder.shareIcon.startAnimation(holder.clickAnimation);
						// The story id is shared as text, so id 42 is passed as "42".
						StoryListener listener = adapter.listener;
						((MainStoryFragment) listener.fragment).networkHelper.share("" + (((MainStoryFragment) listener.fragment).stories.get(pos)).getId());
					}
				}
			}
			
			case 2 -> {
				StoryAdapter adapter = holder.adapter;
				if (adapter.listener != null) {
					int pos = holder.getAdapterPosition();
					if (pos != RecyclerView.NO_POSITION) {
						holder.bookmarkIcon.startAnimation(holder.clickAnimation);
						StoryListener listener = adapter.listener;
						// using calender for the get time -- date //
						Calendar calendarTime = Calendar.getInstance();
						// to get the time only //
						DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
						// The bookmark title joins the story title and the short local time, for
						// example "Title * 3:45 PM"; the time format follows the device locale.
						String formattedTime = dateFormat.format(calendarTime.getTime());

						Titles story = ((MainStoryFragment) listener.fragment).stories.get(pos);
						// getting the id of the story //
						String id = story.getId() + "";
						// getting the title of the story //
						String mainTitle = story.getMain_title();
						String key = id + "";
						String title = mainTitle + " * " + formattedTime;
						MainStoryFragment fragment = (MainStoryFragment) listener.fragment;

						PageViewModel favoritesStore = fragment.viewModel;
						Collection storeList = fragment.pendingStories;

						// pendingStories is tested with NameMatcher against the id key; on any
						// match nothing is saved and only the is_inside toast appears.
						if (storeList.stream().anyMatch(new NameMatcher(key, 1))) {
							Toast.makeText(fragment.requireContext(), fragment.requireContext().getResources().getString(R.string.is_inside), Toast.LENGTH_SHORT).show();
						} else {
							// The favorite keeps the id as its key, the timestamped title and the
							// story's subtitle.
							FavoriteTable favoriteItem = new FavoriteTable(key, title, story.getSub_title(), false);
							favoritesStore.repository.saveFavorite(favoriteItem);
							Toast.makeText(fragment.requireContext(), fragment.requireContext().getResources().getString(R.string.add_to_favorite_toast), Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
			
			case 1 -> {
				StoryAdapter adapter = holder.adapter;
				if (adapter.listener != null) {
					int pos = holder.getAdapterPosition();
					if (pos != RecyclerView.NO_POSITION) {
						holder.clipboardIcon.startAnimation(holder.clickAnimation);
						// Copy hands the id text and the subtitle of the story at this index to
						// the fragment's networkHelper.
						StoryListener listener = adapter.listener;
						((MainStoryFragment) listener.fragment).networkHelper.copy(((MainStoryFragment) listener.fragment).stories.get(pos).getId() + "", ((MainStoryFragment) listener.fragment).stories.get(pos).getSub_title());
					}
				}
			}
			
			// Subtitle taps (0) and title taps (4, reaching default) both open the story at the
			// tapped index.
			case 0 -> {
				StoryAdapter adapter = holder.adapter;
				if (adapter.listener != null) {
					int pos = holder.getAdapterPosition();
					if (pos != RecyclerView.NO_POSITION) {
						StoryListener listener = adapter.listener;
						MainStoryFragment.openStory((MainStoryFragment) listener.fragment, pos);
					}
				}
			}
			default -> {
				StoryAdapter adapter = holder.adapter;
				if (adapter.listener != null) {
					int pos = holder.getAdapterPosition();
					if (pos != RecyclerView.NO_POSITION) {
						StoryListener listener = adapter.listener;
						MainStoryFragment.openStory((MainStoryFragment) listener.fragment, pos);
					}
				}
			}
		}
	}
}
