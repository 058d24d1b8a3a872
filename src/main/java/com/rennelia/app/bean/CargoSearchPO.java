/*
 * Holds the filters of a cargo search and maps them to snake_case JSON keys through fastjson
 * annotations. Start and end areas arrive as Area lists through setStart and setEnd, which split
 * each list into parallel code and name lists. Truck load, length and type can be read or replaced
 * together as one ordered list through getAttrs and setAttrs. Each list setter keeps the reference
 * it is given, so a caller who later edits that list changes this object too.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.rennelia.app.view.region.Area;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CargoSearchPO extends BasePO<CargoSearchPO> {

    @JSONField(name = "flag")
    private String flag;
    @JSONField(name = "page")
    private int page;
    /**
     * Filled together with startCode by setStart, so index i of both lists describes the same
     * Area.
     */
    @JSONField(name = "start_name")
    private List<String> startName;
    @JSONField(name = "end_name")
    private List<String> endName;
    @JSONField(name = "start_code")
    private List<String> startCode;
    @JSONField(name = "end_code")
    private List<String> endCode;
    @JSONField(name = "truck_type")
    private List<String> truckType;
    @JSONField(name = "truck_length")
    private List<String> truckLength;
    @JSONField(name = "truck_load")
    private List<String> truckLoad;
    @JSONField(name = "tags")
    private String tags;


    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Splits s on a literal '|' (escaped because split takes a regex) into a new mutable list,
     * leaving this object unchanged. For example "A|B" gives [A, B]. String.split drops trailing
     * empty parts, so "A||" gives [A]. A null s throws NullPointerException.
     */
    public List<String> add(String s) {
        return new ArrayList<>(Arrays.asList(s.split("\\|")));
    }

    /**
     * Replaces startCode and startName with fresh lists built in one pass, so both keep the order
     * and length of areas. An empty list sets both to empty lists, and a null list throws
     * NullPointerException.
     */
    public void setStart(List<Area> areas) {
        List<String> rCode = new ArrayList<String>();
        List<String> rName = new ArrayList<String>();
        for (Area area : areas) {
            rCode.add(area.getId());
            rName.add(area.getName());
        }
        setStartCode(rCode);
        setStartName(rName);
    }

    /**
     * serialize=false keeps fastjson from writing this derived list under its own key. The result
     * holds the field lists themselves, not copies, and has null entries for fields that are
     * unset.
     */
    @JSONField(serialize = false)
    public List<List<String>> getAttrs() {
        List<List<String>> result = new ArrayList<List<String>>();
        result.add(getTruckLoad());
        result.add(getTruckLength());
        result.add(getTruckType());
        return result;
    }

    /**
     * Assigns by position to match getAttrs: index 0 to truck load, 1 to truck length and 2 to
     * truck type. Entries past index 2 are ignored, and a shorter list leaves the remaining fields
     * unchanged.
     */
    public void setAttrs(List<List<String>> attrs) {
        int temp = 0;
        for (List<String> attr : attrs) {
            if (temp == 0) {
                setTruckLoad(attr);
            }
            if (temp == 1) {
                setTruckLength(attr);
            }
            if (temp == 2) {
                setTruckType(attr);
            }
            ++temp;
        }
    }

    /**
     * Walks the whole list and returns its last element, so ["A", "B"] gives "B". A null or empty
     * list gives null.
     */
    public String getLastStr(List<String> s) {
        String result = null;
        if (s == null) {
            return result;
        } else {
            for (String codeStr : s) {
                result = codeStr;
            }
            return result;
        }
    }

    /**
     * Same single pass as setStart, but it fills endCode and endName.
     */
    public void setEnd(List<Area> areas) {
        List<String> rCode = new ArrayList<String>();
        List<String> rName = new ArrayList<String>();
        for (Area area : areas) {
            rCode.add(area.getId());
            rName.add(area.getName());
        }
        setEndCode(rCode);
        setEndName(rName);

    }


    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<String> getStartName() {
        return startName;
    }

    public void setStartName(List<String> startName) {
        this.startName = startName;
    }

    public List<String> getEndName() {
        return endName;
    }

    public void setEndName(List<String> endName) {
        this.endName = endName;
    }

    public List<String> getStartCode() {
        return startCode;
    }

    public void setStartCode(List<String> startCode) {
        this.startCode = startCode;
    }

    public List<String> getEndCode() {
        return endCode;
    }

    public void setEndCode(List<String> endCode) {
        this.endCode = endCode;
    }

    public List<String> getTruckType() {
        return truckType;
    }

    public void setTruckType(List<String> truckType) {
        this.truckType = truckType;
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

    @Override
    public String toString() {
        return "CargoSearchPO{" +
                "page=" + page +
                ", startName=" + startName +
                ", endName=" + endName +
                ", startCode=" + startCode +
                ", endCode=" + endCode +
                ", truckType=" + truckType +
                ", truckLength=" + truckLength +
                ", truckLoad=" + truckLoad +
                ", tags='" + tags + '\'' +
                '}';
    }
}
