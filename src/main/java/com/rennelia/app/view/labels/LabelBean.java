/*
 * Holds one group of selectable label nodes and a limit on how many may be checked at once. The
 * checked count is not stored: it is recounted from the nodes' own flags on each call, so toggling
 * a node through setChecked is all it takes for getCheckedSize and isFull to change. Each node
 * also carries an index and a parent index that the caller assigns.
 */
package com.rennelia.app.view.labels;

import java.util.List;

public class LabelBean {
    private String title;
    private List<Node> nodes;
    /**
     * Upper bound that isFull compares against. With 0 the group counts as full from the start.
     */
    private int maxSelect;
    private int index;
    private Node currentNode;

    /**
     * Only title, nodes and maxSelect are stored. The list is kept by reference, so later changes
     * to it show up in getCheckedSize.
     */
    public LabelBean(String title, String key, Node unlimitedNode, List<Node> nodes, int maxSelect) {
        this.title = title;
        this.nodes = nodes;
        this.maxSelect = maxSelect;
    }

    public String getTitle() {
        return title;
    }

    public List<Node> getNodes() {
        return nodes;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Node getCurrentNode() {
        return currentNode;
    }

    public void setCurrentNode(Node currentNode) {
        this.currentNode = currentNode;
    }

    /**
     * Scans every node on each call, so checked, unchecked, checked gives 2. A null nodes list
     * throws here.
     */
    public int getCheckedSize() {
        int size = 0;
        for (Node node : nodes) {
            if (node.isChecked()) {
                size++;
            }
        }
        return size;
    }

    /**
     * With maxSelect 3 and three nodes checked this returns true. The >= test also stays true if
     * more than maxSelect are checked.
     */
    public boolean isFull() {
        return getCheckedSize() >= maxSelect;
    }

    public static class Node {
        private String name;
        private String value;
        /**
         * Only the three-argument constructor sets this; the two-argument one leaves it false.
         */
        private boolean top;
        private int index;
        private int parentIndex;
        private boolean checked;

        public Node(String name, String value) {
            this(name, value, false);
        }

        public Node(String name, String value, boolean top) {
            this.name = name;
            this.value = value;
            this.top = top;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isTop() {
            return top;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setParentIndex(int parentIndex) {
            this.parentIndex = parentIndex;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
