/*
 * Callback receiving checked values, one list per attribute group, in group order.
 */
package com.rennelia.app.view.labels;

import java.util.List;

public interface OnLabelCheckedListener {

    void getValue(List<List<String>> nodes);
}
