/*
 * Lets the user look up bank branch records by picking a bank, a province and a city from three
 * cascading pickers plus an optional keyword, then hands the tapped record back through EventBus.
 * At startup the bank list is fetched; choosing a bank fetches provinces, and choosing a province
 * fetches that province's cities. Each choice stores its id in bankReq, which loadSearchData
 * extends with kw, page and page_size before posting the search. nowPage and dataLoaded hold the
 * paging state shared by the search button, pull-to-refresh and scroll-to-end loading. A tapped
 * row is stamped with the launching intent's fromTag, posted, and the activity finishes.
 */
package com.rennelia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUICenterGravityRefreshOffsetCalculator;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.rennelia.app.R;
import com.rennelia.app.adapter.BankLineListAdapter;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.BankNameBean;
import com.rennelia.app.bean.ContactLineBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.databinding.ActivityBankLineListBinding;
import com.rennelia.app.fragment.listener.BaseRecyclerOnScrollListener;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BankLineListActivity extends BaseActivity {

    private static final String TAG = "BankLineListActivity";

    /**
     * View binding for the screen; onDestroy sets it to null, which the delayed refresh task
     * checks before touching views.
     */
    private ActivityBankLineListBinding holder;
    private BankLineListActivity me;
    /**
     * Becomes true once a response reports no pages beyond the one just loaded; while true,
     * scroll-to-end does not request more.
     */
    private boolean dataLoaded = false;
    /**
     * Page number sent with the next search; it is incremented only after a non-empty page. With
     * pages = 3: page 1 loads and this becomes 2, page 2 loads and it becomes 3, page 3 loads and
     * it becomes 4 with dataLoaded set to true.
     */
    private int nowPage = 1;
    private BankLineListAdapter adapter;

    private int colorGray, colorPrimary;//配置
    private OptionsPickerView pvBankNameType;
    private OptionsPickerView pvProvinceType;
    private OptionsPickerView pvCityType;

    //参数
    private Map<String, Object> bankReq = new HashMap<>();

    /**
     * Results of the last loaded page only; each search response replaces it, and it is passed to
     * the adapter together with the page number.
     */
    List<ContactLineBean> list = new ArrayList<>();
    /**
     * Raw bank, province and city entries parsed from the server; each fetch replaces its list.
     */
    List<BankNameBean> bankNameList = new ArrayList<>();
    List<BankNameBean> provinceList = new ArrayList<>();
    List<BankNameBean> cityList = new ArrayList<>();

    /**
     * Name/id pairs given to the three pickers in initPicker; the fetch callbacks refill these
     * same list instances instead of assigning new ones. bankNames is only appended to.
     */
    private ArrayList<PickerBean> bankNames = new ArrayList<>();
    private ArrayList<PickerBean> provinceNames = new ArrayList<>();
    private ArrayList<PickerBean> cityNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(this);
        me = this;
        QMUIStatusBarHelper.translucent(this);                // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(me);

        holder = ActivityBankLineListBinding.inflate(getLayoutInflater());
        LinearLayout rootView = holder.getRoot();
        initView(rootView);
        setContentView(rootView);
    }

    /**
     * Caller-supplied tag read from the fromTag extra and attached to the selected record, so
     * whoever receives the EventBus post can tell which request it answers.
     */
    static String tag;

    /**
     * Order matters: the colours are read before initPicker because the picker builders take them
     * at build time, and getPickerData only starts an asynchronous request, so the bank picker may
     * open empty until that request completes.
     */
    private void initView(final View rootView) {
        holder.topbar.setTitle("搜索联行卡").getPaint().setFakeBoldText(true);
        tag = getIntent().getStringExtra("fromTag");
        //返回键
        Button btnLeft = holder.topbar.addLeftTextButton(StrKit.getIconString(me, R.string.icon_back), 2);
        btnLeft.setTextSize(20);
        btnLeft.setTextColor(ContextCompat.getColor(me, R.color.gray3));
        btnLeft.setTypeface(BaseApplication.getFont());
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                me.finish();
            }
        });

        colorGray = ContextCompat.getColor(this,R.color.gray);
        colorPrimary = ContextCompat.getColor(this,R.color.colorPrimary);

        initData();
        getPickerData();
        initPicker();

        holder.refreshLayout.setRefreshOffsetCalculator(new QMUICenterGravityRefreshOffsetCalculator());
        holder.refreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // Refresh waits two seconds, then reloads from page 1; the activity may be
                // destroyed during that wait, and onDestroy nulls holder, hence the null check.
                holder.refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (holder == null) {
                            return;
                        }
                        // Only the page counter is reset here; loadSearchData replaces the result
                        // list on its own.
                        nowPage = 1;
                        loadSearchData();
                        holder.refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        adapter = new BankLineListAdapter(this);
        adapter.setOnClickListener(new BankLineListAdapter.OnClickListener() {
            @Override
            public void onClick(ContactLineBean rs) {
                // Attach the caller's tag before posting so the receiving screen can match the
                // result to its request.
                rs.setTag(tag);
                EventBus.getDefault().post(rs);
                me.finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        holder.recyclerList.setLayoutManager(manager);
        holder.recyclerList.addOnScrollListener(new BaseRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Fired when the list scrolls to its end; once the last page has loaded, no
                // further request is sent.
                if (!dataLoaded) {
                    loadSearchData();
                }
            }
        });
        holder.recyclerList.setAdapter(adapter);
        holder.bankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvBankNameType.show();
            }
        });

        holder.province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label still showing the placeholder text means no bank was chosen yet;
                // provinces are fetched only after a bank is picked, so the province picker would
                // otherwise be empty.
                if (holder.bankName.getText().toString().trim().equals("银行名称")){
                    ToastUtils.toast("请先银行名称");
                    return;
                }
                pvProvinceType.show();
            }
        });
        holder.city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder text on the province label means no province was chosen, so the
                // city list has not been fetched yet.
                if (holder.province.getText().toString().trim().equals("选择省份")){
                    ToastUtils.toast("请先选择省份");
                    return;
                }
                pvCityType.show();
            }
        });
    }

    private void initPicker() {
        //配置银行picker
        pvBankNameType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // With an empty list the picker can still report index 0, so an index beyond the
                // list is ignored.
                if (options1 >= bankNames.size()) {
                    return;
                }
                PickerBean res = bankNames.get(options1);
                holder.bankName.setText(res.getName());
                // The picker value is the server id turned into a string in getPickerData; it is
                // parsed back to an int for the request, for example id 12 becomes "12" and then
                // 12 again.
                bankReq.put("bank_id",Integer.parseInt(res.getValue()));
                getProvinceData();
            }

        }).setTitleText("选择银行名称")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();

        pvBankNameType.setNPicker(bankNames, null, null);
        pvBankNameType.setSelectOptions(0, 0, 0);

        //配置省份picker
        pvProvinceType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 >= provinceNames.size()) {
                    return;
                }
                PickerBean res = provinceNames.get(options1);
                holder.province.setText(res.getName());
                bankReq.put("province_id",Integer.parseInt(res.getValue()));
                // Put the city label back to its placeholder so searching is blocked until a city
                // of the new province is picked; until then bankReq still holds the previous
                // city_id.
                holder.city.setText("选择城市");
                // The selected province id is sent as pid to get only that province's cities.
                getCityData(Integer.parseInt(res.getValue()));
            }
        }).setTitleText("选择省份")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();

        pvProvinceType.setNPicker(provinceNames, null, null);
        pvProvinceType.setSelectOptions(0, 0, 0);

        //配置城市picker
        pvCityType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 >= cityNames.size()) {
                    return;
                }
                PickerBean res = cityNames.get(options1);
                holder.city.setText(res.getName());
                bankReq.put("city_id", Integer.parseInt(res.getValue()));
            }
        }).setTitleText("选择城市")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();

        pvCityType.setNPicker(cityNames, null, null);
        pvCityType.setSelectOptions(0, 0, 0);
    }

    /**
     * Sends no parameters, so the province list does not depend on the chosen bank. provinceNames
     * is cleared only when the response is OK, so a failed request leaves the earlier entries in
     * the picker.
     */
    private void getProvinceData(){
        PostSubscribe.me(this).postJson("/pay/bank/province-list",null, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject rs = JSONObject.parseObject(result);
                    if (StrKit.isOk(rs)) {
                        provinceNames.clear();
                        JSONArray jsonArray = rs.getJSONArray("data");
                        provinceList = jsonArray.toJavaList(BankNameBean.class);
                        if (provinceList.size() > 0) {
                            for (int i = 0; i < provinceList.size(); i++) {
                                provinceNames.add(new PickerBean(provinceList.get(i).getName(), String.valueOf(provinceList.get(i).getId())));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.toast("解析错误");
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, me, true));
    }

    /**
     * Fetches the cities whose parent is pid; as with provinces, cityNames is cleared only on an
     * OK response.
     */
    private void getCityData(int pid){
        PostSubscribe.me(this).post("/pay/bank/city-list",Kv.by("pid", pid), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject rs = JSONObject.parseObject(result);
                    if (StrKit.isOk(rs)) {
                        cityNames.clear();
                        JSONArray jsonArray = rs.getJSONArray("data");
                        cityList = jsonArray.toJavaList(BankNameBean.class);
                        if (cityList.size() > 0) {
                            for (int i = 0; i < cityList.size(); i++) {
                                cityNames.add(new PickerBean(cityList.get(i).getName(), String.valueOf(cityList.get(i).getId())));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.toast("解析错误");
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, me, true));
    }

    /**
     * 搜索联行号
     */
    private void initData() {
        // A search runs only when all three labels have left their placeholder text. If earlier
        // results exist they are dropped and paging restarts at page 1.
        holder.searchButton.setOnClickListener(v -> {
            String bankName = holder.bankName.getText().toString().trim();
            String province = holder.province.getText().toString().trim();
            String city = holder.city.getText().toString().trim();
            if (bankName.equals("银行名称") || province.equals("选择省份") || city.equals("选择城市")) {
                ToastUtils.toast("请先选择银行名称和所属省份城市");
                return;
            }
            if (list.size() > 0) {
                list.clear();
                nowPage = 1;
            }
            loadSearchData();
        });
    }

    /**
     * 获取联行卡bank_id
     */
    private void getPickerData() {
        // Runs once from initView to fill the bank picker; the names come from each entry's name
        // and the values from its id.
        PostSubscribe.me(this).postJson("/pay/bank/bank-list",null, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject rs = JSONObject.parseObject(result);
                    if (StrKit.isOk(rs)) {
                        JSONArray jsonArray = rs.getJSONArray("data");
                        bankNameList = jsonArray.toJavaList(BankNameBean.class);
                        if (bankNameList.size() > 0) {
                            for (int i = 0; i < bankNameList.size(); i++) {
                                bankNames.add(new PickerBean(bankNameList.get(i).getName(), String.valueOf(bankNameList.get(i).getId())));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.toast("解析错误");
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, me, true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
        holder = null;
    }

    /**
     * 搜索获取联行卡信息
     */
    private void loadSearchData() {
        // Keyword, page and fixed page size of 15 are written into the same map that already holds
        // bank_id, province_id and city_id, so every search carries the latest choices.
        bankReq.put("kw", holder.kw.getText().toString().trim());
        bankReq.put("page", nowPage);
        bankReq.put("page_size", 15);
        PostSubscribe.me(this).post("/pay/bank/search", bankReq, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    if (StrKit.isOk(JSONObject.parseObject(result))) {
                        JSONObject jsonObject = JSONObject.parseObject(result).getJSONObject("data");
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        // 分页
                        list = jsonArray.toJavaList(ContactLineBean.class);
                        // An empty page is still passed to the adapter so it can refresh its
                        // display; nowPage is not incremented and dataLoaded is left unchanged.
                        if (list.size() < 1) {
                            adapter.setData(list, nowPage);
                            ToastUtils.toast("暂无数据");
                            adapter.notifyDataSetChanged();
                            return;
                        } else {
                            int pages = jsonObject.getInteger("pages");
                            // More pages remain only while pages exceeds the page just loaded:
                            // pages 3 with nowPage 2 keeps loading open, pages 3 with nowPage 3
                            // closes it.
                            dataLoaded = pages > nowPage ? false : true;
                            adapter.setData(list, nowPage);
                            adapter.notifyDataSetChanged();
                            nowPage++;
                        }
                    } else {
                        // A response that is not OK shows the server's message in a dialog instead
                        // of changing the list.
                        DialogUtils.alert(me, JSONObject.parseObject(result).getString("message"));
                    }
                } catch (Exception e) {
                    // Any parsing failure, such as a missing data object or a missing pages value,
                    // ends here with a toast and leaves the paging state as it was.
                    ToastUtils.toast("数据错误");
                }

            }

            @Override
            public void onError(String errorMsg) {
            }
        }, me, true));
    }

}
