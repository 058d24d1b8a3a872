package com.rennelia.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.WebActivity;
import com.rennelia.app.databinding.FragmentAboutBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AboutFragment extends BaseBackFragment {

    private View view;

    /**
     * Set in onCreateView and cleared in onDestroyView, so any use outside that span finds null.
     */
    private FragmentAboutBinding holder;


    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        holder = FragmentAboutBinding.inflate(inflater, container, false);
        view = holder.getRoot();
        BaseActivityKit.setTopBarBack(_mActivity, "关于行四方", holder.topbar);

        // Must run after the binding is inflated, because initGroupListView writes into its views.
        initGroupListView();

        return view;
    }

    @Override public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time this page comes to the front, not only the first time, so the status bar
        // color is applied again on every return.
        BaseActivityKit.setStatusBarColor((BaseActivity)_mActivity, R.color.bg5, true);
    }


    private void initGroupListView() {
        holder.version.setText(QMUIPackageHelper.getAppVersion(getContext()));

        // Builds one section holding a single clickable item and attaches it to the aboutList
        // view.
        QMUIGroupListView.newSection(getContext())
                .addItemView(holder.aboutList.createItemView(getResources().getString(R.string.about_item_homepage)),
                        new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                Intent intent = new Intent(_mActivity, WebActivity.class);
                                // The address is handed to WebActivity under the "url" extra key.
                                intent.putExtra("url", "https://www.homepage.example");
                                startActivity(intent);
                            }
                        })
                .addTo(holder.aboutList);


        Date d = new Date();
        // Only the year field is formatted, and a fixed locale keeps the output independent of the
        // device default.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.CHINA);
        String currentYear =  sdf.format(d);

        holder.copyright.setText(String.format(getResources().getString(R.string.about_copyright), currentYear));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is no longer referenced.
        holder = null;
    }
}
