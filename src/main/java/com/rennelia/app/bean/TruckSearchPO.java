/*
 * Gathers truck search filters (page, start and end region codes and names, truck type, length and
 * load lists, and a flag) and serialises them under fastjson key names. setStart and setEnd fill
 * the code and name lists from Area objects. getAttrs and setAttrs expose the attribute lists as
 * one nested list, each in its own order. add splits a pipe-joined string into a list, and
 * getLastStr picks a list's final element.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.rennelia.app.view.region.Area;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TruckSearchPO extends BasePO<TruckSearchPO> {
    @JSONField(name = "page")
    private int page;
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
    @JSONField(name = "flag")
    private String flag;

    /**
     * The pipe is escaped because split takes a regex: "A|B|C" gives [A, B, C], and "A||B|" gives
     * [A, , B], since String.split drops trailing empty strings. Copying into an ArrayList lets
     * callers add or remove items, which the fixed-size Arrays.asList view would refuse. A null
     * value throws NullPointerException, and the object's own fields are untouched.
     */
    public List<String> add(String value){
        String[] split = value.split("\\|");
        return new ArrayList<String>(Arrays.asList(split));
    }

    /**
     * Codes and names are filled in step, so index i of startCode and startName describes the same
     * Area. An empty list yields two empty lists, a null list throws, and the new lists replace
     * any earlier ones rather than adding to them.
     */
    public void setStart(List<Area> starts){
        List<String> codes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Area area : starts) {
            codes.add(area.getId());
            names.add(area.getName());
        }
        setStartCode(codes);
        setStartName(names);
    }

    /**
     * serialize = false keeps this derived view out of the JSON, so the three lists are not
     * emitted a second time under an extra key.
     */
    @JSONField(serialize = false)
    public List<List<String>> getAttrs()
    {
        // The order is load, length, type. The inner lists are the stored references, so editing
        // them edits this object, and a list that was never set appears as a null entry.
        List<List<String>> attrs = new ArrayList<>();

        attrs.add(getTruckLoad());
        attrs.add(getTruckLength());
        attrs.add(getTruckType());

        return attrs;
    }

    // The first list is the truck length, the second the truck type; further lists are ignored.
    public void setAttrs(List<List<String>> attrs)
    {
        // j tracks the position, so only indices 0 and 1 take effect. An empty outer list leaves
        // both fields unchanged, and truckLoad is never written here.
        int j = 0;
        for (List<String> attr : attrs) {
            if(j == 0)
                setTruckLength(attr);
            if(j == 1)
                setTruckType(attr);
            j++;
        }
    }

    /**
     * The loop walks the whole list and keeps the last element seen, so [a, b, c] gives c. An
     * empty or null list gives null, as does a list whose last element is null.
     */
    public String getLastStr(List<String> sts){
        if(sts == null){
            return null;
        }
        String str = null;

        for(String st : sts){
            str = st;
        }
        return str;
    }

    /**
     * Works like setStart for the end fields: parallel code and name lists, replaced rather than
     * merged, and a null argument throws.
     */
    public void setEnd(List<Area> areas){
        List<String> codes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            codes.add(area.getId());
            names.add(area.getName());
        }
        setEndCode(codes);
        setEndName(names);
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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        // The lists print through their own toString, so an unset list shows as null and an empty
        // one as [].
        return "CargoSearchPO{" +
                "page=" + page +
                ", startName=" + startName +
                ", endName=" + endName +
                ", startCode=" + startCode +
                ", endCode=" + endCode +
                ", truckType=" + truckType +
                ", truckLength=" + truckLength +
                ", truckLoad=" + truckLoad +
                ", flag='" + flag + '\'' +
                '}';
    }
}
