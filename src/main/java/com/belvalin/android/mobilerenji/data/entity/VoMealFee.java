/*
 * Turns a flat list of meal-fee records into per-day groups. convert keys each record by the first
 * ten characters of its date. The first record of a day builds the group through from, and later
 * records go through append, which adds to the running total and adds an Item row. Each Item keeps
 * the record's time, name, quantity and amount as text.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一级费用UI数据对象
 */
public class VoMealFee {

    /**
     * Starts true, so a new group shows its rows until setExpand(false) is called.
     */
    private boolean expand = true;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * 二级费用UI数据对象
     */
    public static class Item {
        //时间
        private String time;
        //品名
        private String name;
        //数量
        private String quantity;
        //费用
        private String fee;

        private Item() {
        }

        private static Item from(DtoMealFee dto) {
            Item item = new Item();
            item.time = dto.getDate();
            item.name = dto.getItemName();
            item.quantity = dto.getQty();
            // The amount is stored as the BigDecimal's text, so 12.50 stays 12.50; time keeps the
            // full date string, not only the day.
            item.fee = dto.getAmount().toString();
            return item;
        }

        public String getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getFee() {
            return fee;
        }
    }

    private String date;
    private BigDecimal totalFee;
    private List<Item> list;

    /**
     * Groups entries by the yyyy-MM-dd part of getDate(), so entries of the same day merge. Each
     * group's total is the sum of its amounts. An empty input gives an empty list.
     */
    public static List<VoMealFee> convert(List<DtoMealFee> dtoList) {
        Map<String, VoMealFee> map = new HashMap<>();
        for (DtoMealFee mealFee : dtoList) {
            // Dates need at least ten characters; this key matches the date set in from, so later
            // records of the same day find their group.
            String date = mealFee.getDate().substring(0, 10);
            VoMealFee voCache = map.get(date);
            if (null == voCache) {
                voCache = VoMealFee.from(mealFee);
                map.put(date, voCache);
            } else {
                voCache.append(mealFee);
            }
        }

        List<VoMealFee> result = new ArrayList<>(map.values());
        // Sorts in descending string order; yyyy-MM-dd text sorts like the calendar, so the newest
        // day comes first whatever order the HashMap gave.
        Collections.sort(result, (lhs, rhs) -> rhs.getDate().compareTo(lhs.getDate()));
        return result;
    }


    public String getDate() {
        return date;
    }


    public BigDecimal getTotalFee() {
        return totalFee;
    }


    public List<Item> getList() {
        return list;
    }

    private static VoMealFee from(DtoMealFee dto) {
        VoMealFee vo = new VoMealFee();
        vo.date = dto.getDate().substring(0, 10);//取yyyy-MM-dd格式作为日期标题
        vo.totalFee = dto.getAmount();
        vo.list = new ArrayList<>();
        vo.list.add(Item.from(dto));
        return vo;
    }

    private void append(DtoMealFee dto) {
        // BigDecimal is immutable, so the sum must be reassigned; e.g. 12.50 followed by 3.00
        // gives 15.50.
        this.totalFee = this.totalFee.add(dto.getAmount());
        this.list.add(Item.from(dto));
    }
}
