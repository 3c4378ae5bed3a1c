/*
 * Shows one day's menu as two linked lists, meal groups on the left and meals on the right, and
 * publishes the running selection through MealProvider. The date and whether ordering is allowed
 * come from the arguments set by newInstance; onCreate reads them before onCreateView builds the
 * adapters. Once the view exists, each patient id from FoodViewModel starts a repository load, and
 * its groups feed both adapters. Add and remove taps from MealAdapter pass through addMeal and
 * removeMeal, which push MealAdapter's selectedMeals list on a subject. A BehaviorSubject carries
 * a flag that is false while a load is pending or after it failed, and true once groups are shown.
 */
package com.belvalin.android.mobilerenji.ui.food;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ViewModels;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoSaveMealOrder;
import com.belvalin.android.mobilerenji.data.entity.VoMeal;
import com.belvalin.android.mobilerenji.data.entity.VoMealGroup;
import com.belvalin.android.mobilerenji.ui.food.block.MealAdapter;
import com.belvalin.android.mobilerenji.ui.food.block.MealGroupAdapter;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import java.util.List;

public class MealFragment extends Fragment implements MealProvider {

    /**
     * Passed with the patient id to the repository on every load; stays null if the fragment was
     * built without arguments.
     */
    String date;

    /**
     * Handed to MealAdapter's constructor, so onCreate must have read it before onCreateView runs.
     */
    boolean canOrder;

    RecyclerView leftList;

    RecyclerView rightList;

    MealGroupAdapter mealGroupAdapter;

    MealAdapter mealAdapter;

    AppRepository dataRepository = AppRepositoryImpl.getInstance();

    /**
     * A PublishSubject replays nothing, so a subscriber only sees selection lists emitted after it
     * subscribes.
     */
    private Subject<List<VoMeal>> selectedMealsSubject = PublishSubject.create();

    /**
     * A BehaviorSubject, so a late subscriber immediately gets the latest flag.
     */
    private io.reactivex.subjects.BehaviorSubject<Boolean> loadingSubject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Collects each load's subscription so onDestroyView can dispose all of them at once.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Only the latest load is kept here, so a newer patient id can cancel the request for the
     * previous one.
     */
    private io.reactivex.disposables.Disposable menuLoad;

    /**
     * The "DATE" and "ABLE" keys must match the ones onCreate reads.
     */
    public static MealFragment newInstance(String date, boolean canOrder) {
        Bundle args = new Bundle();
        args.putString("DATE", date);
        args.putBoolean("ABLE", canOrder);
        MealFragment fragment = new MealFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            date = args.getString("DATE");
            canOrder = args.getBoolean("ABLE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview_rl, container, false);
        leftList = view.findViewById(R.id.rvLeft);
        rightList = view.findViewById(R.id.rvRight);
        leftList.setLayoutManager(new LinearLayoutManager(null));
        rightList.setLayoutManager(new LinearLayoutManager(null));
        mealGroupAdapter = new MealGroupAdapter();
        mealGroupAdapter.observeSelection().subscribe((io.reactivex.functions.Consumer<VoMealGroup>) this::scrollToGroup);
        leftList.setAdapter(mealGroupAdapter);
        // canOrder is already set here because onCreate runs before onCreateView.
        mealAdapter = new MealAdapter(canOrder);
        // Add and remove both route through this fragment, so the quantity cap and the selection
        // broadcast are handled in one place.
        mealAdapter.observeAdd().subscribe((io.reactivex.functions.Consumer<VoMeal>) this::addMeal);
        mealAdapter.observeRemove().subscribe((io.reactivex.functions.Consumer<VoMeal>) this::removeMeal);
        rightList.setAdapter(mealAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FoodViewModel foodViewModel = ViewModels.getViewModel(getContext(), FoodViewModel.class);
        // The menu reloads every time the patient id changes, with this fragment's view as the
        // lifecycle owner.
        foodViewModel.getPatientId().observe(getViewLifecycleOwner(), this::loadMenu);
    }

    private void loadMenu(String id) {
        // Disposing the previous request keeps a slow result for an earlier patient id from
        // replacing the menu of the current one.
        if (menuLoad != null) {
            menuLoad.dispose();
        }
        // The request runs on the io scheduler and results arrive on the main thread.
        // doOnSubscribe registers the subscription and signals false. doAfterNext signals true
        // only after setMealGroups has filled both adapters.
        menuLoad = dataRepository.getMealItems(id, date)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposable -> {
                    disposables.add(disposable);
                    loadingSubject.onNext(false);
                })
                .doAfterNext((io.reactivex.functions.Consumer<List<VoMealGroup>>) s -> loadingSubject.onNext(true))
                .subscribe((io.reactivex.functions.Consumer<List<VoMealGroup>>) this::setMealGroups, (io.reactivex.functions.Consumer<Throwable>) throwable -> {
                    // A failed load leaves the flag at false and the lists showing whatever they
                    // held before.
                    loadingSubject.onNext(false);
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(throwable);
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes every tracked load but leaves the container usable for a view created
        // later.
        disposables.clear();
    }

    /**
     * Selection is cleared before the tapped group is selected. The right list then smooth-scrolls
     * to the position MealAdapter reports for that group.
     */
    public void scrollToGroup(VoMealGroup group) {
        mealGroupAdapter.clearSelection();
        mealGroupAdapter.select(group);
        rightList.smoothScrollToPosition(mealAdapter.indexOfGroup(group));
    }

    public void addMeal(VoMeal meal) {
        // At the cap nothing changes and only a toast appears. With 3 of 3 the method stops; with
        // 2 of 3 the meal is incremented and the new selection is published.
        if (!(meal.getCurrentQuantity() < meal.getMaxQuantity())) {
            ToastUtil.showShort("数量已达上限");
            return;
        }
        mealAdapter.increment(meal);
        selectedMealsSubject.onNext(mealAdapter.selectedMeals());
    }

    public void removeMeal(VoMeal meal) {
        // Every change republishes the whole selected list, not just the changed meal.
        mealAdapter.decrement(meal);
        selectedMealsSubject.onNext(mealAdapter.selectedMeals());
    }

    /**
     * Both adapters get the same list. Publishing afterwards lets selection observers see the
     * state that matches the new menu.
     */
    public void setMealGroups(List<VoMealGroup> groups) {
        mealGroupAdapter.setGroups(groups);
        mealAdapter.setGroups(groups);
        selectedMealsSubject.onNext(mealAdapter.selectedMeals());
    }

    /**
     * Interface implementations
     */
    @Override
    public Observable<List<VoMeal>> getMealsObservable() {
        // Exposed as a plain Observable, so callers can subscribe but cannot emit.
        return selectedMealsSubject;
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<Boolean> getLoadingObservable() {
        return loadingSubject;
    }

    @Override
    public List<VoMeal> getSelectedMeals() {
        // mealAdapter is only assigned in onCreateView, so this method and toMealInfos need the
        // view to have been created.
        return mealAdapter.selectedMeals();
    }

    @Override
    public DtoSaveMealOrder.MealInfosBean toMealInfos() throws MealException {
        // Combines this tab's title with the current selection. Any MealException from
        // MealInfosBean.from passes straight to the caller.
        return DtoSaveMealOrder.MealInfosBean.from(getTitle(), mealAdapter.selectedMeals());
    }

    @Override
    public String getTitle() {
        // A fixed label; it also serves as the title that goes into the order data.
        return "小锅菜";
    }
}
