/*
 * Screen for a warehouse outbound or inbound operation, chosen by a mode string in the arguments:
 * "out" gives the outbound title and any other value the inbound one. After the enter animation it
 * builds the view, turns the shared warehouse list into picker entries, and then builds a
 * single-column picker over those entries, in that order. The chosen goods are the shared
 * BaseConstant.productSelects list, reread each time the screen becomes visible. Goods come from
 * the selection screen or the barcode scanner, and the next button opens the follow-up screen with
 * the same mode. While the view exists it is registered with EventBus for push events.
 */
package com.rennelia.app.fragment.wms;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.ProductSelectListAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.JpushBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.bean.ProductDetailBean;
import com.rennelia.app.bean.WareHouseBean;
import com.rennelia.app.databinding.FragmentWmsWareHouseOutInBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WmsWareHouseOutInFragment extends BaseBackFragment  {

    private final static String TAG = WmsWareHouseOutInFragment.class.getSimpleName();

    private FragmentWmsWareHouseOutInBinding holder;

    /**
     * Shared by every instance, so each newInstance call overwrites it; initView and
     * onSupportVisible reload it from this fragment's own arguments before using it.
     */
    static String fromWhere;

    private ProductSelectListAdapter mMyInfoAdapter;

    private OptionsPickerView pvProductTypes;

    private OptionsPickerView pvDateExpirys;

    /**
     * Public and static; getPickerData replaces it with BaseConstant.wareHouses, and the warehouse
     * button checks its size before showing the picker.
     */
    public static List<WareHouseBean> wareHouses = new ArrayList<>();

    private List<ProductDetailBean> mMyData = new ArrayList<>();


    /**
     * 仓库选择器 选择原始数据
     */
    private ArrayList<PickerBean> productTypes = new ArrayList<>();
    private ArrayList<PickerBean> dateExpirys = new ArrayList<>();


    /**
     * Resolved in onCreateView; initPicker uses the gray for the title and cancel text and the
     * primary color for confirm, so the picker has to be built after the view is created.
     */
    @SuppressLint("ResourceType")
    private int colorGray;
    private int colorPrimary;


    /**
     * The mode goes into the static field and the arguments Bundle, which restores the field when
     * the fragment is shown. It must not be null, because initView calls equals on it.
     */
    public static WmsWareHouseOutInFragment newInstance(String fromWhither) {
        fromWhere = fromWhither;
        Bundle args = new Bundle();
        args.putString("fromWhere", fromWhither);

        WmsWareHouseOutInFragment fragment = new WmsWareHouseOutInFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view, and unregistering here matches the register in
        // onCreateView, so a recreated view registers again without meeting an existing
        // registration.
        holder = null;
        EventBus.getDefault().unregister(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentWmsWareHouseOutInBinding.inflate(inflater, container, false);
        View rootView = holder.getRoot();

        //注册事件总线
        EventBus.getDefault().register(this);
        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);
        return rootView;
    }

    @SuppressLint("ResourceAsColor")
    @SuppressWarnings({"ConstantConditions", "MethodOnlyUsedFromInnerClass"})
    protected void initView() {
        fromWhere = getArguments().getString("fromWhere");
        if (fromWhere.equals("out")) {
            BaseActivityKit.setTopBarBack(_mActivity, "出库", holder.topbar);
        } else {
            BaseActivityKit.setTopBarBack(_mActivity, "入库", holder.topbar);
        }

        // mMyData refers to the shared list object itself, not a copy.
        mMyData = BaseConstant.productSelects;


        // 已选择的货物列表
        holder.myList.setLayoutManager(new GridLayoutManager(_mActivity, 1));
        mMyInfoAdapter = new ProductSelectListAdapter(_mActivity, mMyData);
        holder.myList.setAdapter(mMyInfoAdapter);

        mMyInfoAdapter.setOnClickListener(pro -> {

        });

        holder.tvNext.setOnClickListener(v -> {
        });

        // 选择仓库
        holder.llAddWare.setOnClickListener(v -> {
            // The picker opens only when at least one warehouse exists; choosing a row writes its
            // name into productType (see initPicker).
            if (wareHouses.size() > 0) pvProductTypes.show();
            else {
                ToastUtils.toast("请先添加仓库");
            }
        });

        // 货物选择
        holder.proSelect.setOnClickListener(v -> {
            start(WmsProducSelectFragment.newInstance());
        });

        // 货物扫描
        holder.proScan.setOnClickListener(v -> {
            Intent intent = new Intent(_mActivity, CaptureActivity.class);
            // Opens the zxing capture screen with request code 0.
            startActivityForResult(intent, 0);
        });


        // 显示出入库信息
        holder.tvNext.setOnClickListener(v -> {
            start(WmsOutOrInFragment.newInstance(fromWhere));
        });
    }


    // 获取仓库选择数据
    private void getPickerData() {
        // Each warehouse adds one entry to productTypes, with its name passed for both PickerBean
        // arguments; with no warehouses nothing is added and the picker has no rows.
        wareHouses = BaseConstant.wareHouses;
        if (wareHouses.size() > 0) {
            for (int i = 0; i < wareHouses.size(); i++) {
                productTypes.add(new PickerBean(wareHouses.get(i).getWareName(), wareHouses.get(i).getWareName()));
            }
        }

    }


    private void initPicker() {
//        初始化 仓库选择器
        pvProductTypes = new OptionsPickerBuilder(_mActivity, (options1, option2, options3, v) -> {
            // options1 is the chosen row of the single column, and it indexes productTypes
            // directly because setNPicker below is given that same list.
            PickerBean bean = productTypes.get(options1);
            holder.productType.setText(bean.getName());
        }).setTitleText("选择仓库名称")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();
        // Single column only, since the second and third column lists are null; the first row is
        // preselected.
        pvProductTypes.setNPicker(productTypes, null, null);
        pvProductTypes.setSelectOptions(0, 0, 0);

    }


    /**
     * 按照返回键时，会将里面的所有Fragment出栈完毕才会触发
     */
    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    /**
     * Posts to the wallet balance endpoint with no body. A response that StrKit.isOk rejects shows
     * its message field in an alert, and a parse failure shows a toast. An accepted response is
     * parsed and nothing more is done with it, and onError does nothing.
     */
    private void loadData() {

        // 加载数据
        OnHttpSubscribe onHttpSubscribe = new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(result);

                    if (!StrKit.isOk(jsonObject)) {
                        DialogUtils.alert(_mActivity, jsonObject.getString("message"));
                        return;
                    }
                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String error) {

            }
        }, _mActivity);

        PostSubscribe.me(this).postBean("/pay/wallet/balance", null, onHttpSubscribe);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        loadData();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
        // Rereads the mode and the shared goods list each time this screen comes back to the
        // front, for example after the goods selection screen closes.
        fromWhere = getArguments().getString("fromWhere");
        mMyData = BaseConstant.productSelects;

        if (mMyData.size() > 0) {
            // A fixed amount is shown whenever at least one item is selected; with an empty list
            // the text is left as it was.
            holder.tvMoney.setText("125.22");
        }

        // The adapter is created in initView, which runs only after the enter animation, so it can
        // still be null the first time the screen becomes visible.
        if (mMyInfoAdapter != null) {
            mMyInfoAdapter.notifyDataSetChanged();
        }

    }

    //    进场动画结束后初始化界面
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // getPickerData must fill productTypes before initPicker hands that list to the picker.
        initView();
        getPickerData();
        initPicker();
    }


    //    接受极光推送的信息
    @SuppressLint("NonConstantResourceId")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJpushEvent(JpushBean eventCenter) {
        // Runs on the main thread for each posted JpushBean; getType must not be null here, since
        // startsWith is called on it, and the user_ branch does nothing.
        String doType = eventCenter.getType();
        if (doType.startsWith("user_")) {

        }
    }

}
