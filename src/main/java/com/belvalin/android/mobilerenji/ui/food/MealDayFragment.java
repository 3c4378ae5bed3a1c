/*
 * Holds one day's meal ordering: a two-tab pager with a MealMenuFragment page and a MealFragment
 * page, both used through MealProvider. Only when able is set does it listen to every page's meals
 * stream to update the count and to every page's loading stream to show the bottom bar. The pay
 * button sends one DtoSaveMealOrder built from every page's meal infos. After a successful save it
 * casts its parent to MealTimeFragment to report success, so it must be hosted as that fragment's
 * child. Subscriptions live in disposables and are cleared when the view goes.
 */
package com.belvalin.android.mobilerenji.ui.food;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ViewModels;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoSaveMealOrder;
import com.belvalin.android.mobilerenji.data.entity.VoMeal;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.util.ToastUtil;

public class MealDayFragment extends Fragment {

    TabLayout tabLayout;
    ViewPager viewPager;
    
    TextView shoppingText;
    TextView tipText;
    TextView payButton;
    View bottomBar;
    
    FoodViewModel viewModel;
    /**
     * Date and able come from the arguments in onCreate, so they survive recreation.
     */
    String date;
    boolean able;

    MealProvider mealPage;
    MealProvider otherPage;
    /**
     * The array order is the tab order: index 0 is the menu page and index 1 is the other page,
     * matching pager positions.
     */
    MealProvider[] pages;

    AppRepository repository = AppRepositoryImpl.getInstance();
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Stores date and able in the arguments so onCreate can restore them. It also sets date
     * directly, so getDate works before onCreate.
     */
    public static MealDayFragment newInstance(String date, boolean able) {
        Bundle args = new Bundle();
        args.putString("DATE", date);
        args.putBoolean("ABLE", able);
        MealDayFragment fragment = new MealDayFragment();
        fragment.date = date;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            date = args.getString("DATE");
            able = args.getBoolean("ABLE");
        }
        // Fresh pages are built on every onCreate; the loop below swaps in restored children when
        // there are any.
        mealPage = MealMenuFragment.newInstance(date, able);
        otherPage = MealFragment.newInstance(date, able);
        // After a restore the pager reuses the restored children, so the pages point at those.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof MealMenuFragment) {
                mealPage = (MealProvider) child;
            } else if (child instanceof MealFragment) {
                otherPage = (MealProvider) child;
            }
        }
        // Built after the swap, so the pager, the listeners and submitOrder all use the same page
        // instances.
        pages = new MealProvider[] {mealPage, otherPage};
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_order_meal_able, container, false);
        bottomBar = view.findViewById(R.id.llBottom);
        shoppingText = view.findViewById(R.id.tvShopping);
        tipText = view.findViewById(R.id.tvTip);
        payButton = view.findViewById(R.id.btnPay);
        
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        // Uses the child fragment manager, so the pages are nested under this fragment and
        // restored with it.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every MealProvider placed in pages is a Fragment subclass, so this cast holds
                // for both positions.
                return (Fragment) pages[position];
            }
            @Override
            public int getCount() {
                return pages.length;
            }
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return pages[position].getTitle();
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        
        if (able) {
            for (MealProvider provider : pages) {
                // Any selection change on any page recounts the totals across all pages.
                disposables.add(provider.getMealsObservable().subscribe(meals -> updateCount()));
                disposables.add(provider.getLoadingObservable().subscribe(loading -> {
                    // The bottom bar is shown only once every page has loaded
                    boolean ready = true;
                    for (MealProvider item : pages) {
                        // Reads every page's latest loading flag, not just the one that emitted,
                        // so a single finished page leaves the bar hidden.
                        ready = ready && item.getLoadingObservable().getValue();
                    }
                    bottomBar.setVisibility(ready ? View.VISIBLE : View.GONE);
                }));
            }
            payButton.setOnClickListener(v -> submitOrder());
            tipText.setText("请在12点之前完成点餐，谢谢。");
        } else {
            tipText.setText("显示三天菜单，仅限预定明日食品。");
            // Days that can't be ordered never show the bottom bar.
            bottomBar.setVisibility(View.GONE);
        }
        
        // Set at the end of onCreateView; submitOrder reads it only after a click.
        viewModel = ViewModels.get(getContext(), FoodViewModel.class);
        return view;
    }

    public String getDate() {
        return date;
    }

    /**
     * Builds and sends the order for this day. A MealException from any page's toMealInfos stops
     * it before any request and is shown as a toast.
     */
    private void submitOrder() {
        try {
            DtoSaveMealOrder mealOrder = new DtoSaveMealOrder();
            mealOrder.setAppId(AppConstants.APP_ID);
            mealOrder.setMealDate(getDate());
            mealOrder.setPatientId(viewModel.getPatientId().getValue());
            for (MealProvider provider : pages) {
                mealOrder.addMealInfo(provider.toMealInfos());
            }
            // The disposable goes into disposables, so leaving the view cancels a pending save.
            repository.saveMealOrder(mealOrder)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> disposables.add(disposable))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new ResultObserver<Object>() {
                        @Override
                        public void handleResult(Object result) {
                            ((MealTimeFragment) getParentFragment()).showOrderSuccess();
                        }
                        @Override
                        public void handleError(String error, int errorCode) {
                            ToastUtil.showShort(error);
                        }
                    });
        } catch (MealProvider.MealException e) {
            ToastUtil.showShort(e.getMessage());
        }
    }

    /**
     * Adds up quantities over both pages. For example, 2 of one meal on the menu page and 1 on the
     * other page show a count of 3.
     */
    private void updateCount() {
        int count = 0;
        for (MealProvider provider : pages) {
            for (VoMeal meal : provider.getSelectedMeals()) {
                count = count + meal.getCurrentQuantity();
            }
        }
        shoppingText.setText("明日已点" + count + "份食品");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the subscriptions but keeps the composite usable, so a recreated view can
        // add new ones.
        disposables.clear();
    }
}
