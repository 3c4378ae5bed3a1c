/*
 * Builds a meal-booking record for one date. from starts it with a single dto, and append files
 * each further dto under the group with the same CBName, creating that group on first sight. The
 * map type and the list groups hold the same Group objects: the map gives lookup by name, while
 * the list keeps first-seen order. Each Group sums its meal payments and keeps one NQP row per
 * dto.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 膳食预定记录
 */
public class VoMealOrder {
    private String date;//日期
    private Map<String, Group> type;//临时map
    private List<Group> groups;//二级分类

    /**
     * Defaults to false, so a record starts collapsed.
     */
    private boolean expand;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    private VoMealOrder() {
    }

    public static VoMealOrder from(DtoMealOrder dto) {
        VoMealOrder vo = new VoMealOrder();
        vo.date = dto.getMealDate();
        Map<String, VoMealOrder.Group> typeCache = new HashMap<>();
        VoMealOrder.Group group = VoMealOrder.Group.from(dto);
        typeCache.put(dto.getCBName(), group);
        vo.type = typeCache;
        List<VoMealOrder.Group> groups = new ArrayList<>();
        groups.add(group);
        vo.groups = groups;
        return vo;
    }

    /**
     * append does not check the dto's meal date against this record's date.
     */
    public void append(DtoMealOrder dto) {
        VoMealOrder.Group groupCache = this.type.get(dto.getCBName());

        if (null == groupCache) {
            VoMealOrder.Group group = VoMealOrder.Group.from(dto);
            this.type.put(dto.getCBName(), group);
            // Both the map and the list must receive the new group, or a later dto with this name
            // would either create a duplicate group or be added to a group that is never listed.
            this.groups.add(group);
        } else {
            groupCache.append(dto);
        }
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Group> getGroups() {
        return groups;
    }

    /**
     * 二级分类
     */
    public static class Group {
        private String type;//分类
        private BigDecimal totalFee;//总金额
        private List<NQP> list;//一级列表

        public static Group from(DtoMealOrder dto) {
            Group group = new Group();
            group.type = dto.getCBName();
            group.totalFee = dto.getMealPay();
            List<NQP> NQPList = new ArrayList<>();
            NQPList.add(NQP.from(dto));
            group.list = NQPList;
            return group;
        }

        public void append(DtoMealOrder dto) {
            // BigDecimal.add returns a new value, so the total is reassigned; the scale follows
            // the operands, e.g. 10.00 plus 5.5 gives 15.50.
            this.totalFee = this.totalFee.add(dto.getMealPay());
            this.list.add(NQP.from(dto));
        }

        public String getType() {
            return type;
        }


        public String getTotalFee() {
            // Formats for display, e.g. a total of 15.50 becomes (￥15.50).
            return "(￥" + this.totalFee.toString() + ")";
        }

        public List<NQP> getList() {
            return list;
        }

    }

    /**
     * 一级信息
     */
    public static class NQP {
        private String name;//品名
        private String quantity;//数量
        private String price;//单价

        public static NQP from(DtoMealOrder dto) {
            NQP nqp = new NQP();
            nqp.name = dto.getMealName();
            // Price and quantity are stored as display text, e.g. price 8 and quantity 2 give ￥8
            // and x2.
            nqp.price = "￥" + dto.getMealPrice();
            nqp.quantity = "x" + dto.getMealOrderQty();
            return nqp;
        }


        public String getName() {
            return name;
        }


        public String getQuantity() {
            return quantity;
        }


        public String getPrice() {
            return price;
        }

    }
}
