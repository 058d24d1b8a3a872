package com.rennelia.app.view.searchbox.callback;

import java.util.ArrayList;

/**
 * Events of the search box: a search, going back, clearing and saving the history.
 */
public interface onSearchCallBackListener {
    void onSearch(String text);

    void onBack();

    void onClearOldData();

    void onSaveOldData(ArrayList<String> AlloldDataList);
}
