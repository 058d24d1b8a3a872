/*
 * Asks the server for a suggested freight price for the cargo described by a RefPricePO, then
 * shows a list of reference entries and a highlighted suggested price. The PO arrives through the
 * fragment arguments in onCreate, and onCreateView builds the views and adapter. The request is
 * only sent from onLazyInitView, after holder exists. The response is parsed into the nested
 * PriceVo. On success its list feeds the adapter; otherwise a fixed apology text is shown.
 */
package com.rennelia.app.fragment.cargo;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.adapter.RefPriceAdapter;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.BaseVO;
import com.rennelia.app.bean.RefPricePO;
import com.rennelia.app.bean.RefPriceVO;
import com.rennelia.app.databinding.FragmentCargoRefPriceBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.List;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public class RefPriceFragment extends SwipeBackFragment {

    private static final String TAG = "RefPriceFragment";
    private FragmentCargoRefPriceBinding holder;
    /**
     * Request body and title source, read from the "po" argument in onCreate, so the fragment must
     * be created through newInstance or the calls on it fail.
     */
    private RefPricePO po;
    /**
     * Resolved once in onCreateView so the response callback can colour the price span without
     * looking up a Context.
     */
    private int primaryColor;
    private RefPriceAdapter mAdapter;


    public static RefPriceFragment newInstance(RefPricePO po) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("po", po);
        RefPriceFragment recordFragment = new RefPriceFragment();
        recordFragment.setArguments(bundle);
        return recordFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        po = getArguments().getParcelable("po");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentCargoRefPriceBinding.inflate(inflater, container, false);
        FrameLayout root = holder.getRoot();
        primaryColor = ContextCompat.getColor(_mActivity, R.color.colorPrimary);
        holder.topbar.setTitle(po.getTitle()).setTypeface(BaseApplication.getFont());
        holder.recyclerList.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new RefPriceAdapter(_mActivity);
        holder.recyclerList.setAdapter(mAdapter);
        holder.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        return root;
    }

    private void loadData() {
        // The whole PO is posted as the body through postBean, not as a key-value map.
        PostSubscribe.me(this).postBean("/portal/cargo/suggest-price", po, new OnHttpSubscribe(new OnHttpListener() {

            @Override
            public void onComplete(String data) {
                PriceVo vo = JSONObject.parseObject(data, PriceVo.class);
                // isOk and getMsg come from BaseVO. When the result is not ok, the server message
                // is shown as a toast alongside the apology text.
                if (vo.isOk()) {
                    mAdapter.addData(vo.getData());
                    String text = "行四方建议价格：" + vo.getPrice() + "元";
                    SpannableString str = new SpannableString(text);
                    // The label before the price is 8 characters long, so the price starts at
                    // index 8. The span runs from index 7, the full-width colon, to 8 + price
                    // length, which stops before the trailing unit character. For price "350" that
                    // is indices 7 to 11, covering the colon and "350". The next line applies the
                    // bold style to the same range. getPrice must not be null here, because its
                    // length is read.
                    str.setSpan(new ForegroundColorSpan(primaryColor), 7, 8 + vo.getPrice().length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    str.setSpan(new StyleSpan(Typeface.BOLD), 7, 8 + vo.getPrice().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.suggestPrice.setText(str);
                } else {
                    holder.suggestPrice.setText("抱歉，系统无法出具建议！");
                    ToastUtils.toast(vo.getMsg());
                }
            }

            @Override
            public void onError(String errorMsg) {
                holder.suggestPrice.setText("抱歉，系统无法出具建议！");
            }
        }));
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        BaseActivityKit.setTopBarBack(_mActivity, po.getTitle(), holder.topbar);
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
    }

    /**
     * Response shape for the suggest-price call: a list of RefPriceVO rows in data, plus a price
     * string. It is static so fastjson can create it without an enclosing fragment, and
     * parseObject fills it through these setters.
     */
    static class PriceVo extends BaseVO<PriceVo> {
        private List<RefPriceVO> data;
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<RefPriceVO> getData() {
            return data;
        }

        public void setData(List<RefPriceVO> data) {
            this.data = data;
        }
    }

}
