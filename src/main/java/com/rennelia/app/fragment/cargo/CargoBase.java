/*
 * Turns a cargo-save JSON response into a CargoSavePO. parseJson copies pay, state and message as
 * strings. It keeps need_money only when RegExpKit.isMoney accepts the raw value, and maps
 * old_data and data to their bean types only when those objects are present, so any absent part
 * stays null.
 */
package com.rennelia.app.fragment.cargo;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.rennelia.app.bean.BaseVO;
import com.rennelia.app.bean.CargoOldBean;
import com.rennelia.app.bean.CargoPO;
import com.rennelia.app.util.kit.RegExpKit;

import java.math.BigDecimal;

public class CargoBase {

    /**
     * 将返回参数转化为对象
     */
    public static CargoSavePO parseJson(String response) {
        CargoSavePO po = new CargoSavePO();
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);
        po.setPay(jsonObject.getString("pay"));
        po.setState(jsonObject.getString("state"));
        po.setMsg(jsonObject.getString("message"));
        // The raw value is tested before conversion; when it is rejected, needMoney stays null
        // instead of failing in getBigDecimal.
        if (RegExpKit.isMoney(jsonObject.get("need_money"))) {
            po.setNeedMoney(jsonObject.getBigDecimal("need_money"));
        }
        if (jsonObject.getJSONObject("old_data") != null) {
            po.setOldData(jsonObject.getJSONObject("old_data").toJavaObject(CargoOldBean.class));
        }
        if (jsonObject.getJSONObject("data") != null) {
            po.setData(jsonObject.getJSONObject("data").toJavaObject(CargoPO.class));
        }
        return po;
    }


    /**
     * The JSONField names match the response keys, so fastjson can also fill this class directly.
     * setState and setMsg, used by parseJson, are inherited from BaseVO.
     */
    public static class CargoSavePO extends BaseVO<CargoSavePO> {
        @JSONField(name = "pay")
        private String pay;
        @JSONField(name = "need_money")
        private BigDecimal needMoney;
        @JSONField(name = "old_data")
        private CargoOldBean oldData;
        @JSONField(name = "data")
        private CargoPO data;

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public BigDecimal getNeedMoney() {
            return needMoney;
        }

        public void setNeedMoney(BigDecimal needMoney) {
            this.needMoney = needMoney;
        }

        public CargoOldBean getOldData() {
            return oldData;
        }

        public void setOldData(CargoOldBean oldData) {
            this.oldData = oldData;
        }

        public CargoPO getData() {
            return data;
        }

        public void setData(CargoPO data) {
            this.data = data;
        }
    }

}
