/*
 * Shows a titled list of second-level departments passed in through the launching intent and sends
 * each tapped row to a schedule screen. loadData reads the query type and the department list from
 * the extras, derives a title from the first department's name, and hands both to the base list.
 * convert fills each row and picks the next activity by the row's type name, forwarding the query
 * type only to the expert schedule.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist;

import android.content.Intent;
import android.view.View;

import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.data.entity.VoDeptLevel2nd;
import com.belvalin.android.mobilerenji.ui.base.BaseListActivity;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CanReservationListActivity extends BaseListActivity<VoDeptLevel2nd> {


    /**
     * Replaced in loadData by the list read from the dataList extra.
     */
    List<VoDeptLevel2nd> deptList = new ArrayList<>();
    String districtName = "";
    AppointmentBusiness selection = new AppointmentBusiness();
    String queryType = null;


    @Override
    public void loadData() {
        Intent intent = getIntent();
        queryType = intent.getExtras().getString("type");    //查询类型
        deptList = (List<VoDeptLevel2nd>) intent.getExtras().getSerializable("dataList");
        // With an empty list nothing is handed to the base list, so neither rows nor a title are
        // set.
        if (deptList.size() > 0) {
            String regex = "院+([^院科]*)+科";
            String src = deptList.get(0).getDeptName();
            Matcher m = Pattern.compile(regex).matcher(src);
            // Each match overwrites districtName, so the last match in the first department's name
            // wins, and substring(1) drops the match's first character. If nothing matches, the
            // title keeps the field's initial value.
            while (m.find()) {
                districtName = m.group().substring(1);   //院区
            }
            setDataWithTitle(deptList, districtName);
        }
    }

    @Override
    public String getTitleText() {
        return "预约挂号";
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_reservation_list;
    }


    @Override
    public void convert(ViewHolder holder, final VoDeptLevel2nd item, int position) {
        holder.setText(R.id.dap_name, item.getDeptName())
                .setText(R.id.dap_type, item.getTypeName())
                .setOnClickListener(R.id.item_layout, new DebouncedClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // Only these two type names lead to the expert schedule, which needs the
                        // query type; every other type goes to the general schedule without it.
                        if (item.getTypeName().equals("专家门诊") || item.getTypeName().equals("特需门诊")) {
                            Intent intent = new Intent(CanReservationListActivity.this, ExpertScheduleActivity.class);
                            intent.putExtra("data", item);
                            intent.putExtra("type", queryType);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(CanReservationListActivity.this, NewSchedulingActivity.class);
                            intent.putExtra("data", item);
                            startActivity(intent);
                        }

                    }
                });
    }
}
