/*
 * Holds the views of activity_reading: the WebView with the text, the copy, share and expand
 * buttons, the toolbar, the banner container, and the audio row with play, sound, next, seek bar
 * and time labels. Two of the views are stored under two field names each, set by the constructor,
 * so either field reaches the same widget.
 */
package databinding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of activity_reading. The player buttons follow the old reader: on_of_read is the
 * play/pause button, on_off_reader_voice the sound button.
 */
public final class ReadingBinding {

    public final RelativeLayout rootLayout;
    public final LinearLayout audioPlayContainer;
    public final FrameLayout bannerAdsContainer;
    public final WebView bukWebView;
    public final AppCompatImageView copyFabBtn;
    public final AppCompatTextView currentReadTime;
    /**
     * positionText is the same view as currentReadTime: text written through one shows through the
     * other.
     */
    public final AppCompatTextView positionText;
    public final AppCompatImageView expandFabBtn;
    public final AppCompatImageView nextPage;
    public final AppCompatImageView playButton;
    public final AppCompatImageView onOffReaderVoice;
    /**
     * musicButton and onOffReaderVoice point to one image, so an icon change through either name
     * changes the single button.
     */
    public final AppCompatImageView musicButton;
    public final Toolbar premiumToolbar;
    public final AppCompatImageView fullscreenButton;
    public final SeekBar seekBar;
    public final AppCompatImageView shareFabBtn;
    public final AppCompatTextView durationText;

    /**
     * Parameters follow layout id names while several fields are renamed: onOfRead becomes
     * playButton, premiumReadingToolbar premiumToolbar, readingFullscreenExit fullscreenButton,
     * seekProgReading seekBar and totalAudioTime durationText.
     */
    public ReadingBinding(RelativeLayout rootLayout, LinearLayout audioPlayContainer, FrameLayout bannerAdsContainer,
                          WebView bukWebView, AppCompatImageView copyFabBtn, AppCompatTextView currentReadTime,
                          AppCompatImageView expandFabBtn, AppCompatImageView lastPage, AppCompatImageView nextPage,
                          AppCompatImageView onOfRead, AppCompatImageView onOffReaderVoice, Toolbar premiumReadingToolbar,
                          AppCompatImageView readingFullscreenExit, AppBarLayout readingToolbarContainer,
                          SeekBar seekProgReading, AppCompatImageView shareFabBtn, AppCompatTextView totalAudioTime) {
        this.rootLayout = rootLayout;
        this.audioPlayContainer = audioPlayContainer;
        this.bannerAdsContainer = bannerAdsContainer;
        this.bukWebView = bukWebView;
        this.copyFabBtn = copyFabBtn;
        this.currentReadTime = currentReadTime;
        this.positionText = currentReadTime;
        this.expandFabBtn = expandFabBtn;
        this.nextPage = nextPage;
        this.playButton = onOfRead;
        this.onOffReaderVoice = onOffReaderVoice;
        this.musicButton = onOffReaderVoice;
        this.premiumToolbar = premiumReadingToolbar;
        this.fullscreenButton = readingFullscreenExit;
        this.seekBar = seekProgReading;
        this.shareFabBtn = shareFabBtn;
        this.durationText = totalAudioTime;
    }
}
