/*
 * Shows the shared BaseConstant.products list in a single-column RecyclerView, adding two sample
 * products when that list is empty, and opens a detail dialog for a tapped row. Setup runs in
 * onEnterAnimationEnd, not in onCreateView. First initView wires the list and buttons, then
 * getPickerData fills the option lists, and then initPicker builds the two pickers from those
 * lists using the colors read in onCreateView. The add button pushes the product-add screen, and
 * onSupportVisible asks the adapter to redraw each time this screen becomes visible again.
 * EventBus registration lasts as long as the view: it is made in onCreateView and undone in
 * onDestroyView.
 */
package com.rennelia.app.fragment.wms;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.ProductListAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.JpushBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.bean.ProductDetailBean;
import com.rennelia.app.databinding.FragmentProductManagerBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.dialog.ProductDetailDialog;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WmsProductManagerFragment extends BaseBackFragment {

    /**
     * Simple class name, passed to WmsProductAddFragment.newInstance when the add button is
     * tapped.
     */
    private static final String TAG = WmsProductManagerFragment.class.getSimpleName();

    /**
     * View binding for the layout; it is valid only between onCreateView and onDestroyView, where
     * it is set back to null.
     */
    private FragmentProductManagerBinding holder;
    /**
     * Resolved in onCreateView and used by initPicker for the picker title, cancel and submit
     * colors, so they must be read before initPicker runs.
     */
    private int colorGray;
    private int colorPrimary;

    public static WmsProductManagerFragment newInstance() {
        Bundle args = new Bundle();
        WmsProductManagerFragment fragment = new WmsProductManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding avoids holding the destroyed view hierarchy, and the unregister
        // balances the register in onCreateView so each view lifetime registers exactly once.
        holder = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentProductManagerBinding.inflate(inflater, container, false);
        View view = holder.getRoot();
        EventBus.getDefault().register(this);
        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);
        return view;
    }

    private ProductListAdapter mMyInfoAdapter;
    /**
     * Set to BaseConstant.products in initView; until then it is an empty placeholder.
     */
    private List<ProductDetailBean> mMyData = new ArrayList<>();

    protected void initView() {
        BaseActivityKit.setTopBarBack(_mActivity, "商品列表", holder.topbar);

        // Sample products are added only when the shared list is empty, so showing this screen
        // again does not add them a second time.
        if (BaseConstant.products.isEmpty()) {
            ProductDetailBean productDetailBean = new ProductDetailBean();
            productDetailBean.setProductName("大米");
            productDetailBean.setProductType("主食");
            productDetailBean.setProductPriceSale("68");
            productDetailBean.setProductPriceBuy("54");
            productDetailBean.setProductNum("3000");
            BaseConstant.products.add(productDetailBean);
            ProductDetailBean productDetailBean1 = new ProductDetailBean();
            productDetailBean1.setProductName("花生油");
            productDetailBean1.setProductType("粮油");
            productDetailBean1.setProductPriceSale("90");
            productDetailBean1.setProductPriceBuy("60");
            productDetailBean1.setProductNum("600");
            BaseConstant.products.add(productDetailBean1);
        }

        mMyData = BaseConstant.products;
        //配置RecyclerView
        holder.myList.setLayoutManager(new GridLayoutManager(_mActivity, 1));
        // The adapter is built over the shared list, and a tap on a row passes that row's bean to
        // showOutInDialog.
        mMyInfoAdapter = new ProductListAdapter(_mActivity, mMyData);
        holder.myList.setAdapter(mMyInfoAdapter);
        mMyInfoAdapter.setOnClickListener(new ProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ProductDetailBean productDetailBean) {
                showOutInDialog(productDetailBean);
            }
        });

        holder.wmsProductAdd.setOnClickListener(v -> {
            start(WmsProductAddFragment.newInstance(TAG));
        });

        // The pickers are built by initPicker, which runs after initView in the same
        // onEnterAnimationEnd call, so they exist before any tap can be handled.
        holder.proType.setOnClickListener(v -> {
            pvProductTypes.show();

        });
        holder.proSelect.setOnClickListener(v -> {
            pvDateExpirys.show();
        });

        holder.proScan.setOnClickListener(v -> {
            Intent intent = new Intent(_mActivity, CaptureActivity.class);
            // Opens the barcode capture screen with request code 0.
            startActivityForResult(intent, 0);
        });
    }

    /**
     * Holds the most recently built detail dialog; the button lambdas read this field to dismiss
     * it.
     */
    ProductDetailDialog dialog1;

    private void showOutInDialog(ProductDetailBean productDetailBean) {
        // Fills the dialog from the bean: the name as title, an empty intro, the stock quantity,
        // and the sale and purchase prices each after a label. For the first sample product this
        // shows 3000, 68 and 54.
        dialog1 = new ProductDetailDialog(_mActivity).builder().setTitle(productDetailBean.getProductName()).setIntro("").setNum(productDetailBean.getProductNum()).setMoneySale("售价  " + productDetailBean.getProductPriceSale()).setMoneyBuy("进价  " + productDetailBean.getProductPriceBuy());
        dialog1.getClose().setOnClickListener(v -> {
            dialog1.setDismiss();
        });
        // Like the close button, the quantity-detail and detail buttons only dismiss the dialog.
        dialog1.getProNumDetail().setOnClickListener(v -> {
            dialog1.setDismiss();
        });
        dialog1.getProDetail().setOnClickListener(v -> {
            dialog1.setDismiss();
        });
        dialog1.show();
    }

    /**
     * Option lists behind the two pickers; getPickerData appends to them, so they must be filled
     * before initPicker passes them to setNPicker.
     */
    private ArrayList<PickerBean> productTypes = new ArrayList<>();
    private ArrayList<PickerBean> dateExpirys = new ArrayList<>();
    private void getPickerData() {
        productTypes.add(new PickerBean("轮胎", "轮胎"));
        productTypes.add(new PickerBean("设备", "设备"));
        productTypes.add(new PickerBean("石油", "石油"));
        productTypes.add(new PickerBean("其它", "其它"));

        dateExpirys.add(new PickerBean("低库存", "低库存"));
        dateExpirys.add(new PickerBean("库存大于1000", "库存大于1000"));
        dateExpirys.add(new PickerBean("库存大于5000", "库存大于5000"));
    }

    private OptionsPickerView pvProductTypes;
    private OptionsPickerView pvDateExpirys;
    private void initPicker() {
        // options1 is the index of the chosen row in productTypes, and that option's name is
        // written into the type label; choosing the third row reads productTypes.get(2).
        pvProductTypes = new OptionsPickerBuilder(_mActivity, (options1, option2, options3, v) -> {
            PickerBean productType = productTypes.get(options1);
            holder.tvProType.setText(productType.getName());
        })
                .setTitleText("选择商品类别")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();
        // Passing null for the second and third lists gives a single-column picker, and
        // setSelectOptions(0, 0, 0) opens it on the first entry.
        pvProductTypes.setNPicker(productTypes, null, null);
        //设置默认选中的三级项目
        pvProductTypes.setSelectOptions(0, 0, 0);

        // Same setup for the filter picker; here the chosen option's name goes into the filter
        // label.
        pvDateExpirys = new OptionsPickerBuilder(_mActivity, (options1, option2, options3, v) -> {
            PickerBean productType = dateExpirys.get(options1);
            holder.tvProSelect.setText(productType.getName());
        })
                .setTitleText("选择筛选条件")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();
        pvDateExpirys.setNPicker(dateExpirys, null, null);
        //设置默认选中的三级项目
        pvDateExpirys.setSelectOptions(0, 0, 0);
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    private void loadData() {
        // Posts to the wallet balance endpoint with no body. If StrKit.isOk rejects the parsed
        // JSON, the response's message field is shown in an alert; if parsing throws, a toast is
        // shown instead.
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
            public void onError(String errorMsg) {

            }
        },
                _mActivity));
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        loadData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Sets the status bar to BaseConstant.WHITE_COLOR each time this screen becomes visible,
        // including on return from the add screen.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);

        mMyData = BaseConstant.products;
        // The adapter is null until initView has run in onEnterAnimationEnd, so the first
        // visibility call skips the redraw; later calls ask the adapter to rebind its rows.
        if(mMyInfoAdapter != null)
            mMyInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Order matters here: getPickerData must fill the lists before initPicker hands them to
        // the pickers.
        initView();
        getPickerData();
        initPicker();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJpushEvent(JpushBean bean) {
        String type = bean.getType();
        if (type.startsWith("user_")) {
        }
    }
}
