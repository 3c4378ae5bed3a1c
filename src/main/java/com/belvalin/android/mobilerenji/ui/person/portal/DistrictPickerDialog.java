/*
 * A popup for choosing a place across three district levels. Each chosen level, plus a trailing
 * pending one, appears as a tab above a list of the districts under the previous tab's choice.
 * Selecting a tab loads that level's districts from the repository and marks the one already
 * chosen. Tapping a row stores it at the current level and moves to the next tab; after the last
 * level it hands the whole chain to the CardItemForSelect and closes. selectedItems holds the
 * chain, and refreshTabs makes the tab strip match it.
 */
package com.belvalin.android.mobilerenji.ui.person.portal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.District;
import com.belvalin.android.mobilerenji.data.entity.VoEditAddress;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.popup.BasePopup;
import com.belvalin.android.mobilerenji.widget.CardItemForSelect;

import java.util.ArrayList;
import java.util.List;

public class DistrictPickerDialog extends BasePopup {


    /**
     * The picker starts from the place's existing district chain; both the close button and the
     * final selection end in dismiss.
     */
    public DistrictPickerDialog(Context context, VoEditAddress.Address address, CardItemForSelect selectView) {
        super(context);
        setContentView(new DistrictPickerView(context, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        }, address.getDistricts(), selectView));
    }


    /**
     * Row model for the list. selected only controls the check mark and is dropped by toDistrict.
     */
    public static class DistrictItem {
        String code, name, parentCode;
        int level;
        boolean selected;


        public DistrictItem(String code, String name, String parentCode, int level, boolean selected) {
            this.code = code;
            this.name = name;
            this.parentCode = parentCode;
            this.level = level;
            this.selected = selected;
        }

        public static DistrictItem fromDistrict(District district) {
            return new DistrictItem(
                    district.getCode(),
                    district.getName(),
                    district.getParentCode(),
                    district.getLevel(),
                    false
            );
        }

        public District toDistrict() {
            return new District(code, name, parentCode, level);
        }

        /**
         * The empty code matches no loaded row, so nothing is checked under a placeholder tab. Its
         * parent "0" is the same parent used when loading level 0.
         */
        public static DistrictItem placeholder() {
            return new DistrictItem("", "请选择", "0", 0, false);
        }
    }

    public static class DistrictPickerView extends FrameLayout {

        /**
         * Index of the deepest level, so the levels are 0, 1 and 2.
         */
        final int maxLevel = 2;

        // 正在查看的行政区域的级别
        int currentLevel;
        ImageView closeButton;
        TabLayout tabLayout;
        RecyclerView recyclerView;
        /**
         * The adapter wraps this list, so it is changed in place and followed by
         * notifyDataSetChanged.
         */
        List<DistrictItem> items = new ArrayList<>();
        /**
         * Entry i is the choice for level i, and the last entry may be a placeholder. After
         * refreshTabs its size equals the tab count.
         */
        List<DistrictItem> selectedItems = new ArrayList<>();
        AppRepository districtRepo = AppRepositoryImpl.getInstance();
        // Counts started loads, so only the latest one may update the rows.
        int loadSeq;

        public DistrictPickerView(@NonNull Context context, OnClickListener closeListener,
                                  List<District> districts, CardItemForSelect select) {
            super(context);

            inflate(context, R.layout.popup_pick_district, this);

            closeButton = (ImageView) findViewById(R.id.btnClose);
            tabLayout = (TabLayout) findViewById(R.id.tabLayout);
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

            closeButton.setOnClickListener(closeListener);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            // 初始化界面
            RecyclerAdapter<DistrictItem> adapter = new RecyclerAdapter<DistrictItem>(context, R.layout.item_pick_district, items) {
                @Override
                protected void convert(ViewHolder holder, DistrictItem item, int position) {
                    if (item.selected) {
                        holder.setText(R.id.tvNameSelected, item.name + "✔")
                                .setText(R.id.tvName, "");
                    } else {
                        holder.setText(R.id.tvNameSelected, "")
                                .setText(R.id.tvName, item.name);
                    }
                    holder.itemView.setOnClickListener(v -> {
                        // Safe because a tab for currentLevel exists only when selectedItems has
                        // an entry at that index.
                        selectedItems.remove(currentLevel);
                        selectedItems.add(currentLevel, item);
                        currentLevel += 1;
                        // Example: a pick at level 2 makes currentLevel 3, which ends here. A pick
                        // at level 0 with one entry makes currentLevel 1, equal to the size, so a
                        // placeholder tab is added. A pick at level 0 with three entries goes to
                        // the last branch.
                        if (currentLevel > maxLevel) {
                            // 但得代表最后一级被选中
                            select.applyDistricts(getDistricts());
                            closeListener.onClick(null);
                        } else if (currentLevel == selectedItems.size()) {
                            selectedItems.add(DistrictItem.placeholder());
                            refreshTabs();
                            // Selecting the tab fires onTabSelected, which loads the next level's
                            // rows and trims deeper entries whose parent no longer matches.
                            tabLayout.getTabAt(currentLevel).select();
                        } else {
                            refreshTabs();
                            tabLayout.getTabAt(currentLevel).select();
                        }
                    });
                }
            };
            recyclerView.setAdapter(adapter);

            // 处理默认显示
            if (districts.size() == 0) {
                selectedItems.add(DistrictItem.placeholder());
            } else {
                currentLevel = districts.size() - 1;
                for (District district : districts) {
                    selectedItems.add(DistrictItem.fromDistrict(district));
                }
            }
            refreshTabs();

            // listener
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Every tab change resets currentLevel, so a row tap always acts on the tab
                    // being shown.
                    int newLevel = tab.getPosition();
                    currentLevel = newLevel;
                    String parentCode;
                    if (newLevel == 0) {
                        parentCode = "0";
                    } else {
                        parentCode = selectedItems.get(newLevel - 1).code;
                    }
                    // 走到这里，说明切换了级别，需要把数据清了，重新选
                    if (!parentCode.equals(selectedItems.get(currentLevel).parentCode)) {
                        for (int i = selectedItems.size() - 1; i >= currentLevel; i--) {
                            selectedItems.remove(i);
                        }
                        selectedItems.add(DistrictItem.placeholder());
                        refreshTabs();
                    }

                    // Switching tabs quickly can let an older load finish last; its rows are then
                    // ignored.
                    final int seq = ++loadSeq;
                    // Read after any reset above, so a fresh placeholder yields an empty code and
                    // no row is checked.
                    final String selectedCode = selectedItems.get(currentLevel).code;
                    districtRepo.loadDistricts(parentCode, currentLevel)
                            .flatMap(districts1 -> Observable.fromIterable(districts1))
                            .map(district -> {
                                DistrictItem item = DistrictItem.fromDistrict(district);
                                if (item.code.equals(selectedCode)) {
                                    item.selected = true;
                                }
                                return item;
                            })
                            .toList()
                            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver() {
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                                }

                                @Override
                                public void onSuccess(Object o) {
                                    if (seq == loadSeq) {
                                        updateItems((List<DistrictItem>) o);
                                    }
                                }

                                public void updateItems(List<DistrictItem> newItems) {
                                    items.clear();
                                    items.addAll(newItems);
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Throwable t) {
                                    if (seq == loadSeq) {
                                        // On failure the list is emptied rather than left showing
                                        // the previous level's rows.
                                        updateItems(new ArrayList<>());
                                    }
                                }
                            });
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // addTab auto-selects the first tab added to an empty strip before this
                    // listener exists, so the select() at the end of the constructor only
                    // reselects tab 0. This branch then forces the first load.
                    if (currentLevel == 0 && items.size() == 0) {
                        onTabSelected(tab);
                    }
                }
            });
            // Opens the starting level; for levels above 0 this fires onTabSelected and loads its
            // rows.
            tabLayout.getTabAt(currentLevel).select();
        }

        /**
         * Converts every entry in selectedItems, placeholder or not, into a District in level
         * order.
         */
        public List<District> getDistricts() {
            List<District> rv = new ArrayList<>();
            for (DistrictItem item : selectedItems) {
                rv.add(item.toDistrict());
            }
            return rv;
        }

        /**
         * Three cases, comparing tab count with list size: grow by renaming the existing tabs and
         * appending the rest, rename when equal, or shrink. Example: 3 tabs with 2 entries removes
         * tab 2 and renames tabs 0 and 1.
         */
        public void refreshTabs() {
            if (tabLayout.getTabCount() < selectedItems.size()) {
                for (int i = 0; i < selectedItems.size(); i++) {
                    if (i < tabLayout.getTabCount()) {
                        tabLayout.getTabAt(i).setText(selectedItems.get(i).name);

                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText(selectedItems.get(i).name));
                    }
                }
            } else if (tabLayout.getTabCount() == selectedItems.size()) {
                for (int i = 0; i < selectedItems.size(); i++) {
                    tabLayout.getTabAt(i).setText(selectedItems.get(i).name);
                }
            } else if (tabLayout.getTabCount() > selectedItems.size()) {
                // Iterates from the end so that removing a tab does not shift the indices still to
                // be visited.
                for (int i = tabLayout.getTabCount() - 1; i >= 0; i--) {
                    if (i > selectedItems.size() - 1) {
                        tabLayout.removeTabAt(i);
                    } else {
                        tabLayout.getTabAt(i).setText(selectedItems.get(i).name);
                    }
                }
            }
        }
    }
}
