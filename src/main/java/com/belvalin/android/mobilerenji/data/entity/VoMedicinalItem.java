/*
 * Holds one drug's catalogue details as text, copied field by field from a DtoMedicinalInfo by
 * from. toKVList turns them into ordered label and value pairs for a detail list.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VoMedicinalItem {
    private String 药品名称;
    private String 药品通用名;
    private String 药品剂型;
    private String 药品类别;
    private String 药品规格ID;
    private String 常规零售价;
    private String 药品产地;
    private String 报销类型;
    private String 精麻毒药;
    private String 基本药品;

    public static VoMedicinalItem from(DtoMedicinalInfo dto) {
        VoMedicinalItem vo = new VoMedicinalItem();
        vo.药品名称 = dto.getMedicinalName();
        vo.药品通用名 = dto.getMedicinalGenericNamw();
        vo.药品剂型 = dto.getMedicinalDosage();
        vo.药品类别 = dto.getMedicinalType();
        vo.药品规格ID = dto.getMedicinalSpecId();
        vo.常规零售价 = dto.getPrice();
        vo.药品产地 = dto.getMedicinalPlace();
        vo.报销类型 = dto.getReimbursementType();
        vo.精麻毒药 = dto.getJutePoison();
        vo.基本药品 = dto.getBasicMedicinal();
        return vo;
    }

    /**
     * A LinkedHashMap keeps the ten pairs in the order they are put. Each key is the field's own
     * name, used as its label, and a null field yields an entry with a null value. Every call
     * returns a new ArrayList.
     */
    public List<Map.Entry<String, String>> toKVList() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("药品名称", 药品名称);
        map.put("药品通用名", 药品通用名);
        map.put("药品剂型", 药品剂型);
        map.put("药品类别", 药品类别);
        map.put("药品规格ID", 药品规格ID);
        map.put("常规零售价", 常规零售价);
        map.put("药品产地", 药品产地);
        map.put("报销类型", 报销类型);
        map.put("精麻毒药", 精麻毒药);
        map.put("基本药品", 基本药品);
        return new ArrayList<>(map.entrySet());
    }

    public String get药品名称() {
        return 药品名称;
    }

    public String get药品通用名() {
        return 药品通用名;
    }

    public String get药品剂型() {
        return 药品剂型;
    }

    public String get药品类别() {
        return 药品类别;
    }

    public String get药品规格ID() {
        return 药品规格ID;
    }

    public String get常规零售价() {
        return 常规零售价;
    }

    public String get药品产地() {
        return 药品产地;
    }

    public String get报销类型() {
        return 报销类型;
    }

    public String get精麻毒药() {
        return 精麻毒药;
    }

    public String get基本药品() {
        return 基本药品;
    }
}
