/*
 * Click handler for a download dialog. It hands url to the system DownloadManager, which saves
 * into the public Downloads folder, and shows a toast for success or failure. It then shows the
 * activity's rewarded ad if one is loaded and cancels the dialog. The ad and the dialog cancel
 * happen whether or not the download was queued.
 */
package app.callbacks;

import android.app.Dialog;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.net.URL;

public final class DownloadClickListener
        implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final String title;
    public final String url;

    public DownloadClickListener(MainActivity mainActivity, String url, String name, Dialog dialog) {
        this.activity = mainActivity;
        this.url = url;
        this.title = name;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String address = this.url;
        String title = this.title;
        int i = MainActivity.REQUEST_NONE;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        try {
            // A malformed address makes new URL throw MalformedURLException, which the catch turns
            // into the error toast instead of letting it escape the click.
            URL url = new URL(address);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse("" + url));
            // The file name is title plus ".mp4", so a title of "Lesson 1" saves as
            // Downloads/Lesson 1.mp4. The second setNotificationVisibility call replaces the
            // first, so the notification stays visible during and after completion.
            request.setAllowedOverRoaming(true).setAllowedOverMetered(true).setAllowedOverRoaming(true).setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".mp4").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setTitle(title).setMimeType("audio/mp4").setDescription("Downloading.....").allowScanningByMediaScanner();
            ((DownloadManager) mainActivity.getApplicationContext().getSystemService("download")).enqueue(request);
            Toast.makeText(mainActivity.getApplicationContext(), mainActivity.getResources().getString(R.string.download_start), Toast.LENGTH_SHORT).show();
        } catch (Exception unused) {
            Toast.makeText(mainActivity.getApplicationContext(), "Download Error", Toast.LENGTH_SHORT).show();
        }
        RewardedAd ad = mainActivity.rewardedAd;
        if (ad != null) {
            // MainAdListener receives the reward callback and passes the reward amount on to
            // prefsViewModel.
            ad.show(mainActivity, new MainAdListener(mainActivity));
        }
        this.dialog.cancel();
    }
}
