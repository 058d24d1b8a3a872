/*
 * Holds one entry of a bid price list as fastjson maps it from snake_case JSON keys, through plain
 * getter and setter pairs with no logic between fields. Every value, including ids and times, is
 * kept as text or a list of text, so callers parse or compare them as needed.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidMyPriceListBean {
    @JSONField(name = "bid_remark")
        private String bidRemark;
        /**
         * Button labels as a list of strings; it is null when button_list is absent, so check it
         * before iterating.
         */
        @JSONField(name = "button_list")
        private List<String> buttonList;
        /**
         * bid_id and id are two separate string keys, and nothing here keeps them related.
         */
        @JSONField(name = "bid_id")
        private String bidId;
        private String tag;
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "end_area_name")
        private String endAreaName;
        @JSONField(name = "start_area_name")
        private String startAreaName;
        @JSONField(name = "attr")
        private String attr;
        @JSONField(name = "intro")
        private String intro;
        /**
         * gmt_bid and time_out stay raw strings rather than Date values, so their format is
         * whatever the JSON sent and any parsing is left to callers.
         */
        @JSONField(name = "gmt_bid")
        private String gmtBid;
        @JSONField(name = "user_avatar")
        private String userAvatar;
        @JSONField(name = "time_out")
        private String timeOut;

        public String getBidRemark() {
            return bidRemark;
        }

        public void setBidRemark(String bidRemark) {
            this.bidRemark = bidRemark;
        }

        /**
         * Returns the stored list itself, so a caller that changes it changes this bean too.
         */
        public List<String> getButtonList() {
            return buttonList;
        }

        public void setButtonList(List<String> buttonList) {
            this.buttonList = buttonList;
        }

        public String getBidId() {
            return bidId;
        }

        public void setBidId(String bidId) {
            this.bidId = bidId;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEndAreaName() {
            return endAreaName;
        }

        public void setEndAreaName(String endAreaName) {
            this.endAreaName = endAreaName;
        }

        public String getStartAreaName() {
            return startAreaName;
        }

        public void setStartAreaName(String startAreaName) {
            this.startAreaName = startAreaName;
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getGmtBid() {
            return gmtBid;
        }

        public void setGmtBid(String gmtBid) {
            this.gmtBid = gmtBid;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getTimeOut() {
            return timeOut;
        }

        public void setTimeOut(String timeOut) {
            this.timeOut = timeOut;
        }
    }
