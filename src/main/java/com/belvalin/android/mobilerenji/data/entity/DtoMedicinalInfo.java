/*
 * Holds one medicinal entry as eleven String fields, each with a matching getter and setter, and
 * no other logic.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoMedicinalInfo {
    /**
     * Every field is a String, and each setter stores whatever it gets, null included, without
     * checking format.
     */
    private String MedicinalName;
    private String MedicinalGenericNamw;
    private String MedicinalDosage;
    private String MedicinalType;
    private String MedicinalSpecId;
    /**
     * Price and Total are kept as text. Comparing or summing them needs parsing by the caller,
     * since a plain string compare orders "10" before "9".
     */
    private String Price;
    private String MedicinalPlace;
    private String ReimbursementType;
    /**
     * JutePoison and BasicMedicinal are kept as free Strings; no value is tested or mapped to a
     * flag here.
     */
    private String JutePoison;
    private String BasicMedicinal;
    private String Total;

    public String getMedicinalName() {
        return MedicinalName;
    }

    public void setMedicinalName(String medicinalName) {
        MedicinalName = medicinalName;
    }

    public String getMedicinalGenericNamw() {
        return MedicinalGenericNamw;
    }

    public void setMedicinalGenericNamw(String medicinalGenericNamw) {
        MedicinalGenericNamw = medicinalGenericNamw;
    }

    public String getMedicinalDosage() {
        return MedicinalDosage;
    }

    public void setMedicinalDosage(String medicinalDosage) {
        MedicinalDosage = medicinalDosage;
    }

    public String getMedicinalType() {
        return MedicinalType;
    }

    public void setMedicinalType(String medicinalType) {
        MedicinalType = medicinalType;
    }

    public String getMedicinalSpecId() {
        return MedicinalSpecId;
    }

    public void setMedicinalSpecId(String medicinalSpecId) {
        MedicinalSpecId = medicinalSpecId;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getMedicinalPlace() {
        return MedicinalPlace;
    }

    public void setMedicinalPlace(String medicinalPlace) {
        MedicinalPlace = medicinalPlace;
    }

    public String getReimbursementType() {
        return ReimbursementType;
    }

    public void setReimbursementType(String reimbursementType) {
        ReimbursementType = reimbursementType;
    }

    public String getJutePoison() {
        return JutePoison;
    }

    public void setJutePoison(String jutePoison) {
        JutePoison = jutePoison;
    }

    public String getBasicMedicinal() {
        return BasicMedicinal;
    }

    public void setBasicMedicinal(String basicMedicinal) {
        BasicMedicinal = basicMedicinal;
    }

    /**
     * Returns the stored text unchanged; no code here relates Total to Price.
     */
    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }
}
