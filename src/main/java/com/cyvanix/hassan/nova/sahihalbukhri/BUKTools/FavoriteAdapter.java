/*
 * Shows the saved favorite entries in a RecyclerView and ties each row's buttons to the hosting
 * Favorite activity. The activity hands the list in through setFavoriteItem. onBindViewHolder then
 * builds each row's title and description, picks light or dark backgrounds, and shows a read or
 * unread icon. Copy, share and open go through the activity's mTools and mShardPre, and for one
 * fixed escaped title they are refused with a toast when ad removal is off and there is no
 * internet. Delete asks for confirmation, removes the entry through the activity's modelData, and
 * turns off row animations from then on.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKTools;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.Favorite;
import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.cyvanix.hassan.nova.sahihalbukhri.Reading;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ourViewHolder> {

    private Context mContext;
    private boolean isDark;
    /**
     * Hosting activity; every click handler reaches its mShardPre, mTools, suondEff or modelData
     * through this field.
     */
    private Favorite act;
    /**
     * Starts as an empty list, so getItemCount is zero until setFavoriteItem swaps in the
     * activity's list.
     */
    private List<FavoriteTable> filOutLists = new ArrayList<>();
    /**
     * False until the first confirmed delete; once it is true, every later bind skips the fade
     * animations.
     */
    private boolean doAnimation = false;
    private Typeface titleTypeface , kufi;

    /**
     * The activity is read back at once from a WeakReference. When it is null or already
     * finishing, no field is assigned, so the context, activity and both typefaces stay null.
     */
    public FavoriteAdapter(Context c, Favorite activity, boolean isMoonPhone) {
        WeakReference<Favorite> weakReference = new WeakReference<>(activity);
        activity = weakReference.get();

        if (activity != null && !activity.isFinishing()) {
            this.mContext = c;
            this.isDark = isMoonPhone;
            this.act = activity;
            // Both typefaces are loaded from assets once here and shared by every row instead of
            // being loaded per bind.
            this.titleTypeface = Typeface.createFromAsset(mContext.getAssets(), "Hacen Promoter Md.ttf");
            this.kufi = Typeface.createFromAsset(mContext.getAssets() , "kufi.ttf");
        }
    }

    @NonNull
    @Override
    public ourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sub_title_row_lay, parent, false);
        return new ourViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ourViewHolder holder, int position) {
        // Entries whose trimmed title equals this resource get no book or door prefix in the
        // branch below.
        String one_Title = mContext.getResources().getString(R.string.first_title);
        // The row layout is shared with other lists, so here only delete is shown and the alarm
        // and add-to-favorite buttons are hidden.
        holder.delete.setVisibility(View.VISIBLE);
        holder.alarm.setVisibility(View.GONE);
        holder.toFavor.setVisibility(View.GONE);

        if (isDark) {
            holder.contianer.setBackgroundResource(R.drawable.card_bg_dark);
            holder.linear_animation.setBackgroundResource(R.drawable.bg_cont_dark);
            holder.Description.setTextColor(mContext.getResources().getColor(R.color.light_gray));
        } else {
            holder.contianer.setBackgroundResource(R.drawable.card_bg);
            holder.linear_animation.setBackgroundResource(R.drawable.bg_cont);
            holder.Description.setTextColor(Color.BLACK);
        }


        FavoriteTable CurrentFavorite = filOutLists.get(position);
        Calendar calendar = Calendar.getInstance();
        // The time next to each title is the current clock time at bind time in the locale's short
        // format, not a stored value, so it changes each time the row is rebound.
        DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        String shownTime = dateFormat.format(calendar.getTime());

        // Both views are cleared first because the text below is appended and views are recycled;
        // without this a reused row would keep the previous entry's text.
        holder.Description.setText("");
        holder.Description.setTypeface(kufi);

        holder.Title.setText("");
        holder.Title.setTypeface(titleTypeface);

        String Title = CurrentFavorite.getFavorite_Titles().trim();
        // There are three layouts. The fixed escaped title gets a bold copy of itself plus the
        // one_store prefix before the sub text. The first_title resource gets the plain title and
        // sub text. Any other title gets one_book before the title and one_door before the sub
        // text. Comparisons use the trimmed title, but the untrimmed title is what gets appended.
        if (!Title.equals("\u0642\u0650\u0640\u0640\u0635\u064e\u0640\u0640\u0635\u064e  \u0627\u0644\u0623\u0646\u064e\u0640\u0640\u0628\u0650\u0640\u064a\u064e\u0640\u0627\u0621 \u0648\u0627\u064f\u062e\u0631\u064e\u0649\u064e")) {
            if (!Title.equals(one_Title.trim())) {
                String b_One = mContext.getResources().getString(R.string.one_book);
                Spanned messageAD = Html.fromHtml("<font font-style= \"bold\"  color=\"#cfcf\"><b>" + b_One + "</b></font>");
                holder.Title.append(messageAD);
                holder.Title.append(" ");
            }
            holder.Title.append(CurrentFavorite.getFavorite_Titles());
            holder.Title.append("  ");
            holder.Title.append(Html.fromHtml("<font color=\"#cfcfcf\"><b>" + shownTime + "</b></font>"));
            if (!Title.equals(one_Title.trim())) {
                String b_One = mContext.getResources().getString(R.string.one_door);
                holder.Description.append(b_One + " ");
            }
            holder.Description.append(CurrentFavorite.getFavorite_Sub());
        } else {
            Spanned prophet = Html.fromHtml("<font font-style= \"bold\"  color=\"#cfcf\"><b>\u0642\u0650\u0640\u0640\u0635\u064e\u0640\u0640\u0635\u064e  \u0627\u0644\u0623\u0646\u064e\u0640\u0640\u0628\u0650\u0640\u064a\u064e\u0640\u0627\u0621 \u0648\u0627\u064f\u062e\u0631\u064e\u0649\u064e</b></font>");
            holder.Title.append(prophet);
            holder.Title.append("  ");
            holder.Title.append(Html.fromHtml("<font color=\"#cfcfcf\"><b>" + shownTime + "</b></font>"));

            String one_store = mContext.getResources().getString(R.string.one_store);
            holder.Description.append(one_store + " ");
            holder.Description.append(CurrentFavorite.getFavorite_Sub());
        }

        // Unread entries show the pink icon and read entries the border icon.
        if (!CurrentFavorite.isReadedFavorite()) {
            holder.chack.setImageResource(R.drawable.i_fv_pink);
        } else {
            holder.chack.setImageResource(R.drawable.i_fav_border);
        }

        //))))))))))))))))))))))))))))))))))))))  Animation   (((((((((((((((((((((((((((((((((((((((((((

        if (!doAnimation) {
            holder.linear_animation.startAnimation(holder.fadeTransitioAnimation);
            holder.contianer.startAnimation(holder.fadeScaleAnimation);
        }

        // Listeners capture the bind-time position and entity, so they are set again on every bind
        // to match the recycled view's new row.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.delete.startAnimation(holder.click);
                deleteDialog(position);
            }
        });
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.copy.startAnimation(holder.click);

                // Copy is refused with an error toast only when ads are not removed, the untrimmed
                // title exactly matches the fixed escaped string, and mTools reports no internet.
                // Every other case copies the page id and title, with a click sound when sound is
                // on.
                if (!act.mShardPre.isAdRemove()) {
                    if (CurrentFavorite.getFavorite_Titles().equals("\u0642\u0650\u0640\u0640\u0635\u064e\u0640\u0640\u0635\u064e  \u0627\u0644\u0623\u0646\u064e\u0640\u0640\u0628\u0650\u0640\u064a\u064e\u0640\u0627\u0621 \u0648\u0627\u064f\u062e\u0631\u064e\u0649\u064e")
                            && !act.mTools.internetIsOn()) {

                        if (act.mShardPre.isSound()) {act.suondEff.clickEff();}
                        String Warning = mContext.getResources().getString(R.string.InterNeed);
                        act.mTools.styleToast(Warning, R.style.error_Toast);
                    } else {

                        if (act.mShardPre.isSound()) {act.suondEff.clickEff();}
                        act.mTools.clipboard(filOutLists.get(position).getPageid(), filOutLists.get(position).getFavorite_Titles());
                    }
                } else {

                    if (act.mShardPre.isSound()) {act.suondEff.clickEff();}
                    act.mTools.clipboard(filOutLists.get(position).getPageid(), filOutLists.get(position).getFavorite_Titles());
                }
            }
        });
        // Share uses the same three-part gate as copy, but plays no click sound on the success
        // path.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.share.startAnimation(holder.click);
                if (!act.mShardPre.isAdRemove()) {

                    if (CurrentFavorite.getFavorite_Titles().equals("\u0642\u0650\u0640\u0640\u0635\u064e\u0640\u0640\u0635\u064e  \u0627\u0644\u0623\u0646\u064e\u0640\u0640\u0628\u0650\u0640\u064a\u064e\u0640\u0627\u0621 \u0648\u0627\u064f\u062e\u0631\u064e\u0649\u064e")
                            && !act.mTools.internetIsOn()) {

                        if (act.mShardPre.isSound()) {act.suondEff.clickEff();}
                        String Warning = mContext.getResources().getString(R.string.InterNeed);
                        act.mTools.styleToast(Warning, R.style.error_Toast);
                    } else {
                        act.mTools.shareTextMain(CurrentFavorite.getPageid());
                    }
                } else {
                    act.mTools.shareTextMain(CurrentFavorite.getPageid());
                }
            }
        });
        // A long press on either the title or the description opens the same delete confirmation
        // as the delete button.
        holder.Title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deleteDialog(position);
                return true;
            }
        });
        holder.Description.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deleteDialog(position);
                return true;
            }
        });
        // Tapping the description opens the Reading screen behind the same ad, title and internet
        // gate as copy and share.
        holder.Description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!act.mShardPre.isAdRemove()) {

                    if (CurrentFavorite.getFavorite_Titles().equals("\u0642\u0650\u0640\u0640\u0635\u064e\u0640\u0640\u0635\u064e  \u0627\u0644\u0623\u0646\u064e\u0640\u0640\u0628\u0650\u0640\u064a\u064e\u0640\u0627\u0621 \u0648\u0627\u064f\u062e\u0631\u064e\u0649\u064e")
                            && !act.mTools.internetIsOn()) {

                        if (act.mShardPre.isSound()) {act.suondEff.clickEff();}
                        String Warning = mContext.getResources().getString(R.string.InterNeed);
                        act.mTools.styleToast(Warning, R.style.error_Toast);
                    } else {
                        StartReading("MyFavorite", position);
                    }
                } else {
                    StartReading("MyFavorite", position);
                }
            }
        });
    }

    /**
     * Yes deletes through the activity's modelData, notifies the adapter of the removal and shows
     * a toast. No only closes the dialog.
     */
    private void deleteDialog(final int position) {
        new AlertDialog.Builder(act)
                .setMessage(R.string.Delete_MessagText)
                .setIcon(R.drawable.buk_icon)
                .setTitle(R.string.Delete_dilogTitle)
                .setPositiveButton(R.string.dilog_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        act.modelData.deleteFav(filOutLists.get(position));
                        // Set before notifyItemRemoved so that rows rebound by the removal do not
                        // replay the fade animations.
                        doAnimation = true;
                        notifyItemRemoved(position);
                        act.mTools.styleToast(mContext.getResources().getString(R.string.done_delete_favorite_toast), R.style.error_Toast);
                    }
                }).setNegativeButton(R.string.dilog_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * Returns the entity at an adapter position, read straight from the current list.
     */
    public FavoriteTable getFavoriteItemAt(int index) {
        return filOutLists.get(index);
    }

    /**
     * Keeps the caller's list reference itself rather than a copy, then redraws every row.
     */
    public void setFavoriteItem(List<FavoriteTable> myFavoriteTables) {
        this.filOutLists = myFavoriteTables;
        notifyDataSetChanged();//the RecyclerView to redraw the list.
    }

    /**
     * An inner, non-static class, so its animation fields can load through the adapter's act and
     * mContext. Each holder loads its own three animations when it is created.
     */
    class ourViewHolder extends RecyclerView.ViewHolder {

        TextView Title, Description;
        CardView contianer;
        ImageView chack, copy, toFavor, share, alarm, delete;
        LinearLayout linear_animation;
        Animation click = AnimationUtils.loadAnimation(act, R.anim.click);
        Animation fadeTransitioAnimation = AnimationUtils.loadAnimation(mContext.getApplicationContext(), R.anim.fade_transition_animation);
        Animation fadeScaleAnimation = AnimationUtils.loadAnimation(mContext.getApplicationContext(), R.anim.fade_scale_animation);

        ourViewHolder(View itemView) {
            super(itemView);

            Title = itemView.findViewById(R.id.txt_row_item_card_sub);
            Description = itemView.findViewById(R.id.txt_row_item_sub);
            contianer = itemView.findViewById(R.id.contianer_card_sub);

            chack = itemView.findViewById(R.id.chack_my_boxx);
            copy = itemView.findViewById(R.id.copy_to_clip);
            linear_animation = itemView.findViewById(R.id.linear_image);
            toFavor = itemView.findViewById(R.id.to_favor_data_base);
            share = itemView.findViewById(R.id.share_in_card_icon);
            alarm = itemView.findViewById(R.id.remainder_to_alarm);
            delete = itemView.findViewById(R.id.delete_single_favor);
        }
    }

    /**
     * Only the "MyFavorite" key with a non-empty list launches anything. Reading receives the page
     * id, title, source name, read flag, ad-removed flag and dark mode, and is started for a
     * result with request code 2133.
     */
    private void StartReading(String andFavorite, int position) {
        Intent intent = new Intent(act, Reading.class);
        if (andFavorite.equals("MyFavorite")) {
            if (!filOutLists.isEmpty()) {

                intent.putExtra("Page.Id.To.Be.E.Open.It", filOutLists.get(position).getPageid());
                intent.putExtra("Main.Title_subject", filOutLists.get(position).getFavorite_Titles());
                intent.putExtra("muhammed.hassan.nova.sahihalbukhri.Subjec.name", "MyFavorite");
                intent.putExtra("TitFA.n.IS_THE.TITLW=E=IS.nova.", filOutLists.get(position).isReadedFavorite());
                intent.putExtra("c.hassan.nova.SHAHA.DO.YOU_SELL_APP511245", act.mShardPre.isAdRemove());
                intent.putExtra("Phone.Mode.Dark.Or.Light", isDark);
                act.startActivityForResult(intent, 2133);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, otherwise the list size.
        return filOutLists.isEmpty() ? 0 : filOutLists.size();
    }
}
