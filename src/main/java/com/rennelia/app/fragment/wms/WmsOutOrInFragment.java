/*
 * Form screen for creating an outbound or inbound record, with the mode ("out" or "in") given to
 * newInstance and used only to choose the title. The user picks a production date from a
 * year-month-day selector and types a product name, and both are stored on one ProductDetailBean.
 * Submitting validates the name, appends that bean to the shared static BaseConstant.products list
 * and goes back. Activity results arrive through EventBus and are passed to the image picker only
 * when their tag equals this fragment's TAG.
 */
package com.rennelia.app.fragment.wms;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.ActivityResultBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.bean.ProductDetailBean;
import com.rennelia.app.databinding.FragmentWmsOutOrInBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.picker_image.PickerImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WmsOutOrInFragment extends SwipeBackFragment {

  private static final String TAG = "WmsOutOrInFragment";
  private FragmentWmsOutOrInBinding holder;
  private int colorPrimary;
  private int colorGray;
  private PickerImage pickerImage;

  private OptionsPickerView pvProductTypes;
  private OptionsPickerView pvDateExpirys;
  private ArrayList<PickerBean> productTypes = new ArrayList<>();
  private ArrayList<PickerBean> dateExpirys = new ArrayList<>();
  String imageUrl = "";
  /**
   * One bean per fragment, filled in steps: showGmtTime sets the date and fillData sets the name.
   * submit adds this same object to the shared list, so later edits to it would show up in the
   * list too.
   */
  ProductDetailBean productBean =  new ProductDetailBean();


  /**
   * Static; each instance also keeps the value in its arguments and sets it again in onCreateView.
   */
  static String fromWhere = "";

  public static WmsOutOrInFragment newInstance(String  outOrIn) {
    // Set right away so the mode is readable before the view exists; the copy in the arguments is
    // what each instance reads back later.
    fromWhere = outOrIn;
    Bundle args = new Bundle();
    args.putString("fromWhere", outOrIn);
    WmsOutOrInFragment fragment = new WmsOutOrInFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    holder = null;
    pickerImage = null;
    hideSoftInput();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    if (getArguments() != null) {
      // Reading from the arguments gives this instance its own mode even if another newInstance
      // call has since changed the static field; if the key is missing, the current static value
      // is kept.
      fromWhere = getArguments().getString("fromWhere", fromWhere);
    }
    holder = FragmentWmsOutOrInBinding.inflate(inflater, container, false);
    View view = holder.getRoot();
    colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
    // Built with TAG so that its activity results can be told apart in onActivityResultEvent.
    pickerImage = new PickerImage(_mActivity, TAG);
    colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);
    EventBus.getDefault().register(this);

    return view;
  }

  protected void initView() {
    // Any value other than "out", including the empty default, gets the inbound title.
    if(fromWhere.equals("out")) {
      BaseActivityKit.setTopBarBack(_mActivity, "新建出库单", holder.topbar);
    } else {
      BaseActivityKit.setTopBarBack(_mActivity, "新建入库单", holder.topbar);
    }

    GradientDrawable gradientDrawable = new GradientDrawable();
    gradientDrawable.setColor(BaseConstant.THEME_COLOR);
    // GradientDrawable takes the radius in pixels, so this is 5 px regardless of screen density.
    gradientDrawable.setCornerRadius(5);
    holder.submit.setBackgroundDrawable(gradientDrawable);

    holder.dateProduction.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        hideSoftInput();
        showGmtTime();
      }
    });

    holder.submit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // On a failed check fillData has already shown its dialog, and nothing is added to the
        // list.
        boolean isFormFilled= fillData();
        if (!isFormFilled) {
          return;
        }

        submit();

      }
    });

  }

  private void submit() {
    // Appends the same bean reference. If no date was picked, the production date keeps the bean's
    // default value.
    BaseConstant.products.add(productBean);
    ToastUtils.toast("提交成功");

    // Returns to the previous screen once the record has been added.
    _mActivity.onBackPressed();

  }


  private boolean fillData() {

    // Because the text is trimmed first, a name made only of spaces is also rejected.
    if (holder.productName.getText().toString().trim().equals("")) {
      DialogUtils.alert(_mActivity, "请填写商品名字");
      return false;
    }
    productBean.setProductName(holder.productName.getText().toString().trim());

    return true;
  }

  private void showImageSelectTwo(ImageView image) {

    // Configures the picker for a single image under the key "PRODUCT_IMAGE" and opens the
    // chooser; the callback only logs the uploaded URL when a bean is returned.
    pickerImage.setData(image, PickerImage.TYPE_IMAGE, "PRODUCT_IMAGE", "商品图片", (file, bean) -> {
      if(bean != null)  {
        Log.i("dfsdf===", bean.getUrl());
      }
    }).openSelect();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onActivityResultEvent(ActivityResultBean event) {
    // Results tagged for other pickers or screens are ignored here.
    if(event.getTag().equals(TAG)) {
      pickerImage.setResultEvent(event);
    }
  }

  private void showGmtTime() {
    // The current time computed here becomes the upper limit of the selector, so future dates
    // cannot be chosen.
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));//获取东八区时间
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    String timeNow = sdf.format(calendar.getTime());//当前时间
    int year = calendar.get(Calendar.YEAR);//获取年份

    // The selectable range runs from the fixed start string up to timeNow, with hours allowed from
    // 00:00 to 23:59.
    TimeSelector timeSelector = new TimeSelector(_mActivity, new TimeSelector.ResultHandler() {
      @Override
      public void handle(String time) {
        // The selector returns "yyyy-MM-dd HH:mm"; adding ":00" stores "yyyy-MM-dd HH:mm:00", and
        // the first 10 characters display just "yyyy-MM-dd".
        productBean.setDateProduction(time + ":00");
        holder.dateProduction.setText(time.substring(0, 10));

      }
    }, "2018-12-30 08:30", timeNow, "00:00","23:59");
    timeSelector.setMode(TimeSelector.MODE.YMD);//只显示 年月日
    timeSelector.setIsLoop(false);//不循环滚动

    timeSelector.show();
  }


  @Override
  public boolean onBackPressedSupport() {
    return super.onBackPressedSupport();
  }

  private void loadData() {
    // Posts with no body; a reply that StrKit.isOk rejects shows its "message" in a dialog, and an
    // unparsable reply shows a toast.
    PostSubscribe.me(this).postBean("/pay/wallet/balance", null, new OnHttpSubscribe(new OnHttpListener() {
      @Override
      public void onComplete(String data) {
        try {
          JSONObject res = JSONObject.parseObject(data);
          if (!StrKit.isOk(res)) {
            DialogUtils.alert(_mActivity, res.getString("message"));
          }
        } catch (Exception e) {
          ToastUtils.toast("数据解析错误");
        }
      }

      @Override
      public void onError(String content) {

      }
    },  _mActivity));


  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    BaseActivityKit.setStatusBarColor((BaseActivity)_mActivity, BaseConstant.WHITE_COLOR, true);
  }

  @Override
  public void onEnterAnimationEnd(Bundle savedInstanceState) {
    super.onEnterAnimationEnd(savedInstanceState);
    // Only builds the form here; no request is sent when this screen opens.
    initView();
  }


}
