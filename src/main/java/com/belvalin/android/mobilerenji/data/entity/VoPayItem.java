/*
 * Holds one chargeable item's code, name, category, spec and unit price as text, copied from a
 * DtoHosItem, and exposes them as ordered label and value pairs.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VoPayItem {
    private String 编码;
    private String 名称;
    private String 类别;
    private String 规格;
    private String 单价;

    public static VoPayItem from(DtoHosItem dto) {
        VoPayItem vo = new VoPayItem();
        vo.编码 = dto.getCode();
        vo.名称 = dto.getItemName();
        vo.类别 = dto.getItemType();
        vo.规格 = dto.getItemSpec();
        vo.单价 = dto.getPrice();
        return vo;
    }

    /**
     * A LinkedHashMap keeps the five pairs in the order they are put. The labels are the field
     * names, values may be null, and each call returns a new list.
     */
    public List<Map.Entry<String, String>> toKVList() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("编码", 编码);
        map.put("名称", 名称);
        map.put("类别", 类别);
        map.put("规格", 规格);
        map.put("单价", 单价);
        return new ArrayList<>(map.entrySet());
    }


    public String get编码() {
        return 编码;
    }

    public String get名称() {
        return 名称;
    }

    public String get类别() {
        return 类别;
    }

    public String get规格() {
        return 规格;
    }

    public String get单价() {
        return 单价;
    }
}
