/*
 * Full-screen swipe-back page where the user picks truck attributes, with the result sent out on
 * the EventBus. newInstance writes the incoming selections and tag into a shared static
 * AttributeBean and serializes it to JSON in the arguments. initView parses that JSON back, builds
 * the grid through AttributeBase and restores the checked nodes. The confirm button, the top-bar
 * button and reset all end in submit, which gathers checked values per group, posts the bean and
 * closes the page. The validate flag both hides the "全部" options and makes every group mandatory.
 */
package com.rennelia.app.view.labels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.AttributeBean;
import com.rennelia.app.databinding.FragmentCargoAttributeBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;

public class AttributeFragment extends SwipeBackFragment {
    private FragmentCargoAttributeBinding holder;
    private boolean validate = false;//是否必传参数
    private boolean truckLoad = true;//是否显示装车状态
    private String tag;//标签，随选择结果一同发出
    /**
     * Static, so it is shared by every instance: newInstance writes into it, initView replaces it
     * with the parsed copy, and submit fills and posts it.
     */
    private static AttributeBean bean = new AttributeBean();
    private static final String TAG = "AttributeFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static AttributeFragment newInstance(List<List<String>> attrs, String tag) {
        return newInstance(attrs, tag, false);
    }

    public static AttributeFragment newInstance(List<List<String>> attrs, String tag, boolean validate) {
        return newInstance(attrs, tag, validate, true);
    }

    public static AttributeFragment newInstance(List<List<String>> attrs, String tag, boolean validate, boolean truckLoad) {
        Bundle args = new Bundle();
        bean.setTag(tag);
        bean.setAttrs(attrs);
        // The bean is turned into a JSON string here, so later changes to the static bean do not
        // alter what this fragment reads back from its arguments.
        args.putString("attr", JSONObject.toJSONString(bean));
        args.putBoolean("validate", validate);
        args.putBoolean("truckLoad", truckLoad);
        AttributeFragment fragment = new AttributeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentCargoAttributeBinding.inflate(inflater, container, false);
        View rootView = holder.getRoot();
        initView(rootView);
        return rootView;
    }

    private void submit() {
        // This is the same list AttributeBase built, so group order, including whether load state
        // comes first, decides the order of the inner result lists.
        ArrayList<LabelBean> listData = holder.typeLabelGridLayout.getListData();

        List<List<String>> result = new ArrayList<>();
        if (listData != null) {
            for (LabelBean labelBean : listData) {
                List<LabelBean.Node> nodes = labelBean.getNodes();
                // With validate on, the first group with nothing checked shows a toast and aborts
                // before anything is posted, leaving the page open.
                if (labelBean.getCheckedSize() == 0 && validate) {
                    ToastUtils.toast(String.format("请选择%s", labelBean.getTitle()));
                    return;
                }
                List<String> nodesResult = new ArrayList<>();
                for (LabelBean.Node node : nodes) {
                    if (node.isChecked()) {
                        nodesResult.add(node.getValue());
                    }
                }
                // An inner list is added for every group, empty when nothing is checked, so list
                // positions stay aligned with group positions.
                result.add(nodesResult);
            }
        }
        bean.setAttrs(result);
        bean.setTag(tag);
        //发出通知，传递已经选择的内容
        EventBus.getDefault().post(bean);
        _mActivity.onBackPressed();
    }

    private void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String attr = bundle.getString("attr");
            // Arguments must be read before initData, which depends on validate and truckLoad; the
            // parsed bean replaces the static one.
            bean = JSONObject.parseObject(attr).toJavaObject(AttributeBean.class);
            validate = bundle.getBoolean("validate");
            // Keeps the default of true when the key is absent; newInstance always sets it.
            if (bundle.get("truckLoad") != null) {
                truckLoad = bundle.getBoolean("truckLoad");
            }
        }

        BaseActivityKit.setTopBarBack(_mActivity, "选择车辆参数", holder.topbar);
        Button rightBtn = holder.topbar.addRightTextButton("确定", 2);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        holder.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears all checks and then submits; with validate on, every group is then
                // empty, so the toast fires for the first group and the page stays open.
                holder.typeLabelGridLayout.resetData();
                submit();
            }
        });

        holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        initData();
    }

    private void initData() {
        //初始化界面
        AttributeBase attributeDelegate = new AttributeBase();
        // Passing !validate means mandatory groups get no "全部" option; the grid must be built
        // before initNodeData, whose checks look up child views by node index.
        attributeDelegate.initData(holder.typeLabelGridLayout, !validate, truckLoad);
        if (bean != null) {
            tag = bean.getTag();
            holder.typeLabelGridLayout.initNodeData(bean.getAttrs());
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the view tree can be released; holder must not be used after this
        // point.
        holder=null;
    }

    /**
     * 可见时设置状态栏颜色
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }
}
