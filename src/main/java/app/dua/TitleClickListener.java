/*
 * Handles taps on a chapter row: the title (code 0) opens the chapter's subtitles screen through
 * the Navigation component, and the done icon (code 1, default branch) asks MainActivity to show
 * its download dialog. Both read the item from the adapter's current list at the binding position
 * and reach the host through the SharedHolder listener, using primary as the view for navigation
 * and secondary as the MainTitlesFragment. Any exception in either path is logged as a warning and
 * the tap ends there.
 */
package app.dua;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKMainFragment.MainTitlesFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Main_Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.R;

import java.util.HashMap;

import app.preferences.SharedHolder;

public final class TitleClickListener implements View.OnClickListener
{
	public final int action;
	public final TitleHolder holder;
	
	public TitleClickListener(TitleHolder holder, int action)
	{
		this.action= action;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view)
	{
		switch (action){
			
			case 0 -> {
				TitleAdapter adapter = holder.adapter;
				if (adapter.listener != null) {
					int pos = holder.getBindingAdapterPosition();
					if (pos != RecyclerView.NO_POSITION) {
						// getCurrentList is the list ListAdapter last committed, so pos indexes
						// the same item the row shows.
						Main_Titles title = (Main_Titles) adapter.getCurrentList().get(pos);
						SharedHolder listener = adapter.listener;
						try {
							String subTitleLink;
							String subtitleName;
							subTitleLink = title.getReadAudio();
							subtitleName = title.getM_Titles();
							// A missing link is replaced by a fixed fallback so the bundle always
							// carries one, while a missing name ends the tap without navigating.
							if ((subTitleLink == null) || (subTitleLink.equals(""))) {
								subTitleLink = "www.google.com";
							}
							if ((subtitleName == null) || (subtitleName.equals(""))) {
								return;
							}
							// The map always holds both keys, so both containsKey checks pass and
							// the bundle gets both arguments.
							HashMap<String, String> args = new HashMap<>();
							args.put("my_SubTitle", subtitleName);
							args.put("TitleLink", subTitleLink);
							NavController navController = Navigation.findNavController((View) listener.primary);
							Bundle bundle = new Bundle();
							if (args.containsKey("my_SubTitle")) {
								bundle.putString("my_SubTitle", args.get("my_SubTitle"));
							}
							if (args.containsKey("TitleLink")) {
								bundle.putString("TitleLink", args.get("TitleLink"));
							}
							navController.navigate(R.id.action_mainTitlesFragment_to_mainSubTitlesFragment, bundle);

						} catch (Exception ex) {
							Log.w("TitleClickListener", ex);
						}
					}
				}
			}
			
			default -> {
				TitleAdapter adapter = holder.adapter;
				if (adapter.listener != null) {
					int pos = holder.getBindingAdapterPosition();
					if (pos != RecyclerView.NO_POSITION) {
						Main_Titles title = (Main_Titles) adapter.getCurrentList().get(pos);
						SharedHolder listener = adapter.listener;
						try {

							// Up to API 28 writing to shared storage needs the runtime
							// WRITE_EXTERNAL_STORAGE grant; newer versions skip the check and go
							// straight to the link test.
							if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {

								if (ContextCompat.checkSelfPermission(((MainTitlesFragment) listener.secondary).requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
									// The link is checked only once the permission is granted; a
									// null or empty link ends the tap without a dialog.
									String url = title.getReadAudio();
									if ((url == null) || (url.equals(""))) {
										return;
									}
									((MainActivity) ((MainTitlesFragment) listener.secondary).listener).showDownloadDialog(title);

								} else {
									MainTitlesFragment host = (MainTitlesFragment) listener.secondary;
									// After an earlier denial the reason is shown first; the
									// permission request is launched either way.
									if ((host != null) && (host.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE"))) {
										Toast.makeText(host.requireContext(), R.string.storage_reason, Toast.LENGTH_LONG).show();
									}
									((MainTitlesFragment) listener.secondary).resultLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
								}

							} else {
								String url = title.getReadAudio();
								if ((url == null) || (url.equals(""))) {
									return;
								}
								((MainActivity) ((MainTitlesFragment) listener.secondary).listener).showDownloadDialog(title);
							}

						} catch (Exception e) {
							Log.w("TitleClickListener", e);
						}
					}
				}
			}
		}
	}
}
