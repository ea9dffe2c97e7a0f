/*
 * Shows Review objects in a RecyclerView through ListAdapter, which diffs each submitted list with
 * the callback given to the constructor. ITEMS is the callback supplied with the class. Each row
 * inflates onboard_review_item, and its Holder caches the two text views, so binding only sets
 * text.
 */
package onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

/**
 * Pages of reviews: the reviewer's name above the text (onboard_review_item).
 */
public final class ReviewAdapter extends ListAdapter<Review, ReviewAdapter.Holder> {

    public static final DiffUtil.ItemCallback<Review> ITEMS = new DiffUtil.ItemCallback<Review>() {
        @Override
        public boolean areItemsTheSame(@NonNull Review oldItem, @NonNull Review newItem) {
            // A row counts as the same entry only when it is the very same Review object. A fresh
            // list of equal reviews is therefore treated as all removed and re-added.
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Review oldItem, @NonNull Review newItem) {
            // This is reached only for the identical object, so it gives true as long as name and
            // text are non-null.
            return oldItem.name.equals(newItem.name) && oldItem.text.equals(newItem.text);
        }
    };

    public ReviewAdapter(DiffUtil.ItemCallback<Review> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.onboard_review_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // getItem reads from the list last submitted to the adapter.
        Review review = getItem(position);
        holder.name.setText(review.name);
        holder.text.setText(review.text);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView text;

        Holder(View view) {
            super(view);
            // Looked up once per holder rather than on every bind.
            name = view.findViewById(R.id.onboard_review_item_name);
            text = view.findViewById(R.id.onboard_review_item_text);
        }
    }
}
