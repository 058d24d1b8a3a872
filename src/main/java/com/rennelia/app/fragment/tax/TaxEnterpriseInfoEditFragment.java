/*
 * Shows one tax enterprise record in an editable form and sends the edited version to the server.
 * newInstance stores the record in a static field, and initView fills the form from it. The submit
 * button runs fillData, then submit. fillData checks the fields and copies them, trimmed, into
 * this instance's own bean, with the record's id and a tag meant for the list screen. submit posts
 * that bean; on a success response it publishes the bean on EventBus and goes back. Because the
 * record is static, the newest newInstance call decides what every instance edits.
 */
package com.rennelia.app.fragment.tax;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.TaxEnterpriseBean;
import com.rennelia.app.databinding.FragmentTaxEnterpriseInfoEditBinding;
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

public class TaxEnterpriseInfoEditFragment extends SwipeBackFragment {
	private static final String TAG = "TaxEnterpriseInfoEditFragment";
	static String fromTag;
	private FragmentTaxEnterpriseInfoEditBinding holder;
	private Map<String,Object> req=new HashMap<String,Object>();
	/**
	 * Static, and set by newInstance before the fragment exists, so all instances share it; the
	 * arguments bundle does not carry it.
	 */
	static TaxEnterpriseBean taxEnterpriseBean;
	/**
	 * The outgoing bean, filled by fillData and sent by submit. It is a separate object, so the
	 * record passed in is not changed by editing.
	 */
	TaxEnterpriseBean bean =new TaxEnterpriseBean();
	public static TaxEnterpriseInfoEditFragment newInstance(TaxEnterpriseBean tag) {
		taxEnterpriseBean=tag;
		Bundle bundle = new Bundle();
		TaxEnterpriseInfoEditFragment fragment = new TaxEnterpriseInfoEditFragment();
		// The bundle stays empty; the record to edit reaches the fragment only through the static
		// field.
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		holder = FragmentTaxEnterpriseInfoEditBinding.inflate(inflater, container, false);
		LinearLayout root = holder.getRoot();
		initView(root);
		return root;
	}

	private void initView(View view) {
		BaseActivityKit.setTopBarBack(_mActivity, "受票企业信息查看", holder.topbar);
		// Must run after the binding is inflated, since it writes into the binding's views.
		initData();
		holder.submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A blank required field has already shown its toast inside fillData, so nothing
				// is sent.
				if (!fillData()) return;
				submit();
			}
		});
	}

	private void initData(){
		// With no record passed in, the form stays blank.
		if (taxEnterpriseBean!=null){
			holder.companyName.setText(taxEnterpriseBean.getCompanyName());
			holder.dutyParagraph.setText(taxEnterpriseBean.getTaxNo());
			holder.bankName.setText(taxEnterpriseBean.getBankName());
            holder.bankNo.setText(taxEnterpriseBean.getBankNo());
			holder.contactName.setText(taxEnterpriseBean.getName());
			holder.contactPhone.setText(taxEnterpriseBean.getPhone());
			holder.deliveryAddress.setText(taxEnterpriseBean.getDeliveryAddress());
		}
	}

	/**
	 * Fields are checked in screen order, and the first one that is blank after trimming shows its
	 * toast and stops the check. Contact name and phone are not checked, but are copied into the
	 * bean.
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
		if (holder.deliveryAddress.getText().toString().trim().equals("")){
			ToastUtils.toast("邮寄地址不能为空");
			return false;
		}

		bean.setCompanyName(holder.companyName.getText().toString().trim());
		bean.setTaxNo(holder.dutyParagraph.getText().toString().trim());
		bean.setBankName(holder.bankName.getText().toString().trim());
		bean.setBankNo(holder.bankNo.getText().toString().trim());
		bean.setName(holder.contactName.getText().toString().trim());
		bean.setPhone(holder.contactPhone.getText().toString().trim());
		bean.setDeliveryAddress(holder.deliveryAddress.getText().toString().trim());
		// Copies the id of the record being edited into the outgoing bean.
		bean.setId(taxEnterpriseBean.getId());
		// The list screen's event handler reloads only for beans whose tag equals its own TAG,
		// which is this string.
		bean.setTag("TaxEnterpriseInfoListFragment");
		return true;
	}

	public void submit() {

		// Sends the filled bean as the request body; the listener below handles the raw response
		// text.
		PostSubscribe.me(this).postBean("/portal/invoice/add-company",
				bean,
				new OnHttpSubscribe(new OnHttpListener() {
					@Override
					public void onComplete(String result) {
						Log.i("ssss", result);
						try{
							JSONObject object= JSONObject.parseObject(result);
							// StrKit.isOk judges the parsed response; when it fails, the server's
							// "message" field is shown in a dialog instead.
							if (StrKit.isOk(object)){
								// Posting before going back lets the list screen, still registered
								// with EventBus underneath, receive the tagged bean and reload.
								EventBus.getDefault().post(bean);
								_mActivity.onBackPressed();
							}else {
								DialogUtils.alert(_mActivity, object.getString("message"));
							}
						}catch (Exception e){
							ToastUtils.toast("数据提交错误");
						}


					}

					@Override
					public void onError(String errorMsg) {
						Toast.makeText(_mActivity, "请求失败：" + errorMsg, Toast.LENGTH_SHORT).show();
					}
				}, _mActivity,  true));
	}


	@Override
	public void onEnterAnimationEnd(Bundle savedInstanceState) {
		super.onEnterAnimationEnd(savedInstanceState);
	}



	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The binding is dropped with the view and rebuilt in onCreateView.
		holder = null;
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		// Runs each time the fragment becomes visible, including on return from another screen.
		BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR,true);
	}
}
