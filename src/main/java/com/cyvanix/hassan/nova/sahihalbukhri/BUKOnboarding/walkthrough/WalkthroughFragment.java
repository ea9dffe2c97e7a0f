/*
 * Shows thirteen fixed multiple-choice onboarding questions in a ViewPager2 that the user can move
 * through only with buttons, because swiping is turned off. onCreateView inflates the layout and
 * builds the binding by checking four child views in turn. onViewCreated then fills an adapter
 * with the question items and gives each button a click listener that holds this fragment.
 * navigatePage moves the pager one page and enables nextBtn only on the last page. The binding
 * exists only between onCreateView and onDestroyView, so navigation works only while the view is
 * alive.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKOnboarding.walkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import onboarding.NavClickListener;

import androidx.lifecycle.ViewModelProvider;
import com.cyvanix.hassan.nova.sahihalbukhri.R;

import clicks.ButtonClickListener;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

import app.preferences.DataStoreViewModel;

import databinding.WalkthroughBinding;

import onboarding.WalkthroughAdapter;
import onboarding.WalkthroughItem;
import onboarding.WalkthroughListener;

import androidx.fragment.app.Fragment;

/**
 * Serves as the WalkthroughListener that its adapter reports to, and is also passed to each
 * button's click listener.
 */
public class WalkthroughFragment extends Fragment implements WalkthroughListener{
	public static final int START_INDEX=0;
	/**
	 * Created in onCreateView and set to null in onDestroyView, so it can be used only while the
	 * fragment's view exists.
	 */
	public WalkthroughBinding binding;
	public DataStoreViewModel viewModel;
	public String labelPrimary;
	public String labelSecondary;
	public String labelTertiary;
	public String labelQuaternary;
	/**
	 * Filled with thirteen items in onViewCreated and handed to the adapter; navigatePage uses its
	 * size to find the last page.
	 */
	public ArrayList<WalkthroughItem> items;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated without attaching to container, because the fragment manager adds the returned
		// view to the hierarchy itself.
		View view = inflater.inflate(R.layout.fragment_onbord_walkthrough, container, false);
		// id of the view that is checked next, reported if it is missing
		int id = R.id.onboard_walk_next_btn;
		// The lookups run in a fixed order and id is moved forward before each one, so the
		// exception names the first view that is missing. For example, if the pager is absent, the
		// message names onboard_walk_next_view_pager_too.
		Button nextBtn = ViewBindings.findChildViewById(view, R.id.onboard_walk_next_btn);
		if (nextBtn != null) {
			id = R.id.onboard_walk_next_button;
			ImageButton nextButton = ViewBindings.findChildViewById(view, R.id.onboard_walk_next_button);
			if (nextButton != null) {
				id = R.id.onboard_walk_next_view_pager_too;
				ViewPager2 pager = ViewBindings.findChildViewById(view, R.id.onboard_walk_next_view_pager_too);
				if (pager != null) {
					id = R.id.onboard_walk_pre_button;
					ImageButton preButton = ViewBindings.findChildViewById(view, R.id.onboard_walk_pre_button);
					if (preButton != null) {
						// The cast requires the layout's root to be a RelativeLayout; any other
						// root type throws ClassCastException here.
						RelativeLayout root = (RelativeLayout) view;
						binding = new WalkthroughBinding(root, nextBtn, nextButton, pager, preButton);
						return root;
					}
				}
			}
		}
		// Reached only when one of the four lookups returned null.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Dropping the reference lets the view hierarchy be freed while the fragment instance
		// itself may stay alive.
		binding = null;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		// The adapter is given this fragment as its listener before the pager uses it.
		WalkthroughAdapter adapter = new WalkthroughAdapter(
				WalkthroughAdapter.DIFF_CALLBACK);
		adapter.listener = this;
		// Scoped to this fragment, so the ViewModel outlives configuration changes but not the
		// fragment's removal.
		viewModel = new ViewModelProvider(this).get(DataStoreViewModel.class);
		items = new ArrayList<>();
		((ViewPager2) binding.pager).setAdapter(adapter);

		// Items are numbered 1 to 13, while pager positions run from 0 to 12.
		items.add(new WalkthroughItem(1, R.drawable.buk_icon,
				"كيف سيُثري تطبيق صحيح البخاري حياتك؟",
				"(أ) قراءة الأحاديث يومياً وتعزيز إيماني.",
				"(ب) الاستماع أثناء العمل أو ممارسة الرياضة.",
				"(ج) مشاركة الأحاديث مع العائلة والأصدقاء.",
				"(د) جميع ما سبق."));

		items.add(new WalkthroughItem(2, R.drawable.vip_pass,
				" هل تفضل إضافة ملاحظات شخصية على هامش الأحاديث؟",
				"(أ)  نعم، مع إمكانية إضافة تعليقات وتفسيرات شخصية",
				"(ب)  نعم، لكن فقط لتدوين النقاط المهمة للمراجعة",
				"(ج)  لا، أستطيع تذكر ملاحظاتي الشخصية",
				"(د)  لا، لكن أرحب بتوفير تعليقات وشروحات من العلماء"));

		items.add(new WalkthroughItem(3, R.drawable.person,
				"3. ما هي الفوائد التي تتوقعها من استخدام التطبيق؟",
				"(أ) دقة عالية وضبط النصوص من قبل مختصين.",
				"(ب) سهولة الاستخدام وواجهة بسيطة.",
				"(ج) محتوى شامل يتضمن جميع أحاديث صحيح البخاري وكتب إسلامية أخرى.",
				"(د) جميع ما سبق."));


		items.add(new WalkthroughItem(4, R.drawable.buk_book,
				". كيف ستساعدك هذه الفوائد على تحقيق أهدافك؟",
				"(أ) تعزيز إيماني ومعرفتي الدينية.",
				"(ب) توسيع مداركي واكتساب معلومات جديدة.",
				"(ج) تحسين مهاراتي في القراءة والاستماع.",
				"(د) تنظيم وقتي بشكل أفضل."));

		items.add(new WalkthroughItem(5, R.drawable.propht,
				" هل ترغب في تشغيل تسجيل صوتي لتلاوة الأحاديث المحفوظة؟",
				"(أ)  نعم، بصوت قراء مختلفين",
				"(ب)  نعم، لكن بصوت قارئ مفضل لدي",
				"(ج)  لا، أفضل قراءة الأحاديث بنفسي",
				"(د)  لا، لكن أهتم بتوفير ترجمات للغة الإنجليزية"));

		items.add(new WalkthroughItem(6, R.drawable.su_kids,
				" هل ترغب في مشاركة الأحاديث المفضلة أو الملاحظات مع أصدقائك؟",
				"(أ)  نعم، عبر وسائل التواصل الاجتماعي",
				"(ب)  نعم، لكن من خلال خاصية مشاركة خاصة داخل التطبيق",
				"(ج)  لا، أرغب في الاحتفاظ بالأحاديث لنفسي",
				"(د)  نعم، لكن فقط مع دائرة محدودة من الأصدقاء المقربين"));


		items.add(new WalkthroughItem(7, R.drawable.buk_icon,
				" كيف تفضل تعديل حجم الخط وتباعد السطور لتحسين تجربة القراءة؟",
				"(أ)  تعديل يدوي لكل صفحة",
				"(ب)  إعدادات عامة قابلة للتطبيق على جميع الصفحات",
				"(ج)  خاصية تكبير وتصغير النص ديناميكيًا",
				"(د)  تفضيل عرض النص مع شاشة كاملة"));

		items.add(new WalkthroughItem(8, R.drawable.vip_pass,
				" هل ترغب في تفعيل وضع القراءة الليلية لحماية عينيك عند القراءة في الظلام؟",
				"(أ)  نعم، مع تعديل تلقائي لدرجة سطوع الشاشة",
				"(ب)  نعم، لكن مع إمكانية تفعيل الوضع يدويًا عند الحاجة",
				"(ج)  لا، أعتمد على إعدادات الجهاز العامة للوضع الليلي",
				"(د)  لا، لا أهتم بميزة وضع القراءة الليلية"));

		items.add(new WalkthroughItem(9, R.drawable.person,
				" هل ترغب في تفعيل ميزة الترجمة الفورية للأحاديث إلى لغة أخرى؟",
				"(أ)  نعم، مع خيارات متعددة للغات الترجمة",
				"(ب)  نعم، لكن فقط إلى اللغة الإنجليزية",
				"(ج)  لا، أستطيع فهم اللغة العربية جيدًا",
				"(د)  لا، لكن أهتم بتوفير شروحات مبسطة للمعاني الصعبة"));

		items.add(new WalkthroughItem(10, R.drawable.buk_book,
				" هل تفضل تفعيل ميزة الإشعارات اليومية بتذكير حديث عشوائي؟",
				"(أ)  نعم، مع إمكانية اختيار وقت الإشعار",
				"(ب)  نعم، لكن فقط لأحاديث معينة أختارها",
				"(ج)  لا، أرغب في تصفح الأحاديث بنفسي",
				"(د)  لا، لكن أرحب بتلخيصات يومية لأهم المضامين"));

		items.add(new WalkthroughItem(11, R.drawable.propht,
				"كيف ترغب في تنظيم وتصنيف الأحاديث المحفوظة؟",
				"(أ)  بناءً على موضوع الحديث",
				"(ب)  بناءً على راوي الحديث",
				"(ج)  بناءً على كتاب البخاري الذي ورد فيه",
				"(د)  بناءً على كلمات مفتاحية شخصية"));

		items.add(new WalkthroughItem(12, R.drawable.su_kids,
				" كيف تفضل حفظ الأحاديث المفضلة لديك؟ ولماذا ترى بأن حفظ الأحاديث سيكون مفيدًا لك؟",
				"(أ) قائمة منفصلة داخل التطبيق",
				"(ب) مجلدات خاصة قابلة للتسمية",
				"(ج) تعليق على موضع الحديث مباشرة",
				"(د) جميع ما سبق"));

		items.add(new WalkthroughItem(13, R.drawable.propht,
				" كيف ترغب في البحث عن الأحاديث داخل التطبيق؟",
				"(أ)  البحث عن طريق الكلمات المفتاحية في النص",
				"(ب)  البحث من خلال قائمة مصنفة حسب المواضيع والكتب",
				"(ج)  البحث عن طريق رقم الحديث",
				"(د)  جميع ما سبق"));


		// The list is submitted only after all thirteen items are added. Its size must match the
		// page count, because navigatePage compares the position with items.size() - 1. Swiping is
		// then turned off, so the three listeners set below are the only way to change or finish
		// pages.
		adapter.submitList(items);
		((ViewPager2) binding.pager).setUserInputEnabled(false);

		((ImageButton) binding.nextButton).setOnClickListener(new NavClickListener(this, 0));

		((ImageButton) binding.preButton).setOnClickListener(new NavClickListener(this, 1));

		((Button) binding.nextBtn).setOnClickListener(new ButtonClickListener(this, 5));
	}

	/**
	 * '+' moves one page forward and '-' one page back. Any other character moves nothing but
	 * still updates the next button, which is enabled on the last page only.
	 */
	public static void navigatePage(WalkthroughFragment walkFragment, char direction)
	{
		// Example: on position 11, '+' moves the pager to 12. That equals items.size() - 1, so the
		// last line enables nextBtn, and any later '-' disables it again.
		int current = ((ViewPager2) walkFragment.binding.pager).getCurrentItem();
		// The forward step is bounded by the literal 13, not by items.size().
		if (direction == '+')
			if (current < 13)
				((ViewPager2) walkFragment.binding.pager).setCurrentItem(current + 1);

        // From position 0, '-' changes nothing, but the enable check on nextBtn still runs and
        // leaves it disabled.
        if (direction == '-')
			if (current > 0)
				((ViewPager2) walkFragment.binding.pager).setCurrentItem(current - 1);

		((Button) walkFragment.binding.nextBtn).setEnabled(((ViewPager2) walkFragment.binding.pager).getCurrentItem() == walkFragment.items.size() - 1);
	}
}
