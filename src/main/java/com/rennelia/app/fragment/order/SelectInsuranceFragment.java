/*
 * Lists insurance companies fetched from a shared list endpoint and records the chosen company on
 * an order. After the enter animation, loadData requests entries of type gb_insurance and hands
 * them to the adapter. Tapping an item opens a text dialog for the policy number; submitData then
 * adds the order id and the company code and name to postData and posts it. On success, the
 * dialog's button tags the chosen bean with fromTag, posts it over EventBus, and goes back.
 */
package com.rennelia.app.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.InsuranceAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoDriverBean;
import com.rennelia.app.bean.InsuranceBean;
import com.rennelia.app.databinding.FragmentSelectInsuranceBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectInsuranceFragment extends BaseBackFragment {
    private static final String TAG = "SelectInsuranceFragment";
    /**
     * Last list parsed by loadData; replaced whole on each successful load.
     */
    private List<InsuranceBean> dataList;
    private InsuranceAdapter adapter;
    private FragmentSelectInsuranceBinding holder;
    static long orderId;
    static String fromTag;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The order id and tag are kept in static fields, so the latest call applies to every
     * instance. The order id is also put in the bundle, and the submit reads it from there.
     */
    public static SelectInsuranceFragment newInstance(String tag, long order_id) {
        orderId = order_id;
        fromTag = tag;
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", order_id);
        SelectInsuranceFragment fragment = new SelectInsuranceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentSelectInsuranceBinding.inflate(inflater, container, false);
        LinearLayout root = holder.getRoot();
        EventBus.getDefault().register(this);
        BaseActivityKit.setTopBarBack(_mActivity, "保险列表", holder.topbar);
        adapter = new InsuranceAdapter(_mActivity);
        adapter.setOnClickListener(new InsuranceAdapter.OnClickListener() {
            @Override
            public void onClick(InsuranceBean cargoDriverBean) {
                // Whatever text is entered, including an empty string, goes into postData as
                // insurance_no before the submit.
                DialogUtils.editTextDialog(_mActivity, "保险单号", "请输入保险单号", "", new DialogUtils.NumberDialogListener() {
                    @Override
                    public void onClick(String text) {
                        postData.put("insurance_no",text);
                        submitData(cargoDriverBean);
                    }
                });
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(mLayoutManager);
        holder.recyclerList.setAdapter(adapter);

        return root;
    }

    /**
     * Shared across submits; every key is overwritten on each call, so the map always reflects the
     * latest choice and policy number.
     */
    Map<String, Object> postData = new HashMap<>();
    private void submitData(InsuranceBean cargoDriverBean) {
        // The order id comes from the arguments bundle, not from the static orderId.
        postData.put("order_id", getArguments().getLong("order_id"));
        postData.put("insurance_company_no", cargoDriverBean.getCode());
        postData.put("insurance_company_name", cargoDriverBean.getName());
        PostSubscribe.me(this).postJson("/portal/order/insurance-add", postData, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                JSONObject jo = JSONObject.parseObject(result);
                if (StrKit.isOk(jo)) {
                    DialogUtils.alert(_mActivity, "提交成功", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // The posted event is the tapped InsuranceBean, tagged so the caller
                            // that opened this screen can recognise its reply.
                            cargoDriverBean.setTag(fromTag);
                            EventBus.getDefault().post(cargoDriverBean);
                            _mActivity.onBackPressed();
                        }
                    });
                } else {
                    // Failure shows only the numeric code field of the response.
                    ToastUtils.toast("错误" + jo.getInteger("code"));
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast(errorMsg);
            }
        }, _mActivity, true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCargoSearchDriverEvent(CargoDriverBean bean) {

    }

    public void loadData() {
        PostSubscribe.me(this).post("/gb-center/gb/list-all", Kv.by("type", "gb_insurance"), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject json = JSONObject.parseObject(result);
                    dataList = json.getJSONArray("data").toJavaList(InsuranceBean.class);
                    // An empty list leaves the recycler's visibility as the layout set it; only a
                    // non-empty list makes it visible and fills the adapter.
                    if (dataList.size() > 0) {
                        holder.recyclerList.setVisibility(View.VISIBLE);
                        adapter.setData(dataList,1);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A response without a data array, or one that fails to parse, ends here.
                    ToastUtils.toast("数据解析错误");
                }

            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast(errorMsg);
            }
        }, _mActivity, true));
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The list request starts only once the enter animation has finished, not in onCreateView.
        loadData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

}
