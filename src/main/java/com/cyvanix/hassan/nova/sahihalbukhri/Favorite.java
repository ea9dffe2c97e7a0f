/*
 * Shows the saved favorites from the Room-backed view model and lets the user search, scroll and
 * clear them. The observer in dbTables pushes each new favorites list into FavoriteAdapter, keeps
 * a copy in favoriteTableList and picks the recycler's adapter. Typing in the search field runs
 * SearchFavorite through afterTextChanged, which swaps in an observer for a LIKE query. The header
 * row and the search field take turns on screen, tracked by isIconShown: OpenIconsLayout shows the
 * header and openSearchLayout shows the search field. deleteFavorites is the shared click handler
 * for the delete, back and stop-search icons.
 */
package com.cyvanix.hassan.nova.sahihalbukhri;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.efaso.admob_advanced_native_recyvlerview.AdmobNativeAdAdapter;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DataViewModle;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKTools.FavoriteAdapter;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKTools.SuondEff;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKTools.Tools;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKTools.shardPre;

import java.util.ArrayList;
import java.util.List;

public class Favorite extends AppCompatActivity implements TextWatcher {

    private ImageView backHome;
    private TextView empty;
    public Tools mTools;

    private EditText SeaText;

    private FavoriteAdapter favoriteAdapter;
    private RecyclerView recycler;

    private LinearLayout seaLayout;
    private LinearLayout favorLayout;

    private ConstraintLayout UpMenuLayout;
    private ImageView stopSearch;

    /**
     * Read from the launching intent's extra and false when the intent or the extra is absent; it
     * picks the adapter style and the colours set in DARK_MODE.
     */
    private boolean IsDarkMode;
    public shardPre mShardPre;
    public DataViewModle modelData;
    private Animation rotateUp;
    private Animation rotateDown;
    private ImageView scrollIcon;
    /**
     * Holds the latest full list from getAllFavorites; its size decides whether search can open
     * and deletion can start, and sets the scroll target.
     */
    private List<FavoriteTable> favoriteTableList = new ArrayList<>();
    /**
     * Gives the direction of the next scroll-icon tap: false scrolls to the end, true back to the
     * top.
     */
    private boolean isScrollDown = false;
    /**
     * Starts false so that the OpenIconsLayout call in onCreate runs its body once and shows the
     * header.
     */
    private boolean isIconShown = false;
    public SuondEff suondEff;
    /**
     * Holds the latest search result; if it is empty when the search closes, the search text is
     * cleared.
     */
    private List<FavoriteTable> searchValue = new ArrayList<>();
    private LiveData<List<FavoriteTable>> searchLiveData;
    /**
     * Lists longer than this show the scroll icon: 6 favorites show it and 5 hide it.
     */
    private static final int REY_INTAVL_FAB = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are read before setContentView because requestWindowFeature must run before
        // any content is added to the window.
        mShardPre = new shardPre(this);
        if (mShardPre.isFullscreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_favorite);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        rotateDown = AnimationUtils.loadAnimation(this, R.anim.rotate_d);
        rotateUp = AnimationUtils.loadAnimation(this, R.anim.rotate);
        UpMenuLayout = findViewById(R.id.favorite_icon_and_title_cont);
        SeaText = findViewById(R.id.favor_search_view_text);
        // Each edit reaches SearchFavorite through afterTextChanged, including the programmatic
        // setText("") calls in OpenIconsLayout, which SearchFavorite then ignores as blank.
        SeaText.addTextChangedListener(this);
        seaLayout = findViewById(R.id.favor_search_lay);
        favorLayout = findViewById(R.id.favorite_lay_out);
        stopSearch = findViewById(R.id.favor_stop_s_iv);
        backHome = findViewById(R.id.favor_back_home);
        scrollIcon = findViewById(R.id.favor_list_pointer);
        recycler = findViewById(R.id.favor_recycler_view);
        empty = findViewById(R.id.list_is_empty);
        mTools = new Tools(this, this);
        suondEff = new SuondEff(this);

        TextView names = findViewById(R.id.list_name_of);
        Intent intent = getIntent();
        if (intent != null) {
            IsDarkMode = intent.getBooleanExtra("Phone.Mode.Dark.Or.Light", false);
        }
        Typeface f = Typeface.createFromAsset(this.getAssets(), "Hacen Promoter Md.ttf");
        names.setTypeface(f);
        names.setText(this.getResources().getString(R.string.favoriteTable));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setHasFixedSize(true);
        // The adapter must exist before dbTables, because its observer feeds the adapter.
        favoriteAdapter = new FavoriteAdapter(this, this, IsDarkMode);
        modelData = ViewModelProviders.of(this).get(DataViewModle.class);
        // The observer is registered before OpenIconsLayout runs, and the isIconShown check in
        // OpenIconsLayout passes on this first call.
        dbTables();
        DARK_MODE();
        OpenIconsLayout();
    }


    private void dbTables() {
        // The observer gets the current favorites and then each later change to them.
        modelData.getAllFavorites().observe(this, new Observer<List<FavoriteTable>>() {
            @Override
            public void onChanged(List<FavoriteTable> favoriteTables) {
                favoriteAdapter.setFavoriteItem(favoriteTables);
                if (favoriteTables.size() > REY_INTAVL_FAB) {
                    scrollIcon.setVisibility(View.VISIBLE);
                } else {
                    scrollIcon.setVisibility(View.GONE);
                }

                // On each change the recycler's adapter is set again: wrapped in a native-ad
                // adapter with an item interval of 4 while ads are on, or as FavoriteAdapter
                // itself once they are removed.
                if (!mShardPre.isAdRemove()) {
                    AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with("ca-app-pub-3940256099942544/2247696110", favoriteAdapter, "custom")
                            .adItemIterval(4)
                            .build();
                    recycler.setAdapter(admobNativeAdAdapter);
                } else {
                    recycler.setAdapter(favoriteAdapter);
                }

                favoriteTableList = favoriteTables;
                // An empty list hides the recycler and shows the empty message; nothing in this
                // observer makes the recycler visible again.
                if (favoriteTables.size() == 0) {
                    recycler.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                    empty.setText(getResources().getString(R.string.favorite_is_Empty));
                }
            }
        });

        // Taps alternate the direction: with 8 favorites the first tap scrolls to position 7 and
        // rotates the icon up, and the next tap scrolls to 0 and rotates it down.
        scrollIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isScrollDown) {
                    recycler.smoothScrollToPosition(0);
                    scrollIcon.startAnimation(rotateDown);
                    isScrollDown = false;
                }
                else{
                    isScrollDown = true;
                    scrollIcon.startAnimation(rotateUp);
                    recycler.smoothScrollToPosition(favoriteTableList.size()-1);
                }
            }
        });
    }


    private void DARK_MODE() {
        if (IsDarkMode) {
            SeaText.setBackgroundResource(R.drawable.search_input_dark_style);
            seaLayout.setBackgroundColor(Color.BLACK);
            favorLayout.setBackgroundColor(getResources().getColor(R.color.jen_black));
        } else {
            favorLayout.setBackgroundColor(getResources().getColor(R.color.light_gray));
            SeaText.setBackgroundResource(R.drawable.search_input_style);
            seaLayout.setBackgroundColor(Color.WHITE);
        }
    }


    /**
     * The clicked view is cast to ImageView, so only ImageView icons can use this handler. Delete
     * does nothing when the list is empty.
     */
    public void deleteFavorites(View d) {
        int ids = ((ImageView) d).getId();
        if (ids == R.id.favor_delete_iv) {
            if (mShardPre.isSound()) {suondEff.clickEff();
            }

            if (favoriteTableList.size() > 0) {
                deleteFav();
            }

        } else if (ids == R.id.favor_back_home) {
            finish();

        } else if (ids == R.id.favor_stop_s_iv) {
            if (mShardPre.isSound()) {suondEff.clickEff();
            }
            OpenIconsLayout();
        }
    }

    /**
     * Asks before deleting; Yes clears every favorite through the view model, and the dbTables
     * observer then receives an empty list and shows the empty message.
     */
    private void deleteFav() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.ask_msg_fav_delete)
                .setIcon(R.drawable.buk_icon)
                .setTitle(R.string.Delete_dilogTitle)
                .setPositiveButton(R.string.dilog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        modelData.deleteAllFav();
                    }
                })
                .setNegativeButton(R.string.dilog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Blank or whitespace-only input is ignored, so the adapter keeps its last items. The text is
     * wrapped in % to match anywhere: "sal" becomes "%sal%".
     */
    private void SearchFavorite(String search) {
        if (search.trim().length() > 0) {
            // Only the newest search is observed, so an older one can't overwrite its results.
            if (searchLiveData != null) searchLiveData.removeObservers(this);
            searchLiveData = modelData.SearchFavorites("%" + search + "%");
            searchLiveData.observe(this, new Observer<List<FavoriteTable>>() {
                @Override
                public void onChanged(List<FavoriteTable> favoriteTables) {
                    favoriteAdapter.setFavoriteItem(favoriteTables);
                    // Search results are set on FavoriteAdapter directly, without the ad wrapper
                    // used for the full list.
                    recycler.setAdapter(favoriteAdapter);
                    searchValue = favoriteTables;
                }
            });
        }
    }

    public void StartSearchingInFavorite(View v) {
        if (mShardPre.isSound()) { suondEff.clickEff();
        }
        // The click sound plays even when openSearchLayout then does nothing.
        openSearchLayout();
    }

    private void openSearchLayout() {
        // There is nothing to search with no favorites, and the search field is shown only while
        // the header is up.
        if (favoriteTableList.size() <= 0) {
            return;
        }
        if (isIconShown) {
            UpMenuLayout.setVisibility(View.GONE);
            SeaText.setVisibility(View.VISIBLE);
            SeaText.setImeOptions(6);
            stopSearch.setVisibility(View.VISIBLE);
            backHome.setVisibility(View.GONE);
            isIconShown = false;
        }
    }

    private void OpenIconsLayout() {
        if (!isIconShown) {
            UpMenuLayout.setVisibility(View.VISIBLE);
            stopSearch.setVisibility(View.GONE);
            backHome.setVisibility(View.VISIBLE);
            // After a non-blank search the search stops being observed and the full list is
            // reloaded through dbTables.
            if (SeaText.getText().toString().trim().length() <= 0) {
                SeaText.setText("");
            } else {
                if (searchLiveData != null) searchLiveData.removeObservers(this);
                if (searchValue.size() <= 0) {
                    SeaText.setText("");
                }
                dbTables();
            }

            SeaText.setText("");

            SeaText.setVisibility(View.GONE);

            // The keyboard is hidden only when some view has focus, since that view supplies the
            // window token.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager)
                        this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // Setting this flag lets openSearchLayout show the search field again and stops repeat
            // calls here.
            isIconShown = true;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The whole current text is searched after each edit; the two callbacks above are left
        // empty.
        SearchFavorite(editable.toString());
    }
}
