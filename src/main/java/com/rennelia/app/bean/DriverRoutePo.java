/*
 * Describes a route by its start and end areas and the truck lengths, loads and types that go with
 * it, mapped to JSON keys by fastjson. Areas are kept as Area lists, and getLastAreaCode takes the
 * id of the final entry in such a list.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.rennelia.app.view.region.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线&&车
 */
public class DriverRoutePo {


    @JSONField(name = "id")
   private  Long id;
    /**
     * fastjson builds each element as an Area from the objects under start_area. The list is null
     * when the key is absent.
     */
    @JSONField(name = "start_area")
    private List<Area> startArea;  //起始地
    @JSONField(name = "end_area")
    private List<Area> endArea;     //终点
    @JSONField(name = "truck_length")
    private List<String> truckLength;
    @JSONField(name = "truck_load")
    private List<String> truckLoad;
    @JSONField(name = "truck_type")
    private List<String> truckType;

    /**
     * serialize=false stops fastjson from writing this under its own key. The list holds the field
     * lists themselves in the order load, length, type, with null entries for unset fields.
     */
    @JSONField(serialize = false)
    public List<List<String>> getAttrs() {
        List<List<String>> result = new ArrayList<List<String>>();
        result.add(getTruckLoad());
        result.add(getTruckLength());
        result.add(getTruckType());
        return result;
    }

    public void setAttrs(List<List<String>> attrs) {
        int temp = 0;
        for (List<String> attr : attrs) {
            if (temp == 0) {
               setTruckLength(attr);
            }
            if (temp == 1) {
                setTruckType(attr);
            }
            ++temp;
        }
    }

    /**
     * Reads only the last element, so for [A, B] it returns the id of B. A null or empty list
     * gives null, and a null last element throws NullPointerException.
     */
    public String getLastAreaCode(List<Area> s) {
        if (s == null || s.size() == 0) {
            return null;
        } else {
            return s.get(s.size() - 1).getId();
        }
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<Area> getStartArea() {
        return startArea;
    }

    public void setStartArea(List<Area> startArea) {
        this.startArea = startArea;
    }

    public List<Area> getEndArea() {
        return endArea;
    }

    public void setEndArea(List<Area> endArea) {
        this.endArea = endArea;
    }

    public List<String> getTruckLength() {
        return truckLength;
    }

    public void setTruckLength(List<String> truckLength) {
        this.truckLength = truckLength;
    }

    public List<String> getTruckLoad() {
        return truckLoad;
    }

    public void setTruckLoad(List<String> truckLoad) {
        this.truckLoad = truckLoad;
    }

    public List<String> getTruckType() {
        return truckType;
    }

    public void setTruckType(List<String> truckType) {
        this.truckType = truckType;
    }

}
