package app.dua;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import java.util.Calendar;

import events.Callback;

import helpers.ContextHelper;

/**
 * The home screen's quotes pager: one page per quote of R.array.daily_quotes. getQuote gives the
 * daily notification its quote of the day.
 */
public final class DuaAdapter extends RecyclerView.Adapter<LastReadViewHolder> {
    public final ContextHelper helper;
    public final String[] quotes;
    public Callback callback;

    public DuaAdapter(Context context) {
        this.helper = new ContextHelper(context);
        this.quotes = context.getResources().getStringArray(R.array.daily_quotes);
    }

    @Override
    public LastReadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.super_last_read_item, parent, false);
        return new LastReadViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(LastReadViewHolder holder, int position) {
        holder.contentView.setText(quotes[position]);
    }

    @Override
    public int getItemCount() {
        return quotes.length;
    }

    /**
     * The same quote all day: the day of the year picks it.
     */
    public String getQuote() {
        return quotes[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % quotes.length];
    }
}
