/*
 * Lets a cargo owner look up a carrier by an 11-digit phone number. A registered carrier can be
 * saved as a favourite and returned to the caller through EventBus. An unregistered one can be
 * invited by copying an invitation text or sharing it through the WeChat SDK. newInstance puts the
 * route ends and return tag into static fields shared by all instances rather than into the
 * arguments. The search button validates input and calls submit, which fills the result card and
 * sets isDriver; the submit button and phone icon then branch on isDriver, using the static
 * cargoData from the last successful search.
 */
package com.rennelia.app.fragment.cargo;

import android.content.Context;
import android.graphics.BitmapFactory;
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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoDriverBean;
import com.rennelia.app.databinding.FragmentCargoSearchDriverBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.ClipboardUtils;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.GlideUtils;
import com.rennelia.app.util.IntentUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.wxapi.WxUtil;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索承运人
 */
public class CargoSearchDriverFragment extends SwipeBackFragment {
    private final static String TAG = "CargoSearchDriverFragment";

    private FragmentCargoSearchDriverBinding holder;
    private String tag;
    /**
     * req keeps the searched phone between searches; reqCollect is the body of the favourite
     * request.
     */
    private Map<String, Object> req = new HashMap<>();
    private Map<String, Object> reqCollect = new HashMap<>();
    String driverPhone = "";
    boolean isDriver = false;
    /**
     * Being static, the last carrier found outlives this fragment and is replaced only by the next
     * successful search.
     */
    private static CargoDriverBean cargoData = new CargoDriverBean();

    /**
     * Each call overwrites the static startArea, endArea and fromTag, so every instance reads the
     * values from the most recent call, and the arguments bundle stays empty.
     */
    public static CargoSearchDriverFragment newInstance(String tag, String start_area, String city_area) {
        startArea = start_area;
        endArea = city_area;
        fromTag = tag;
        Bundle args = new Bundle();
        CargoSearchDriverFragment fragment = new CargoSearchDriverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    static String startArea, endArea, fromTag;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentCargoSearchDriverBinding.inflate(inflater, container, false);
        LinearLayout rootView = holder.getRoot();
        initView(rootView);
        return rootView;
    }

    private void initView(View view) {
        BaseActivityKit.setTopBarBack(_mActivity, "搜索承运人", holder.topbar);
        holder.tvSearch.setTextColor(BaseConstant.THEME_COLOR);
        holder.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                driverPhone = holder.etSearchPhone.getText().toString().trim();
                // Only emptiness and length are checked, so a 10-character entry is rejected as
                // badly formatted, while any 11 characters, digits or not, are sent.
                if (driverPhone.equals("")) {
                    ToastUtils.toast("请输入手机号码");
                } else if (driverPhone.length() != 11) {
                    ToastUtils.toast("手机号码格式不正确");
                } else {
                    req.put("phone", driverPhone);
                    submit();
                }


            }
        });

        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setColor(BaseConstant.THEME_COLOR);
        gradientDrawable1.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(gradientDrawable1);

        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDriver is true only when the latest search response passed StrKit.isOk and its
                // fields were being shown.
                if (isDriver) {
                    CollectDriver();
                } else {

                    // The text is kept in a field so the copy action and sharePage use the same
                    // invitation.
                    textInfo = "货主" + Session.getUser(_mActivity).getName() + "邀请您承运 " + startArea + " 到 "
                            + endArea + " 的货物，请下载示例货运APP及时处理发运，如有疑问请致电客服0000-00000000";

                    // The first listener copies the text to the clipboard and the second shares
                    // it, and each one dismisses the dialog afterwards.
                    DialogUtils.alertCopyAndShare(_mActivity, textInfo, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            ClipboardUtils.copyToClipboard(_mActivity, textInfo);
                            ToastUtils.toast("复制成功");
                            dialog.dismiss();
                        }
                    }, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            sharePage();
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        holder.ivPhone.setColorFilter(BaseConstant.THEME_COLOR);
        holder.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling is allowed only for a carrier returned by a successful search, using the
                // phone from cargoData rather than the typed number.
                if (isDriver) {
                    String sPhone = cargoData.getPhone();
                    IntentUtils.gotoCall(_mActivity, sPhone);
                } else {
                    ToastUtils.toast("承运人未注册或者未通过审核，无法承运！");
                }

            }
        });
    }

    String textInfo;
    public IWXAPI api;

    /**
     * sharePage calls this lazily, so the API object is created and registered on the first share
     * only.
     */
    public void registerWeChat(Context context) {
        this.api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * The scene constant sends the share into a WeChat chat session.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    private void sharePage() {
        if (api == null) {
            registerWeChat(_mActivity);
        }

        // Any exception while building the message, decoding the thumbnail or sending ends in the
        // share-error toast.
        try {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.rennelia.app";
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.title = startArea + "-->" + endArea;
            msg.description = textInfo;
            msg.thumbData = WxUtil.bmpToByteArray(
                    BitmapFactory.decodeResource(getResources(), R.drawable.logo_share), true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Each request gets a transaction id unique per call, such as "webpage" followed by
            // the current millisecond count.
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = mTargetScene;
            api.sendReq(req);
        } catch (Exception e) {
            ToastUtils.toast("分享错误");
        }

    }

    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The favourite request uses the id of the carrier from the last successful search, with type
     * "user".
     */
    private void CollectDriver() {
        reqCollect.put("id", cargoData.getId());
        reqCollect.put("type", "user");
        PostSubscribe.me(this).post("/portal/fav/create", reqCollect, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject json = JSONObject.parseObject(result);
                    // A response that fails StrKit.isOk keeps the screen open and posts nothing.
                    if (!StrKit.isOk(json)) {
                        ToastUtils.toast("收藏失败");
                        return;
                    }
                    // On success the carrier is tagged with fromTag, posted, and the screen closes.
                    cargoData.setTag(fromTag);
                    EventBus.getDefault().post(cargoData);
                    _mActivity.onBackPressed();

                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(_mActivity, "请求失败：" + errorMsg, Toast.LENGTH_SHORT).show();
            }

        }, _mActivity));
    }

    public void submit() {
        // On a passing response the card shows the returned carrier, hides the info text and sets
        // isDriver to true. Otherwise the card shows the typed phone, a placeholder name and the
        // logo, shows the info text and sets isDriver to false, which blocks favouriting and
        // calling.
        PostSubscribe.me(this).post("/portal/cargo/search-driver", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject json = JSONObject.parseObject(result);
                    if (StrKit.isOk(json)) {
                        holder.llShowDriver.setVisibility(View.VISIBLE);
                        isDriver = true;
                        holder.tvDrverInfo.setVisibility(View.GONE);
                        // A response without a data object throws here, and the catch reports it
                        // as a submit error.
                        CargoDriverBean dataBean = json.getJSONObject("data").toJavaObject(CargoDriverBean.class);
                        cargoData = dataBean;
                        holder.intro.setText(cargoData.getIntro());
                        holder.name.setText(cargoData.getName());
                        GlideUtils.loadImage(_mActivity, cargoData.getAvatar(), holder.avatar);

                    } else {
                        holder.llShowDriver.setVisibility(View.VISIBLE);
                        holder.intro.setText(driverPhone);
                        holder.name.setText("未知承运人");
                        holder.avatar.setImageResource(R.drawable.logo_share);
                        isDriver = false;
                        holder.tvDrverInfo.setVisibility(View.VISIBLE);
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

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
        // The soft keyboard is hidden as the view is torn down, so it does not stay open after the
        // screen closes.
        hideSoftInput();
    }

}
