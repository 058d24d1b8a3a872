/*
 * Lets the user pick products from the shared BaseConstant.products list and record an outbound
 * count for each one. The view binding, colors and EventBus registration are set up in
 * onCreateView and released in onDestroyView, while the list, the click handlers and the two
 * option pickers are built only after the enter animation ends. Tapping a product opens a
 * ProductOutInDialog, and confirming it stores the chosen count on that product bean and appends
 * the bean to BaseConstant.productSelects. The type and condition pickers only change their label
 * text.
 */
package com.rennelia.app.fragment.wms;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.ProductListAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.JpushBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.bean.ProductDetailBean;
import com.rennelia.app.databinding.FragmentProductSelectBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.dialog.ProductOutInDialog;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WmsProducSelectFragment extends BaseBackFragment {
    private static final String TAG = "WmsProducSelectFragment";

    private FragmentProductSelectBinding holder;

    private ProductListAdapter mMyInfoAdapter;
    /**
     * Holds an empty list until initView and onSupportVisible point it at BaseConstant.products.
     */
    private List<ProductDetailBean> mMyData = new ArrayList<>();
    private OptionsPickerView pvProductTypes;
    /**
     * The picker callback indexes this list by the selected position, so it must be filled before
     * initPicker hands it to setNPicker.
     */
    private ArrayList<PickerBean> productTypes = new ArrayList<>();
    private OptionsPickerView pvDateExpirys;
    private ArrayList<PickerBean> dateExpirys = new ArrayList<>();


    /**
     * Resolved in onCreateView so they are ready when initPicker applies them after the enter
     * animation.
     */
    private int colorGray;
    private int colorPrimary;
    /**
     * The dialog's click lambdas read this field rather than a local, so they act on whichever
     * dialog showOutInDialog built last.
     */
    ProductOutInDialog dialog1;


    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static WmsProducSelectFragment newInstance() {
        Bundle args = new Bundle();
        WmsProducSelectFragment fragment = new WmsProducSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding keeps no view references past the view's life, and unregistering
        // balances the register call in onCreateView.
        holder = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentProductSelectBinding.inflate(inflater, container, false);
        View rootView = holder.getRoot();

        // Registered before initView runs, so events can be delivered while the list and pickers
        // do not exist yet.
        EventBus.getDefault().register(this);



        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);
        return rootView;

    }

    /**
     * Runs from onEnterAnimationEnd before initPicker; the proType and proSelect lambdas read the
     * picker fields at click time, and those fields are assigned later in the same callback.
     */
    protected void initView() {
        BaseActivityKit.setTopBarBack(_mActivity, "商品选择", holder.topbar);
        // The adapter is handed the shared list itself, and onSupportVisible calls
        // notifyDataSetChanged to redraw it when the screen returns, for example after
        // WmsProductAddFragment appends a product.
        mMyData = BaseConstant.products;
        // A span count of 1 lays the items out as a single column.
        holder.myList.setLayoutManager(new GridLayoutManager(_mActivity, 1));
        mMyInfoAdapter = new ProductListAdapter(_mActivity, mMyData);
        holder.myList.setAdapter(mMyInfoAdapter);
        // adapter的item点击事件
        mMyInfoAdapter.setOnClickListener(new ProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ProductDetailBean item) {
                showOutInDialog(item);
            }
        });

        holder.proType.setOnClickListener(v -> pvProductTypes.show());

        holder.proSelect.setOnClickListener(v -> pvDateExpirys.show());

        holder.proScan.setOnClickListener(v -> {
            Intent intent = new Intent(_mActivity, CaptureActivity.class);
            // Starts the scanner activity with request code 0.
            startActivityForResult(intent, 0);
        });

        holder.tvNext.setOnClickListener(v -> {
            // Going back clears nothing, so chosen items remain in BaseConstant.productSelects.
            _mActivity.onBackPressed();
        });

    }

    /**
     * Builds a new dialog on each tap, prefilled with the product's name, stock count and sale
     * price and an empty intro.
     */
    private void showOutInDialog(ProductDetailBean productDetailBean) {
        dialog1 = new ProductOutInDialog(_mActivity).builder()
                .setTitle(productDetailBean.getProductName())
                .setIntro("")
                .setNum(productDetailBean.getProductNum())
                .setPrice(productDetailBean.getProductPriceSale());
        dialog1.getClose().setOnClickListener(v -> dialog1.setDismiss());

        dialog1.getMoneyEdit().setOnClickListener(v -> {
            // Opens a number entry dialog seeded with the current money text and writes the
            // entered value back into that same field.
            DialogUtils.editNumberDialog(_mActivity, "输入信息费", "",dialog1.getMoney().getText().toString().trim(), money -> {
                dialog1.getMoney().setText(money);
            });
        });

        // The count change itself happens inside ProductOutInDialog, keyed by the strings add and
        // jian.
        dialog1.getNumAdd().setOnClickListener(v -> dialog1.setSelectNum("add"));

        dialog1.getNumAbstrct().setOnClickListener(v -> dialog1.setSelectNum("jian"));

        dialog1.getSubmit().setOnClickListener(v -> {
            // money1 holds the count read from the dialog's count display, not a money amount.
            String money1 = dialog1.getNumShow().getText().toString().trim();
            // The count is written onto the same bean object held in BaseConstant.products, so the
            // shared list sees it too.
            productDetailBean.setProductSelectNum(money1);

            holder.tvMoney.setText("出库总数" + money1 + "  总价 " + "266.33");

            // Confirming the same product twice appends the same object twice, and both entries
            // show the latest count because they are one object.
            BaseConstant.productSelects.add(productDetailBean);

            dialog1.setDismiss();
        });

        dialog1.show();

    }

    /**
     * Fills both picker lists with fixed entries whose name and value are the same text;
     * onEnterAnimationEnd calls it before initPicker so setNPicker receives populated lists.
     */
    private void getPickerData() {
        productTypes.add(new PickerBean("轮胎", "轮胎"));
        productTypes.add(new PickerBean("设备", "设备"));
        productTypes.add(new PickerBean("石油", "石油"));
        productTypes.add(new PickerBean("其它", "其它"));

        dateExpirys.add(new PickerBean("低库存", "低库存"));
        dateExpirys.add(new PickerBean("库存大于1000", "库存大于1000"));
        dateExpirys.add(new PickerBean("库存大于5000", "库存大于5000"));
    }

    private void initPicker() {
        pvProductTypes = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first column is given to setNPicker, so options1 is the one meaningful
                // index.
                PickerBean pickerBean = productTypes.get(options1);
                holder.tvProType.setText(pickerBean.getName());
            }
        }).setTitleText("选择商品类别")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary).build();
        pvProductTypes.setNPicker(productTypes, null, null);
        // Preselects the first entry of the single column.
        pvProductTypes.setSelectOptions(0, 0, 0);

        pvDateExpirys = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                PickerBean pickerBean = dateExpirys.get(options1);
                holder.tvProSelect.setText(pickerBean.getName());
            }
        }).setTitleText("选择筛选条件")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary).build();
        pvDateExpirys.setNPicker(dateExpirys, null, null);
        pvDateExpirys.setSelectOptions(0, 0, 0);
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }


    private void loadData() {
        // Posts to /pay/wallet/balance with no body; a response that StrKit.isOk rejects shows its
        // message field in an alert, a parsing exception shows a toast, and a successful response
        // or a network error changes nothing on screen.
        PostSubscribe.me(this).postBean("/pay/wallet/balance", null, new OnHttpSubscribe(new OnHttpListener() {

            @Override
            public void onComplete(String result) {
                try {
                    JSONObject json = JSONObject.parseObject(result);
                    if (!StrKit.isOk(json)) {
                        DialogUtils.alert(_mActivity, json.getString("message"));
                        return;
                    }

                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }

            }

            @Override
            public void onError(String msg) {
            }

        }, _mActivity));
    }

    private void refreshData() {
        // Only delegates to loadData.
        loadData();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //设置状态栏颜色
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);

        // Re-reads the shared list each time the screen becomes visible; the null check covers
        // visibility before onEnterAnimationEnd has created the adapter.
        mMyData = BaseConstant.products;

        if (mMyInfoAdapter != null) {
            mMyInfoAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Order matters: getPickerData fills the lists that initPicker passes to the pickers, and
        // the click handlers set in initView need the pickers that initPicker creates.
        initView();
        getPickerData();
        initPicker();
    }

    /**
     * Delivered on the main thread whenever the fragment is registered, between onCreateView and
     * onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJpushEvent(JpushBean jpushBean) {
        String type = jpushBean.getType();
        if (type.startsWith("user_")) {

        }
    }


}
