/*
 * Collects an invoice recipient company's details and posts them to /portal/invoice/add-company.
 * On submit, fillData checks seven text fields in order and copies them, trimmed, into bean.
 * submit then sends the bean to the server. After the user dismisses the success dialog, the same
 * bean is tagged with fromTag and posted on EventBus so the opening screen can receive the new
 * company, and the fragment closes. This fragment only posts events and never registers for any.
 */
package com.rennelia.app.fragment.tax;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.TaxEnterpriseBean;
import com.rennelia.app.databinding.FragmentTaxEnterpriseInfoAddBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;

public class TaxEnterpriseInfoAddFragment extends SwipeBackFragment {

    private static final String TAG = "TaxEnterpriseInfoAddFragment";
    private FragmentTaxEnterpriseInfoAddBinding holder;
    private String tag;
    /**
     * Static, so every instance shares it and the latest newInstance call sets it. It is copied
     * onto the bean just before the bean is broadcast.
     */
    static String fromTag;
    private Map<String, Object> req = new HashMap<>();
    /**
     * The same object is both the request body and the EventBus payload sent back on success.
     */
    TaxEnterpriseBean bean = new TaxEnterpriseBean();

    public static TaxEnterpriseInfoAddFragment newInstance(String tag)
    {
        // 来源页面标记
        fromTag = tag;
        Bundle args = new Bundle();
        TaxEnterpriseInfoAddFragment fragment = new TaxEnterpriseInfoAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        holder = FragmentTaxEnterpriseInfoAddBinding.inflate(inflater, container, false);
        LinearLayout layout = (LinearLayout) holder.getRoot();
        initView(layout);
        return layout;
    }

    private void initView(View view)
    {
        BaseActivityKit.setTopBarBack(_mActivity, "受票企业信息录入", holder.topbar);

        // 新增
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(BaseConstant.THEME_COLOR);
        gd.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(gd);
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isTrue = fillData();
                if (!isTrue){
                    return;
                }
                submit();
            }
        });
    }

    /**
     * Fields are checked top to bottom. Only the first empty one is reported, so the user fixes
     * one field per attempt.
     */
    private boolean fillData(){
        if (holder.companyName.getText().toString().trim().equals("")){
            ToastUtils.toast("开票公司名称不能为空");
            return false;
        }
        if (holder.dutyParagraph.getText().toString().trim().equals("")){
            ToastUtils.toast("税票信息不能为空");
            return false;
        }
        if (holder.bankName.getText().toString().trim().equals("")){
            ToastUtils.toast("开户行名称不能为空");
            return false;
        }
        if (holder.bankNo.getText().toString().trim().equals("")){
            ToastUtils.toast("银行卡号不能为空");
            return false;
        }
        if (holder.contactName.getText().toString().trim().equals("")){
            ToastUtils.toast("联系人姓名不能为空");
            return false;
        }
        if (holder.contactPhone.getText().toString().trim().equals("")){
            ToastUtils.toast("联系人手机号不能为空");
            return false;
        }
        if (holder.deliveryAddress.getText().toString().trim().equals("")){
            ToastUtils.toast("邮寄地址不能为空");
            return false;
        }
        // Values are read again after validation and trimmed the same way, so the bean never holds
        // leading or trailing spaces. The dutyParagraph field is stored as taxNo.
        bean.setCompanyName(holder.companyName.getText().toString().trim());
        bean.setTaxNo(holder.dutyParagraph.getText().toString().trim());
        bean.setBankName(holder.bankName.getText().toString().trim());
        bean.setBankNo(holder.bankNo.getText().toString().trim());
        bean.setName(holder.contactName.getText().toString().trim());
        bean.setPhone(holder.contactPhone.getText().toString().trim());
        bean.setDeliveryAddress(holder.deliveryAddress.getText().toString().trim());
        return true;
    }

    public void submit()
    {
        // The response is parsed as JSON, and StrKit.isOk decides whether the add succeeded.
        OnHttpSubscribe subscriber = new OnHttpSubscribe(new OnHttpListener()
        {
            @Override
            public void onComplete(String result)
            {
                try {
                    JSONObject json = JSONObject.parseObject(result);
                    if (StrKit.isOk(json)) {
                        // The success event and the close are tied to the dialog button, so they
                        // only happen after the user confirms.
                        DialogUtils.alert(_mActivity, "企业信息添加成功", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // The tag is set just before posting so subscribers can check
                                // which screen asked for the new company.
                                bean.setTag(fromTag);
                                EventBus.getDefault().post(bean);
                                _mActivity.onBackPressed();
                                dialog.dismiss();
                            }
                        });
                    }else{
                        // A rejected response shows the server's "message" field and leaves the
                        // form filled in for correction.
                        DialogUtils.alert(_mActivity, json.getString("message"));
                    }
                }catch (Exception e){
                    ToastUtils.toast("数据提交错误");
                }
            }

            @Override
            public void onError(final String errorMsg) {
                Toast.makeText(_mActivity, "请求失败：" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        }, _mActivity, true);
        // The bean itself is sent as the request body, not the req map.
        PostSubscribe.me(this).postBean("/portal/invoice/add-company", bean, subscriber);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState)
    {
        super.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // No EventBus unregister is needed here, because this fragment never registers.
        holder = null;
    }

    @Override
    public void onSupportVisible()
    {
        super.onSupportVisible();
        // Reapplied each time the fragment becomes visible, so the status bar turns white again
        // after a dialog or child screen.
        BaseActivityKit.setStatusBarColor((BaseActivity)_mActivity, BaseConstant.WHITE_COLOR, true);
    }
}
