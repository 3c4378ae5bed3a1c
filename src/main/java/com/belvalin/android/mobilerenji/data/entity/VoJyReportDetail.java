/*
 * Display row for one lab report item built from a DtoLisReportDetail. The raw flag code is turned
 * into an arrow or sign through a fixed lookup table.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class VoJyReportDetail {
    private String name, result, flag, unit, reference;

    private static final Map<String, String> map;

    static {
        Map<String, String> symbols = new HashMap<>();
        symbols.put("L", "↓");
        symbols.put("LL", "↓");
        symbols.put("H", "↑");
        symbols.put("HH", "↑");
        symbols.put("CH", "↑↑");
        symbols.put("CL", "↓↓");
        symbols.put("+", "+");
        symbols.put("-", "-");

        // Wrapped as unmodifiable so the shared static table can't be changed at run time.
        map = Collections.unmodifiableMap(symbols);

    }


    public static VoJyReportDetail from(DtoLisReportDetail detail) {
        VoJyReportDetail vo = new VoJyReportDetail();
        vo.name = detail.getItemName();
        vo.result = detail.getResult();

        //检查结果没有 不显示状态
        if (!TextUtils.isEmpty(detail.getResult())) {
            // flag stays null when the result is null or empty, so no arrow shows without a value.
            vo.flag = matchLevel(detail.getFlag());
        }
        vo.unit = detail.getUnit();
        vo.reference = detail.getReference();
        return vo;
    }


    /**
     * Null input gives "". Codes are trimmed before lookup, so " HH " gives ↑, and a code not in
     * the table, e.g. "N", gives null.
     */
    private static String matchLevel(String raw) {
        if (raw == null) {
            return "";
        }
        String match = map.get(raw.trim());
        return match;
    }

    public String getName() {
        return name;
    }

    public String getResult() {
        return result;
    }

    public String getFlag() {
        return flag;
    }

    public String getUnit() {
        return unit;
    }

    public String getReference() {
        return reference;
    }
}
