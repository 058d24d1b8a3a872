/*
 * Shows the details of one cargo listing fetched by id, and lets the viewing driver call the
 * owner, navigate, see a route map, open the owner's profile, search for shared loads, or place an
 * order or a bid. newInstance stores the id in the arguments. onCreateView inflates the layout,
 * and initView copies the id into both request maps, wires every click handler and shows skeleton
 * placeholders. After the enter animation, loadData posts the request, fills cargoData and the
 * views, and clears the placeholders. Every click handler returns early while cargoData is still
 * null, so taps made before the data arrives do nothing.
 */
package com.rennelia.app.fragment.cargo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.MapRouteActivity;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoDetailVo;
import com.rennelia.app.bean.CargoSearchPO;
import com.rennelia.app.bean.MapBean;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.databinding.FragmentCargoDetailBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.order.OrderAddFragment;
import com.rennelia.app.fragment.order.OrderSuccessBean;
import com.rennelia.app.util.CreateQrUtil;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.GlideUtils;
import com.rennelia.app.util.IntentUtils;
import com.rennelia.app.util.PlaceholderHelper;
import com.rennelia.app.util.SoftKeyboardUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.region.Area;
import com.rennelia.app.view.region.AreaDataService;
import com.rennelia.app.view.region.AreaParentLevel;
import com.rennelia.app.view.wxkeyboard.widget.PasswordPopup;
import com.rennelia.app.wxapi.WxUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.broccoli.Broccoli;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Swipe-back fragment that shows one cargo listing; all its state lives in fields that are filled
 * across the lifecycle callbacks below.
 */
public class CargoDetailFragment extends SwipeBackFragment {
    private final static String TAG = "CargoDetailFragment";
    /**
     * View binding, usable only between onCreateView and onDestroyView, where it is set back to
     * null.
     */
    private FragmentCargoDetailBinding holder;
    /**
     * Stays null until loadData parses a successful response; the click handlers test it before
     * use.
     */
    private CargoDetailVo cargoData;
    private Broccoli mBroccoli;
    /**
     * The logged-in user, read from the session in onCreateView; it is compared with the cargo
     * owner and its password flag is checked before ordering or bidding.
     */
    private UserBean driver;

    /**
     * Arrow glyph from resources, placed between the start and end area names in the title.
     */
    public String getArrow() {
        return getResources().getString(R.string.icon_arrow);
    }

    Button rightTextButton;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    private AreaDataService areaService;

    /**
     * Looks up an area by id, then expands it through AreaParentLevel into its sorted chain of
     * areas.
     */
    private List<Area> getAreas(String id) {
        Area area = areaService.getOne(id);
        return getAreas(area);
    }

    private List<Area> getAreas(Area area) {
        AreaParentLevel level = new AreaParentLevel(area, areaService);
        return level.getSortedAreas();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The id is unboxed into the Bundle, so passing null throws a NullPointerException here.
     */
    public static CargoDetailFragment newInstance(Long id) {
        Bundle args = new Bundle();
        args.putLong("id", id);
        CargoDetailFragment fragment = new CargoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        holder = FragmentCargoDetailBinding.inflate(inflater, container, false);
        LinearLayout rootView = holder.getRoot();
        // Must exist before initView, because the pin handler it wires calls getAreas.
        areaService = new AreaDataService(_mActivity);

        initView(rootView);
        // Registered here and unregistered in onDestroyView, so order-success events reach
        // onAddEvent only while the view exists.
        EventBus.getDefault().register(this);
        driver = Session.getUser(_mActivity);
        return rootView;
    }

    /**
     * Builds Broccoli skeleton placeholders over the text and avatar views; they stay visible
     * until loadData clears them.
     */
    private void initPlaceholder() {
        mBroccoli = new Broccoli();
        // Add placeholder for TextView, without any resource
        mBroccoli.addPlaceholder(PlaceholderHelper.expand(holder.title));
        mBroccoli.addPlaceholder(PlaceholderHelper.expand(holder.distance));
        mBroccoli.addPlaceholder(PlaceholderHelper.expand(holder.time));
        mBroccoli.addPlaceholder(PlaceholderHelper.expand(holder.userAvatar));
        mBroccoli.addPlaceholder(PlaceholderHelper.expand(holder.userName));
        mBroccoli.addPlaceholder(PlaceholderHelper.expand(holder.userInfo));
        mBroccoli.addPlaceholder(PlaceholderHelper.expand(holder.companyName));
        mBroccoli.addPlaceholder(PlaceholderHelper.expand(holder.payInfo));
        mBroccoli.addPlaceholder(PlaceholderHelper.expand(holder.intro));
        mBroccoli.addPlaceholder(PlaceholderHelper.expand(holder.remark));

        mBroccoli.show();
    }

    /**
     * Compares the cargo's truck-load value with one fixed label; a match shows the shared-load
     * button after loading.
     */
    private boolean isPin() {
        return "零担".equals(cargoData.getTruckLoad());
    }

    /**
     * Body of the detail request; holds only "id" once initView has read the arguments.
     */
    private Map<String, Object> req = new HashMap<>();
    /**
     * Body of the bid request: "cargo_id" is set in initView, and "bid_money" and "pwd" are added
     * during showBidDialog, so they keep their last values on a repeated bid.
     */
    private Map<String, Object> bidreq = new HashMap<>();
    private void initView(View rootView) {
        // 标题
        BaseActivityKit.setTopBarBack(_mActivity, "货物详情", holder.topbar);

        holder.title.setTypeface(BaseApplication.getFont());
        holder.title.getPaint().setFakeBoldText(true);
        //设置右边文字
        rightTextButton = holder.topbar.addRightTextButton("分享", 2);
        rightTextButton.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        rightTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.alert(_mActivity, "请将该页面截图，用会员中心的扫一扫功能即可快速找到该货源");
            }
        });

        // One rounded, theme-stroked background object is shared by the chat, phone and buy
        // containers.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(5);
        drawable.setStroke(1,  BaseConstant.THEME_COLOR);

        holder.llChat.setBackgroundDrawable(drawable);
        holder.ivChat.setColorFilter(BaseConstant.THEME_COLOR);
        holder.chat.setTextColor(BaseConstant.THEME_COLOR);

        holder.llPhone.setBackgroundDrawable(drawable);
        holder.ivPhone.setColorFilter(BaseConstant.THEME_COLOR);
        holder.phone.setTextColor(BaseConstant.THEME_COLOR);

        holder.llBuy.setBackgroundDrawable(drawable);
        holder.ivBuy.setColorFilter(BaseConstant.THEME_COLOR);
        holder.buy.setTextColor(BaseConstant.THEME_COLOR);

        Bundle param = getArguments();
        // Without arguments, req stays empty and cargoId stays 0, so the later request is sent
        // with no id.
        if ( param != null) {
            req.put("id", param.getLong("id"));
            bidreq.put("cargo_id", param.getLong("id"));
            cargoId = param.getLong("id");
        }

        holder.llPhone.setOnClickListener(view -> {
            if (cargoData == null) return;
            IntentUtils.gotoCall(_mActivity, cargoData.getUserPhone());
            IntentUtils.logCall(_mActivity, cargoData.getUserId(), cargoData.getId());
        });
        holder.llBuy.setOnClickListener(view -> {
            if (cargoData == null) return;
            // A driver with no payment password set is sent to set one first, because bids are
            // confirmed by password.
            if(!driver.isPassword()) {
                DialogUtils.setPwd(_mActivity);
                return;
            }

            // Both ids go through String.valueOf, so they are compared as text whatever their
            // numeric types; owners cannot order or bid on their own cargo.
            if(String.valueOf(cargoData.getUserId()).equals(String.valueOf(driver.getId()))) {
                DialogUtils.alert(_mActivity, "您不能操作自己的货源");
                return;
            }

            // The mode is read back from the button label, which loadData switches to the bid
            // label when the cargo takes bids; otherwise an order page opens.
            if (holder.buy.getText().toString().trim().equals("竞标报价")) {
                showBidDialog();
            } else {
                start(OrderAddFragment.newInstance(cargoData.getId()));
            }
        });
        // Posts a search with the cargo's start and end area chains for another screen to receive,
        // then closes the whole activity.
        holder.pin.setOnClickListener(view -> {
            if (cargoData == null) return;
            CargoSearchPO po = new CargoSearchPO();
            po.setStart(getAreas(StrKit.getLastStr(cargoData.getStartAreaCode())));
            po.setEnd(getAreas(StrKit.getLastStr(cargoData.getEndAreaCode())));
            EventBus.getDefault().post(po);
            _mActivity.finish();
        });
        // Opens a navigation choice towards the cargo's destination coordinates and area name.
        holder.llChat.setOnClickListener(view -> {
            if (cargoData == null) return;
            DialogUtils.showNavTypeDialog(_mActivity,cargoData.getEndLatitude(),cargoData.getEndLongitude(),cargoData.getEndAreaName());


        });
        holder.viewProfile.setOnClickListener(view -> {
            if (cargoData == null) return;
            start(CargoUserFragment.newInstance(cargoData.getUserId()));
        });

        // 打开显示地图导航
        holder.map.setOnClickListener(view -> {
            if (cargoData == null) return;
            MapBean map = new MapBean();
            map.setStartArea(cargoData.getStartAreaName());
            map.setEndArea(cargoData.getEndAreaName());
            map.setStartGeo(cargoData.getStartGeoHash());
            map.setEndGeo(cargoData.getEndGeoHash());

            System.out.println("====地图参数====");
            System.out.println(map);
            Intent intent = new Intent(_mActivity, MapRouteActivity.class);
            intent.putExtra("map", map);
            startActivity(intent);
        });

        initPlaceholder();
    }

    public IWXAPI api;
    /**
     * Creates the WeChat API handle and registers the app; onEnterAnimationEnd and sharePage call
     * it only when api is still null.
     */
    public void registerWeChat(Context context) {
        api = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
    /**
     * Share target scene: a WeChat chat session.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    /**
     * Builds a WeChat web-page message whose address carries the cargo id from the field req,
     * titled with the route and described with the cargo attributes; any exception, such as
     * cargoData still being null, shows a share-error toast.
     */
    private void sharePage() {
        if (api == null) {
            registerWeChat(_mActivity);
        }
        try{
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = "http://192.168.3.110:2025/start/app.html?id="+req.get("id");
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = cargoData.getStartAreaName()+"-->"+cargoData.getEndAreaName();
            msg.description = cargoData.getAttr()+",点击查看详情";
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
            msg.thumbData = WxUtil.bmpToByteArray(thumb, true);

            // This local req hides the field req from here on; the page address above was built
            // before it was declared, so it still reads the field.
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = mTargetScene;
            api.sendReq(req);
        }catch (Exception e ) {
            ToastUtils.toast("分享错误");
        }

    }

    /**
     * Makes a unique transaction tag from the type and the current time: "webpage" at 123 ms gives
     * "webpage123", and a null type gives just "123".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    PasswordPopup passwordPopup;
    /**
     * Two-stage bid: a number dialog collects the amount, then a password popup collects the
     * password, and only then is the bid posted.
     */
    private void showBidDialog() {
        DialogUtils.editNumberDialog(_mActivity, "输入竞标报价", "填写报价金额", "", (num)->{
            bidreq.put("bid_money", num);

            // Opens the soft keyboard before the password popup appears, since the popup takes
            // typed input.
            SoftKeyboardUtils.showKeyboard(_mActivity);
            passwordPopup = new PasswordPopup(_mActivity, (psw)-> {
                bidreq.put("pwd", psw);

                PostSubscribe.me().post("/portal/cargo/add-bid-money", bidreq, new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        JSONObject json = JSONObject.parseObject(result);
                        // On a business failure the server message is shown and the popup is
                        // dismissed, so the user can try again from the buy button.
                        if (!StrKit.isOk(json)) {
                            DialogUtils.alert(_mActivity, json.getString("message"));
                            if (passwordPopup != null) {
                                passwordPopup.dismiss();
                            }
                            return;
                        }

                        // After a successful bid, confirming the alert closes the whole activity.
                        DialogUtils.alert(_mActivity, "报价成功", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                _mActivity.finish();
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.toast(errorMsg);
                    }
                }, _mActivity, true));
            });

            passwordPopup.showAtLocation(holder.buy, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
    }

    /**
     * Sets a drawable 35 dp square as the top compound image of the text view; setBounds is needed
     * because setCompoundDrawables uses the bounds as they are.
     */
    private void addIcon(TextView item, int id) {
        int width = QMUIDisplayHelper.dpToPx(35);

        Drawable drawable = ContextCompat.getDrawable(_mActivity, id);
        drawable.setBounds(0, 0, width, width);
        item.setCompoundDrawables(null , drawable , null , null);
    }

    /**
     * Kept apart from req only to build the QR content in loadData.
     */
    long cargoId = 0L;

    /**
     * Fetches the cargo by req and fills every view; it runs from onEnterAnimationEnd, so the
     * skeleton shows during the transition.
     */
    private void loadData(){
        PostSubscribe.me(this).post("/portal/cargo/get", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try{
                    JSONObject json = JSONObject.parseObject(result);

                    if (!StrKit.isOk(json)) {
                        DialogUtils.alert(_mActivity, json.getString("message"));
                        return;
                    }

                    // Only after this assignment do the click handlers stop returning early.
                    cargoData = json.getJSONObject("data").toJavaObject(CargoDetailVo.class);
                    holder.time.setText(StrKit.friendlyTime(cargoData.getUpdateTime()));
                    holder.title.setText(String.format("%s%s%s",cargoData.getStartAreaName(),CargoDetailFragment.this.getArrow(),cargoData.getEndAreaName()));
                    // Appends the unit to the raw value, for example a distance of 12 shows as
                    // "12km".
                    holder.distance.setText(cargoData.getDistance()+"km");
                    holder.intro.setText(cargoData.getAttr());

                    holder.userName.setText(cargoData.getUserName());
                    holder.userInfo.setText(cargoData.getUserInfo());
                    holder.companyName.setText(cargoData.getEnterpriseTitle());
                    holder.remark.setText(cargoData.getIntro());
                    holder.handDate.setText(cargoData.getHandDate());
                    holder.payInfo.setText(cargoData.getMoney());

                    GlideUtils.loadImage(_mActivity ,cargoData.getUserAvatar(), holder.userAvatar);
                    if(isPin()) {
                        addIcon(holder.pin, R.drawable.icon_pin);
                        holder.pin.setText("拼一车");
                        holder.pin.setVisibility(View.VISIBLE);
                    }

                    // 竞标时间
                    if (cargoData.getCargoBid() != null && cargoData.getCargoBid().equals("Y")) {
                        holder.llBidTime.setVisibility(View.VISIBLE);
                        holder.showLine.setVisibility(View.VISIBLE);
                        // Keeps the first 16 characters of the bid time; for a "yyyy-MM-dd
                        // HH:mm:ss" value that drops the seconds, and a shorter string throws and
                        // lands in the catch below.
                        holder.tvBidTime.setText(cargoData.getGmtBid().substring(0,16));
                        holder.buy.setText("竞标报价");
                    }

                    // 获取Bitmap
                    Bitmap lockScreenBitmap = BitmapFactory.decodeResource(_mActivity.getResources(), R.drawable.logo);
                    // Encodes a fixed prefix plus cargoId as a QR image with the logo in its
                    // centre; the share alert tells users to scan this code.
                    Bitmap qrBitmap = CreateQrUtil.createQRImage(_mActivity, "x4fang-cargo-"+cargoId,lockScreenBitmap);
                    holder.cargoImage.setImageBitmap(qrBitmap);

                }catch (Exception e){
                    DialogUtils.alert(_mActivity, "数据解析错误");
                }

                //清除加载的动画
                mBroccoli.clearAllPlaceholders();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast(errorMsg);
            }
        }, _mActivity, true));
    }

    /**
     * Runs on the main thread when an order succeeds elsewhere, and pops this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddEvent(OrderSuccessBean event) {
        _mActivity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistered here to balance the register call in onCreateView.
        EventBus.getDefault().unregister(this);

        holder = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the popup reference when the fragment pauses, so a later bid failure skips the
        // dismiss call unless a new popup has been made.
        passwordPopup = null;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Data loads only after the enter animation ends, and again if the callback fires again.
        loadData();

        if (api == null) {
            registerWeChat(_mActivity);
        }
    }
}
