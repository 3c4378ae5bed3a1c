/*
 * Lists six fixed medical record sections below a header block used to pick a medical card.
 * initData fills the list once with title and icon pairs. getHeaderViews creates the card block,
 * which both the click check and openDetail read. Tapping a row opens MedicalRecordDetailFragment
 * with the selected card and the row position, but only once a card has been chosen; otherwise a
 * Snackbar asks for one. loadData does nothing, since no remote data backs this list.
 */
package com.belvalin.android.mobilerenji.ui.person.mymedicalrecords;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.ui.base.BaseListFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class MedicalRecordListFragment extends BaseListFragment<MedicalRecordListFragment.MedicalRecordItem> {
    /**
     * One row: a display title and a drawable resource id for its icon.
     */
    public static class MedicalRecordItem {
        String title;
        int iconRes;

        public MedicalRecordItem(String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }
    }

    /**
     * Created in getHeaderViews and read on row clicks, so the header must be built before any
     * click is handled.
     */
    private SelectMedicalCardBlock medicalCardBlock;

    @Override
    public void convert(ViewHolder holder, final MedicalRecordItem item, final int position) {
        holder
                .setText(R.id.tv_name, item.title)
                .setImageResource(R.id.iv_item, item.iconRes)
                .setOnClickListener(R.id.rl_item, new DebouncedClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (!medicalCardBlock.hasIdCard()) {
                            Snackbar.make(medicalCardBlock, "请选择就诊卡", Snackbar.LENGTH_LONG).show();
                            return;
                        }
                        openDetail(item, position);

                    }
                });
    }

    private void openDetail(MedicalRecordItem item, final int position) {
        // The position is the one convert received, passed on unchanged; the detail fragment
        // subtracts one before sending it.
        fragmentHost.startFragment(this, MedicalRecordDetailFragment.newInstance(medicalCardBlock.getSelectedCard(), position));
    }

    @Override
    public void initData() {
        // Rows are appended to the list from getItems2, so the order here is the order on screen
        // and sets the position each row reports.
        List<MedicalRecordItem> items = getItems2();
        MedicalRecordItem goToHospital = new MedicalRecordItem(getString(R.string.go_to_hospital_record), R.drawable.go_to_hospital_record);
        MedicalRecordItem medicalHistory = new MedicalRecordItem(getString(R.string.medical_history_report), R.drawable.medical_history_report);
        MedicalRecordItem leaveHospital = new MedicalRecordItem(getString(R.string.leave_hospital_record), R.drawable.leave_hospital_record);
        MedicalRecordItem death = new MedicalRecordItem(getString(R.string.death_record), R.drawable.death_record);
        MedicalRecordItem surgical = new MedicalRecordItem(getString(R.string.surgical_record), R.drawable.surgical_record);
        MedicalRecordItem operation = new MedicalRecordItem(getString(R.string.operation_record), R.drawable.operation_record);
        items.add(goToHospital);
        items.add(medicalHistory);
        items.add(leaveHospital);
        items.add(death);
        items.add(surgical);
        items.add(operation);
    }

    @Override
    public void loadData() {

    }

    @Override
    public String getTitleText() {
        return getString(R.string.my_medical_records);
    }

    @Override
    public List<View> getHeaderViews(LayoutInflater inflater, ViewGroup parent) {
        List<View> views = new ArrayList<>();
        medicalCardBlock = new SelectMedicalCardBlock(getContext(), this, AppRepositoryImpl.getInstance());
        views.add(medicalCardBlock);
        return views;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_medical_record;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns off the swipe-back gesture for this screen once the base view is set up.
        setGestureEnabled(false);
    }
}
