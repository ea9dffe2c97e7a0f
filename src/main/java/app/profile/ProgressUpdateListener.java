/*
 * Per-frame listener for an int ValueAnimator. Each frame writes the current value as a percent
 * label on one of six text views in the fragment's binding. When the book is not completed and the
 * value equals total, it switches that label to 0% and calls animateProgressToZero on the matching
 * progress bar. The instance keeps no state between frames apart from its constructor values.
 */
package app.profile;

import android.animation.ValueAnimator;
import android.util.Log;
import android.widget.TextView;

/**
 * Updates one book's percentage label on each animation frame. kind chooses which views are
 * updated.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Values 0 to 4 select a specific set of views; any other value, negatives included, falls to
     * the default branch.
     */
    public final int kind;
    public final ProfileFragment fragment;
    public final String bookName;
    public final boolean isCompleted;
    /**
     * Compared for exact equality with each frame's value, so the reset happens only on a frame
     * that reports exactly this number.
     */
    public final int total;

    public ProgressUpdateListener(ProfileFragment fragment, String bookName, boolean isCompleted, int total, int what) {
        this.kind = what;
        this.fragment = fragment;
        this.bookName = bookName;
        this.isCompleted = isCompleted;
        this.total = total;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Mapping: 0 bukhari, 1 tirmizi, 2 abuDawud, 3 nisai, 4 majah, anything else muslim;
        // callers must pass the code that matches the animator's book.
        switch (kind) {
            case 0:
                handleBukhariAnimation(animation, bookName, isCompleted, total);
                break;
            case 1:
                handleTirmizi(animation, bookName, isCompleted, total);
                break;
            case 2:
                handleAbuDawud(animation, bookName, isCompleted, total);
                break;
            case 3:
                handleNisai(animation, bookName, isCompleted, total);
                break;
            case 4:
                handleMajah(animation, bookName, isCompleted, total);
                break;
            default:
                handleMuslim(animation, bookName, isCompleted, total);
                break;
        }
    }
    private void handleBukhariAnimation(ValueAnimator animation, String bookName, boolean isCompleted, int finalPercent) {
        // The cast unboxes an Integer, so the animator must produce int values; a float animator
        // would throw ClassCastException here.
        int currentValue = (int)animation.getAnimatedValue();
        TextView displayText = fragment.binding.bukhariPercentText;

        // Label format is the current value, a percent sign, a fixed word, bookName, then a fixed
        // suffix; for example, value 40 starts the label with "40% ".
        displayText.setText(currentValue + "% \u0645\u0650\u0646\u0652 " + bookName + " \u0643\u062a\u0627\u0628");

        // Example: total 75 and not completed, so the labels climb frame by frame; on the frame
        // reporting 75 the label is overwritten with 0% and the bar starts back toward zero. If
        // completed is true, the label stays at 75%.
        if (!isCompleted && currentValue == finalPercent) {
            displayText.setText("0% \u0645\u0650\u0646\u0652 " + bookName + " \u0643\u062a\u0627\u0628");
            // Only the bar is animated down; the label has already jumped straight to 0% on the
            // line above.
            ProfileFragment.animateProgressToZero(fragment.binding.bukhariProgressBar);
            // Logged once, on the frame that triggers the reset.
            Log.d("ProfileFragment", "finished progerss: "+ currentValue + " = "+finalPercent);

        }
    }
    /**
     * Same steps as handleBukhariAnimation on the muslim views, with a different fixed suffix
     * after bookName.
     */
    private void handleMuslim(ValueAnimator animation, String bookName, boolean isCompleted, int finalPercent) {
        int currentValue = (int)animation.getAnimatedValue();
        TextView displayText = fragment.binding.muslimPercentText;

        displayText.setText(currentValue + "% \u0645\u0650\u0646\u0652 " + bookName + " \u0642\u0650\u0640\u0640\u0635\u064e\u0629");

        if (!isCompleted && currentValue == finalPercent) {
            displayText.setText("0% \u0645\u0650\u0646\u0652 " + bookName + " \u0642\u0650\u0640\u0640\u0635\u064e\u0629");
            ProfileFragment.animateProgressToZero(fragment.binding.muslimProgressBar);
            Log.d("ProfileFragment", "finished progerss: "+ currentValue + " = "+finalPercent);

        }
    }
    /**
     * Same steps and text as handleBukhariAnimation, applied to the tirmizi views.
     */
    private void handleTirmizi(ValueAnimator animation, String bookName, boolean isCompleted, int finalPercent) {
        int currentValue = (int)animation.getAnimatedValue();
        TextView displayText = fragment.binding.tirmiziPercentText;

        displayText.setText(currentValue + "% \u0645\u0650\u0646\u0652 " + bookName + " \u0643\u062a\u0627\u0628");

        if (!isCompleted && currentValue == finalPercent) {
            displayText.setText("0% \u0645\u0650\u0646\u0652 " + bookName + " \u0643\u062a\u0627\u0628");
            ProfileFragment.animateProgressToZero(fragment.binding.tirmiziProgressBar);
            Log.d("ProfileFragment", "finished progerss: "+ currentValue + " = "+finalPercent);

        }
    }
    /**
     * Same steps and suffix as handleMuslim, applied to the abuDawud views.
     */
    private void handleAbuDawud(ValueAnimator animation, String bookName, boolean isCompleted, int finalPercent) {
        int currentValue = (int)animation.getAnimatedValue();
        TextView displayText = fragment.binding.abuDawudPercentText;

        displayText.setText(currentValue + "% \u0645\u0650\u0646\u0652 " + bookName + " \u0642\u0650\u0640\u0640\u0635\u064e\u0629");

        if (!isCompleted && currentValue == finalPercent) {
            displayText.setText("0% \u0645\u0650\u0646\u0652 " + bookName + " \u0642\u0650\u0640\u0640\u0635\u064e\u0629");
            ProfileFragment.animateProgressToZero(fragment.binding.abuDawudProgressBar);
            Log.d("ProfileFragment", "finished progerss: "+ currentValue + " = "+finalPercent);

        }
    }
    /**
     * Same steps and suffix as handleMuslim, applied to the nisai views.
     */
    private void handleNisai(ValueAnimator animation, String bookName, boolean isCompleted, int finalPercent) {
        int currentValue = (int)animation.getAnimatedValue();
        TextView displayText = fragment.binding.nisaiPercentText;

        displayText.setText(currentValue + "% \u0645\u0650\u0646\u0652 " + bookName + " \u0642\u0650\u0640\u0640\u0635\u064e\u0629");

        if (!isCompleted && currentValue == finalPercent) {
            displayText.setText("0% \u0645\u0650\u0646\u0652 " + bookName + " \u0642\u0650\u0640\u0640\u0635\u064e\u0629");
            ProfileFragment.animateProgressToZero(fragment.binding.nisaiProgressBar);
            Log.d("ProfileFragment", "finished progerss: "+ currentValue + " = "+finalPercent);

        }
    }
    /**
     * Same steps and suffix as handleMuslim, applied to the majah views.
     */
    private void handleMajah(ValueAnimator animation, String bookName, boolean isCompleted, int finalPercent) {
        int currentValue = (int)animation.getAnimatedValue();
        TextView displayText = fragment.binding.majahPercentText;

        displayText.setText(currentValue + "% \u0645\u0650\u0646\u0652 " + bookName + " \u0642\u0650\u0640\u0640\u0635\u064e\u0629");

        if (!isCompleted && currentValue == finalPercent) {
            displayText.setText("0% \u0645\u0650\u0646\u0652 " + bookName + " \u0642\u0650\u0640\u0640\u0635\u064e\u0629");
            ProfileFragment.animateProgressToZero(fragment.binding.majahProgressBar);
            Log.d("ProfileFragment", "finished progerss: "+ currentValue + " = "+finalPercent);

        }
    }

}
