/*
 * Shows each WalkthroughItem of a submitted list as one question card in a RecyclerView.
 * ListAdapter diffs every new list against the old one with the callback given to the constructor.
 * DIFF_CALLBACK matches cards by number and compares their contents with WalkthroughItem.equals.
 * onCreateViewHolder inflates a card, and Holder looks up its image, question, radio group and
 * four answer buttons once. onBindViewHolder then fills those views for the item at a position,
 * clearing the group's check first.
 */
package onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

/**
 * Pages of the walkthrough: one question card (onboard_walk_item) per WalkthroughItem.
 */
public final class WalkthroughAdapter extends ListAdapter<WalkthroughItem, WalkthroughAdapter.Holder> {

    /**
     * Two items count as the same card when their numbers match. A card whose text changes but
     * keeps its number is therefore rebound in place rather than removed and inserted, and two
     * cards sharing a number would be taken for one.
     */
    public static final DiffUtil.ItemCallback<WalkthroughItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<WalkthroughItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull WalkthroughItem oldItem, @NonNull WalkthroughItem newItem) {
            return oldItem.number == newItem.number;
        }

        @Override
        public boolean areContentsTheSame(@NonNull WalkthroughItem oldItem, @NonNull WalkthroughItem newItem) {
            // Contents compare all seven fields through equals, so any change of text or picture
            // on a matching card makes the list rebind it.
            return oldItem.equals(newItem);
        }
    };

    public WalkthroughListener listener;

    /**
     * The diff rules come from the caller; DIFF_CALLBACK is the one defined here.
     */
    public WalkthroughAdapter(DiffUtil.ItemCallback<WalkthroughItem> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the card itself, while inflating
        // against parent still gives the card its layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.onboard_walk_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // getItem reads the list last submitted, so position must lie within that list.
        WalkthroughItem item = getItem(position);
        holder.image.setImageResource(item.imageRes);
        holder.question.setText(item.question);
        // A recycled page must not show the answer picked on another question.
        holder.answers.clearCheck();
        // All four answers are set on every bind, so no text carries over from the card this
        // holder showed before.
        holder.answerA.setText(item.answerA);
        holder.answerB.setText(item.answerB);
        holder.answerC.setText(item.answerC);
        holder.answerD.setText(item.answerD);
    }

    /**
     * Caches the card's views so each bind does not search the view tree again; each id must exist
     * in onboard_walk_item, or the field is null and binding fails.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView question;
        final RadioGroup answers;
        final RadioButton answerA;
        final RadioButton answerB;
        final RadioButton answerC;
        final RadioButton answerD;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.onboard_walk_item_image);
            question = view.findViewById(R.id.onboard_walk_item_question);
            answers = view.findViewById(R.id.onboard_walk_item_answers);
            answerA = view.findViewById(R.id.onboard_walk_item_answer_a);
            answerB = view.findViewById(R.id.onboard_walk_item_answer_b);
            answerC = view.findViewById(R.id.onboard_walk_item_answer_c);
            answerD = view.findViewById(R.id.onboard_walk_item_answer_d);
        }
    }
}
