/*
 * Shows the prescribed-meal menu for one date: meal groups on the left and their meals on the
 * right. It loads groups for the patient id in the shared FoodViewModel and reloads whenever that
 * id changes. It publishes the current selection on mealsSubject and the load state on
 * loadingSubject for the parent day page to read. Add and remove taps from the right adapter
 * change quantities and re-emit the selection. toMealInfos checks that each single-choice group
 * has a pick before building this page's part of the order.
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

public class MealMenuFragment extends Fragment implements MealProvider {

    RecyclerView leftList;
    RecyclerView rightList;
    
    MealGroupAdapter leftAdapter;
    MealAdapter rightAdapter;

    String date;
    boolean able;

    FoodViewModel viewModel;

    AppRepository repository = AppRepositoryImpl.getInstance();
    /**
     * A PublishSubject, so a subscriber gets only changes made after it subscribed.
     */
    private Subject<List<VoMeal>> mealsSubject = PublishSubject.create();
    /**
     * Keeps the latest flag so the parent can read it with getValue. It is false while loading or
     * after a failure and true once data has been shown.
     */
    private io.reactivex.subjects.BehaviorSubject<Boolean> loadingSubject = io.reactivex.subjects.BehaviorSubject.create();
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * The current load's disposable, kept so a new load can cancel it.
     */
    private io.reactivex.disposables.Disposable mealLoad;

    public static MealMenuFragment newInstance(String date, boolean able) {
        Bundle args = new Bundle();
        args.putString("DATE", date);
        args.putBoolean("ABLE", able);
        MealMenuFragment fragment = new MealMenuFragment();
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
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview_rl, container, false);
        leftList = view.findViewById(R.id.rvLeft);
        rightList = view.findViewById(R.id.rvRight);
        leftList.setLayoutManager(new LinearLayoutManager(null));
        rightList.setLayoutManager(new LinearLayoutManager(null));

        leftAdapter = new MealGroupAdapter();
        // Tapping a group scrolls the meal list to that group.
        leftAdapter.observeSelection().subscribe(this::scrollToGroup);
        leftList.setAdapter(leftAdapter);
        rightAdapter = new MealAdapter(able);
        rightAdapter.observeAdd().subscribe(this::onMealClicked);
        rightAdapter.observeRemove().subscribe(this::onMealRemoved);
        rightList.setAdapter(rightAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = ViewModels.get(getContext(), FoodViewModel.class);
        // Observed with the view lifecycle, so reloads stop once the view is destroyed; each new
        // patient id starts a load.
        viewModel.getPatientId().observe(getViewLifecycleOwner(), patientId -> loadMeals(patientId));
    }

    private void loadMeals(String patientId) {
        // CompositeDisposable.remove also disposes, so an older, slower response can't overwrite
        // the newer patient's menu.
        if (mealLoad != null) disposables.remove(mealLoad);
        repository.getMealGroups(patientId, date)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mealLoad = disposable;
                    disposables.add(disposable);
                    // Marks the page as loading when the request starts, which hides the parent's
                    // bottom bar.
                    loadingSubject.onNext(false);
                })
                .doAfterNext(datas -> loadingSubject.onNext(true))
                .subscribe(this::showMealGroups, throwable -> {
                    // A failed load leaves the flag false, so the parent keeps the bottom bar
                    // hidden.
                    loadingSubject.onNext(false);
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(throwable);
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    public void scrollToGroup(VoMealGroup group) {
        // Clears before selecting so only the tapped group stays highlighted.
        leftAdapter.clearSelection();
        leftAdapter.select(group);
        rightList.smoothScrollToPosition(rightAdapter.indexOfGroup(group));
    }

    public void onMealClicked(VoMeal meal) {
        // At the maximum quantity a toast is shown instead of adding.
        if (meal.getCurrentQuantity() < meal.getMaxQuantity()) {
            // The high-sugar warning for diabetics is advice only; the meal is still added.
            if (meal.isHighSugar() && viewModel.getDiabetic().getValue()) {
                ToastUtil.showShort("建议不要点白粥、白粥A、菜粥、烂糊面");
            }
            if (meal.isSingleChoice()) {
                // For a single-choice meal the adapter resets the meal's group before
                // incrementing.
                rightAdapter.resetGroupMeals(meal);
                rightAdapter.increment(meal);
            } else {
                rightAdapter.increment(meal);
            }
            // Each change emits the whole current selection, not just the changed meal.
            mealsSubject.onNext(rightAdapter.selectedMeals());
        } else {
            ToastUtil.showShort("数量已达上限");
        }
    }

    public void onMealRemoved(VoMeal meal) {
        rightAdapter.decrement(meal);
        mealsSubject.onNext(rightAdapter.selectedMeals());
    }

    public void showMealGroups(List<VoMealGroup> groups) {
        leftAdapter.setGroups(groups);
        rightAdapter.setGroups(groups);
        // Emits after a load so the parent's count matches the newly shown data.
        mealsSubject.onNext(rightAdapter.selectedMeals());
    }

    @Override
    public Observable<List<VoMeal>> getMealsObservable() {
        return mealsSubject;
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<Boolean> getLoadingObservable() {
        return loadingSubject;
    }

    @Override
    public List<VoMeal> getSelectedMeals() {
        return rightAdapter.selectedMeals();
    }

    @Override
    public DtoSaveMealOrder.MealInfosBean toMealInfos() throws MealProvider.MealException {
        // Counts selected single-choice meals, not their quantities, and compares that with the
        // number of single-choice groups. For example, 3 such groups with picks in only 2 gives 3
        // > 2 and throws.
        List<VoMeal> selectedMeals = rightAdapter.selectedMeals();
        int choiceCount = 0;
        for (VoMeal meal : selectedMeals) if (meal.isSingleChoice()) choiceCount++;
        if (rightAdapter.singleChoiceGroups().size() > choiceCount) {
            throw new MealProvider.MealException("您还有规定食品未选择，无法提交!");
        }
        return DtoSaveMealOrder.MealInfosBean.from(getTitle(), selectedMeals);
    }

    @Override
    public String getTitle() {
        // Used as the tab title and as the label passed to MealInfosBean.from.
        return "医嘱餐";
    }
}
