/*
 * Collects the ancestor chain of an area, leaf first, by following pid links through
 * AreaDataService.getOne, and AreaLinearLayout uses it to fill its columns from the top down.
 */
package com.rennelia.app.view.region;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用于获取某个section上级树
 */
public class AreaParentLevel {
    private AreaDataService dataService;
    private List<Area> areas = new ArrayList<>();
    private Area currentNode;

    public AreaParentLevel(Area currentNode, AreaDataService dataService) {
        this.currentNode = currentNode;
        this.dataService = dataService;
        init();
    }

    /**
     * Adds the current node, then stops at pid "0" or when the lookup returns null; otherwise it
     * recurses on the parent. Example: district, then city, then province with pid "0" yields
     * [district, city, province], size 3.
     */
    private void init() {
        if (this.currentNode == null) {
            return;
        }
        areas.add(currentNode);
        if ("0".equals(this.currentNode.getPid())) {
            return;
        }
        this.currentNode = dataService.getOne(this.currentNode.getPid());
        init();
    }

    /**
     * 返回树从叶子到根结点的排列Id
     *
     * @return
     */
    public List<Area> getAreas() {
        return areas;
    }

    /**
     * 返回树从根到叶子结点的排列Id
     *
     * @return
     */
    public List<Area> getSortedAreas() {
        // Reverses a copy, so the shared list stays leaf first.
        List<Area> sorted = new ArrayList<>(areas);
        Collections.reverse(sorted);
        return sorted;
    }

    public int size() {
        return areas.size();
    }
}
