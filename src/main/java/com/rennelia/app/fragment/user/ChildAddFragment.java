/*
 * Builds the screen for adding a sub-account: the user types a phone, a name and an SMS code, taps
 * submit and enters a password in a popup, and only then are the fields posted as JSON. The shared
 * map req is filled in two steps: the popup stores "pwd" first, then fillData adds the form fields
 * just before the request. A failed reply shows its message, and if its data is "need-buy" it also
 * opens the purchase screen. On success it posts a RefreshBean carrying the tag from newInstance,
 * so the screen that opened it can reload, and then navigates back.
 */
package com.rennelia.app.fragment.user;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.RefreshBean;
import com.rennelia.app.databinding.FragmentChildAddBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.goods.GoodsBuyFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.SendSmsUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.wxkeyboard.widget.PasswordPopup;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加子账号
 */
public class ChildAddFragment extends BaseBackFragment {

    private static final String TAG = ChildAddFragment.class.getSimpleName();

    /**
     * Reused for every submit attempt; each attempt overwrites the same keys instead of starting
     * from a new map.
     */
    private Map<String, Object> req = new HashMap<>();

    private FragmentChildAddBinding holder;

    private PasswordPopup passwordPopup;
    /**
     * Caller's tag, echoed back in RefreshBean after success; ChildListFragment passes its own TAG
     * and reloads only when the tag matches.
     */
    private String nowTag;

    public static ChildAddFragment newInstance(String tag) {
        ChildAddFragment fragment = new ChildAddFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When hasChild() is false, an alert is shown and the purchase screen is started with "C",
        // but creation of this fragment still continues below.
        if (!Session.getUser(_mActivity).hasChild()) {
            DialogUtils.alert(_mActivity, "请先购买子账号");
            start(GoodsBuyFragment.newInstance("C"));
        }
        super.onCreate(savedInstanceState);
        // Relies on newInstance having set "tag"; a null value shows an alert and triggers back
        // navigation.
        nowTag = getArguments().getString("tag");
        if (nowTag == null) {
            DialogUtils.alert(_mActivity, "参数错误");
            _mActivity.onBackPressed();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentChildAddBinding.inflate(inflater, container, false);
        LinearLayout layout = holder.getRoot();

        BaseActivityKit.setTopBarBack(_mActivity, "添加子账号", holder.topbar);

        // Opens the same purchase screen as the guard in onCreate.
        Button btn = holder.topbar.addRightTextButton("购买子账号", 2);
        btn.setTextColor(BaseConstant.THEME_COLOR);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(GoodsBuyFragment.newInstance("C"));
            }
        });
        initView();
        return layout;
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    protected void initView() {
        holder.sendSms.setTextColor(BaseConstant.THEME_COLOR);
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setColor(BaseConstant.THEME_COLOR);
        bgShape.setCornerRadius(5.0f);
        holder.submit.setBackgroundDrawable(bgShape);
        //提交按钮
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is created on each tap; its onFinish stores the entered password in
                // req and then calls submit, so no request is sent until a password is entered.
                passwordPopup = new PasswordPopup(_mActivity, new PasswordPopup.OnFinish() {
                    @Override
                    public void onFinish(String pwd) {
                        //密码
                        req.put("pwd", pwd);
                        submit();
                    }
                });
                passwordPopup.showAtLocation(holder.submit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }
        });

        holder.sendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String phone = holder.phone.getText().toString();

                // The phone text is passed exactly as typed, without the empty check that fillData
                // applies to submissions.
                new SendSmsUtils().create(_mActivity).sendSms(phone, holder.sendSms);
            }

        });

    }


    /**
     * Returns false and shows a toast only when the phone field is empty; name and captcha are
     * copied even if empty, and type is always "A".
     */
    private boolean fillData() {
        //获取手机号码
        if (holder.phone.getText().toString().equals("")) {
            ToastUtils.toast("手机号不能为空");
            return false;
        }
        req.put("phone", holder.phone.getText().toString());
        req.put("name", holder.name.getText().toString());
        req.put("type","A");
        //验证码
        req.put("captcha", holder.captcha.getText().toString());
        return true;
    }


    /**
     * Called from the password popup after "pwd" is in req; the last two OnHttpSubscribe arguments
     * are the activity and true.
     */
    public void submit() {
        //初始化请求参数
        if (!fillData()) return;
        //提交保存
        PostSubscribe.me(this).postJson("/user/user/add-child", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject jo = JSONObject.parseObject(result);
                    // The popup is dismissed before the reply is checked, so it closes on both
                    // success and failure replies.
                    passwordPopup.dismiss();
                    if (!StrKit.isOk(jo)) {
                        // For a failed reply with data "need-buy", the purchase screen is started
                        // and the message alert below is still shown.
                        if ("need-buy".equals(jo.getString("data"))) {
                            start(GoodsBuyFragment.newInstance("C"));
                        }

                        DialogUtils.alert(_mActivity, jo.getString("message"));
                        return;
                    }

                    DialogUtils.alert(_mActivity, "子账号添加成功", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // The refresh event is posted before navigating back, so the list
                            // screen receives it while it is being returned to.
                            EventBus.getDefault().post(new RefreshBean(nowTag));
                            _mActivity.onBackPressed();
                            dialog.dismiss();
                        }
                    });

                } catch (Exception e) {
                    // Reached when the reply cannot be parsed or is null and a lookup on it
                    // throws.
                    ToastUtils.toast("数据提交错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Network failures only show a toast; the password popup stays open.
                Toast.makeText(_mActivity, "请求失败：" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        }, _mActivity, true));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
        // Dropped with the view so the popup and bindings are not kept past onDestroyView.
        passwordPopup = null;
    }
}
