/*
 * Runs a feedback form. When the view is created, it registers with EventBus and asks the server
 * for a feedback id, which is stored in req. Submitting needs non-blank text; the trimmed text
 * goes into req under content. If the id has not arrived yet, another id request is sent and the
 * tap ends, so the user must tap again. Once an id is present, req is posted to the create
 * endpoint: success shows an alert whose button leaves the screen, and failure shows the server's
 * message.
 */
package com.rennelia.app.fragment.user;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.databinding.FragmentOnlineConsultBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlineConsultFragment extends BaseBackFragment {

    private static final String TAG = "OnlineConsultFragment";
    /**
     * Static, so each newInstance call overwrites it for every instance.
     */
    static String fromTag;
    private FragmentOnlineConsultBinding holder;

    /**
     * Request body shared by both calls: getCreatId adds id and the submit button adds content; it
     * lives as long as the fragment, so the id survives between taps.
     */
    private Map<String, Object> req = new HashMap<>();

    public static OnlineConsultFragment newInstance(String tag) {
        fromTag = tag;

        Bundle args = new Bundle();
        OnlineConsultFragment fragment = new OnlineConsultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentOnlineConsultBinding.inflate(inflater, container, false);
        LinearLayout rootView = holder.getRoot();
        BaseActivityKit.setTopBarBack(_mActivity, "咨询", holder.topbar);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        // Fetches the id up front so the first tap normally finds it already in req.
        getCreatId();

        // Rounded button background built in code from the theme color with a 5-pixel corner
        // radius.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(BaseConstant.THEME_COLOR);
        drawable.setCornerRadius(5f);
        holder.submitPay.setBackgroundDrawable(drawable);
        holder.submitPay.setOnClickListener(v -> {
            // Blank or whitespace-only input stops here with a toast, and nothing is sent.
            if (holder.remark.getText().toString().trim().equals("")) {
                ToastUtils.toast("请填写投诉意见或建议");
                return;
            }
            content = holder.remark.getText().toString().trim();
            req.put("content", content);

            // With no id yet (the request is still pending or failed), the id is requested again
            // and the tap ends; the content already put in req is kept for the next tap.
            if (!req.containsKey("id")) {
                getCreatId();
                return;
            }
            complainSubmit();
        });


        return rootView;
    }

    private void complainSubmit() {
        // Server replies are parsed in onComplete; onError takes no action for this call.
        PostSubscribe.me(this).postJson("/portal/feedback/create", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    // StrKit.isOk decides success from the parsed reply; otherwise the reply's
                    // message field is shown.
                    if (StrKit.isOk(jsonObject)) {

                        DialogUtils.alert(_mActivity, "提交成功", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                // Going back after dismissing closes the form once feedback is
                                // accepted.
                                _mActivity.onBackPressed();
                            }
                        });
                    } else {
                        DialogUtils.alert(_mActivity, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    DialogUtils.alert(_mActivity, "系统错误");
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, _mActivity, true));
    }

    /**
     * Latest trimmed feedback text, also copied into req under content.
     */
    String content = "";

    private void getCreatId() {
        // Sends no body; the reply's data field carries the new feedback id.
        PostSubscribe.me(this).postJson("/portal/feedback/create-id", null, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    if (StrKit.isOk(jsonObject)) {

                        // Reused by every later submit from this instance; a repeated fetch
                        // overwrites it.
                        req.put("id", jsonObject.getString("data"));
                    } else {
                        DialogUtils.alert(_mActivity, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    DialogUtils.alert(_mActivity, "系统错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                DialogUtils.alert(_mActivity, "系统错误");
            }
        }, _mActivity, true));
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
        // Unregistering here matches the registration in onCreateView, so events stop once the
        // view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(String bean) {

    }

}
