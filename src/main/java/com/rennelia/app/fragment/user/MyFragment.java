/*
 * Shows the signed-in user's personal center: a header with avatar, name, titles, membership
 * expiry and verification state, then a row of counters and a grid of feature shortcuts. Each time
 * the fragment becomes visible, loadData refreshes the Session user and then posts to
 * "/user/user/center". refreshData fills the header from that reply and passes its "total" and
 * "menu" arrays to initData, which maps known keys to icons and attaches click routing. Most
 * shortcut clicks pass a verification check and a password check before opening a sibling
 * fragment. QR results from the camera or gallery arrive in onActivityResult and open a cargo
 * detail screen, and "user_" push events posted on EventBus trigger a reload.
 */
package com.rennelia.app.fragment.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.CargoDetailActivity;
import com.rennelia.app.activity.VerifyActivity;
import com.rennelia.app.adapter.ActionAdapter;
import com.rennelia.app.adapter.ActionMyAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.ActionBean;
import com.rennelia.app.bean.ActionMyBean;
import com.rennelia.app.bean.CargoMyBean;
import com.rennelia.app.bean.JpushBean;
import com.rennelia.app.bean.MySimpleInfoBean;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.databinding.FragmentMyBinding;
import com.rennelia.app.fragment.bank_card.BankCardFragment;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseMainFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.bid.BidMyPriceListFragment;
import com.rennelia.app.fragment.goods.GoodsBuyFragment;
import com.rennelia.app.fragment.notice.NoticeFragment;
import com.rennelia.app.fragment.order.OrderSuccessBean;
import com.rennelia.app.fragment.railway.RailwayLineAddFragment;
import com.rennelia.app.fragment.railway.RailwayLineLookFragment;
import com.rennelia.app.fragment.tax.CargoTransTaxFragment;
import com.rennelia.app.fragment.tax.TaxFamiliarDriverListFragment;
import com.rennelia.app.fragment.tax.TaxRailwayLineListFragment;
import com.rennelia.app.fragment.trans_price.MyAuthorListFragment;
import com.rennelia.app.fragment.trans_price.TransPriceInquiryFragment;
import com.rennelia.app.fragment.wallet.WalletChildFragment;
import com.rennelia.app.fragment.wallet.WalletFragment;
import com.rennelia.app.fragment.wms.WmsManagerFragment;
import com.rennelia.app.service.glide.GlideV4Engine;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.GlideUtils;
import com.rennelia.app.util.IntentUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.wxapi.WxUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MyFragment extends BaseMainFragment {
	/**
	 * Also passed as the caller argument to several destination fragments' newInstance methods.
	 */
	private final static String TAG = "MyFragment";

	/**
	 * Created lazily by registerWeChat; onLazyInitView and sharePage create it only while it is
	 * still null.
	 */
	public IWXAPI api;
	/**
	 * Scene applied to every share request; WXSceneSession targets a chat conversation.
	 */
	private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

	/**
	 * View binding created in onCreateView; every view access in this class goes through it.
	 */
	private FragmentMyBinding holder;

	/**
	 * Grid shortcut items built from the "menu" array in initData.
	 */
	private List<ActionBean> mData;
	private ActionAdapter actionAdapter;

	/**
	 * Counter items built from the "total" array in initData.
	 */
	private List<ActionMyBean> mMyData;
	private ActionMyAdapter actionMyAdapter;
	/**
	 * Snapshot taken in refreshData, so click handlers see the user flags as of the last
	 * successful load and it is null before the first one.
	 */
	private UserBean userBean;

	/**
	 * Raw entries from the "menu" and "total" arrays, replaced on every refresh.
	 */
	private List<MySimpleInfoBean> mMyDataInfo;
	private List<MySimpleInfoBean> mDataInfo;

	/**
	 * Uses an empty arguments bundle; the fragment reads no arguments.
	 */
	public static MyFragment newInstance() {
		Bundle args = new Bundle();

		MyFragment fragment = new MyFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Creates the API with signature checking enabled and registers the app id; sendReq in
	 * sharePage relies on this having run.
	 */
	public void registerWeChat(Context context){
		api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
		// 将该app注册到微信
		api.registerApp("YOUR_WECHAT_APP_ID");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned root itself.
		holder = FragmentMyBinding.inflate(inflater, container, false);

		LinearLayout root = holder.getRoot();
		EventBus.getDefault().register(this);
		return root;
	}

	/**
	 * Wires the header views; called once, from onLazyInitView.
	 */
	protected void initView() {
		holder.topbar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startBrotherFragment(new MySettingFragment());
			}
		});

		holder.userExpiry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// goVerify returning false ends the click here.
				if (!DialogUtils.goVerify(_mActivity)) return;

				// Child accounts never reach the purchase page, and nothing happens before the
				// first load sets userBean.
				if (userBean != null && !userBean.isChild())
				startBrotherFragment(GoodsBuyFragment.newInstance("A"));
			}
		});

		holder.userType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getPermissions();
			}
		});

		holder.userInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startBrotherFragment(new MyInfoFragment());
			}
		});

	}

	/**
	 * Storage permission acts as a gate in front of the verification screen. If the user has
	 * denied it before, only a toast is shown; otherwise it is requested with code 1. This method
	 * does not resume after a grant, so the user has to tap again.
	 */
	private void getPermissions() {
		if (ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
			PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				ToastUtil.getInstance()._short(_mActivity, "您拒绝了存储权限，无法读取图片！");

			} else {
				ActivityCompat.requestPermissions(_mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
			}

		} else {
			// With permission granted, the verification screen opens only when the user is neither
			// verified nor under review.
			if (!Session.getUser(_mActivity).isVerify() && !Session.getUser(_mActivity).isVerifying()) {
				VerifyActivity.start(_mActivity);
			}


		}
	}

	@Override
	public boolean onBackPressedSupport() {
		return super.onBackPressedSupport();
	}

	/**
	 * The Session user is refreshed first so that refreshData's Session.getUser reads current
	 * flags; only then is the center data fetched.
	 */
	private void loadData(){
		Session.refreshUser(_mActivity, new Session.OnLoadUser() {
			@Override
			public void onLoad() {
				loadNewData();
			}
		});
	}

	/**
	 * Expects a reply shaped as data.info, data.total and data.menu. A missing key or a short
	 * string throws here, and the catch in loadNewData turns that into a parse-error toast.
	 */
	private void refreshData(JSONObject object){
		userBean = Session.getUser(_mActivity);

		// The avatar URL is the stored path plus an image-processing query asking for a 100x100
		// fill crop.
		GlideUtils.loadImage(_mActivity, "http://images.example/" + object.getJSONObject("data").getJSONObject("info").getString("avatar") + "?x-oss-process=image/resize,m_fill,h_100,w_100",holder.userAvatar);
		holder.userName.setText(object.getJSONObject("data").getJSONObject("info").getString("name"));
		holder.userTotal.setText(object.getJSONObject("data").getJSONObject("info").getString("title"));
		holder.companyName.setText(object.getJSONObject("data").getJSONObject("info").getString("sub_title"));
			if (userBean.isExpiry()){
				holder.userExpiry.setText("升级为付费会员");
			}else {
				// expired_date must start with yyyy-MM-dd: the first 10 characters are kept, then
				// characters 0-4, 5-7 and 8-10 give year, month and day for the Chinese template.
				String month = object.getJSONObject("data").getJSONObject("info").getString("expired_date").substring(0,10);
				holder.userExpiry.setText(String.format("会员有效期：%s年%s月%s日",month.substring(0,4),month.substring(5,7),month.substring(8,10)));
			}

		// Three states. Verified shows the intro in black. Under review appends a review marker in
		// disabled blue. Any other state appends a tap-to-verify marker in red, which matches the
		// userType click that opens verification.
		if (userBean.isVerify()){
			holder.userType.setText(object.getJSONObject("data").getJSONObject("info").getString("intro"));
			holder.userType.setTextColor(ContextCompat.getColor(_mActivity, R.color.black));
		}else if (userBean.isVerifying()){
			holder.userType.setText(String.format("%s（审核中）", object.getJSONObject("data").getJSONObject("info").getString("intro")));
			holder.userType.setTextColor(ContextCompat.getColor(_mActivity, R.color.app_color_blue_disabled));
		}else {
			holder.userType.setText(String.format("%s（点击认证）", object.getJSONObject("data").getJSONObject("info").getString("intro")));
			holder.userType.setTextColor(ContextCompat.getColor(_mActivity, R.color.red));
		}

		mDataInfo = new ArrayList<>();
		mDataInfo = object.getJSONObject("data").getJSONArray("total").toJavaList(MySimpleInfoBean.class);

		mMyDataInfo = object.getJSONObject("data").getJSONArray("menu").toJavaList(MySimpleInfoBean.class);
		initData();
	}

	/**
	 * Rebuilds both lists and both adapters on every call. Only the four counter keys below are
	 * mapped, and any other "total" entry is dropped.
	 */
	public void initData(){
		mMyData = new ArrayList<>();
		for (int i=0; i<mDataInfo.size(); i++) {
			if (mDataInfo.get(i).getName().equals("wallet_money")){
				mMyData.add(new ActionMyBean("我的余额", R.drawable.yue,  mDataInfo.get(i).getValue()));
			}else if (mDataInfo.get(i).getName().equals("count_bank_card")){
				mMyData.add(new ActionMyBean("银行卡", R.drawable.yinhang,  mDataInfo.get(i).getValue()));
			}else if (mDataInfo.get(i).getName().equals("count_cargo")){
				mMyData.add(new ActionMyBean("发货数", R.drawable.fahuo,  mDataInfo.get(i).getValue()));
			}else if (mDataInfo.get(i).getName().equals("count_order")){
				mMyData.add(new ActionMyBean("交易数", R.drawable.jiaoyi,  mDataInfo.get(i).getValue()));
			}
		}

		// The span count is the number of "total" entries, not the number mapped; for example,
		// four entries that are all recognized give one row of four columns.
		holder.myList.setLayoutManager(new GridLayoutManager(_mActivity, mDataInfo.size()));
		actionMyAdapter = new ActionMyAdapter(_mActivity, mMyData);
		holder.myList.setAdapter(actionMyAdapter);

		actionMyAdapter.setOnClickListener(new ActionMyAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(ActionMyBean actionMyBean) {
				// Checks run in a fixed order: verification first, then that a payment password is
				// set, then routing by the Chinese label assigned above.
				if (!DialogUtils.goVerify(_mActivity)) return;
				if (!userBean.isPassword()){
					DialogUtils.setPwd(_mActivity);
				}else {
					switch (actionMyBean.getName()){
						case "我的余额":
							if (userBean.isChild()){
								startBrotherFragment(WalletChildFragment.newInstance());
							}else {
								startBrotherFragment(WalletFragment.newInstance());
							}
							break;
						case "银行卡":
							startBrotherFragment(BankCardFragment.newInstance());
							break;
						case "发货数":
							// The cargo and order counters post an event instead of navigating;
							// this fragment has no handler for these event types.
							EventBus.getDefault().post(new CargoMyBean("发货历史"));
							break;
						case "交易数":
							EventBus.getDefault().post(new OrderSuccessBean("全部"));
							break;

						default:
							break;
					}
				}
			}
		});

		// Shortcut labels are the server's titles, while the click switch below compares against
		// fixed Chinese labels, so a title that differs from them falls through to the default
		// toast.
		mData = new ArrayList<>();

		for (int i=0; i<mMyDataInfo.size(); i++) {
			if (mMyDataInfo.get(i).getName().equals("wallet")){
				mData.add(new ActionBean(mMyDataInfo.get(i).getTitle(), R.drawable.sifang));
			}else if (mMyDataInfo.get(i).getName().equals("feed_back")){// 反馈
				mData.add(new ActionBean(mMyDataInfo.get(i).getTitle(), R.drawable.fankui));
			}else if (mMyDataInfo.get(i).getName().equals("call_admin")){// 客服
				mData.add(new ActionBean(mMyDataInfo.get(i).getTitle(), R.drawable.kefu));
			}else if (mMyDataInfo.get(i).getName().equals("message")){// 消息
				mData.add(new ActionBean(mMyDataInfo.get(i).getTitle(), R.drawable.xiaoxi));
			}else if (mMyDataInfo.get(i).getName().equals("child")){// 子账号
				mData.add(new ActionBean(mMyDataInfo.get(i).getTitle(), R.drawable.zizhanghao));
			}else if (mMyDataInfo.get(i).getName().equals("invoice")){//网络货运
				mData.add(new ActionBean(mMyDataInfo.get(i).getTitle(), R.drawable.wangluo));
			}else if (mMyDataInfo.get(i).getName().equals("issue_route")){//发布专线
				mData.add(new ActionBean(mMyDataInfo.get(i).getTitle(), R.drawable.zhuanxian));
			}else if (mMyDataInfo.get(i).getName().equals("add_driver")){// 熟车录入
				mData.add(new ActionBean(mMyDataInfo.get(i).getTitle(), R.drawable.shuche));
			}else if (mMyDataInfo.get(i).getName().equals("add_route")){// 专线录入
				mData.add(new ActionBean(mMyDataInfo.get(i).getTitle(), R.drawable.zhuanxian_add));
			}else if (mMyDataInfo.get(i).getName().equals("price_route")){// 运价查询
				mData.add(new ActionBean(mMyDataInfo.get(i).getTitle(), R.drawable.yunjia));
			}else if (mMyDataInfo.get(i).getName().equals("entrust")){//我的委托
				mData.add(new ActionBean(mMyDataInfo.get(i).getTitle(), R.drawable.weituo));
			}else if (mMyDataInfo.get(i).getName().equals("bid")){// 报价竞标
				mData.add(new ActionBean(mMyDataInfo.get(i).getTitle(), R.drawable.jingbiao));
			}else if (mMyDataInfo.get(i).getName().equals("scan")){// 扫一扫
				mData.add(new ActionBean(mMyDataInfo.get(i).getTitle(), R.drawable.sao));
			}else if (mMyDataInfo.get(i).getName().equals("wms")){// 进销存
				mData.add(new ActionBean(mMyDataInfo.get(i).getTitle(), R.drawable.jinxiaocun));
			}
		}

		// The shortcut grid always has four columns, whatever the item count.
		holder.actList.setLayoutManager(new GridLayoutManager(_mActivity, 4));
		actionAdapter = new ActionAdapter(_mActivity, mData, "yes");
		holder.actList.setAdapter(actionAdapter);

		actionAdapter.setOnClickListener(new ActionAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(ActionBean actionBean) {
				// Only verification is checked here; the password check is made per case, and
				// feedback, messages and customer service skip it.
				if (!DialogUtils.goVerify(_mActivity)) return;

				switch (actionBean.getName()) {

					case "信息反馈":
						startBrotherFragment(OnlineConsultFragment.newInstance(TAG));
						break;

					case "四方通宝":
						if (userBean.isPassword()) {
							if (userBean.isChild()){
								startBrotherFragment(WalletChildFragment.newInstance());
							}else {
								startBrotherFragment(WalletFragment.newInstance());
							}
						}else {
							DialogUtils.setPwd(_mActivity);
						}
						break;

					case "全部消息":
						startBrotherFragment(NoticeFragment.newInstance());
						break;

					case "联系客服":
						// Dials the number stored in the telephone string resource.
						IntentUtils.gotoCall(_mActivity, getResourceString(R.string.telephone));
						break;

					case "进销存":
						if (userBean.isPassword()) {
							startBrotherFragment(WmsManagerFragment.newInstance());
						}else {
							DialogUtils.setPwd(_mActivity);
						}
						break;

					// 熟车录入
					case "熟车录入":
						if (userBean.isPassword()) {
							startBrotherFragment(TaxFamiliarDriverListFragment.newInstance(TAG));
						}else {
							DialogUtils.setPwd(_mActivity);
						}
						break;

					// 专线录入
					case "专线录入":
						if (userBean.isPassword()) {
							startBrotherFragment(TaxRailwayLineListFragment.newInstance(TAG));
						}else {
							DialogUtils.setPwd(_mActivity);
						}

						break;

					// 网络货运税票
					case "网络货运税票":
						if (userBean.isPassword()) {
							startBrotherFragment(CargoTransTaxFragment.newInstance());
						}else {
							DialogUtils.setPwd(_mActivity);
						}
						break;

					// 报价竞标
					case "报价竞标":
						if (userBean.isPassword()) {
							startBrotherFragment(BidMyPriceListFragment.newInstance(TAG));
						}else {
							DialogUtils.setPwd(_mActivity);
						}
						break;

					// 运价查询
					case "运价查询":
						if (userBean.isPassword()) {
							startBrotherFragment(TransPriceInquiryFragment.newInstance(TAG));
						}else {
							DialogUtils.setPwd(_mActivity);
						}
						break;

					// 我的委托
					case "我的委托":
						if (userBean.isPassword()) {
							startBrotherFragment(MyAuthorListFragment.newInstance(TAG));
						}else {
							DialogUtils.setPwd(_mActivity);
						}
						break;

					// 发布专线
					case "发布专线":
						if (userBean.isPassword()) {
							// Route status Y opens the existing line, V only shows a
							// wait-for-review toast, and N opens the add form; any other value
							// does nothing.
							if (userBean.getRouteStatus().equals("Y")){
								startBrotherFragment(RailwayLineLookFragment.newInstance(TAG));
							}else if (userBean.getRouteStatus().equals("V")){
								ToastUtils.toast("请等待审核");
							}else if (userBean.getRouteStatus().equals("N")){
								startBrotherFragment(RailwayLineAddFragment.newInstance(TAG));
							}
						}else {
							DialogUtils.setPwd(_mActivity);
						}
						break;

					// 扫一扫
					case "扫一扫":
						if (userBean.isPassword()) {
							DialogUtils.showScanDialog(_mActivity, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Dialog option 0 scans with the camera and option 1 picks an
									// image from the gallery.
									if (which == 0) {
										dialog.dismiss();
										Intent openCameraIntent = new Intent(_mActivity, CaptureActivity.class);
										// Request code 0 is handled by the camera branch of
										// onActivityResult.
										startActivityForResult(openCameraIntent, 0);
									} else if (which == 1) {
										dialog.dismiss();
										// Same storage gate as getPermissions: the picker opens
										// only when permission is already granted, otherwise the
										// user has to choose the option again.
										if (ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
											PackageManager.PERMISSION_GRANTED) {
											if (ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
												ToastUtil.getInstance()._short(_mActivity, "您拒绝了存储权限，无法读取图片！");

											} else {
												ActivityCompat.requestPermissions(_mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
											}

										} else {
											chooseImage();
										}
									}
								}
							});
						}else {
							DialogUtils.setPwd(_mActivity);
						}
						break;

					// 子账号
					case "子账号":
						if (userBean.isPassword()) {
							startBrotherFragment(ChildListFragment.newInstance());
						}else {
							DialogUtils.setPwd(_mActivity);
						}
						break;

					// 分润利益
					case "分润利益":
						ToastUtils.toast("暂未实现");
						break;

					default:
						// Any label not matched above, including server titles that differ from
						// these strings, ends here.
						ToastUtils.toast("功能开发中");
						break;
				}
			}
		});


	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/*
		 * 处理二维码扫描结果
		 */
		if (requestCode == 0) {
			if (data!=null){
				Bundle bundle = data.getExtras();
				if (bundle == null) {
					return;
				}
				if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {

					String result = bundle.getString(CodeUtils.RESULT_STRING);
					Log.i("saomiao",result);
					// A successful decode that lacks the marker is ignored without feedback.
					if (result.contains("x4fang-cargo")){
						// The marker may appear anywhere, but the id is always read from index 13
						// on, so the text must begin with "x4fang-cargo" (12 characters) plus one
						// more character, followed only by digits. Any other text is
						// reported as a failed decode.
						try {
							String id = result.substring(13);

							CargoDetailActivity.start(_mActivity,Long.parseLong(id));
						} catch (NumberFormatException | StringIndexOutOfBoundsException e) {
							DialogUtils.alert(_mActivity,"解析二维码失败");
						}
					}

				} else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
					DialogUtils.alert(_mActivity,"解析二维码失败");
				}
			}
		}else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			if (data != null){
				// maxSelectable is 1 in chooseImage, so only the first path is used.
				List<String> mSelected = (ArrayList<String>) Matisse.obtainPathResult(data);
				if (mSelected .size() > 0) {
					String  s = mSelected.get(0);
					// Decodes a QR code from the image file at that path.
					CodeUtils.analyzeBitmap(s, new CodeUtils.AnalyzeCallback() {
						@Override
						public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
							// Parsed with the same rules as the camera branch.
							if (result.contains("x4fang-cargo")){
								try {
									String id = result.substring(13);
									CargoDetailActivity.start(_mActivity,Long.parseLong(id));
								} catch (NumberFormatException | StringIndexOutOfBoundsException e) {
									DialogUtils.alert(_mActivity,"解析二维码失败");
								}
							}
						}

						@Override
						public void onAnalyzeFailed() {
							DialogUtils.alert(_mActivity,"解析二维码失败");
						}
					});
				}
			}
		}
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.GRAY_COLOR,true);

		// 刷新数据
		loadData();
	}

	/**
	 * Posts with no parameters. A reply that is not ok shows the server message, and any exception
	 * during parsing or refreshData shows a parse-error toast. onError is empty, so on a network
	 * failure the previous content stays.
	 */
	private void loadNewData(){
		PostSubscribe.me(this)
			.post("/user/user/center", null, new OnHttpSubscribe(new OnHttpListener() {
				@Override
				public void onComplete(String result) {
					try {
						JSONObject object = JSONObject.parseObject(result);

						if (!StrKit.isOk(object)) {
							ToastUtils.toast(object.getString("message"));
							return;
						}

						refreshData(object);

					} catch (Exception ex) {
						ToastUtils.toast("数据解析错误");
					}
				}

				@Override
				public void onError(String errorMsg) {

				}
			}, _mActivity));
	}

	public void chooseImage(){
		// Opens a single-image picker that also allows camera capture; the result comes back with
		// request code 1.
		Matisse.from(this)
			.choose(MimeType.ofImage())
			//使用相机，和 captureStrategy 一起使用
			.capture(true)
			//参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2为FileProvider的authority；参数3表示图片存储路径
			.captureStrategy(new CaptureStrategy(true, "com.rennelia.app.photo.fileprovider", "BigImage"))
			.countable(true)//true:选中后显示数字;false:选中后显示对号
			.maxSelectable(1)//可选的最大数
			.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
			.thumbnailScale(0.85f)//缩略图的比例
			.imageEngine(new GlideV4Engine())//图片加载引擎
			.theme(R.style.Matisse_Zhihu)
			.showSingleMediaType(true)//多种媒体资源显示是否支持选择时相互过滤显示
			.originalEnable(true)//显示原图按钮
			.forResult(1);//startActivityForResult requestCode
	}

	@Override
	public void onLazyInitView(Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		initView();

		if (api == null){
			registerWeChat(_mActivity);
		}

	}

	//接收极光推送
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onJpushEvent(JpushBean jpushBean) {

		// Delivered on the main thread, so the dialog and the reload run on the UI thread. Only
		// events whose name starts with "user_" act; all others are ignored.
		if (jpushBean.getEvent().startsWith("user_")){
			DialogUtils.alert(_mActivity, jpushBean.getTitle());

			loadData();
		}
	}

	/**
	 * Fetches a share link, then sends it to WeChat as a webpage message. userBean must already be
	 * loaded, since its fields feed both the request and the message title.
	 */
	private void sharePage(){
		if (api == null){
			registerWeChat(_mActivity);
		}

		PostSubscribe.me(this)
			.post("/user/user/get-sid", Kv.by("password",userBean.getPhone()), new OnHttpSubscribe(new OnHttpListener() {
				@Override
				public void onComplete(String result) {
					try {
						JSONObject object = JSONObject.parseObject(result);

						if (!StrKit.isOk(object)) {
							DialogUtils.alert(_mActivity, object.getString("message"));
							return;
						}

						String url = object.getString("data");
						WXWebpageObject webpage = new WXWebpageObject();
						webpage.webpageUrl = url;
						WXMediaMessage msg = new WXMediaMessage(webpage);
						msg.title = userBean.getName()+"的个人资料";
						msg.description = "示例物流司机信息分享，有效期为10天，请及时查看";
						// The thumbnail comes from the share logo drawable and is converted to
						// bytes by WxUtil.
						Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
						msg.thumbData = WxUtil.bmpToByteArray(thumb, true);

						SendMessageToWX.Req req = new SendMessageToWX.Req();
						// Gives each request a distinct transaction id built from the current
						// time.
						req.transaction =buildTransaction("webpage");
						req.message = msg;
						req.scene = mTargetScene;

						api.sendReq(req);

					}catch (Exception ex) {
						ToastUtils.toast("分享错误");
					}
				}

				@Override
				public void onError(String errorMsg) {

				}
			}));


	}

	/**
	 * Appends the current millisecond count to the type; a null type gives the millisecond count
	 * alone.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
}
