/*
 * Shows the personalization step of onboarding, with texts worded for the stored gender and a mode
 * switch. onCreateView checks each required child view, builds a PersonalizationBinding and gets
 * the activity-scoped DataStoreViewModel, the one the about-user screen uses. onViewCreated greets
 * the user by name, choosing masculine or feminine strings, and animates the progress bar. It also
 * wires the start button and sets the switch from the dark-theme flag. onDestroyView cancels the
 * animation before dropping the binding.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.walkthrough;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.ViewModelProvider;
import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.polyak.iconswitch.IconSwitch;

import ui.ToggleClickListener;

import callbacks.ItemSelectCallback;

import animators.ProgressUpdateListener;

import androidx.viewbinding.ViewBindings;
import databinding.PersonalizationBinding;

import app.preferences.DataStoreViewModel;

import com.polyak.iconswitch.IconSwitch.Checked;

import androidx.fragment.app.Fragment;

public class PersonalizationFragment extends Fragment {
    /**
     * Valid only from onCreateView until onDestroyView.
     */
    public PersonalizationBinding binding;
    /**
     * Created in onViewCreated; kept as a field so onDestroyView can cancel it.
     */
    public ObjectAnimator progressAnimator;

    public DataStoreViewModel viewModel;

    /**
     * Each text has a masculine and a feminine form, and onViewCreated applies all four of one
     * kind together.
     */
    public final String maleTitle = "مرحباً بك في رحاب صحيح البخاري";
    public final String femaleTitle = "مرحباً بكِ في رحاب صحيح البخاري";
    public final String maleSubtitle = "كيف ترغبُ في خوض رحلتك؟";
    public final String femaleSubtitle = "كيف ترغَبِيِنَ في خوض رحلتُكِ؟";
    public final String maleDescription = "خصّص تجربتك رحلتك أكثر إفادةً ومتعة!";
    public final String femaleDescription = "خصّصي تِجْرُبَتُكِ لجعل رحلتُكِ أكثر إفادةً ومتعة!";
    public final String maleButtonText = "إبدأ";
    public final String femaleButtonText = "ابدئي";
    public static final int ZERO_VALUE = 0;

    public PersonalizationFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onbord_personalize, container, false);
        // id tracks the view being looked up, so a failed lookup reports that exact view's
        // resource name.
        int id = R.id.onboard_personal_cont;
        ConstraintLayout layout = ViewBindings.findChildViewById(view, R.id.onboard_personal_cont);
        if (layout != null) {
            id = R.id.personalization_mode_change_msg;
            TextView changeMsg = ViewBindings.findChildViewById(view, R.id.personalization_mode_change_msg);
            if (changeMsg != null) {
                id = R.id.personalization_mode_switch;
                IconSwitch modeSwitch = ViewBindings.findChildViewById(view, R.id.personalization_mode_switch);
                if (modeSwitch != null) {
                    id = R.id.personalization_personal_enc;
                    TextView personalEnc = ViewBindings.findChildViewById(view, R.id.personalization_personal_enc);
                    if (personalEnc != null) {
                        id = R.id.personalization_progress_bar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(view,
                                R.id.personalization_progress_bar);
                        if (progressBar != null) {
                            id = R.id.personalization_progress_text;
                            TextView progressText = ViewBindings.findChildViewById(view,
                                    R.id.personalization_progress_text);
                            if (progressText != null) {
                                id = R.id.personalization_real_name;
                                TextView name = ViewBindings.findChildViewById(view, R.id.personalization_real_name);
                                if (name != null) {
                                    id = R.id.personalization_start_btn;
                                    Button startBtn = ViewBindings.findChildViewById(view, R.id.personalization_start_btn);
                                    if (startBtn != null) {
                                        id = R.id.personalization_welcome_text;
                                        TextView welcome = ViewBindings.findChildViewById(view,
                                                R.id.personalization_welcome_text);
                                        if (welcome != null) {
                                            // Assumes the inflated layout's root is a
                                            // RelativeLayout; another root type throws
                                            // ClassCastException.
                                            binding = new PersonalizationBinding((RelativeLayout) view,
                                                    layout, changeMsg, modeSwitch, personalEnc, progressBar,
                                                    progressText, name, startBtn, welcome);
                                            viewModel = new ViewModelProvider(requireActivity())
                                                    .get(DataStoreViewModel.class);
                                            return binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Null if the view is destroyed before onViewCreated ran. Cancelling stops the two-second
        // animation from continuing to drive a detached view.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // viewModel is assigned in onCreateView, so this block normally runs and writes the
        // greeting and the gendered texts.
        if (viewModel != null) {
            ((TextView) binding.realName).setText("أهلا وسهلا");
            // The stored value is trimmed and compared case-sensitively. " male " picks the
            // masculine texts, while "Male", "female" or an empty value all fall to the feminine
            // branch.
            if (viewModel.store.readString("USER_gender_KEY_ACCESS_APP").trim().equals("male")) {
                ((TextView) binding.realName).append(" أخي ");
                ((TextView) binding.realName).append(viewModel.getUserName());
                ((TextView) binding.welcomeText).setText(maleTitle);
                ((TextView) binding.modeChangeMsg).setText(maleSubtitle);
                ((TextView) binding.personalEnc).setText(maleDescription);
                ((Button) binding.startButton).setText(maleButtonText);
            } else {
                ((TextView) binding.realName).append(" أختي ");
                ((TextView) binding.realName).append(viewModel.getUserName());
                ((TextView) binding.welcomeText).setText(femaleTitle);
                ((TextView) binding.modeChangeMsg).setText(femaleSubtitle);
                ((TextView) binding.personalEnc).setText(femaleDescription);
                ((Button) binding.startButton).setText(femaleButtonText);
            }
        }

        // The animator calls setProgress on the bar with ints from 0 to 19 over 2000 ms.
        progressAnimator = ObjectAnimator.ofInt((ProgressBar) binding.progressBar, "progress", 0, 19);
        progressAnimator.setDuration(2000L);
        progressAnimator.start();
        // The switch is set from isDarkTheme() (LEFT when light, RIGHT when dark) before its
        // change listener is attached, so setting the initial position cannot reach that listener.
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this, 2));
        ((Button) binding.startButton).setOnClickListener(new ToggleClickListener(this, 8));

        ((IconSwitch) binding.modeSwitch).setChecked(
                !viewModel.isDarkTheme() ? Checked.LEFT : Checked.RIGHT);
        ((IconSwitch) binding.modeSwitch).setCheckedChangeListener(new ItemSelectCallback(this, 16));
    }
}
