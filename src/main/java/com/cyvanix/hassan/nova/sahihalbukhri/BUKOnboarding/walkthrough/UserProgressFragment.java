/*
 * Shows an onboarding progress screen with a row of reviews, a progress bar animated from 16 to
 * 99, and a step that advances on its own. onCreateView checks the required child views, builds
 * the binding and fills a ViewPager2 with a fixed review list. onViewCreated then wires the next
 * button and starts the bar's two-second animation. onResume and onPause post and remove the
 * shared auto-advance task on one Handler. The host must implement OnboardingListener, and binding
 * may be used only between onCreateView and onDestroyView.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.walkthrough;

import onboarding.OnboardingListener;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

import onboarding.AutoAdvanceTask;

import databinding.OnboardProgressBinding;

import androidx.fragment.app.Fragment;

import onboarding.Review;
import onboarding.ReviewAdapter;

public class UserProgressFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach; none of the shown methods read it.
     */
    public OnboardingListener listener;
    /**
     * Holds the views found in onCreateView; onDestroyView sets it back to null.
     */
    public OnboardProgressBinding binding;
    public static final int START_POSITION = 0;
    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment, so posted
     * tasks run on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * One instance is posted, removed and run directly, so removeCallbacks finds the pending post
     * by that same object.
     */
    public final AutoAdvanceTask autoAdvanceRunnable = new AutoAdvanceTask(this, 1);
   /**
    * A new adapter is made each time the view is created; it feeds the review pager.
    */
   public ReviewAdapter adapter ;
    /**
     * Stays null until the first onViewCreated, which is why onDestroyView checks it before
     * cancelling.
     */
    public ObjectAnimator progressAnimator;
    /**
     * Final and owned by the fragment, so it outlives each view and must be cleared before it is
     * refilled.
     */
    public final ArrayList<Review> reviews = new ArrayList<>();

    /**
     * Returns the inflated root when every required view exists; otherwise it throws a
     * NullPointerException that names the missing view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
                         ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final var inflatedView = inflater.inflate(R.layout.fragment_onbord_progress, container,
                                                    false);

        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.onboard_progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(inflatedView, R.id.onboard_progress_bar);
        if (progressBar != null) {
            // missingId moves forward before each lookup, so a failure names the right view; if
            // the bar is found but its container is not, the message names
            // onboard_progress_bar_cont.
            missingId = R.id.onboard_progress_bar_cont;
            ConstraintLayout progressContainer = ViewBindings.findChildViewById(inflatedView, R.id.onboard_progress_bar_cont);
            if (progressContainer != null) {
                missingId = R.id.onboard_progress_next_btn;
                Button nextButton = ViewBindings.findChildViewById(inflatedView, R.id.onboard_progress_next_btn);
                if (nextButton != null) {
                    missingId = R.id.onboard_progress_random_review_pager;
                    ViewPager2 reviewPager = ViewBindings.findChildViewById(inflatedView, R.id.onboard_progress_random_review_pager);
                    if (reviewPager != null) {
                        missingId = R.id.onboard_progress_text;
                        TextView progressText = ViewBindings.findChildViewById(inflatedView, R.id.onboard_progress_text);
                        if (progressText != null) {

                            // The root is cast to RelativeLayout, so the layout's top element must
                            // be a RelativeLayout or this throws ClassCastException.
                            this.binding = new OnboardProgressBinding((RelativeLayout) inflatedView, progressBar,
                                    progressContainer, nextButton, reviewPager, progressText, 9);

                            this.adapter = new ReviewAdapter(ReviewAdapter.ITEMS);

                            ((ViewPager2) this.binding.reviewPager).setAdapter(this.adapter);

                            // The reviews list is a field: it is cleared, so a recreated view
                            // shows the 21 entries once.
                            this.reviews.clear();
                            this.reviews.add(new Review("سلمى يوسف", "يا اخوان  التطبيق ولا أروع! خزينه من الأحاديث النبوية الصحيحة، ما فيه كلام . مو بس كتاب، ده تحفة فنية! كل حرف مضبوط ومراجَع من علماء أفاضل. الواجهة سهلة وواضحة"));
                            this.reviews.add(new Review("خالد إبراهيم", " تطبيق ولا أروع! "));
                            this.reviews.add(new Review("هند سالم", " تطبيق ولا أروع! ولا تظنون إن فيه بس أحاديث، فيه قصص الأنبياء والخلفاء، مواعظ وحكم بتنور البصيرة. والميزات زياده عن اللزوم: تحميل صفحات بصيغة بي دي إف، تشغيل تسجيلات صوتية لكل كتاب، مواقيت الصلاة، عِبر حكيمة كل يوم."));
                            this.reviews.add(new Review("مريم ", " تطبيق يحسسك قاعدٍ جنب شيخ جليل في مجلس علم"));
                            this.reviews.add(new Review("ماجد حسين", "والله التطبيق  جوهرة!  يزخر بأحاديث النبي عليه الصلاة والسلام الصحيحة النقية. وتطبيق ما فيه شئ عادي، "));
                            this.reviews.add(new Review("سارة عمر", " التطبيق هو زاد روحاني بمعنى الكلمة! كل حرف فيه مضبوط ومراجَع من علماء أفاضل. ما يحتاج تفسير"));
                            this.reviews.add(new Review ("Layla Karim", "Very good app and helpful for all Muslim thanks \u270c\ufe0f \u270c\ufe0f"));
                            this.reviews.add(new Review("بدر الناصر", " يتميز التطبيق بضبط النصوص ومقابلاتها بدقة عالية"));
                            this.reviews.add(new Review ("راشد ", "لا تترددوا يا شباب، حمّلو التطبيق وارموا نفسكم في بحور المعرفة الإسلامية، صدقوني هتستفيدوا كتير! \u270c\ufe0f"));
                            this.reviews.add(new Review("طارق المنصور", "أوصي بشدة بتطبيق صحيح البخاري الشامل لكل من يرغب في التعرف على أحاديث صحيح البخاري والكتب الإسلامية الأخرى."));
                            this.reviews.add(new Review("وليد الحسن", "النصوص دقيقة وموثوقة. أنا أوصي بشدة بهذا التطبيق لأي شخص مهتم بتعلم المزيد عن السنة النبوية."));
                            this.reviews.add(new Review("ياسر الصالح", "لقد استخدمت تطبيق صحيح البخاري الشامل لبعض الوقت الآن، وأنا أحب حقًا الميزات التي يقدمها. لقد وجدت أنه من السهل العثور على المعلومات التي أبحث عنها،"));
                            this.reviews.add(new Review("كريم مصطفى", "بصراحة لو عاوز تغوص في الإسلام وتفهم كلام نبينا محمد عليه الصلاة والسلام كويس، تطبيق صحيح البخاري الشامل ده مش بس خيار كويس، ده الخيار الوحيد!"));
                            this.reviews.add(new Review("شريف نبيل", " أنا بشجع عليه وبشد عليه لأي حد عاوز يوصل قلبه وعقله للنور"));
                            this.reviews.add(new Review("هشام رامي", " تطبيق رائع، وأنا أوصي به بشدة لكل مسلم يرغب في معرفة المزيد عن دينه"));
                            this.reviews.add(new Review("غازي السيد", "أعتبر تطبيق صحيح البخاري الشامل من أفضل التطبيقات الإسلامية المتوفرة على متجر التطبيقات. فهو يوفر للمستخدمين مرجعًا شاملًا ودقيقًا للسنة النبوية، بالإضافة إلى العديد من الميزات الإضافية المفيدة."));
                            this.reviews.add(new Review("Dina Farouk", "التطبيق فيه ميزات كتير هتحبها، زي إنك تقدر تنزل صفحة على موبايلك بصيغة بي دي إف عشان تقرأها من غير نت، أو تحط سماعاتك وتسمع تلاوة لكل كتاب، وتبقى عارف مواقيت الصلاة برضه"));
                            this.reviews.add(new Review("جمال", " التطبيق بسيط وسهل الاستخدام، حتى لو كنت بتستخدم الموبايل بتاعك لأول مرة هتتعلم بسرعة وبتلاقي نفسك داخل عالم البخاري زي الفل"));
                            this.reviews.add(new Review ("رنا", "تطبيق صحيح البخاري هو أكثر من مجرد تطبيق لقراء"));
                            this.reviews.add(new Review("عمرو فؤاد", "يا جدعان، تطبيق صحيح البخاري الشامل ده حاجة عظيمة! "));
                            this.reviews.add(new Review("سامي رأفت", "التطبيق مليان بحاجات تانية غير الأحاديث كمان، قصص الأنبياء والخلفاء ومواعظ وعبَر قوية... يعني حاجة تحسسك إنك قاعدة جنب شيخ في بستان!"));

                            // The list is passed only after all 21 entries are added, so the
                            // adapter gets the full set in one call.
                            this.adapter.submitList(this.reviews);

                            ((RelativeLayout) this.binding.root).getViewTreeObserver()
                                    .addOnGlobalLayoutListener(() ->
                                    {
                                    });

                            // Only this path returns a view; every failed lookup falls through to
                            // the throw below.
                            return (RelativeLayout) this.binding.root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        String resourceName = inflatedView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Runs after onCreateView has returned, so binding is set here and the casts below match the
     * views checked there.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        ((Button) this.binding.nextButton).setOnClickListener(v -> { this.handler.removeCallbacks(this.autoAdvanceRunnable); this.autoAdvanceRunnable.run(); });
        // Drives the bar's "progress" property from 16 to 99 over 2000 ms, which ends at 99 rather
        // than 100.
        this.progressAnimator = ObjectAnimator.ofInt((ProgressBar) this.binding.progressBar, "progress", 16, 99);
        this.progressAnimator.setDuration(2000L);
        this.progressAnimator.start();
        // Each frame writes the current integer into the label, so the last frame shows "Progress:
        // 99%".
        this.progressAnimator.addUpdateListener(animation -> ((TextView) this.binding.progressText).setText("Progress: " + animation.getAnimatedValue() + "%"));
    }

    /**
     * The host must implement OnboardingListener; otherwise this throws a RuntimeException whose
     * message begins with the context's text.
     */
    @Override
            public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnboardingListener) {
            this.listener = (OnboardingListener) context;
        } else {
            throw new RuntimeException(context + "must impl super listener");
        }
    }

    /**
     * The animator is cancelled before binding is cleared. Without this, a frame after view
     * teardown would reach the update listener, which reads binding, and fail on null.
     */
    @Override
            public final void onDestroyView() {
        super.onDestroyView();
        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
        }
        // After this, binding stays null until onCreateView runs again. Any code that reads it in
        // between fails.
        this.binding = null;
    }

    @Override
            public final void onDetach() {
        super.onDetach();
        // Drops the host reference set in onAttach.
        this.listener = null;
    }

    /**
     * Removing the pending post here means the task never fires while the page is off screen;
     * onResume posts it again with a fresh 3000 ms delay.
     */
    @Override
            public final void onPause() {
        super.onPause();
        this.handler.removeCallbacks(this.autoAdvanceRunnable);
    }

    @Override
            public final void onResume() {
        super.onResume();
        // Schedules the auto-advance task to run 3000 ms after onResume. onPause removes it, so it
        // runs only if the page is still shown; the next button runs it at once instead.
        this.handler.postDelayed(this.autoAdvanceRunnable, 3000L);
    }

}
