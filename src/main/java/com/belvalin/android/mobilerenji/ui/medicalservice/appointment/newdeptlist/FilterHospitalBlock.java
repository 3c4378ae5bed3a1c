package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import b.a.f_2;

import com.a.a.d.e_2;
import com.a.a.f.b_2;
import com.contrarywind.interfaces.IPickerViewData;
import com.belvalin.android.mobilerenji.ViewModels;
import com.belvalin.android.mobilerenji.data.local.repository.AnalyticsTracker;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.viewmodel.MyViewModel;

import java.util.ArrayList;

public class FilterHospitalBlock extends TextView {

    private b_2<HospitalType> pickerView;
    private ArrayList<HospitalType> hospitalTypes = new ArrayList<>();
    private b.a.i.a_2<HospitalType> selectedSubject = b.a.i.a_2.a(HospitalType.EAST);
    private boolean chosen = false;

    private Context context;
    public FilterHospitalBlock(Context context) {
        this(context, null);
       this.context=context;
    }

    public FilterHospitalBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    private void initView() {
        hospitalTypes.add(HospitalType.NORTH);
        hospitalTypes.add(HospitalType.WEST);
        hospitalTypes.add(HospitalType.EAST);
        setOnClickListener(view -> {showPicker();});
        setDisplayText(getCurrentSelectedFilterType().getPickerViewText());
    }

    public void setDisplayText(String text) {
        setText(text);
    }

    private void showPicker() {
        if (pickerView == null) {
            pickerView = new com.a.a.b.a_2(getContext(), new e_2() {
                @Override
                public void a(int options1, int option2, int options3, View v) {
                    selectedSubject.b(hospitalTypes.get(options1));
                    AnalyticsTracker.track(getContext(), hospitalTypes.get(options1).getCode());
                    ViewModels.getViewModel(context, MyViewModel.class).loadRegisterConfig();
                    setDisplayText(getCurrentSelectedFilterType().getPickerViewText());
                }
            }).a("选择院区").a(1).a();
            pickerView.a(hospitalTypes);
            pickerView.d();
        } else {
            if (pickerView.e()) {
                pickerView.f();
            } else {
                pickerView.d();
            }
        }
    }

    public f_2<HospitalType> selectionObservable() {
        return selectedSubject;
    }

    public HospitalType getCurrentSelectedFilterType() {
        return selectedSubject.j();
    }

    public boolean setChosen(boolean chosen) {
        this.chosen = chosen;
        return chosen;
    }


    public static class HospitalType implements IPickerViewData {

        public static final HospitalType NORTH = new HospitalType("北院", "B");
        public static final HospitalType EAST = new HospitalType("东院", "D");
        public static final HospitalType WEST = new HospitalType("西院", "X");

        private String label;
        private String code;

        public HospitalType(String label, String code) {
            this.label = label;
            this.code = code;
        }

        public String getCode() {
            return code;
        }



        @Override
        public String getPickerViewText() {
            return label;
        }
    }
}
