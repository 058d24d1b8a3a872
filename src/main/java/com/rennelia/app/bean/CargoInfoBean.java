/*
 * Holds cargo details for one shipment as fastjson maps them to and from snake_case JSON keys,
 * through plain getter and setter pairs with no logic between fields. Most values are strings,
 * including sizes and area codes, while the weight is a list of strings; one field, endIdCard, is
 * bound to a JSON key that does not match its name.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CargoInfoBean {
    /**
     * Start and end legal area codes are kept as strings, so leading zeros survive and no numeric
     * check is made.
     */
    @JSONField(name = "start_legal_area_code")
        private String startLegalAreaCode;
        @JSONField(name = "end_legal_area_code")
        private String endLegalAreaCode;
        @JSONField(name = "business_type")
        private String businessType;
        @JSONField(name = "cargo_type")
        private String cargoType;
        /**
         * cargo_volume and cargo_amount arrive as strings and are stored unparsed; arithmetic on
         * them needs a parse that can fail on empty or non-numeric text.
         */
        @JSONField(name = "cargo_volume")
        private String cargoVolume;
        @JSONField(name = "cargo_amount")
        private String cargoAmount;
        /**
         * Bound to the JSON key end_license although the field and its accessors are named
         * endIdCard, so code reading the raw JSON must look for end_license.
         */
        @JSONField(name = "end_license")
        private String endIdCard;
        private String tag;

        @JSONField(name = "cargo_name")
        private String cargoName;
        @JSONField(name = "cargo_height")
        private String cargoHeight;
        @JSONField(name = "cargo_length")
        private String cargoLength;
        @JSONField(name = "cargo_width")
        private String cargoWidth;
        /**
         * Unlike the other sizes, cargo_weight is a list of strings; it is null when the key is
         * absent, and the class does not check how many entries it has.
         */
        @JSONField(name = "cargo_weight")
        private List<String> cargoWeight;

        @JSONField(name = "meter")
        private String meter;
        @JSONField(name = "end_person")
        private String endPerson;
        @JSONField(name = "end_phone")
        private String endPhone;
        @JSONField(name = "remark")
        private String remark;

        public String getStartLegalAreaCode() {
            return startLegalAreaCode;
        }

        public void setStartLegalAreaCode(String startLegalAreaCode) {
            this.startLegalAreaCode = startLegalAreaCode;
        }

        public String getEndLegalAreaCode() {
            return endLegalAreaCode;
        }

        public void setEndLegalAreaCode(String endLegalAreaCode) {
            this.endLegalAreaCode = endLegalAreaCode;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getCargoType() {
            return cargoType;
        }

        public void setCargoType(String cargoType) {
            this.cargoType = cargoType;
        }

        public String getCargoVolume() {
            return cargoVolume;
        }

        public void setCargoVolume(String cargoVolume) {
            this.cargoVolume = cargoVolume;
        }

        public String getCargoAmount() {
            return cargoAmount;
        }

        public void setCargoAmount(String cargoAmount) {
            this.cargoAmount = cargoAmount;
        }

        /**
         * Returns the value read from the end_license key.
         */
        public String getEndIdCard() {
            return endIdCard;
        }

        public void setEndIdCard(String endIdCard) {
            this.endIdCard = endIdCard;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public String getCargoHeight() {
            return cargoHeight;
        }

        public void setCargoHeight(String cargoHeight) {
            this.cargoHeight = cargoHeight;
        }

        public String getCargoLength() {
            return cargoLength;
        }

        public void setCargoLength(String cargoLength) {
            this.cargoLength = cargoLength;
        }

        public String getCargoWidth() {
            return cargoWidth;
        }

        public void setCargoWidth(String cargoWidth) {
            this.cargoWidth = cargoWidth;
        }

        /**
         * Returns the stored list itself, so edits made through it are seen by this bean;
         * setCargoWeight likewise keeps the caller's list rather than a copy.
         */
        public List<String> getCargoWeight() {
            return cargoWeight;
        }

        public void setCargoWeight(List<String> cargoWeight) {
            this.cargoWeight = cargoWeight;
        }

        public String getMeter() {
            return meter;
        }

        public void setMeter(String meter) {
            this.meter = meter;
        }

        public String getEndPerson() {
            return endPerson;
        }

        public void setEndPerson(String endPerson) {
            this.endPerson = endPerson;
        }

        public String getEndPhone() {
            return endPhone;
        }

        public void setEndPhone(String endPhone) {
            this.endPhone = endPhone;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
}
