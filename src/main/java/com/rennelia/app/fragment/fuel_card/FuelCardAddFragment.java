/*
 * Form for one fuel card. loadData asks the server for the card named by the id argument and fills
 * in the card number, the remark and the card-type radio; submit sends the form back to be saved.
 * Both requests share the req map, which onCreate seeds with the id and the caller's tag, so the
 * save carries the same id that the load used. After a successful save, the caller's tag is posted
 * on EventBus as a RefreshBean so the list that opened this screen can reload, and the screen
 * closes.
 */
package com.rennelia.app.fragment.fuel_card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.bean.FuelCardBean;
import com.rennelia.app.bean.RefreshBean;
import com.rennelia.app.databinding.FragmentFuelCardAddBinding;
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

public class FuelCardAddFragment extends BaseBackFragment {
    private static final String TAG = "FuelCardAddFragment";
    private FragmentFuelCardAddBinding holder;
    /**
     * Request parameters shared by loadData and submit. submit adds card_name, card_no and remark,
     * and they stay in the map for any later submit.
     */
    private Map<String, Object> req = new HashMap<>();

    /**
     * A null id leaves the key out of the bundle, so Bundle.getInt in onCreate reads 0 and the
     * requests carry id 0.
     */
    public static FuelCardAddFragment newInstance(Integer id, boolean copy,String tag) {
        Bundle bundle = new Bundle();
        if (id != null) {
            bundle.putInt("id", id);
        }
        bundle.putBoolean("copy", copy);
        bundle.putString("tag", tag);

        FuelCardAddFragment fragment = new FuelCardAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        // The tag is the only required argument; without it the screen shows an alert and backs
        // out instead of building a request.
        if (args != null && args.getString("tag") != null) {
            req.put("id", args.getInt("id"));
            req.put("tag", args.getString("tag",""));
        } else {
            DialogUtils.alert(_mActivity, "参数错误");
            _mActivity.onBackPressed();

        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentFuelCardAddBinding.inflate(inflater, container, false);
        LinearLayout view = holder.getRoot();
        initView();
        return view;
    }

    private void loadData() {

        PostSubscribe.me(this).post("/portal/fuel_card/edit", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {
                    JSONObject res = JSONObject.parseObject(data);
                    // A response with no data object leaves the form empty and raises no error.
                    if (res.getJSONObject("data") != null) {
                        FuelCardBean rs = res.getJSONObject("data").toJavaObject(FuelCardBean.class);
                        holder.cardNo.setText(rs.getCardNo());
                        holder.remark.setText(rs.getRemark());
                        // The card name is compared with five fixed strings, and only a match
                        // checks that radio; an unknown name leaves every radio as it was.
                        if ("中石油".equals(rs.getCardName())) {
                            holder.typeCnpc.setChecked(true);
                        }
                        if ("中石化".equals(rs.getCardName())) {
                            holder.typeSinopec.setChecked(true);
                        }
                        if ("中海油".equals(rs.getCardName())) {
                            holder.typeCnooc.setChecked(true);
                        }
                        if ("中化".equals(rs.getCardName())) {
                            holder.typeChem.setChecked(true);
                        }
                        if ("壳牌".equals(rs.getCardName())) {
                            holder.typeShell.setChecked(true);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String msg) {
                // A failed load shows the message and leaves the screen.
                ToastUtils.toast(msg);
                _mActivity.onBackPressed();
            }
        }, _mActivity));
    }

    protected void initView() {

        BaseActivityKit.setTopBarBack(_mActivity, "加油卡管理", holder.topbar);

        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }


    private void submit() {

        // The checks run in order and each match overwrites card_name, so if more than one radio
        // reported checked, the last one wins; with none checked, card_name keeps its value from
        // an earlier submit or is absent.
        if (holder.typeCnpc.isChecked()) {
            req.put("card_name", "中石油");
        }
        if (holder.typeSinopec.isChecked()) {
            req.put("card_name", "中石化");
        }
        if (holder.typeCnooc.isChecked()) {
            req.put("card_name", "中海油");
        }
        if (holder.typeChem.isChecked()) {
            req.put("card_name", "中化");
        }
        if (holder.typeShell.isChecked()) {
            req.put("card_name", "壳牌");
        }
        // Both text fields are trimmed, so a field that holds only spaces is sent as an empty
        // string.
        req.put("card_no", holder.cardNo.getText().toString().trim());
        req.put("remark", holder.remark.getText().toString().trim());
        PostSubscribe.me(this).post("/portal/fuel_card/save", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {
                    JSONObject res = JSONObject.parseObject(data);
                    if (StrKit.isOk(res)) {
                        ToastUtils.toast(res.getString("message"));

                        // The tag comes from the arguments, for example FuelCardFragment's TAG;
                        // that fragment's onRefresh subscriber matches it and reloads from page 1.
                        EventBus.getDefault().post(new RefreshBean(req.get("tag").toString()));

                        _mActivity.onBackPressed();
                    } else {
                        DialogUtils.alert(_mActivity, res.getString("message"));
                    }


                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.toast(msg);
            }
        }, _mActivity, true));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, R.color.bg5, true);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Loading here rather than in onCreateView holds the request back until the enter
        // transition has finished.
        loadData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        holder = null;

    }

}
