/*
 * Confirms an invoice for the chosen orders. It shows the amount and fee passed in, lets the user
 * pick the receiving company, checks the mailing fields, and asks for a payment password through
 * PayKeyboard. Three steps fill req: the company list posts a TaxEnterpriseBean that sets
 * drawee_user_id, fillData adds the mailing fields and ids, and the keyboard's KeyboardBean adds
 * pwd before submit posts everything. Events are filtered by TAG. On success the screen posts
 * fromTag, which the list screen reacts to, and goes back. The inputs reach the instance only
 * through static fields set by newInstance.
 */
package com.rennelia.app.fragment.tax;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.TaxEnterpriseBean;
import com.rennelia.app.databinding.FragmentTaxHistoryOrderForMeSubmitBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.wxkeyboard.KeyboardBean;
import com.rennelia.app.view.wxkeyboard.widget.PayKeyboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public class TaxHistoryOrderForMeSubmitFragment extends SwipeBackFragment {
    private static final String TAG = "TaxHistoryOrderForMeSubmitFragment";
    private FragmentTaxHistoryOrderForMeSubmitBinding holder;
    /**
     * These four statics are shared by every instance and replaced by each newInstance call;
     * idsSub refers to the caller's list.
     */
    static List<Long> idsSub = new ArrayList<>();
    static String moneyTaxSub;
    static String moneyFeeSub;
    static String fromTag;
    /**
     * Built up across the company event, fillData and the password event, and kept between
     * attempts. drawee_user_id exists only once a company was picked, and earlier values stay
     * until overwritten.
     */
    private Map<String, Object> req = new HashMap<>();

    public static TaxHistoryOrderForMeSubmitFragment newInstance(String tag, String moneyTax, String moneyFee, List<Long> ids) {
        moneyTaxSub = moneyTax;
        moneyFeeSub = moneyFee;
        idsSub = ids;
        fromTag = tag;
        Bundle args = new Bundle();
        TaxHistoryOrderForMeSubmitFragment fragment = new TaxHistoryOrderForMeSubmitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        holder = FragmentTaxHistoryOrderForMeSubmitBinding.inflate(inflater, container, false);
        View view = holder.getRoot();
        EventBus.getDefault().register(this);
        initView(view);
        return view;
    }

    private void initView(View view) {
        BaseActivityKit.setTopBarBack(_mActivity, "确认开票", holder.topbar);
        // Either amount can be an empty string when the list screen's calculation failed.
        holder.showMoney.setText("开票金额：￥" + moneyTaxSub + "  手续费：￥" + moneyFeeSub);


        holder.taxCompany.setOnClickListener(new View.OnClickListener() {//实现企业信息选择功能
            @Override
            public void onClick(View view) {
                // The chosen company comes back as a TaxEnterpriseBean event carrying this TAG.
                start(TaxEnterpriseInfoListFragment.newInstance(TAG));//开启企业列表
            }
        });

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(BaseConstant.THEME_COLOR);
        // GradientDrawable takes the radius in pixels.
        drawable.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(drawable);
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fillData has already shown a toast for the first blank field when it returns
                // false.
                if (!fillData()) {
                    return;
                }
                // The keyboard bean carries TAG so the KeyboardBean event handled in
                // onPasswordSubscribe can be matched to this screen; the amount shown is the fee.
                KeyboardBean kBean = new KeyboardBean();
                kBean.setTag(TAG);
                kBean.setIntro("支付剩余手续费");
                kBean.setMoney(moneyFeeSub);
                kBean.setTitle("支付手续费");
                PayKeyboard keyboard = new PayKeyboard(_mActivity, kBean);//弹出支付键盘输入支付密码
                keyboard.showAtLocation(holder.topbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//在底部居中显示
            }
        });
    }


    /**
     * Any KeyboardBean on the bus arrives here, and only one tagged with TAG adds pwd and submits;
     * req is sent as earlier steps left it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPasswordSubscribe(KeyboardBean keyboardBean) {//支付键盘输入完成后回传的密码
        if (TAG.equals(keyboardBean.getTag())) {
            req.put("pwd", keyboardBean.getPassword());
            submit();
        }
    }

    /**
     * The label set here is what fillData checks for emptiness, and the bean's id becomes
     * drawee_user_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaxEnterpriseInfoListEvent(TaxEnterpriseBean taxBean) {
        if (!taxBean.getTag().equals(TAG)) {
            return;
        }
        holder.taxCompany.setText(taxBean.getCompanyName());

        req.put("drawee_user_id", taxBean.getId());//受票企业的id

    }


    /**
     * An accepted reply posts fromTag as a String event so the list screen clears and reloads,
     * then shows a toast and leaves via onBackPressed. A rejected reply shows the server message
     * in a dialog that closes on its button. A parse exception shows a submit-error toast, and a
     * network error a short toast with the error text.
     */
    private void submit() {
        PostSubscribe.me(this).postJson("/portal/invoice/add-invoice", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {
                    JSONObject jsObj = JSONObject.parseObject(data);
                    if (StrKit.isOk(jsObj)) {
                        EventBus.getDefault().post(fromTag);
                        ToastUtils.toast("开票成功");

                        _mActivity.onBackPressed();
                    } else {
                        DialogUtils.alert(_mActivity, jsObj.getString("message"), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    ToastUtils.toast("数据提交错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(_mActivity, "请求失败：" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        }, _mActivity, true));
    }

    /**
     * Checks company, address, name and phone in that order, stopping at the first one that is
     * blank after trimming. The remark may be empty. Only when all four pass are the trimmed
     * fields and idsSub written into req.
     */
    private boolean fillData() {
        if (holder.taxCompany.getText().toString().trim().equals("")) {
            ToastUtils.toast("受票公司不能为空");
            return false;
        }
        if (holder.taxAddress.getText().toString().trim().equals("")) {
            ToastUtils.toast("邮寄地址不能为空");
            return false;
        }
        if (holder.taxName.getText().toString().trim().equals("")) {
            ToastUtils.toast("收件人姓名不能为空");
            return false;
        }
        if (holder.taxPhone.getText().toString().trim().equals("")) {
            ToastUtils.toast("收件人电话不能为空");
            return false;
        }
        req.put("express_address", holder.taxAddress.getText().toString().trim());
        req.put("express_name", holder.taxName.getText().toString().trim());
        req.put("express_phone", holder.taxPhone.getText().toString().trim());

        req.put("remark", holder.taxRemark.getText().toString().trim());
        req.put("ids", idsSub);
        return true;
    }


    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }

    /**
     * Paired with the register in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }
}
