/*
 * Fills a RecyclerView from one of two lists, either main titles or subtitles, and the list set
 * most recently through setBigList or setSmallList decides which. Which list is empty decides
 * everything else: the layout inflated, the views the holder looks up, and which half of
 * onBindViewHolder runs. A subtitle row shows numbered text, a read mark and a favorite mark, and
 * has click handlers for favoriting, the time picker, sharing, copying and opening the Reading
 * activity. A main-title row shows read progress and passes clicks to MainActivity.TitlesClick.
 * Rows whose main title equals store_title need internet for their actions unless ads are removed,
 * and all row actions go through fields on the MainActivity held in LocalMainAct.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKTools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Main_Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.cyvanix.hassan.nova.sahihalbukhri.Reading;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ourViewHolder> {

   /**
    * The subtitle list is taken by reference from setBigList. getItemCount and onBindViewHolder
    * use it whenever it is non-empty.
    */
   private List<Titles> subTitles = new ArrayList<>();
   /**
    * The main-title list is taken by reference from setSmallList. It is cleared whenever a
    * subtitle list is set, so the two setters leave at most one of the lists filled.
    */
   private List<Main_Titles> mainTitles = new ArrayList<>();

   /**
    * Strong reference taken once in the constructor, and only if the activity was not finishing at
    * that moment. Every bind and click path dereferences it.
    */
   private MainActivity LocalMainAct;
   private Context mContext ;
   /**
    * Lets isDark re-check on each call whether the activity still exists and is not finishing.
    */
   private WeakReference<MainActivity> weak ;

  /**
   * Holds the subtitle text of the last row whose alarm button opened the time picker. It starts
   * as an empty string.
   */
  public String pos = "" ;

    /**
     * Fixed main-title text compared with each subtitle row's main title. Matching rows get their
     * own numbering and styling, and their actions require internet when ads are not removed.
     */
    public String store_title;

    /**
     * Keeps the context for resources and animations, and wraps the activity weakly so theme
     * checks can notice when it goes away.
     */
    public RecyclerAdapter(Context context,  MainActivity mainAct) {
        mContext = context ;
        store_title = "\u0642\u0650\u0640\u0640\u0635\u064e\u0640\u0640\u0635\u064e  \u0627\u0644\u0623\u0646\u064e\u0640\u0640\u0628\u0650\u0640\u064a\u064e\u0640\u0627\u0621 \u0648\u0627\u064f\u062e\u0631\u064e\u0649\u064e";
        weak = new WeakReference<>(mainAct);
        MainActivity reference = weak.get();
        if (reference != null  && !reference.isFinishing()){
            LocalMainAct = reference ;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per layout, so a holder of the other layout is never reused.
        return mainTitles.isEmpty() ? 0 : 1;
    }

    @Override
    public ourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView;
        if (mainTitles.isEmpty()) {
            inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_title_row_lay, parent, false);
        } else {
            inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_row_lay, parent, false);
        }
        return new ourViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(final ourViewHolder holder, final int position) {
        // Any exception during binding, including a null LocalMainAct or a bad number in
        // ConnectedMainTitle, is logged and the row stays partly bound.
        try {
            // Tests the subtitle list rather than the main list. When both are empty, getItemCount
            // returns 0 and no bind happens.
            if (!subTitles.isEmpty()) {
                String the_first_title = mContext.getResources().getString(R.string.first_title);
                holder.delete.setVisibility(View.GONE);
                final Titles CurrentSub = subTitles.get(position);

                if (isDark()) {
                    holder.container.setBackgroundResource(R.drawable.card_bg_dark);
                    holder.img_user.setBackgroundResource(R.drawable.bg_cont_dark);
                    holder.Description.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                } else {
                    holder.container.setBackgroundResource(R.drawable.card_bg);
                    holder.Description.setTextColor(Color.BLACK);
                    holder.img_user.setBackgroundResource(R.drawable.bg_cont);
                }

                // Holders are reused, so the icon is reset to the border version first; the
                // favorites scan below switches it to pink only on a match.
                holder.toFavor.setImageResource(R.drawable.i_fav_border);
                // One-based row number shown to the user; position 0 displays as 1.
                int count = position + 1;

                // Rows that do not belong to store_title get the book prefix on the title and the
                // door prefix on the description. Both prefixes are left out when the main title
                // equals the first_title resource.
                if (!CurrentSub.getMain_title().trim().equals(store_title.trim())) {
                    holder.Title.setText("");
                    if (!CurrentSub.getMain_title().trim().equals(the_first_title.trim())) {
                        holder.Title.append(mContext.getResources().getString(R.string.one_book));
                        holder.Title.append(" ");
                    }
                    holder.Title.append(CurrentSub.getMain_title());
                    holder.Description.setText("");
                    if (!CurrentSub.getMain_title().trim().equals(the_first_title.trim())) {
                        String local;
                        // Each format width equals the digit count of its range, so no zeros are
                        // added: count 7 gives "7", 42 gives "42" and 123 gives "123". The default
                        // locale can change which digit characters are used.
                        if (count > 99) {
                            local =String.format(Locale.getDefault(), "%03d",count);
                        } else if (count > 9) {
                            local = String.format(Locale.getDefault(), "%02d",count);
                        } else {
                            local = String.format(Locale.getDefault(), "%01d",count);
                        }

                        // Appends the number with a dash, for example "42- ", ahead of the prefix
                        // and subtitle.
                        holder.Description.append(String.format("%s", local +"- "));

                        holder.Description.append(mContext.getResources().getString(R.string.one_door));
                        holder.Description.append(" ");
                    }
                    holder.Description.append(CurrentSub.getSub_title());

                } else {
                    // Rows under store_title keep the main title unprefixed and number their
                    // description with the store prefix instead.
                    holder.Title.setText("");
                    holder.Title.setText(CurrentSub.getMain_title());
                    holder.Description.setText("");
                    String local ;
                    if (count > 9) {
                        local =String.format(Locale.getDefault(), "%02d",count);
                    } else {
                        local =String.format(Locale.getDefault(), "%01d",count);
                    }
                    holder.Description.append(String.format("%s", local + "- "));
                    holder.Description.append(mContext.getResources().getString(R.string.one_store));
                    holder.Description.append(" ");

                    // Only positions 0 to 25 (rows 1 to 26) get the subtitle in green through
                    // Html.fromHtml, followed by a fixed suffix. Later rows append the subtitle as
                    // plain text.
                    if (position < 26) {
                        Spanned sp = Html.fromHtml("<font font-style= \"bold\"  color=\"#00fd00\">" + CurrentSub.getSub_title() + "</font>");
                        holder.Description.append(sp);
                        holder.Description.append(" ");
                        holder.Description.append("\u0639\u064e\u0644\u064e\u0640\u064a\u0640\u0640\u0647 \u0627\u0644\u0633\u0651\u064e\u0640\u0644\u0627\u064e\u0645\u064e");
                    } else {
                        holder.Description.append(CurrentSub.getSub_title());
                    }

                }


                // The read flag is stored as a string, and any letter case of "true" counts as
                // read.
                if (CurrentSub.getAreSubjectRead().toLowerCase().equals("true")) {
                    holder.check.setImageResource(R.drawable.ic_check_three);
                } else {
                    holder.check.setImageResource(R.drawable.ic_check_one);
                }
                holder.Description.setTypeface(LocalMainAct.tools.getKufi());
                holder.Title.setTypeface(LocalMainAct.tools.getTypefaces0());
                // The id is turned into a string because favorite entries store their page id as
                // text.
                String idPage = String.valueOf(CurrentSub.getId());

                // A linear scan of the activity's in-memory favorites marks the row pink on the
                // first match.
                for (FavoriteTable favoritesObj : LocalMainAct.favorites_) {
                    if (favoritesObj.getPageid().equals(idPage)) {
                        holder.toFavor.setImageResource(R.drawable.i_fv_pink);
                        break;
                    }
                }

                // The favorites list is scanned again at click time, since it may have changed
                // after binding. The data comes from the bind-time position. A new FavoriteTable
                // is inserted through the view model only when no entry has this id. For a
                // store_title row with ads not removed and no internet, the click sound plays (if
                // sound is enabled) and an error toast is shown instead.
                holder.toFavor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View w) {
                        holder.toFavor.startAnimation(holder.click);
                        String id = String.valueOf(subTitles.get(position).getId());
                        String mainTit = subTitles.get(position).getMain_title();
                        String subTi = subTitles.get(position).getSub_title();
                        boolean isFound = false;
                        for (FavoriteTable t : LocalMainAct.favorites_) {
                            if (t.getPageid().equals(id)) {
                                isFound = true;
                                break;
                            }
                        }
                        if (!isFound) {
                            if (!LocalMainAct.preDataBase.isAdRemove()) {
                                // This uses exact equals without trim, while the display branch
                                // above compares trimmed strings.
                                if (CurrentSub.getMain_title().equals(store_title)) {
                                    if (!LocalMainAct.tools.internetIsOn()){
                                        if(LocalMainAct.preDataBase.isSound())
                                            LocalMainAct.ClickSound.clickEff();
                                        LocalMainAct.tools.styleToast(mContext.getResources().getString(R.string.InterNeed),R.style.error_Toast);

                                    }else {
                                        holder.toFavor.setImageResource(R.drawable.i_fv_pink);
                                        LocalMainAct.viewModel.insertFav(new FavoriteTable(id, mainTit, subTi, false));
                                        LocalMainAct.tools.styleToast(mContext.getResources().getString(R.string.add_to_favorite_toast),R.style.favorite_Add_Toast);
                                        return;
                                    }
                                }else {
                                    holder.toFavor.setImageResource(R.drawable.i_fv_pink);
                                    LocalMainAct.viewModel.insertFav(new FavoriteTable(id, mainTit, subTi, false));
                                    LocalMainAct.tools.styleToast(mContext.getResources().getString(R.string.add_to_favorite_toast),R.style.favorite_Add_Toast);
                                }
                            } else {
                                holder.toFavor.setImageResource(R.drawable.i_fv_pink);
                                LocalMainAct.viewModel.insertFav(new FavoriteTable(id, mainTit, subTi, false));
                                LocalMainAct.tools.styleToast(mContext.getResources().getString(R.string.add_to_favorite_toast),R.style.favorite_Add_Toast);
                            }
                        } else {
                            LocalMainAct.tools.styleToast(mContext.getResources().getString(R.string.is_inside),R.style.exist_Toast);
                        }

                    }
                });


                // Opens TimePickerFragment, whose dialog casts the hosting activity to
                // TimePickerDialog.OnTimeSetListener. MainActivity must therefore implement that
                // interface, and the chosen time is delivered there rather than to this adapter.
                holder.alarm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        holder.alarm.startAnimation(holder.click);
                        if (!LocalMainAct.preDataBase.isAdRemove()) {
                            if (CurrentSub.getMain_title().equals(store_title)) {
                                if (!LocalMainAct.tools.internetIsOn()){
                                    if(LocalMainAct.preDataBase.isSound())
                                        LocalMainAct.ClickSound.clickEff();
                                    LocalMainAct.tools.styleToast(mContext.getResources().getString(R.string.InterNeed),R.style.error_Toast);
                                } else {

                                    DialogFragment newFragment = new TimePickerFragment();
                                    newFragment.show(LocalMainAct.getSupportFragmentManager(), "time picker");
                                    // The subtitle is stored in pos right after show(). The dialog
                                    // appears later through a fragment transaction, so pos is
                                    // already set when the activity receives the chosen time.
                                    sendPosition(subTitles.get(position).getSub_title());

                                }
                            } else {
                                DialogFragment newFragment = new TimePickerFragment();
                                newFragment.show(LocalMainAct.getSupportFragmentManager(), "time picker");
                                sendPosition(subTitles.get(position).getSub_title());
                            }
                        } else {
                            DialogFragment newFragment = new TimePickerFragment();
                            newFragment.show(LocalMainAct.getSupportFragmentManager(), "time picker");
                            sendPosition(subTitles.get(position).getSub_title());
                        }
                    }
                });
                // Shares by row id through tools.shareTextMain, behind the same internet check for
                // store_title rows.
                holder.share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.share.startAnimation(holder.click);
                        if (!LocalMainAct.preDataBase.isAdRemove()) {
                            if (CurrentSub.getMain_title().equals(store_title)) {
                                if (!LocalMainAct.tools.internetIsOn()) {
                                    if(LocalMainAct.preDataBase.isSound())
                                        LocalMainAct.ClickSound.clickEff();
                                    LocalMainAct.tools.styleToast(mContext.getResources().getString(R.string.InterNeed), R.style.error_Toast);
                                } else {
                                    LocalMainAct.tools.shareTextMain(String.valueOf(subTitles.get(position).getId()));
                                }

                            } else {
                                LocalMainAct.tools.shareTextMain(String.valueOf(subTitles.get(position).getId()));
                            }
                        } else {
                            LocalMainAct.tools.shareTextMain(String.valueOf(subTitles.get(position).getId()));

                        }
                    }
                });

                // Tapping the description or the title opens the Reading activity for this row
                // through callReadingPage.
                holder.Description.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callReadingPage(position, store_title);
                    }
                });

                holder.Title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callReadingPage(position, store_title);
                    }
                });


                // Copies using the row id and main title, behind the same internet check as the
                // other actions.
                holder.clipBoard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        holder.clipBoard.startAnimation(holder.click);
                        if (!LocalMainAct.preDataBase.isAdRemove()) {
                            if (CurrentSub.getMain_title().equals(store_title)) {
                                if (!LocalMainAct.tools.internetIsOn()) {
                                    if(LocalMainAct.preDataBase.isSound())
                                        LocalMainAct.ClickSound.clickEff();
                                    LocalMainAct.tools.styleToast(mContext.getResources().getString(R.string.InterNeed), R.style.error_Toast);
                                } else {
                                    String id = String.valueOf(subTitles.get(position).getId());
                                    String mainTit = subTitles.get(position).getMain_title();
                                    LocalMainAct.tools.clipboard(id, mainTit);
                                }

                            } else {
                                String id = String.valueOf(subTitles.get(position).getId());
                                String mainTit = subTitles.get(position).getMain_title();
                                LocalMainAct.tools.clipboard(id, mainTit);
                            }

                        } else {
                            String id = String.valueOf(subTitles.get(position).getId());
                            String mainTit = subTitles.get(position).getMain_title();
                            LocalMainAct.tools.clipboard(id, mainTit);

                        }
                    }
                });

            } else {

                // Main-title mode: all binding for these rows is done by ConnectedMainTitle.
                ConnectedMainTitle(holder, position, LocalMainAct.tools.getTypefaces0(), LocalMainAct.tools.getKufi());
            }


            // Entrance animations are attached on every bind while MainActivity.isSubList is
            // false.
            if (!LocalMainAct.isSubList) {
                Animation animslide = AnimationUtils.loadAnimation(mContext.getApplicationContext(), R.anim.fade_transition_animation);
                holder.img_user.setAnimation(animslide);

                Animation scal = AnimationUtils.loadAnimation(mContext.getApplicationContext(), R.anim.fade_scale_animation);
                holder.container.setAnimation(scal);
            }

        } catch (Exception e) {
            Log.w("RecyclerAdapter", e);
        }
    }

    /**
     * Acts only in subtitle mode. The store_title parameter hides the field, but every caller
     * passes the field. The method gathers the row data and the read totals, then applies the same
     * internet check before launching the Reading activity.
     */
    private void callReadingPage(int position, String store_title){
            if (mainTitles.isEmpty()) {
                boolean RS;
                String id;
                String mainTit;
                int how_match_read = 0;
                String subABD;

                // Boolean.valueOf returns true only for "true" in any letter case; other text
                // gives false.
                RS = Boolean.valueOf(subTitles.get(position).getAreSubjectRead().trim());
                id = String.valueOf(subTitles.get(position).getId());
                mainTit = subTitles.get(position).getMain_title();
                subABD = String.valueOf(subTitles.get(position).getSub_title());
                int subCount = subTitles.size();
                // Counts rows whose trimmed flag is exactly "true". For example, 3 such rows out
                // of 10 give how_match_read 3 and subCount 10.
                for (Titles a : subTitles) {
                    if (a.getAreSubjectRead().trim().equals("true")) {
                        how_match_read++;
                    }
                }
                if (!LocalMainAct.preDataBase.isAdRemove()) {
                    if (mainTit.equals(store_title)) {
                        if (!LocalMainAct.tools.internetIsOn()) {
                            if(LocalMainAct.preDataBase.isSound())
                                LocalMainAct.ClickSound.clickEff();
                            LocalMainAct.tools.styleToast(mContext.getResources().getString(R.string.InterNeed), R.style.error_Toast);
                            return;
                        }
                        openReadingActivity(subCount, id, mainTit, subABD, how_match_read, RS, position);
                    } else {
                        openReadingActivity(subCount, id, mainTit, subABD, how_match_read, RS, position);
                    }
                } else {
                    openReadingActivity(subCount, id, mainTit, subABD, how_match_read, RS, position);
                }
            }
    }



    /**
     * Records the subtitle for the pending alarm in the public pos field.
     */
    private void sendPosition(String s) {
        pos = s ;
    }

    /**
     * Saves the activity's mLastBook as the last position before launching. Reading must read each
     * extra under these exact key strings. Request code 11 marks the result when it comes back to
     * MainActivity.
     */
    private void openReadingActivity(int subCount, String Id, String mainTit, String subABD, int how_match_read, boolean RS, int position) {
        LocalMainAct.preDataBase.setLastPosition(LocalMainAct.mLastBook);
        Intent startIntent = new Intent(LocalMainAct, Reading.class);
        startIntent.putExtra("Page.Id.To.Be.E.Open.It", Id);
        startIntent.putExtra("Main.Title_subject", mainTit);
        startIntent.putExtra("T.DEV.PRO.Time.Picker.DialogOn.Refresh.Listener.BOOK", position);
        startIntent.putExtra("Sub.Title.s.jane.doe.dev.", subABD);
        startIntent.putExtra("Title.sub.super.number.count.", subCount);
        startIntent.putExtra("TitFA.n.IS_THE.TITLW=E=IS.nova.", RS);
        startIntent.putExtra("curewnt.is,read.or.not.jane.doe.dev", how_match_read);
        // The clicked main-title id and the link are read from MainActivity at launch time, not at
        // bind time.
        startIntent.putExtra("count.doe.jane._MAIN_LIST_ID", getMainTitleID());
        startIntent.putExtra("thhhh.us7845456archi55items555.Sahih_Al.Bukhari.MP3",getLINK());
        startIntent.putExtra("Phone.Mode.Dark.Or.Light",isDark());
        startIntent.putExtra("c.doe.dev.SHAHA.DO.YOU_SELL_APP511245",LocalMainAct.preDataBase.isAdRemove());
        startIntent.putExtra("jane.doe.dev.sahihalbukhri.Subjec.name","MyMain");
        LocalMainAct.startActivityForResult(startIntent, 11);
    }
    private int getMainTitleID() {
        return LocalMainAct.clickedId;
    }
    private String getLINK() {
        return LocalMainAct.Url_link;
    }

    /**
     * Binds a main-title row. The subcount and read-count strings are trimmed and parsed, and a
     * parse failure goes to the catch in onBindViewHolder.
     */
    private void ConnectedMainTitle(ourViewHolder holder, final int position_title, android.graphics.Typeface MontBol, Typeface Kufi) {
        Main_Titles curent = mainTitles.get(position_title);
        if (isDark()) {
            holder.img_user.setBackgroundResource(R.drawable.bg_cont_dark);
            holder.container.setBackgroundResource(R.drawable.card_bg_dark);
        } else {
            holder.img_user.setBackgroundResource(R.drawable.bg_cont);
            holder.container.setBackgroundResource(R.drawable.card_bg);
        }


        int subCount = Integer.parseInt(curent.getSubCount().trim());

        int howMatchIsRead = Integer.parseInt(curent.getHowMatchIsRead().trim());
        // A read count of 0 shows the first icon, 1 to subCount-1 the second, and exactly subCount
        // the third. For example, 4 of 10 shows the second icon. A negative count or one above
        // subCount matches no branch and leaves the previous icon on a reused holder.
        if (howMatchIsRead == 0) {
            holder.image_done.setImageResource(R.drawable.ic_check_one);
        } else if (howMatchIsRead > 0 && howMatchIsRead < subCount) {
            holder.image_done.setImageResource(R.drawable.ic_check_tow);
        } else if (howMatchIsRead == subCount) {
            holder.image_done.setImageResource(R.drawable.ic_check_three);
        }
        holder.Title.setTypeface(MontBol);
        // Rows after the first are numbered by their raw position, because position 0 is shown
        // without a number. For example, position 12 gives "12- " plus the book prefix and the
        // title, and position 1 gives "1- " with no prefix.
        if (position_title > 0) {
            holder.Title.setText("");

            holder.Title.setTypeface(Kufi);
            String sup;
            int count = position_title;
            if (count > 9) {
                sup =String.format(Locale.getDefault(), "%02d",count);
            } else {
                sup = String.format(Locale.getDefault(), "%01d",count);
            }

            holder.Title.append(String.format("%s", sup +"- "));

            if (count != 1) {
                holder.Title.append(mContext.getResources().getString(R.string.one_book));
                holder.Title.append(" ");
            }
            holder.Title.append(curent.getM_Titles());

        } else {
            holder.Title.setText("");
            // Position 0 shows only the title, bold and colored through Html.fromHtml.
            Spanned sp = Html.fromHtml("<font font-style= \"bold\"  color=\"#cfcf\"><b>" + curent.getM_Titles()+" </b></font>  ");
            holder.Title.append(sp);
            holder.Title.setTypeface(Kufi);
        }
        // Passes the row position, not an id, to MainActivity.TitlesClick.
        holder.Title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocalMainAct.TitlesClick(position_title);
            }
        });

    }

    /**
     * Throws if p is out of range, which includes every p while subtitle mode has emptied the main
     * list.
     */
    public Main_Titles getMainTitlesItemAt(int p) {
        return mainTitles.get(p);
    }


   /**
    * An inner class, so its constructor can read mainTitles and LocalMainAct. The ids it looks up
    * must match the layout chosen in onCreateViewHolder at the same moment. In main-title mode the
    * action icons and the click animation are never assigned and stay null.
    */
   class ourViewHolder extends RecyclerView.ViewHolder {
       /*
       when you use inner class you can only create an instance of the inner class by first creating an instance of the outer class,
       and then using this instance in the extra parentheses in the new InnerClass() statement.
        */

        //sub title view
        TextView Title;
        TextView Description;
        CardView container;
        ImageView toFavor, check;
        ImageView alarm, share, delete, clipBoard;

        //main title view
        ImageView image_done;
        LinearLayout img_user;

        Animation click;
        ourViewHolder(View itemView) {
            super(itemView);
            if (mainTitles.isEmpty()) {
                // Loaded only for subtitle rows, since only their action icons start it on click.
                click = AnimationUtils.loadAnimation(LocalMainAct,R.anim.click);
                Title = itemView.findViewById(R.id.txt_row_item_card_sub);
                img_user = itemView.findViewById(R.id.linear_image);
                Description = itemView.findViewById(R.id.txt_row_item_sub);
                container = itemView.findViewById(R.id.contianer_card_sub);
                check = itemView.findViewById(R.id.chack_my_boxx);
                toFavor = itemView.findViewById(R.id.to_favor_data_base);
                share = itemView.findViewById(R.id.share_in_card_icon);
                alarm = itemView.findViewById(R.id.remainder_to_alarm);
                delete = itemView.findViewById(R.id.delete_single_favor);
                image_done = itemView.findViewById(R.id.icon_image_done);
                clipBoard = itemView.findViewById(R.id.copy_to_clip);
            } else {
                check = itemView.findViewById(R.id.chack_my_boxx);
                container = itemView.findViewById(R.id.contianer_card);
                Title = itemView.findViewById(R.id.txt_row_item_card);
                img_user = itemView.findViewById(R.id.linear_image);
                image_done = itemView.findViewById(R.id.icon_image_done);
            }
        }


    }

    /**
     * Re-reads the theme preference on each call and falls back to the light theme once the
     * activity is gone or finishing.
     */
    private boolean isDark() {
        MainActivity main = weak.get();
        if (main != null && !main.isFinishing()) {
            return main.preDataBase.isDark();
        }
        return false;
    }


    /**
     * Keeps the given list itself rather than a copy. notifyDataSetChanged rebinds every visible
     * row.
     */
    public void setBigList(List<Titles> titlesSubTitles) {
        mainTitles.clear();
        subTitles = titlesSubTitles;
        notifyDataSetChanged();
    }

    /**
     * Because subTitles holds the list passed to setBigList, clear() empties that caller's list
     * object in place.
     */
    public void setSmallList(List<Main_Titles> main_titles) {
        subTitles.clear();
        mainTitles = main_titles ;
        notifyDataSetChanged();
    }


    /**
     * Uses the subtitle count when that list has items; otherwise it uses the main-title count,
     * which is 0 when both are empty.
     */
    @Override
    public int getItemCount() {
        if (subTitles.isEmpty()) {
            return mainTitles.size();
        } else
            return subTitles.size();
    }


}
