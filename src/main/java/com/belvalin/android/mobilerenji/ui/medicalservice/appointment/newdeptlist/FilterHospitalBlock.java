/*
 * Clickable text view that lets the user pick one of three hospital campuses and publishes the
 * choice as a stream. The current campus lives in a BehaviorSubject seeded with EAST, so a
 * subscriber gets the current value at once and then every later pick. The first click builds the
 * options picker, and later clicks toggle it. A pick emits the campus, records its code with
 * AnalyticsTracker, asks MyViewModel to reload the register config and refreshes the shown label.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;
import com.belvalin.android.mobilerenji.ViewModels;
import com.belvalin.android.mobilerenji.data.local.repository.AnalyticsTracker;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.viewmodel.MyViewModel;

import java.util.ArrayList;

public class FilterHospitalBlock extends TextView {

    private OptionsPickerView<HospitalType> pickerView;
    private ArrayList<HospitalType> hospitalTypes = new ArrayList<>();
    /**
     * Because of the default value, getValue never returns null here.
     */
    private io.reactivex.subjects.BehaviorSubject<HospitalType> selectedSubject = io.reactivex.subjects.BehaviorSubject.createDefault(HospitalType.EAST);
    private boolean chosen = false;

    private Context context;
    /**
     * The two-argument constructor already stores the context and runs initView.
     */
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
        // Picker rows follow this order, so a picked index of 0, 1 or 2 maps to NORTH, WEST or
        // EAST.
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
            pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    selectedSubject.onNext(hospitalTypes.get(options1));
                    AnalyticsTracker.track(getContext(), hospitalTypes.get(options1).getCode());
                    ViewModels.getViewModel(context, MyViewModel.class).loadRegisterConfig();
                    setDisplayText(getCurrentSelectedFilterType().getPickerViewText());
                }
            }).setTitleText("选择院区").setSelectOptions(hospitalTypes.indexOf(getCurrentSelectedFilterType())).build();
            pickerView.setPicker(hospitalTypes);
            pickerView.show();
        } else {
            // Once built, a click hides a showing picker or shows a hidden one.
            if (pickerView.isShowing()) {
                pickerView.dismiss();
            } else {
                pickerView.show();
            }
        }
    }

    public Observable<HospitalType> selectionObservable() {
        return selectedSubject;
    }

    public HospitalType getCurrentSelectedFilterType() {
        return selectedSubject.getValue();
    }

    public boolean setChosen(boolean chosen) {
        this.chosen = chosen;
        return chosen;
    }


    /**
     * Campus option for the picker: the label is the row text, and the code goes to analytics and,
     * through filterCodes, to the department queries.
     */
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
