/*
 * Lets the user type a keyword and choose a card type, runs a search that fills a list, and hands
 * a tapped card back to whoever opened the screen. initData reads the "tag" argument and wires the
 * keyword box, so its text switches the trailing button between a search label and a cancel label.
 * The keyboard search action and the search label both go through
 * executeSearchNotifyDataSetChanged into the CallBackListener built in onCreateView. The type
 * picker only writes the chosen name into its field. A tapped card gets the tag, is posted on the
 * default EventBus, and the host activity is finished.
 */
package com.rennelia.app.fragment.fuel_card;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.FuelCardAdapter;
import com.rennelia.app.bean.FuelCardBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.databinding.FragmentFuelcardSearchBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.DateUtils;
import com.rennelia.app.view.region.AreaDataService;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;

public class FuelCardSearchFragment extends SwipeBackFragment {

    /**
     * The button's current text doubles as its state: the click handler compares it with
     * searchTitle to choose between searching and going back.
     */
    private String backTitle = "取消";
    private String searchTitle = "搜索";
    /**
     * Both colors are read in onCreateView before initPicker runs, because the picker builder
     * takes them.
     */
    private int colorGray;
    private int colorPrimary;
    private CallBackListener sCBlistener;
    /**
     * Valid only between onCreateView and onDestroyView. Every listener in this class dereferences
     * it, so none of them may run after the view is destroyed.
     */
    private FragmentFuelcardSearchBinding holder;
    private FuelCardAdapter mAdapter;

    /**
     * The tag is stored under "tag", read back into returnTag by initData, and stamped onto the
     * selected card before it is posted.
     */
    public static FuelCardSearchFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        FuelCardSearchFragment fragment = new FuelCardSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment holds no reference to a destroyed view hierarchy.
        holder = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentFuelcardSearchBinding.inflate(inflater, container, false);
        View root = holder.getRoot();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, R.color.bg5, true);
        BaseActivityKit.setTopBarBack(_mActivity, "搜索油卡", holder.topbar);
        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);
        // Order matters here. initData touches binding views, so it must come after inflate.
        // initPicker needs the option list from getPickerData and the two colors read just above.
        initData();
        getPickerData();
        initPicker();
        holder.searchList.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new FuelCardAdapter(_mActivity);
        mAdapter.setOnClickListener(new FuelCardAdapter.OnClickListener() {
            @Override
            public void onClick(FuelCardBean rs) {
                // The card carries returnTag to EventBus subscribers. The whole activity is then
                // finished, not just this fragment popped.
                rs.setTag(returnTag);
                EventBus.getDefault().post(rs);
                _mActivity.finish();
            }
        });
        // Assigned after initData has installed its handlers. That is fine because the handlers
        // only read this field, with a null check, when they fire.
        sCBlistener = new CallBackListener() {
            @Override
            public void onSearch(String keyword) {
                loadSearchData();
            }

            @Override
            public void onBack() {
                _mActivity.onBackPressed();
            }
        };
        holder.searchList.setAdapter(mAdapter);
        holder.fuelCardType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pvFuleType was already built by initPicker earlier in onCreateView.
                pvFuleType.show();
            }
        });
        return root;
    }

    private OptionsPickerView pvFuleType;

    private ArrayList<PickerBean> handFuleType = new ArrayList<>();

    /**
     * Entry order is significant: the picker reports the selected row index, and that index goes
     * straight into this list.
     */
    private void getPickerData() {
        //选项1
        handFuleType.add(new PickerBean("全部类型", "全部类型"));
        handFuleType.add(new PickerBean("中石油", "中石油"));
        handFuleType.add(new PickerBean("中石化", "中石化"));
        handFuleType.add(new PickerBean("中海油", "中海油"));
    }

    /**
     * 初始化油卡类型选择器
     */
    private void initPicker() {//条件选择器初始化
        pvFuleType = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                PickerBean tx = handFuleType.get(options1);
                // options1 is the row index in the single column. Only the name is shown, and the
                // selection is not kept anywhere else.
                holder.fuelCardType.setText(tx.getName());
            }
        }).setTitleText("选择油卡类型")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();
        // A single-level picker: the second and third levels are null, and row 0 (the first entry)
        // is preselected.
        pvFuleType.setNPicker(handFuleType, null, null);
        pvFuleType.setSelectOptions(0, 0, 0);
    }

    private String returnTag;
    private AreaDataService dataService;

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            returnTag = bundle.getString("tag");
        }
        dataService = new AreaDataService(_mActivity);
        holder.kwDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.kw.setText("");
            }
        });
        holder.kw.addTextChangedListener(new MyTextWatcher());
        holder.kw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Fires on the IME search action or a hardware Enter. keyEvent is null for plain
                // IME actions, hence the null check. Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String text = holder.kw.getText().toString().trim();
                    executeSearchNotifyDataSetChanged(text);
                    return true;
                }
                return false;
            }
        });
        holder.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = holder.kw.getText().toString().trim();
                // The label is search only while the box holds text (see onTextChanged). An empty
                // box shows the cancel label, so a tap with nothing typed goes back instead.
                if (holder.searchButton.getText().toString().equals(searchTitle)) {
                    executeSearchNotifyDataSetChanged(text);
                } else {
                    if (sCBlistener != null) {
                        sCBlistener.onBack();
                    }
                }
            }
        });
    }

    private void executeSearchNotifyDataSetChanged(String text) {
        // Input that is blank after trimming is ignored. For example, "  " trims to "" and nothing
        // happens. Writing the trimmed text back triggers the watcher, which makes the cursor
        // visible again. So the cursor is hidden only after setText, and the selection is moved to
        // the end of the new text.
        if (sCBlistener != null && !text.equals("")) {
            holder.kw.setText(text);
            sCBlistener.onSearch(text);
            holder.kw.setCursorVisible(false);
            holder.kw.setSelection(holder.kw.getText().toString().length());
        }
    }

    /**
     * 提供关键字搜索的接口
     */
    public interface CallBackListener {
        void onSearch(String text);

        void onBack();
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Any edit, including the programmatic setText above, shows the cursor again and
            // places it at the end of the current text.
            holder.kw.setCursorVisible(true);
            holder.kw.setSelection(holder.kw.getText().toString().length());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A length above 0 shows the clear icon and the search label. Length 0 hides the icon
            // and restores the cancel label.
            int length = s.length();
            if (length > 0) {
                holder.kwDelete.setVisibility(View.VISIBLE);
                holder.searchButton.setText(searchTitle);
            } else {
                holder.kwDelete.setVisibility(View.GONE);
                holder.searchButton.setText(backTitle);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    private void loadSearchData() {

        List<FuelCardBean> rs = new ArrayList<>();
        FuelCardBean order = new FuelCardBean();
        order.setCardName("中石油青岛分公司");
        order.setCardNo("62281200123400020");
        order.setGmtUpdate(DateUtils.strToDateLong("2020-04-01 17:05:56"));
        order.setId(20);


        rs.add(order);
        rs.add(order);
        rs.add(order);
        // Page 0 is passed here, while FuelCardSelectFragment passes its page counter, which
        // starts at 1.
        mAdapter.setData(rs, 0);
        mAdapter.notifyDataSetChanged();
    }
}
