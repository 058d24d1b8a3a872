/*
 * Shows the user's freight payees in a list, lets them delete one, and links to the screen for
 * adding one. Each time the fragment becomes visible, onSupportVisible calls loadData, which
 * replaces the adapter's rows with the server list, so a payee added on the next screen shows up
 * on return. A delete goes through a confirm dialog and then deletePayeeData, which on success
 * drops the matching row locally instead of fetching the list again.
 */
package com.rennelia.app.fragment.cargo;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.SelectPayeeAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.FreightChargeBean;
import com.rennelia.app.databinding.FragmentSelectFreightChargeListBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.ArrayList;
import java.util.List;

public class SelectFreightChargeListFragment extends BaseBackFragment {
    private FragmentSelectFreightChargeListBinding holder;
    /**
     * Written by newInstance. Because it is static, it holds the tag from the latest newInstance
     * call and every instance of this fragment shares it.
     */
    static String fromTag;
    /**
     * The list that loadData hands to the adapter after a successful parse.
     */
    private List<FreightChargeBean> dataList;
    private SelectPayeeAdapter adapter;
    private static final String TAG = "SelectFreightChargeListFragment";
    Button rightButton;
    /**
     * Position of the most recently tapped row, or -1 before any tap.
     */
    int posDel = -1;

    /**
     * The tag goes to the static fromTag rather than into the arguments, so the bundle stays
     * empty.
     */
    public static SelectFreightChargeListFragment newInstance(String tag) {
        fromTag = tag;
        Bundle bundle = new Bundle();

        SelectFreightChargeListFragment fragment = new SelectFreightChargeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentSelectFreightChargeListBinding.inflate(inflater, container, false);
        LinearLayout view = holder.getRoot();
        BaseActivityKit.setTopBarBack(_mActivity, "运费收款人", holder.topbar);
        // Tapping it passes this class's TAG to the add screen as the caller tag.
        rightButton = holder.topbar.addRightTextButton("添加", 2);
        rightButton.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(AddFreightChargeFragment.newInstance(TAG));
            }
        });
        adapter = new SelectPayeeAdapter(_mActivity);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, RecyclerView.ViewHolder holder) {
                // Set on every tap, not only on the delete icon.
                posDel = position;
                // Read before the dialog opens, so the confirm callback captures the payee that
                // was tapped as rs.
                FreightChargeBean rs = adapter.getItem(position);
                // Taps elsewhere on the row only record posDel; only the delete icon opens the
                // confirm dialog.
                if (view.getId() == R.id.iv_del) {
                    DialogUtils.confirm(_mActivity, "系统提示", "确定要删除该收款人吗？", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // The dialog is dismissed first, and the row stays in the list until
                            // the server confirms the delete.
                            dialog.dismiss();
                            deletePayeeData(rs.getId());

                        }
                    });
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(manager);
        holder.recyclerList.setAdapter(adapter);

        return view;
    }


    /**
     * Deletes one payee on the server. On success it removes the row with that id locally instead
     * of reloading.
     */
    private void deletePayeeData(String id) {
        // Sends the id as a form field through post, whereas loadData uses postJson with no
        // parameters.
        PostSubscribe.me(this).post("/user/payee/delete", Kv.by("id", id), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {
                    JSONObject json = JSONObject.parseObject(data);
                    if (StrKit.isOk(json)) {
                        // Rows are matched by id rather than by posDel, so the row removed is the
                        // one whose id was sent, even if a reload moved positions after the tap;
                        // only the first match is removed.
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            if (id.equals(adapter.getItem(i).getId())) {
                                adapter.removeData(i);
                                break;
                            }
                        }
                        ToastUtils.toast("删除成功");

                    } else {
                        // A rejected delete shows the server's message and leaves the list
                        // unchanged.
                        DialogUtils.alert(_mActivity,json.getString("message"));
                    }
                } catch (Exception e) {
                    Log.i("dsssssssss==", e.getMessage());
                    ToastUtils.toast("数据提交错误");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.toast(msg);
            }
        }, _mActivity, true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;

    }

    /**
     * Replaces the whole list with the server result on every call; unlike the fuel card list,
     * there is no paging.
     */
    public void loadData() {
        PostSubscribe.me(this).postJson("/user/payee/list", null, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {
                    JSONObject json = JSONObject.parseObject(data);
                    if (StrKit.isOk(json)) {
                        // A missing "data" array and an empty one both toast and clear the
                        // adapter, so rows from an earlier load are not shown.
                        if (json.getJSONArray("data") == null) {
                            adapter.setData(new ArrayList<>());
                            adapter.notifyDataSetChanged();
                            ToastUtils.toast("暂无数据");
                        } else {
                            // Parses the response body a second time to read the rows; this is the
                            // same array that was checked for null just above.
                            dataList = JSONObject.parseObject(data).getJSONArray("data").toJavaList(FreightChargeBean.class);
                            // Only a non-empty result sets the list visible; an empty result
                            // leaves the list's visibility as it was.
                            if (dataList.size() > 0) {
                                holder.recyclerList.setVisibility(View.VISIBLE);
                                adapter.setData(dataList);
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.setData(dataList);
                                adapter.notifyDataSetChanged();
                                ToastUtils.toast("暂无数据");
                            }
                        }
                    } else {
                        DialogUtils.alert(_mActivity,json.getString("message"));
                    }
                } catch (Exception e) {
                    Log.i("dsssssssss==", e.getMessage());
                    ToastUtils.toast("数据提交错误");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.toast(msg);
            }
        }, _mActivity, true));
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
        // Reloading on every visible event means that returning from the add screen, or from any
        // screen started here, shows the current server list.
        loadData();

    }
}
