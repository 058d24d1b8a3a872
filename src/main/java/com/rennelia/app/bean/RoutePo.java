/*
 * Describes a route for fastjson: its id, its start and end areas as ordered lists, and lists of
 * allowed truck lengths, loads and types. getAttrs and setAttrs expose the three truck lists as
 * one positional list of lists, with load first, then length, then type, so the three can be
 * handled together.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.rennelia.app.view.region.Area;

import java.util.ArrayList;
import java.util.List;

public class RoutePo {
    /**
     * id
     */
    @JSONField(name = "id")
    private Long id;
    /**
     * 起运地
     */
    @JSONField(name = "start_area")
    private List<Area> startArea;
    /**
     * 目的地
     */
    @JSONField(name = "end_area")
    private List<Area> endArea;
    /**
     * 车长
     */
    @JSONField(name = "truck_length")
    private List<String> truckLength;
    /**
     * 载重
     */
    @JSONField(name = "truck_load")
    private List<String> truckLoad;
    /**
     * 车型
     */
    @JSONField(name = "truck_type")
    private List<String> truckType;

    /**
     * 获取属性：载重、车长、车型
     */
    @JSONField(serialize = false)
    public List<List<String>> getAttrs() {
        // Returns the bean's own list references, not copies, so a change to an inner list changes
        // the bean, and an unset field appears as a null entry. It is marked not to be serialized,
        // so it adds no attrs key to JSON output.
        List<List<String>> list = new ArrayList<>();
        list.add(getTruckLoad());
        list.add(getTruckLength());
        list.add(getTruckType());
        return list;
    }

    /**
     * 设置属性：依次为载重、车长、车型
     */
    public void setAttrs(List<List<String>> lists) {
        // Position decides the target, matching getAttrs: index 0 sets load, 1 sets length and 2
        // sets type. Entries past index 2 are ignored, and positions that are missing leave their
        // fields unchanged.
        int i = 0;
        for (List<String> list : lists) {
            if (i == 0) {
                setTruckLoad(list);
            }
            if (i == 1) {
                setTruckLength(list);
            }
            if (i == 2) {
                setTruckType(list);
            }
            i++;
        }
    }

    /**
     * 获取最后一个区域的编码
     */
    public String getLastAreaCode(List<Area> areas) {
        // Uses only its argument, not the bean: a null or empty list gives null, and any other
        // list gives the id of its last element.
        if (areas == null || areas.size() == 0) {
            return null;
        }
        return areas.get(areas.size() - 1).getId();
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
