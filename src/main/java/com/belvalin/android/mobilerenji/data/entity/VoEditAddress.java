/*
 * Holds a patient's address data for editing, built by from out of a DtoGetAddressResult. Identity
 * strings and hukou are copied as they are. The birth, current and native place strings are each
 * parsed by spilt into an Address, which keeps split codes, a detail part and a district list for
 * flatCode and flatName to format.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.ArrayList;
import java.util.List;

public class VoEditAddress {
    private String PatientId;
    private String PatientName;
    private String PatientPhone;
    private String IdType;
    public String hukou;

    public Address birthPlace;
    public Address currentPlace;
    public Address nativePlace;

    public static VoEditAddress from(DtoGetAddressResult resp) {
        VoEditAddress voEditAddress = new VoEditAddress();
        voEditAddress.PatientId = resp.getPatientId();
        voEditAddress.PatientName = resp.getPatientName();
        voEditAddress.PatientPhone = resp.getPatientPhone();
        voEditAddress.IdType = resp.getIdType();
        voEditAddress.hukou = resp.getRegistedplaceInfo();
        voEditAddress.birthPlace = new Address().spilt(resp.getBirthplaceInfo());
        voEditAddress.currentPlace = new Address().spilt(resp.getAssressInfo());
        voEditAddress.nativePlace = new Address().spilt(resp.getNativeplaceInfo());
        return voEditAddress;
    }

    public static class Address {
        private List<String> codes = new ArrayList<>();
        private List<District> districts = new ArrayList<>();
        public String detail;
        /**
         * Puts a "|" after every district code, e.g. codes 31 and 3101 give "31|3101|". An empty
         * district list gives "".
         */
        public String flatCode() {
            StringBuilder sb  = new StringBuilder();
            for (District district : districts) {
                sb.append(district.getCode() + "|");
            }
            return sb.toString();
        }

        public List<String> getCodes() {
            return codes;
        }

        public List<District> getDistricts() {
            return districts;
        }

        public void setDistricts(List<District> districts) {
            this.districts = districts;
        }

        /**
         * Same as flatCode, but joins district names, each followed by a space.
         */
        public String flatName() {
            StringBuilder sb  = new StringBuilder();
            for (District district : districts) {
                sb.append(district.getName() + " ");
            }
            return sb.toString();
        }

        /**
         * Splits on "|": the part at index 3 becomes detail and every other part goes to codes,
         * e.g. "a|b|c|d|e" gives codes a, b, c, e and detail d. A null origin leaves the Address
         * unchanged. String.split drops trailing empty parts, so only an origin made entirely of
         * separators yields zero parts.
         */
        public Address spilt(String origin) {
            if (origin != null) {
                String[] data = origin.split("\\|");
                if (data.length == 0) {
                    detail = null;
                } else {
                    for (int i = 0; i < data.length; i++) {
                        if (i == 3) {
                            detail = data[i];
                        } else {
                            codes.add(data[i]);
                        }
                    }
                }
            }
            return this;
        }

    }
}
