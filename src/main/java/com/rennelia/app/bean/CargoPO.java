/*
 * Holds one shipping order as a fastjson-mapped bean: each field is bound to the snake_case key on
 * its annotation, and plain getters and setters expose them. Beyond the accessors, helpers turn a
 * chosen chain of Area objects into the start and end code, name and legal-code fields, and pack
 * or unpack the truck load, length and type fields as one nested list through getAttrs and
 * setAttrs. The area helpers keep only the id of the last Area passed, so callers must pass the
 * chain in order with the entry to store last, and never an empty list, which throws.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.rennelia.app.view.region.Area;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CargoPO extends BasePO<CargoPO> {
    @JSONField(name = "id")
    private String id;//发货单id
    @JSONField(name = "user_id")
    private String userId;//用户id

    @JSONField(name = "cargo_name")
    private String cargoName;//发货单name
    @JSONField(name = "distance")
    private String distance;
    @JSONField(name = "remark")
    private String remark;

    @JSONField(name = "start_latitude")
    private String startLatitude;
    @JSONField(name = "start_longitude")
    private String startLongitude;
    /**
     * Although this is a list, setStart fills it with exactly one element, the id of the last Area
     * given; JSON input may still carry more.
     */
    @JSONField(name = "start_area_code")
    private List<String> startAreaCode;
    /**
     * setStart puts every Area name here in the order given, so a three-step chain yields three
     * names against one code in startAreaCode.
     */
    @JSONField(name = "start_area_name")
    private List<String> startAreaName;
    @JSONField(name = "start_geo_hash")
    private String startGeoHash;
    @JSONField(name = "start_address")//detail
    private String startAddress;
    @JSONField(name = "start_area_title")
    private String startAreaTitle;
    /**
     * A single String rather than a list; setStartLegal stores only the id of the final Area.
     */
    @JSONField(name = "start_legal_area_code")
    private String startLegalAreaCode;//法券的区域代码 只获取最后一个

    /**
     * Filled by setEndLegal the same way, from the last Area's id.
     */
    @JSONField(name = "end_legal_area_code")
    private String endLegalAreaCode;

    @JSONField(name = "end_latitude")
    private String endLatitude;
    @JSONField(name = "end_longitude")
    private String endLongitude;
    /**
     * setEnd fills this with one element, the last Area's id, just as setStart does for the start
     * side.
     */
    @JSONField(name = "end_area_code")
    private List<String> endAreaCode;
    /**
     * Receives every Area name passed to setEnd, in order.
     */
    @JSONField(name = "end_area_name")
    private List<String> endAreaName;
    @JSONField(name = "end_geo_hash")
    private String endGeoHash;
    @JSONField(name = "end_address")//detail
    private String endAddress;
    @JSONField(name = "end_area_title")
    private String endAreaTitle;

    @JSONField(name = "end_person")
    private String endPerson;
    @JSONField(name = "end_phone")
    private String endPhone;
    /**
     * The Java name is endIdCard but the JSON key is end_license, so renaming the field does not
     * change what is read or written.
     */
    @JSONField(name = "end_license")
    private String endIdCard;

    @JSONField(name = "start_person")
    private String startPerson;
    @JSONField(name = "start_phone")
    private String startPhone;

    @JSONField(name = "hand_date")
    private String handDate;
    @JSONField(name = "hand_time")
    private String handTime;
    @JSONField(name = "hand_type")
    private String handType;

    /**
     * Stored as meter in Java but mapped to the key cargo_meter.
     */
    @JSONField(name = "cargo_meter")
    private String meter;
    /**
     * truckLoad is a single String while truckLength and truckType are lists; getAttrs wraps it in
     * a one-element list so all three line up.
     */
    @JSONField(name = "truck_load")
    private String truckLoad;//核载
    @JSONField(name = "truck_length")
    private List<String> truckLength;//车长
    @JSONField(name = "truck_type")
    private List<String> truckType;//车型
    @JSONField(name = "cargo_weight")
    private List<String> cargoWeight;//货物重量
    @JSONField(name = "cargo_length")
    private String cargoLength;
    @JSONField(name = "cargo_amount")
    private String cargoAmount;
    @JSONField(name = "cargo_width")
    private String cargoWidth;
    @JSONField(name = "cargo_height")
    private String cargoHeight;
    /**
     * The money fields are BigDecimal and stay null, not zero, when their key is missing.
     */
    @JSONField(name = "money")
    private BigDecimal money;
    @JSONField(name = "cargo_bid")
    private String cargoBid;//竞价


    @JSONField(name = "pwd")
    private String pwd;
    @JSONField(name = "step")
    private String step;//发货单状态

    /**
     * driverId, parentOrderId and payId are boxed Long, so an absent key leaves null rather than
     * 0.
     */
    @JSONField(name = "driver_id")
    private Long driverId;//司机id
    @JSONField(name = "driver_name")
    private String driverName;//司机姓名

    @JSONField(name = "parent_order_id")
    private Long parentOrderId;//主订单的order_id
    @JSONField(name = "is_main")
    private String isMain;//是否主订单

    @JSONField(name = "cargo_volume")
    private String cargoVolume;//体积
    @JSONField(name = "bill_money")
    private BigDecimal billMoney;//运费
    @JSONField(name = "wallet_money")
    private BigDecimal walletMoney;//钱包金额
    @JSONField(name = "cash_money")
    private BigDecimal cashMoney;//现金
    @JSONField(name = "is_invoice")
    private String isInvoice;//是否开票
    @JSONField(name = "status_fav")
    private String statusFav;
    @JSONField(name = "fuel_card_no")
    private String fuelCardNo;//油卡no
    @JSONField(name = "fuel_card_money")
    private BigDecimal fuelCardMoney;
    @JSONField(name = "fuel_card_name")
    private String fuelCardName;

    @JSONField(name = "business_type")
    private String businessType;
    @JSONField(name = "cargo_type")
    private String cargoType;

    @JSONField(name = "gmt_bid")
    private String gmtBid;
    /**
     * bidUsers is a list of Long ids, with no check for duplicates or null entries.
     */
    @JSONField(name = "bid_users")//指定司机
    private List<Long> bidUsers;

    @JSONField(name = "pay_id")
    private Long payId;


    @JSONField(name = "gmt_expected_unload")
    private String gmtExpectedUnload;


    public String getGmtExpectedUnload() {
        return gmtExpectedUnload;
    }

    public void setGmtExpectedUnload(String gmtExpectedUnload) {
        this.gmtExpectedUnload = gmtExpectedUnload;
    }

    public String getCargoVolume() {
        return cargoVolume;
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

    public void setCargoVolume(String cargoVolume) {
        this.cargoVolume = cargoVolume;
    }

    public String getCargoAmount() {
        return cargoAmount;
    }

    public void setCargoAmount(String cargoAmount) {
        this.cargoAmount = cargoAmount;
    }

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

    public String getEndIdCard() {
        return endIdCard;
    }

    public void setEndIdCard(String endIdCard) {
        this.endIdCard = endIdCard;
    }

    public Long getPayId() {
        return payId;
    }

    public void setPayId(Long payId) {
        this.payId = payId;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getGmtBid() {
        return gmtBid;
    }

    public void setGmtBid(String gmtBid) {
        this.gmtBid = gmtBid;
    }

    public List<Long> getBidUsers() {
        return bidUsers;
    }

    public void setBidUsers(List<Long> bidUsers) {
        this.bidUsers = bidUsers;
    }

    public String getCargoBid() {
        return cargoBid;
    }

    public void setCargoBid(String cargoBid) {
        this.cargoBid = cargoBid;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public Long getParentOrderId() {
        return parentOrderId;
    }

    public void setParentOrderId(Long parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public Long getDriverId() {
        return driverId;
    }

    public String getFuelCardNo() {
        return fuelCardNo;
    }

    public void setFuelCardNo(String fuelCardNo) {
        this.fuelCardNo = fuelCardNo;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    /**
     * Returns a new one-element list holding type; it neither reads nor changes any field of this
     * bean.
     */
    public List<String> add(String type) {
        List<String> truckBigTypes = new ArrayList<>();
        truckBigTypes.add(type);
        return truckBigTypes;
    }

    /**
     * Sets the start area from an ordered chain of Area objects: the code list gets only the last
     * Area's id and the name list gets every name. For Areas with ids a1, a2, a3 and names N1, N2,
     * N3 the result is startAreaCode [a3] and startAreaName [N1, N2, N3].
     */
    public void setStart(List<Area> items) {
        List<String> areaCodes = new ArrayList<>();
        List<String> areaNames = new ArrayList<>();
        // items.get(items.size() - 1) throws IndexOutOfBoundsException on an empty list, so at
        // least one Area is required.
        String areaCode = items.get(items.size() - 1).getId();
        areaCodes.add(areaCode);
        for (Area area : items) {
            areaNames.add(area.getName());
        }
        // Fresh lists replace the old ones, so earlier codes and names are dropped rather than
        // merged.
        setStartAreaCode(areaCodes);
        setStartAreaName(areaNames);
    }

    /**
     * Collects the id of every Area but stores only the last one, so for ids a1, a2, a3
     * startLegalAreaCode becomes a3; the earlier ids are gathered and then discarded.
     */
    public void setStartLegal(List<Area> items) {
        List<String> areaCodes = new ArrayList<>();
        for (Area area : items) {
           areaCodes.add(area.getId());
        }

        // An empty items list makes this get(-1) and throws before any field is changed.
        setStartLegalAreaCode(areaCodes.get(areaCodes.size() - 1));
    }

    /**
     * Mirrors setStartLegal for the end point: the last Area's id becomes endLegalAreaCode, and an
     * empty list throws.
     */
    public void setEndLegal(List<Area> items) {
        List<String> areaCodes = new ArrayList<>();
        for (Area area : items) {
            areaCodes.add(area.getId());
        }

        setEndLegalAreaCode(areaCodes.get(areaCodes.size() - 1));
    }

    /**
     * serialize = false keeps fastjson from writing an attrs key, so the truck values go out only
     * under their own keys.
     */
    @JSONField(serialize = false)
    public List<List<String>> getAttrs() {
        List<List<String>> truckAttrs = new ArrayList<>();

        List<String> truckLoadX = new ArrayList<>();
        // The first entry is always a new one-element list, holding null when truckLoad is unset.
        truckLoadX.add(getTruckLoad());
        truckAttrs.add(truckLoadX);

        // truckLength and truckType are added as the bean's own list objects, not copies, so
        // changing those inner lists changes this bean; if either field is null the entry is null.
        truckAttrs.add(getTruckLength());
        truckAttrs.add(getTruckType());
        return truckAttrs;
    }

    /**
     * Unpacks a list laid out as getAttrs builds it: element 0 supplies truckLoad, element 1
     * truckLength and element 2 truckType. Extra elements are ignored, and a shorter list leaves
     * the missing fields unchanged, so setAttrs(getAttrs()) restores the same values.
     */
    public void setAttrs(List<List<String>> attrs) {
        int index = 0;
        for (List<String> attr : attrs) {
            if (index == 0) {
                // Only the first string of the first inner list is kept, and an empty inner list
                // throws IndexOutOfBoundsException.
                setTruckLoad(attr.get(0));
            }

            if (index == 1) {
                // The given inner lists are stored as they are, so later changes to them show
                // through this bean.
                setTruckLength(attr);
            }

            if (index == 2) {
                setTruckType(attr);
            }

            // index counts positions in attrs so each of the first three inner lists reaches its
            // matching setter exactly once.
            index++;
        }
    }

    /**
     * Works like setStart for the destination: endAreaCode gets only the last Area's id and
     * endAreaName every name in order, for example [b3] and [M1, M2, M3] from three Areas.
     */
    public void setEnd(List<Area> items) {
        List<String> areaCodes = new ArrayList<>();
        List<String> areaNames = new ArrayList<>();
        // An empty items list throws here, before endAreaCode or endAreaName is touched.
        String areaCode = items.get(items.size() - 1).getId();
        areaCodes.add(areaCode);
        for (Area area : items) {
            areaNames.add(area.getName());
        }
        setEndAreaCode(areaCodes);
        setEndAreaName(areaNames);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public List<String> getEndAreaName() {
        return endAreaName;
    }

    public void setEndAreaName(List<String> endAreaName) {
        this.endAreaName = endAreaName;
    }

    public List<String> getEndAreaCode() {
        return endAreaCode;
    }

    public void setEndAreaCode(List<String> endAreaCode) {
        this.endAreaCode = endAreaCode;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndAreaTitle() {
        return endAreaTitle;
    }

    public void setEndAreaTitle(String endAreaTitle) {
        this.endAreaTitle = endAreaTitle;
    }

    public String getEndGeoHash() {
        return endGeoHash;
    }

    public void setEndGeoHash(String endGeoHash) {
        this.endGeoHash = endGeoHash;
    }

    public String getStartAreaTitle() {
        return startAreaTitle;
    }

    public void setStartAreaTitle(String startAreaTitle) {
        this.startAreaTitle = startAreaTitle;
    }

    public String getStartGeoHash() {
        return startGeoHash;
    }

    public void setStartGeoHash(String startGeoHash) {
        this.startGeoHash = startGeoHash;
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

    public BigDecimal getFuelCardMoney() {
        return fuelCardMoney;
    }

    public void setFuelCardMoney(BigDecimal fuelCardMoney) {
        this.fuelCardMoney = fuelCardMoney;
    }

    public String getFuelCardName() {
        return fuelCardName;
    }

    public void setFuelCardName(String fuelCardName) {
        this.fuelCardName = fuelCardName;
    }

    public String getHandDate() {
        return handDate;
    }

    public void setHandDate(String handDate) {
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

    public String getMeter() {
        return meter;
    }

    public void setMeter(String meter) {
        this.meter = meter;
    }

    public BigDecimal getBillMoney() {
        return billMoney;
    }

    public void setBillMoney(BigDecimal billMoney) {
        this.billMoney = billMoney;
    }

    public BigDecimal getWalletMoney() {
        return walletMoney;
    }

    public void setWalletMoney(BigDecimal walletMoney) {
        this.walletMoney = walletMoney;
    }

    public BigDecimal getCashMoney() {
        return cashMoney;
    }

    public void setCashMoney(BigDecimal cashMoney) {
        this.cashMoney = cashMoney;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getStartAreaCode() {
        return startAreaCode;
    }

    public void setStartAreaCode(List<String> startAreaCode) {
        this.startAreaCode = startAreaCode;
    }

    public List<String> getStartAreaName() {
        return startAreaName;
    }

    public void setStartAreaName(List<String> startAreaName) {
        this.startAreaName = startAreaName;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartPhone() {
        return startPhone;
    }

    public void setStartPhone(String startPhone) {
        this.startPhone = startPhone;
    }

    public String getStartPerson() {
        return startPerson;
    }

    public void setStartPerson(String startPerson) {
        this.startPerson = startPerson;
    }

    public String getStatusFav() {
        return statusFav;
    }

    public void setStatusFav(String statusFav) {
        this.statusFav = statusFav;
    }

    public List<String> getTruckLength() {
        return truckLength;
    }

    public void setTruckLength(List<String> truckLength) {
        this.truckLength = truckLength;
    }

    public String getTruckLoad() {
        return truckLoad;
    }

    public void setTruckLoad(String truckLoad) {
        this.truckLoad = truckLoad;
    }

    public List<String> getTruckType() {
        return truckType;
    }

    public void setTruckType(List<String> truckType) {
        this.truckType = truckType;
    }

    public List<String> getCargoWeight() {
        return cargoWeight;
    }

    public void setCargoWeight(List<String> cargoWeight) {
        this.cargoWeight = cargoWeight;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
