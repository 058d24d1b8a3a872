/*
 * Shows the web page named by the launching intent's "url" extra under a toolbar whose title
 * follows the page title. onCreate registers the screen with BaseActivity, builds a WebView in
 * code, sets it up and adds it to the binding's container, then sets the content view and loads
 * the URL. Back presses step through the page history before closing the screen. onDestroy
 * detaches and destroys the WebView and then unregisters the screen.
 */
package com.rennelia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rennelia.app.R;
import com.rennelia.app.databinding.ActivityWebBinding;

/** 网页 */
public class WebActivity extends AppCompatActivity {
    private ActivityWebBinding holder;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.addActivity(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        holder = ActivityWebBinding.inflate(getLayoutInflater());
        holder.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        holder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Built in code and not taken from the layout, so onDestroy can remove this exact instance
        // from the container before destroying it.
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link clicks loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called each time a page reports its title, so the toolbar shows the current
                // page's title.
                holder.toolbarTitle.setText(title);
            }
        });
        holder.container.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(holder.getRoot());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Moves back one page while there is history; only at the first page does back close the
        // screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the view before destroy so the container no longer holds a destroyed WebView.
        holder.container.removeView(webView);
        webView.destroy();
        super.onDestroy();
        BaseActivity.removeActivity(this);
    }
}
