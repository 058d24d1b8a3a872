/*
 * Builds the truck filter groups shown by an AttributeGridLayout, and formats a list of nodes into
 * a summary string. initData assembles up to three LabelBean groups in a fixed order: load state,
 * length, then truck type. It then sets the grid to four columns and hands the list over, after
 * which the grid works on those same objects. getNameFromAttrList is static and independent of the
 * grid, reading only node names.
 */
package com.rennelia.app.view.labels;

import java.util.ArrayList;

public class AttributeBase {

    public void initData(AttributeGridLayout labelGridLayout) {

        initData(labelGridLayout, true, true);
    }

    /**
     * @param flag            是否显示"全部"选项
     * @param truckLoad       是否显示装车状态
     */
    public void initData(AttributeGridLayout labelGridLayout, boolean flag, boolean truckLoad) {
        // The group order here fixes each group's position in the grid, and callers pass
        // selections by position as one inner list per group; with truckLoad false the length
        // group moves to position 0.
        ArrayList<LabelBean> labels = new ArrayList<>();

        //装车状态
        ArrayList<LabelBean.Node> loadTruckNode = new ArrayList<>();
        // When flag is set, each group starts with a "全部" node, so that node takes the first tab
        // cell of its group.
        if (flag) {
            loadTruckNode.add(new LabelBean.Node("全部", "", true));
        }
        // With truckLoad false the whole load state group is left out, so the grid gets two groups
        // instead of three.
        if (truckLoad) {
            loadTruckNode.add(new LabelBean.Node("整车", "整车"));
            loadTruckNode.add(new LabelBean.Node("零担", "零担"));
            labels.add(new LabelBean("装车状态", "load", new LabelBean.Node("不限", ""), loadTruckNode, 1));
        }

        //车长
        ArrayList<LabelBean.Node> lengthTypeNode = new ArrayList<>();
        if (flag) {
            lengthTypeNode.add(new LabelBean.Node("全部", "", true));
        }
        lengthTypeNode.add(new LabelBean.Node("1.8米", "1.8"));
        lengthTypeNode.add(new LabelBean.Node("2.7米", "2.7"));
        lengthTypeNode.add(new LabelBean.Node("3.8米", "3.8"));
        lengthTypeNode.add(new LabelBean.Node("4.2米", "4.2"));
        lengthTypeNode.add(new LabelBean.Node("5米", "5"));
        lengthTypeNode.add(new LabelBean.Node("6.2米", "6.2"));
        lengthTypeNode.add(new LabelBean.Node("6.8米", "6.8"));
        lengthTypeNode.add(new LabelBean.Node("7.7米", "7.7"));
        lengthTypeNode.add(new LabelBean.Node("8.2米", "8.2"));
        lengthTypeNode.add(new LabelBean.Node("8.7米", "8.7"));
        lengthTypeNode.add(new LabelBean.Node("9.6米", "9.6"));
        lengthTypeNode.add(new LabelBean.Node("11.7米", "11.7"));
        lengthTypeNode.add(new LabelBean.Node("12.5米", "12.5"));
        lengthTypeNode.add(new LabelBean.Node("13米", "13"));
        lengthTypeNode.add(new LabelBean.Node("13.75米", "13.75"));
        lengthTypeNode.add(new LabelBean.Node("15米", "15"));
        lengthTypeNode.add(new LabelBean.Node("16米", "16"));
        lengthTypeNode.add(new LabelBean.Node("17.5米", "17.5"));


        labels.add(new LabelBean("车长", "length", new LabelBean.Node("不限", ""), lengthTypeNode, 3));

        ArrayList<LabelBean.Node> truckTypeNode = new ArrayList<>();
        if (flag) {
            truckTypeNode.add(new LabelBean.Node("全部", "", true));
        }
        truckTypeNode.add(new LabelBean.Node("平板", "平板"));
        truckTypeNode.add(new LabelBean.Node("高栏", "高栏"));
        truckTypeNode.add(new LabelBean.Node("厢式", "厢式"));
        truckTypeNode.add(new LabelBean.Node("危险品", "危险品"));
        truckTypeNode.add(new LabelBean.Node("自卸", "自卸"));
        truckTypeNode.add(new LabelBean.Node("冷藏", "冷藏"));
        truckTypeNode.add(new LabelBean.Node("保温", "保温"));
        truckTypeNode.add(new LabelBean.Node("高低板", "高低板"));
        truckTypeNode.add(new LabelBean.Node("面包车", "面包车"));
        truckTypeNode.add(new LabelBean.Node("棉被车", "棉被车"));
        truckTypeNode.add(new LabelBean.Node("爬梯车", "爬梯车"));
        truckTypeNode.add(new LabelBean.Node("飞翼车", "飞翼车"));


        labels.add(new LabelBean("车型", "type", new LabelBean.Node("不限", ""), truckTypeNode, 3));


        // The column count must be set before setGridData, which divides by it when counting rows;
        // left at its default of zero that division would throw ArithmeticException.
        labelGridLayout.setColumnCount(4);
        labelGridLayout.setGridData(labels);
    }

    /**
     * Joins node names with "|", e.g. nodes named "整车" and "5米" give "整车|5米"; an empty list gives
     * the fixed "筛选" prompt followed by one fixed character, and a null list throws
     * NullPointerException at size().
     */
    public static String getNameFromAttrList(ArrayList<LabelBean.Node> attrs) {
        StringBuilder builder = new StringBuilder();
        if (attrs.size() > 0) {
            for (LabelBean.Node node : attrs) {
                builder.append(node.getName()).append("|");
            }
            // Removes the trailing separator left by the loop; the size check guarantees the
            // builder is non-empty at this point.
            builder.deleteCharAt(builder.length() - 1);
        } else {
            builder.append("筛选").append("\uE6F7");
        }
        return builder.toString();
    }
}
