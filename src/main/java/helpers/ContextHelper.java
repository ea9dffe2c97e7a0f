package helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Copy, share, toast and store-link helper of the screens, with the app's fonts (the successor of
 * the older BUKTools.Tools). A page's text is read from assets "html/page_<id>.html" with its tags
 * removed. Fonts: typeface is "Hacen Promoter Md.ttf", typefaceOne "kufi.ttf", typefaceDefault the
 * system default.
 */
public final class ContextHelper {

    public final Context context;
    public final Typeface typeface;
    public final Typeface typefaceOne;
    public final Typeface typefaceDefault;
    public final Animation clickAnimation;

    public ContextHelper(Context context) {
        this.context = context;
        this.typeface = Typeface.createFromAsset(context.getAssets(), "Hacen Promoter Md.ttf");
        this.typefaceOne = Typeface.createFromAsset(context.getAssets(), "kufi.ttf");
        this.typefaceDefault = Typeface.DEFAULT;
        this.clickAnimation = AnimationUtils.loadAnimation(context, R.anim.click);
    }

    /**
     * A connection that is still being set up counts as online.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * The page's plain text; what was read before a failure (possibly nothing) on an IOException.
     */
    private String readPage(String pageId) {
        StringBuilder html = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("html/page_" + pageId + ".html")))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                html.append(line).append(' ');
            }
        } catch (IOException e) {
            e.fillInStackTrace();
        }
        return Html.fromHtml(html.toString(), Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /**
     * Offers the page's text through a share chooser; nothing happens when no app takes text.
     */
    public final void share(String pageId) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, readPage(pageId));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.just_share)));
        }
    }

    /**
     * Copies the title, a line break and the page's text.
     */
    public final void copy(String pageId, String title) {
        copyToClipboard(title + "\n" + readPage(pageId));
    }

    public final void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.copy_to_clipboard), text));
        showToast(R.style.other_Toast, context.getString(R.string.copy_text_to_clipboard));
    }

    /**
     * The style names the kind of message (R.style.error_Toast or R.style.other_Toast); the toast
     * itself is a plain one.
     */
    public final void showToast(int style, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public final void rateApp() {
        openLink("https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public final void showDeveloperApps() {
        openLink("https://play.google.com/store/apps/developer?id=EXAMPLE+DEVELOPER");
    }

    /**
     * Asks the store whether a newer version exists, and opens the app's store page if so.
     */
    public final void checkForUpdate() {
        AppUpdateManagerFactory.create(context).getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                rateApp();
            }
        });
    }

    /**
     * Writes to the support address through an email app.
     */
    public final void openSupportSite() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.setType("message/rfc822");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, "Send Email"));
        }
    }

    private void openLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
