/*
 * Holds one cargo detail record as fastjson maps it from snake_case JSON keys, each @JSONField
 * naming the key for the field that follows, with plain getter and setter pairs and no logic tying
 * fields together. Amounts and counts are primitive int, so a key missing from the JSON leaves 0,
 * while the ids are Long and stay null. Sizes, weights and status flags stay strings, and three
 * fields are typed Object, so callers convert or type-check those themselves.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.List;

public class CargoBean {//货源详情
        /**
         * Primitive int: when book_money is missing from the JSON this keeps Java's default 0, so
         * zero cannot tell an unset amount from a real one. The same holds for every other int
         * field below, such as money, paid_money and wallet_money.
         */
        @JSONField(name = "book_money")
        private int bookMoney;
        /**
         * Height, length and width arrive as strings and are stored unparsed, so any arithmetic on
         * them needs a parse that can fail on empty or non-numeric text.
         */
        @JSONField(name = "cargo_height")
        private String cargoHeight;
        @JSONField(name = "cargo_length")
        private String cargoLength;
        @JSONField(name = "cargo_width")
        private String cargoWidth;
        @JSONField(name = "company_name")
        private String companyName;
        /**
         * count_cargo, count_image and count_order are independent ints with no check against each
         * other or against any list held in this bean.
         */
        @JSONField(name = "count_cargo")
        private int countCargo;
        @JSONField(name = "count_image")
        private int countImage;
        @JSONField(name = "count_order")
        private int countOrder;
        /**
         * Plain int with no unit fixed by this class; it reads as 0 when distance is absent.
         */
        @JSONField(name = "distance")
        private int distance;
        /**
         * Long wrapper rather than long, so a missing driver_id stays null and unboxing it into a
         * long throws NullPointerException; the same applies to id, order_id and user_id.
         */
        @JSONField(name = "driver_id")
        private Long driverId;
         @JSONField(name = "end_area")
    private String endArea;
    @JSONField(name = "end_code")
    private String endCode;
    /**
     * Coordinates of the end point as a list of doubles; the class checks neither the size nor the
     * order of the entries, and the list is null when end_geo is absent. start_geo below works the
     * same way.
     */
    @JSONField(name = "end_geo")
    private List<Double> endGeo;
    @JSONField(name = "end_hash")
    private String endHash;
    /**
     * end_person and end_phone are typed String, while their start counterparts further down are
     * typed Object, so code handling both ends cannot treat them alike.
     */
    @JSONField(name = "end_person")
    private String endPerson;
    @JSONField(name = "end_phone")
    private String endPhone;
    @JSONField(name = "fuel_card_money")
    private int fuelCardMoney;
    /**
     * Typed Object, so fastjson keeps whatever JSON value arrives (text, number, nested object or
     * null) and callers must check its runtime type, or call toString on a non-null value, before
     * using it.
     */
    @JSONField(name = "fuel_card_name")
    private Object fuelCardName;
    @JSONField(name = "fuel_card_no")
    private String fuelCardNo;
    /**
     * The gmt_create, gmt_order, gmt_pay, gmt_update and hand_date keys deserialize straight into
     * java.util.Date, so the JSON must carry them in a form fastjson can parse as a date, such as
     * epoch milliseconds; hand_time, by contrast, stays a raw string.
     */
    @JSONField(name = "gmt_create")
    private Date gmtCreate;
    @JSONField(name = "gmt_order")
    private Date gmtOrder;
    @JSONField(name = "gmt_pay")
    private Date gmtPay;
    @JSONField(name = "gmt_update")
    private Date gmtUpdate;
    @JSONField(name = "hand_date")
    private Date handDate;
    @JSONField(name = "hand_time")
    private String handTime;
    @JSONField(name = "hand_type")
    private String handType;
    /**
     * Record id as a Long, null when absent, like driver_id above.
     */
    @JSONField(name = "id")
    private Long id;
    @JSONField(name = "intro")
    private String intro;
    @JSONField(name = "meter")
    private String meter;
    /**
     * money holds an amount and money_name a separate text value; setting one does not update the
     * other.
     */
    @JSONField(name = "money")
    private int money;
    @JSONField(name = "money_name")
    private String moneyName;
    @JSONField(name = "name")
    private String name;
    /**
     * need_pay is a string rather than a boolean, and the class defines no allowed values, so
     * callers compare it as text.
     */
    @JSONField(name = "need_pay")
    private String needPay;
    /**
     * offline_money, order_money and paid_money are independent ints; nothing here checks that
     * they add up or derives one from another.
     */
    @JSONField(name = "offline_money")
    private int offlineMoney;
    @JSONField(name = "order_id")
    private Long orderId;
    @JSONField(name = "order_money")
    private int orderMoney;
    @JSONField(name = "paid_money")
    private int paidMoney;
    /**
     * pay_info is free text stored as received, with no structure parsed out of it.
     */
    @JSONField(name = "pay_info")
    private String payInfo;
    /**
     * pay_type as text and pay_type_id as an int both sit on this bean, and neither setter keeps
     * the other in step.
     */
    @JSONField(name = "pay_type")
    private String payType;
    @JSONField(name = "pay_type_id")
    private int payTypeId;
    @JSONField(name = "remark")
    private String remark;
    @JSONField(name = "start_area")
    private String startArea;
    @JSONField(name = "start_code")
    private String startCode;
    @JSONField(name = "start_geo")
    private List<Double> startGeo;
    @JSONField(name = "start_hash")
    private String startHash;
     /**
      * Typed Object like fuel_card_name, so a phone number sent as a JSON number arrives as a
      * numeric object rather than a String and must be converted before display or comparison.
      */
     @JSONField(name = "start_person")
    private Object startPerson;
    @JSONField(name = "start_phone")
    private Object startPhone;
    /**
     * Every status field below is a plain string whose allowed values are not defined here;
     * callers compare them as text, and a missing key leaves null, which those comparisons must
     * guard against.
     */
    @JSONField(name = "status")
    private String status;
    @JSONField(name = "status_close")
    private String statusClose;
    @JSONField(name = "status_fav")
    private String statusFav;
    @JSONField(name = "status_order")
    private String statusOrder;
    @JSONField(name = "status_pay")
    private String statusPay;
    @JSONField(name = "status_receipt")
    private String statusReceipt;
    @JSONField(name = "truck_attr")
    private String truckAttr;
    /**
     * truck_id is an int while the other ids are Long, so a missing value reads as 0 rather than
     * null.
     */
    @JSONField(name = "truck_id")
    private int truckId;
    @JSONField(name = "truck_length")
    private String truckLength;
    /**
     * truck_length and its one, two and three variants are separate strings; nothing here orders,
     * deduplicates or requires any of them.
     */
    @JSONField(name = "truck_length_one")
    private String truckLengthOne;
    @JSONField(name = "truck_length_three")
    private String truckLengthThree;
    @JSONField(name = "truck_length_two")
    private String truckLengthTwo;
    @JSONField(name = "truck_no")
    private String truckNo;
    @JSONField(name = "truck_pack")
    private String truckPack;
    @JSONField(name = "truck_type")
    private String truckType;
    @JSONField(name = "union_card_money")
    private int unionCardMoney;
    @JSONField(name = "user_avatar")
    private String userAvatar;
    @JSONField(name = "user_id")
    private Long userId;
    @JSONField(name = "user_name")
    private String userName;
    @JSONField(name = "user_phone")
    private String userPhone;
    @JSONField(name = "user_title")
    private String userTitle;
    /**
     * vip is a string, not a boolean, so callers compare its text.
     */
    @JSONField(name = "vip")
    private String vip;
    @JSONField(name = "volume")
    private String volume;
    @JSONField(name = "wallet_money")
    private int walletMoney;
    /**
     * weight and weight_min are both unparsed strings, and no check ensures the minimum is not
     * above the weight.
     */
    @JSONField(name = "weight")
    private String weight;
        @JSONField(name = "weight_min")
        private String weightMin;


        /**
         * The accessors below copy values straight in and out with no validation or conversion,
         * and fastjson uses the setters when filling an instance from JSON, so any rule added to a
         * setter also runs during parsing.
         */
        public int getBookMoney() {
            return bookMoney;
        }

        public void setBookMoney(int bookMoney) {
            this.bookMoney = bookMoney;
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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getCountCargo() {
            return countCargo;
        }

        public void setCountCargo(int countCargo) {
            this.countCargo = countCargo;
        }

        public int getCountImage() {
            return countImage;
        }

        public void setCountImage(int countImage) {
            this.countImage = countImage;
        }

        public int getCountOrder() {
            return countOrder;
        }

        public void setCountOrder(int countOrder) {
            this.countOrder = countOrder;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getEndArea() {
            return endArea;
        }

        public void setEndArea(String endArea) {
            this.endArea = endArea;
        }

        public String getEndCode() {
            return endCode;
        }

        public void setEndCode(String endCode) {
            this.endCode = endCode;
        }

        public String getEndHash() {
            return endHash;
        }

        public void setEndHash(String endHash) {
            this.endHash = endHash;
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

        public int getFuelCardMoney() {
            return fuelCardMoney;
        }

        public void setFuelCardMoney(int fuelCardMoney) {
            this.fuelCardMoney = fuelCardMoney;
        }

        /**
         * Returns the raw Object fastjson stored, which may be a String, a number, a nested JSON
         * object or null.
         */
        public Object getFuelCardName() {
            return fuelCardName;
        }

        public void setFuelCardName(Object fuelCardName) {
            this.fuelCardName = fuelCardName;
        }

        public String getFuelCardNo() {
            return fuelCardNo;
        }

        public void setFuelCardNo(String fuelCardNo) {
            this.fuelCardNo = fuelCardNo;
        }

        public Date getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(Date gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        /**
         * Declared to return Object although the field is a Date, so callers need a cast to call
         * Date methods; the setter still takes a Date.
         */
        public Object getGmtOrder() {
            return gmtOrder;
        }

        public void setGmtOrder(Date gmtOrder) {
            this.gmtOrder = gmtOrder;
        }

        public Date getGmtPay() {
            return gmtPay;
        }

        public void setGmtPay(Date gmtPay) {
            this.gmtPay = gmtPay;
        }

        public Date getGmtUpdate() {
            return gmtUpdate;
        }

        public void setGmtUpdate(Date gmtUpdate) {
            this.gmtUpdate = gmtUpdate;
        }

        public Date getHandDate() {
            return handDate;
        }

        public void setHandDate(Date handDate) {
            this.handDate = handDate;
        }

        public String getHandTime() {
            return handTime;
        }

        public void setHandTime(String handTime) {
            this.handTime = handTime;
        }

        public String getHandType() {
            return handType;
        }

        public void setHandType(String handType) {
            this.handType = handType;
        }



        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getMeter() {
            return meter;
        }

        public void setMeter(String meter) {
            this.meter = meter;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getMoneyName() {
            return moneyName;
        }

        public void setMoneyName(String moneyName) {
            this.moneyName = moneyName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNeedPay() {
            return needPay;
        }

        public void setNeedPay(String needPay) {
            this.needPay = needPay;
        }

        public int getOfflineMoney() {
            return offlineMoney;
        }

        public void setOfflineMoney(int offlineMoney) {
            this.offlineMoney = offlineMoney;
        }



        public int getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(int orderMoney) {
            this.orderMoney = orderMoney;
        }

        public int getPaidMoney() {
            return paidMoney;
        }

        public void setPaidMoney(int paidMoney) {
            this.paidMoney = paidMoney;
        }

        public String getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(String payInfo) {
            this.payInfo = payInfo;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public int getPayTypeId() {
            return payTypeId;
        }

        public void setPayTypeId(int payTypeId) {
            this.payTypeId = payTypeId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStartArea() {
            return startArea;
        }

        public void setStartArea(String startArea) {
            this.startArea = startArea;
        }

        public String getStartCode() {
            return startCode;
        }

        public void setStartCode(String startCode) {
            this.startCode = startCode;
        }

        public String getStartHash() {
            return startHash;
        }

        public void setStartHash(String startHash) {
            this.startHash = startHash;
        }

        /**
         * Returns the raw Object as parsed, so a null check is needed before calling toString on
         * it.
         */
        public Object getStartPerson() {
            return startPerson;
        }

        public void setStartPerson(Object startPerson) {
            this.startPerson = startPerson;
        }

        public Object getStartPhone() {
            return startPhone;
        }

        public void setStartPhone(Object startPhone) {
            this.startPhone = startPhone;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusClose() {
            return statusClose;
        }

        public void setStatusClose(String statusClose) {
            this.statusClose = statusClose;
        }

        public String getStatusFav() {
            return statusFav;
        }

        public void setStatusFav(String statusFav) {
            this.statusFav = statusFav;
        }

        public String getStatusOrder() {
            return statusOrder;
        }

        public void setStatusOrder(String statusOrder) {
            this.statusOrder = statusOrder;
        }

        public String getStatusPay() {
            return statusPay;
        }

        public void setStatusPay(String statusPay) {
            this.statusPay = statusPay;
        }

        public String getStatusReceipt() {
            return statusReceipt;
        }

        public void setStatusReceipt(String statusReceipt) {
            this.statusReceipt = statusReceipt;
        }

        public String getTruckAttr() {
            return truckAttr;
        }

        public void setTruckAttr(String truckAttr) {
            this.truckAttr = truckAttr;
        }

        public int getTruckId() {
            return truckId;
        }

        public void setTruckId(int truckId) {
            this.truckId = truckId;
        }

        public String getTruckLength() {
            return truckLength;
        }

        public void setTruckLength(String truckLength) {
            this.truckLength = truckLength;
        }

        public String getTruckLengthOne() {
            return truckLengthOne;
        }

        public void setTruckLengthOne(String truckLengthOne) {
            this.truckLengthOne = truckLengthOne;
        }

        public String getTruckLengthThree() {
            return truckLengthThree;
        }

        public void setTruckLengthThree(String truckLengthThree) {
            this.truckLengthThree = truckLengthThree;
        }

        public String getTruckLengthTwo() {
            return truckLengthTwo;
        }

        public void setTruckLengthTwo(String truckLengthTwo) {
            this.truckLengthTwo = truckLengthTwo;
        }

        public String getTruckNo() {
            return truckNo;
        }

        public void setTruckNo(String truckNo) {
            this.truckNo = truckNo;
        }

        public String getTruckPack() {
            return truckPack;
        }

        public void setTruckPack(String truckPack) {
            this.truckPack = truckPack;
        }

        public String getTruckType() {
            return truckType;
        }

        public void setTruckType(String truckType) {
            this.truckType = truckType;
        }

        public int getUnionCardMoney() {
            return unionCardMoney;
        }

        public void setUnionCardMoney(int unionCardMoney) {
            this.unionCardMoney = unionCardMoney;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }


        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserTitle() {
            return userTitle;
        }

        public void setUserTitle(String userTitle) {
            this.userTitle = userTitle;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public int getWalletMoney() {
            return walletMoney;
        }

        public void setWalletMoney(int walletMoney) {
            this.walletMoney = walletMoney;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getWeightMin() {
            return weightMin;
        }

        public void setWeightMin(String weightMin) {
            this.weightMin = weightMin;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller that edits the
         * coordinates changes this bean; setEndGeo likewise keeps the caller's own list.
         */
        public List<Double> getEndGeo() {
                return endGeo;
            }

            public void setEndGeo(List<Double> endGeo) {
                this.endGeo = endGeo;
            }

            /**
             * Same sharing rule as getEndGeo: the list is returned as stored.
             */
            public List<Double> getStartGeo() {
                return startGeo;
            }

            public void setStartGeo(List<Double> startGeo) {
                this.startGeo = startGeo;
            }

                /**
                 * Returns null when driver_id was absent, so assign the result to a Long, not a
                 * long.
                 */
                public Long getDriverId() {
                    return driverId;
                }

                public void setDriverId(Long driverId) {
                    this.driverId = driverId;
                }
    /**
     * Record id as Long; compare with equals, since == on two Long objects compares references for
     * most values.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    /**
     * Null when order_id was absent from the JSON.
     */
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
    /**
     * Null when user_id was absent from the JSON.
     */
    public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }
    }
