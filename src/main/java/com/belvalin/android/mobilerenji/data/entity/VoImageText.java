/*
 * Feature tiles, each tied to a mipmap icon id in pic and grouped into fixed menus by the static
 * list methods.
 */
package com.belvalin.android.mobilerenji.data.entity;

import com.belvalin.android.mobilerenji.R;

import java.util.Arrays;
import java.util.List;

public enum VoImageText {
    自助预约(R.mipmap.zzyy),
    自助挂号(R.mipmap.zzgh),
    线上缴费(R.mipmap.xsjf),
    排队叫号(R.mipmap.pdjh),
    报告查询(R.mipmap.bgcx),
    费用查询(R.mipmap.yfcx),
    处方查询(R.mipmap.cfcx),
    药品查询(R.mipmap.ypcx),
    精准预约(R.mipmap.jzyy),
    日间手术(R.mipmap.rjss),
    小i机器人(R.mipmap.robot_i),
    更多(R.mipmap.more),

    预交金(R.mipmap.yjj),
    项目药品价格(R.mipmap.xmypjg),
    入院取号(R.mipmap.ryqh),
    出院取号(R.mipmap.cyqh),
    临床营养(R.mipmap.lcyy),;

    public final int pic;

    VoImageText(int pic) {
        this.pic = pic;
    }

    /**
     * The first four declared constants, in declaration order.
     */
    public static List<VoImageText> top4() {
        return Arrays.asList(自助预约, 自助挂号, 线上缴费, 排队叫号);
    }

    /**
     * Each list method returns a new fixed-size Arrays.asList list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static List<VoImageText> more() {
        return Arrays.asList(报告查询, 费用查询, 精准预约, 日间手术, 小i机器人,
                预交金, 项目药品价格
        );
    }

    /**
     * Same entries as more plus 处方查询 and 药品查询, nine in total.
     */
    public static List<VoImageText> all() {
        return Arrays.asList(报告查询, 费用查询, 处方查询, 药品查询, 精准预约, 日间手术, 小i机器人,
                预交金, 项目药品价格
        );
    }

    public static List<VoImageText> hospitalized() {
        return Arrays.asList(入院取号, 出院取号, 临床营养);
    }
}
