/*
 * The constructor inflates the top bar and the list part into this vertical layout and exposes
 * three views to the host. Nothing is wired until initData, which must run before any search or
 * addHistory call, since both use the callback and adapter it sets. Typed text, history entries
 * and hot words all go through search(), which writes the text into the field and reports it to
 * the callback. Showing results and deciding when to call addHistory are left to the host.
 */
package com.rennelia.app.view.searchbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;
import com.rennelia.app.databinding.ItemSearchboxBinding;
import com.rennelia.app.databinding.ViewSearchboxListBinding;
import com.rennelia.app.databinding.ViewSearchboxTopBinding;
import com.rennelia.app.view.searchbox.callback.onSearchCallBackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Search box over a history list and hot words; the host fills searchList with the results.
 */
public class SearchListLayout extends LinearLayout {
    /**
     * Public so the host can switch between results and history. This layout only ever hides
     * listWrap and shows hisWrap.
     */
    public LinearLayout listWrap;
    public LinearLayout hisWrap;
    public RecyclerView searchList;
    private final ViewSearchboxTopBinding top;
    private final ViewSearchboxListBinding list;
    /**
     * The history adapter holds this same list object. It must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<String> history = new ArrayList<>();
    private ArrayAdapter<String> historyAdapter;
    private onSearchCallBackListener callBack;

    public SearchListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        top = ViewSearchboxTopBinding.inflate(inflater, this, true);
        list = ViewSearchboxListBinding.inflate(inflater, this, true);
        listWrap = list.listWrap;
        hisWrap = list.hisWrap;
        searchList = list.searchList;
    }

    public void initData(List<String> historyList, List<String> hotList, onSearchCallBackListener callBack, int mode) {
        this.callBack = callBack;
        // Copies historyList, so changes here never reach the caller's list.
        history = new ArrayList<>(historyList);
        historyAdapter = new ArrayAdapter<>(getContext(), R.layout.item_searchbox_list, R.id.tv_info, history);
        list.gridviewolddata.setAdapter(historyAdapter);
        list.gridviewolddata.setOnItemClickListener((parent, view, position, id) -> search(history.get(position)));
        // Inflates one clickable item per hot word into the flow layout. Earlier items are not
        // removed, so calling initData again adds a second set.
        for (String hot : hotList) {
            ItemSearchboxBinding item = ItemSearchboxBinding.inflate(LayoutInflater.from(getContext()), list.idFlowlayouthot, true);
            item.text.setText(hot);
            item.text.setOnClickListener(v -> search(hot));
        }
        // Empties the on-screen history and then tells the callback. Removing the stored copy is
        // left to the callback.
        list.llClear.setOnClickListener(v -> {
            history.clear();
            historyAdapter.notifyDataSetChanged();
            callBack.onClearOldData();
        });
        top.searchButton.setOnClickListener(v -> search(top.etSearchtextSearch.getText().toString().trim()));
        top.etSearchtextSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search(top.etSearchtextSearch.getText().toString().trim());
            return true;
        });
        // The clear icon only empties the field and returns to the history view; the callback is
        // not told.
        top.ibSearchtextDelete.setOnClickListener(v -> {
            top.etSearchtextSearch.setText("");
            listWrap.setVisibility(GONE);
            hisWrap.setVisibility(VISIBLE);
        });
        listWrap.setVisibility(GONE);
        hisWrap.setVisibility(VISIBLE);
    }

    /**
     * Blank text is ignored; the button and the editor action pass trimmed text. Writing the text
     * into the field keeps it in step when a history entry or hot word was tapped. The history
     * itself is not updated here.
     */
    private void search(String text) {
        if (text.isEmpty()) {
            return;
        }
        top.etSearchtextSearch.setText(text);
        callBack.onSearch(text);
    }

    /**
     * Puts text first in the history, without duplicates, and hands the whole history over for saving.
     */
    public void addHistory(String text) {
        // Removing before adding moves an existing entry to the front, so [a, b, c] with b gives
        // [b, a, c]. No size limit is applied, and onSaveOldData receives the live backing list.
        history.remove(text);
        history.add(0, text);
        historyAdapter.notifyDataSetChanged();
        callBack.onSaveOldData(history);
    }
}
