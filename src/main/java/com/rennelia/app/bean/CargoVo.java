/*
 * Carries one cargo order as a flat set of fields that fastjson reads and writes under the
 * snake_case keys in the annotations. Most values are kept as Strings, including dimensions,
 * weights, coordinates and times, so no parsing or range check happens here. driverId, payId,
 * userId, parentOrderId and timestamp are boxed Longs, and money_list holds nested MoneyBean
 * items. Some fields are declared after their accessors. That has no effect, because Java fields
 * are visible throughout the class and fastjson matches by annotation name.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CargoVo extends BasePO<CargoVo> {

    /**
     *            "hand_date": "",
     "hand_time": "",
     "hand_type":""
     */

    @JSONField(name = "hand_date")
    private String handDate;
    @JSONField(name = "hand_time")
    private String handTime;
    @JSONField(name = "hand_type")
    private String handType;
    /**
     * Stored exactly as received under "meter"; this class applies no unit or format.
     */
    @JSONField(name = "meter")
    private String meter;


    /**
     * The type fields are plain strings, and no set of allowed values is checked here.
     */
    @JSONField(name = "business_type")
    private String businessType;
    @JSONField(name = "cargo_type")
    private String cargoType;
    /**
     * Volume and amount stay as text, so "1.5" is kept verbatim and any arithmetic needs parsing
     * outside this class.
     */
    @JSONField(name = "cargo_volume")
    private String cargoVolume;
    @JSONField(name = "cargo_amount")
    private String cargoAmount;

    /**
     * Uses its own key, separate from start_area_code further down. The two fields are set
     * independently, and nothing here keeps them in step.
     */
    @JSONField(name = "start_legal_area_code")
    private String startLegalAreaCode;
    /**
     * The end side is split the same way: end_legal_area_code and end_area_code are unrelated
     * fields here.
     */
    @JSONField(name = "end_legal_area_code")
    private String endLegalAreaCode;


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
     * A String, while driverId, payId, userId and parentOrderId are Longs, so this one holds
     * whatever text the JSON carries without any numeric conversion.
     */
    @JSONField(name = "id")
    private String id;

    /**
     * Boxed, so a missing driver_id stays null instead of defaulting to 0.
     */
    @JSONField(name = "driver_id")
    private Long driverId;

    @JSONField(name = "driver_name")
    private String driverName;

    /**
     * Like driverId, null when pay_id is absent.
     */
    @JSONField(name = "pay_id")
    private Long payId;

    /**
     * 是否支持开发票
     */
    @JSONField(name = "is_invoice")
    private String isInvoice;
    /**
     * 是否是同一次订单
     */
    @JSONField(name = "is_main")
    private String isMain;
    /**
     * 货主id
     */
    @JSONField(name = "user_id")
    private Long userId;
    /**
     * 用户提交步骤
     */
    @JSONField(name = "step")
    private String step;

    /**
     * 是否收藏
     */
    @JSONField(name = "status_fav")
    private String statusFav;

    /**
     * 支付密码
     */
    @JSONField(name = "pwd")
    private String pwd;

    /**
     * Kept as raw text like gmt_expected_unload, so its format is whatever the JSON supplies.
     */
    @JSONField(name = "gmt_bid")
    private String gmtBid;

    /**
     * 出货地区
     */
    @JSONField(name = "start_area_code")
    private String startAreaCode;

    /**
     * 出货地址
     */
    @JSONField(name = "start_address")
    private String startAddress;

    /**
     * 出货地址坐标：纬度
     */
    @JSONField(name = "start_latitude")
    private String startLatitude;

    /**
     * 出货地址坐标：经度
     */
    @JSONField(name = "start_longitude")
    private String startLongitude;

    /**
     * 出货联系人电话
     */
    @JSONField(name = "start_phone")
    private String startPhone;

    /**
     * 出货联系人
     */
    @JSONField(name = "start_person")
    private String startPerson;

    /**
     * 货物长
     */
    @JSONField(name = "cargo_length")
    private String cargoLength;

    /**
     * 货物宽
     */
    @JSONField(name = "cargo_width")
    private String cargoWidth;

    /**
     * 货物高
     */
    @JSONField(name = "cargo_height")
    private String cargoHeight;

    /**
     * 到货地区
     */
    @JSONField(name = "end_area_code")
    private String endAreaCode;

    /**
     * 到货地址
     */
    @JSONField(name = "end_address")
    private String endAddress;

    /**
     * 到货地址坐标：纬度
     */
    @JSONField(name = "end_latitude")
    private String endLatitude;

    /**
     * 到货地址坐标：经度
     */
    @JSONField(name = "end_longitude")
    private String endLongitude;

    /**
     * 收货联系人
     */
    @JSONField(name = "end_person")
    private String endPerson;

    /**
     * 收货人身份证、营业执照
     */
    @JSONField(name = "end_license")
    private String endIdCard;

    /**
     * 收货联系人电话
     */
    @JSONField(name = "end_phone")
    private String endPhone;

    /**
     * 预计卸货时间
     */
    @JSONField(name = "gmt_expected_unload")
    private String gmtExpectedUnload;


    /**
     * Returns the stored string; no date parsing happens here.
     */
    public String getGmtExpectedUnload() {
        return gmtExpectedUnload;
    }

    public void setGmtExpectedUnload(String gmtExpectedUnload) {
        this.gmtExpectedUnload = gmtExpectedUnload;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this object. It is null when
     * money_list was absent.
     */
    public List<MoneyBean> getMoneyList() {
        return moneyList;
    }

    /**
     * Keeps the given reference rather than a copy.
     */
    public void setMoneyList(List<MoneyBean> moneyList) {
        this.moneyList = moneyList;
    }

    /**
     * 父订单号
     */
    @JSONField(name = "parent_order_id")
    private Long parentOrderId;

    /**
     * 接单人
     */
    @JSONField(name = "bid_users")
    private String bidUsers;

    /**
     * 车型
     */
    @JSONField(name = "truck_type")
    private String truckType;

    /**
     * 车长
     */
    @JSONField(name = "truck_length")
    private String truckLength;

    /**
     * 载重
     */
    @JSONField(name = "truck_load")
    private String truckLoad;

    /**
     * 货重
     */
    @JSONField(name = "cargo_weight")
    private String cargoWeight;

    /**
     * fastjson turns each object under money_list into a MoneyBean, using the list's generic
     * element type.
     */
    @JSONField(name = "money_list")
    private List<MoneyBean> moneyList;




    public String getCargoBid() {
        return cargoBid;
    }

    public void setCargoBid(String cargoBid) {
        this.cargoBid = cargoBid;
    }

    /**
     * Declared below its accessors; placement changes neither access nor the JSON key.
     */
    @JSONField(name = "cargo_bid")
    private String cargoBid;

    /**
     * Returns the raw string; nothing converts it to a boolean.
     */
    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    /**
     * Filled from a JSON number, and left null when timestamp is missing.
     */
    @JSONField(name = "timestamp")
    private Long timestamp;

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Null when parent_order_id is absent; no other order is looked up here.
     */
    public Long getParentOrderId() {
        return parentOrderId;
    }

    public void setParentOrderId(Long parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    /**
     * Also a raw string, so any check against it must compare text values.
     */
    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    /**
     * No ordering of steps is enforced; any string is stored and returned.
     */
    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    /**
     * Weight is text, separate from truck_load, and nothing here compares the two.
     */
    public String getCargoWeight() {
        return cargoWeight;
    }

    public void setCargoWeight(String cargoWeight) {
        this.cargoWeight = cargoWeight;
    }

    /**
     * A single string here, whereas CargoSearchPO keeps truck type, length and load as lists.
     */
    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public String getTruckLength() {
        return truckLength;
    }

    public void setTruckLength(String truckLength) {
        this.truckLength = truckLength;
    }

    public String getTruckLoad() {
        return truckLoad;
    }

    public void setTruckLoad(String truckLoad) {
        this.truckLoad = truckLoad;
    }

    /**
     * Raw string under status_fav, with no boolean conversion.
     */
    public String getStatusFav() {
        return statusFav;
    }

    public void setStatusFav(String statusFav) {
        this.statusFav = statusFav;
    }

    public String getStartPerson() {
        return startPerson;
    }

    public void setStartPerson(String startPerson) {
        this.startPerson = startPerson;
    }

    public String getStartPhone() {
        return startPhone;
    }

    public void setStartPhone(String startPhone) {
        this.startPhone = startPhone;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    /**
     * The latitude comes back as text and may be null or empty, so a caller that needs a number
     * must parse and check it.
     */
    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartAreaCode() {
        return startAreaCode;
    }

    public void setStartAreaCode(String startAreaCode) {
        this.startAreaCode = startAreaCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @JSONField(name = "cargo_name")
    private String cargoName;

    /**
     * Declared after getRemark and setRemark, which Java allows because fields are visible across
     * the whole class.
     */
    @JSONField(name = "remark")
    private String remark;

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getMeter() {
        return meter;
    }

    public void setMeter(String meter) {
        this.meter = meter;
    }

    public String getHandType() {
        return handType;
    }

    public void setHandType(String handType) {
        this.handType = handType;
    }

    public String getHandTime() {
        return handTime;
    }

    public void setHandTime(String handTime) {
        this.handTime = handTime;
    }

    public String getHandDate() {
        return handDate;
    }

    public void setHandDate(String handDate) {
        this.handDate = handDate;
    }

    public String getEndPhone() {
        return endPhone;
    }


    public void setEndPhone(String endPhone) {
        this.endPhone = endPhone;
    }

    /**
     * Backed by the key "end_license", not a key named after the field. Renaming the field leaves
     * the JSON unchanged, while editing the annotation changes it.
     */
    public String getEndIdCard() {
        return endIdCard;
    }

    public void setEndIdCard(String endIdCard) {
        this.endIdCard = endIdCard;
    }

    public String getEndPerson() {
        return endPerson;
    }

    public void setEndPerson(String endPerson) {
        this.endPerson = endPerson;
    }

    /**
     * Same text form as the start coordinates, with no range check on longitude.
     */
    public String getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndAreaCode() {
        return endAreaCode;
    }

    public void setEndAreaCode(String endAreaCode) {
        this.endAreaCode = endAreaCode;
    }

    public String getCargoHeight() {
        return cargoHeight;
    }

    public void setCargoHeight(String cargoHeight) {
        this.cargoHeight = cargoHeight;
    }

    public String getCargoWidth() {
        return cargoWidth;
    }

    public void setCargoWidth(String cargoWidth) {
        this.cargoWidth = cargoWidth;
    }

    /**
     * Length, width and height are separate strings, and this class attaches no unit to them.
     */
    public String getCargoLength() {
        return cargoLength;
    }

    public void setCargoLength(String cargoLength) {
        this.cargoLength = cargoLength;
    }

    /**
     * Returns the String id unchanged, or null until it is set or loaded.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null when user_id is absent, since the field is a boxed Long.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public Long getPayId() {
        return payId;
    }

    public void setPayId(Long payId) {
        this.payId = payId;
    }

    /**
     * bid_users is kept as one string; any list inside it is not split here.
     */
    public String getBidUsers() {
        return bidUsers;
    }


    public void setBidUsers(String bidUsers) {
        this.bidUsers = bidUsers;
    }

    public String getGmtBid() {
        return gmtBid;
    }

    public void setGmtBid(String gmtBid) {
        this.gmtBid = gmtBid;
    }

}
