/*
 * Home-screen entrance entries, each paired with a drawable resource id in pic and offered through
 * two preset lists.
 */
package com.belvalin.android.mobilerenji.data.entity;

import com.belvalin.android.mobilerenji.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum  VoEntrance {
    预约检查(R.drawable.item_yyjc),
    预约出院(R.drawable.item_yycy),
    日间手术(R.drawable.item_rjsh),
    项目药品价格(R.drawable.ynpmt),
    入院取号(R.drawable.ynpmt),
    处方查询(R.drawable.ynpmt),
    每日清单(R.drawable.ynpmt),
    预交金(R.drawable.ynpmt),
    营养点餐(R.drawable.ynpmt),

    更多(R.drawable.ynpmt)
    ;

    public final int pic;

    /**
     * Fixed-size list from Arrays.asList, so adding or removing throws
     * UnsupportedOperationException.
     */
    public static List<VoEntrance> more() {
        return Arrays.asList(预约检查, 预约出院, 日间手术, 项目药品价格, 入院取号,处方查询, 每日清单, 更多);
    }

    public static List<VoEntrance> all() {
        List<VoEntrance> all = new ArrayList<>(Arrays.asList(values()));
        // Drops the last declared constant, 更多, so that constant must stay last in the
        // declaration.
        all.remove(all.size() - 1);
        return all;
    }

    VoEntrance(int pic) {
        this.pic = pic;
    }
}
