/*
 * Holds one line item as text fields: code, name, type, spec, price and total. Even Price and
 * Total are strings, so no parsing or arithmetic happens here, and a caller that sums amounts must
 * convert them itself and handle text that is not numeric.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoHosItem {

    private String code;
    private String ItemName;
    private String ItemType;
    private String ItemSpec;
    /**
     * Kept as a String; no numeric format or range is enforced on set.
     */
    private String Price;
    private String Total;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public String getItemSpec() {
        return ItemSpec;
    }

    public void setItemSpec(String itemSpec) {
        ItemSpec = itemSpec;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }
}
