/*
 * Shows an image slot, an upload button and a tip line. At construction, the styled attributes
 * supply a placeholder drawable and the tip text. The button forwards taps to an UploadClick
 * callback together with the image view. setImage loads a remote image into that view through
 * Glide and makes the view open a full-screen preview when tapped, with the placeholder serving as
 * the loading and error image.
 */
package com.rennelia.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.request.RequestOptions;
import com.rennelia.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadButtonView extends LinearLayout {

    private Context mContext;
    private ImageView mImage;
    private LinearLayout mButton;
    private TextView mTips;

    private Drawable placeholder;

    public UploadClick mClick;

    public UploadButtonView(Context context) {
        this(context, null);
        mContext = context;
    }

    public UploadButtonView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UploadButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.UploadButtonView);
        // Styleable index 0 holds the placeholder drawable and index 1 the tip text. Both are read
        // before the array is recycled.
        placeholder = ta.getDrawable(0);
        String text = ta.getString(1);
        ta.recycle();
        mImage.setImageDrawable(placeholder);
        mTips.setText(text);
    }


    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_upload_button, this, true);
        mImage = findViewById(R.id.upload_image);
        mButton = findViewById(R.id.upload_button);
        mTips = findViewById(R.id.upload_tips);
        // Taps are ignored when no callback is set. The callback receives mImage, not the button.
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClick != null){
                    mClick.onClick(mImage);
                }
            }
        });
    }


    public void setOnClick(UploadClick uploadClick){
        this.mClick = uploadClick;
    }

    public void setText(String tips){
        mTips.setText(tips);
    }

    public ImageView getImage(){
        return mImage;
    }


    public void setImage(String url){
        // DiskCacheStrategy.RESOURCE caches only the decoded, transformed image on disk, not the
        // original download.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Every request for this image carries the same fixed Referer header.
        Headers headers = new Headers() {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", "https://www.demo-site.example");
                return headers;
            }
        };
        // The url argument is a path appended to a fixed host prefix. thumbnail(0.5f) shows a
        // half-resolution version while the full image loads.
        GlideUrl glideUrl = new GlideUrl("http://oss.demo-site.example/" + url,headers);
        Glide.with(mContext).load(glideUrl).apply(options).thumbnail(0.5f).into(mImage);

        // The same full URL, wrapped in a one-item list for the preview.
        final List<String> picPath = new ArrayList<>();
        picPath.add("http://oss.demo-site.example/" + url);

        // Each setImage call replaces this listener, so the preview shows the most recently set
        // image. It opens at index 0 with the download and close buttons hidden, and it closes by
        // drag but not by tap.
        mImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setImageList(picPath)
                        .setIndex(0)
                        .setShowDownButton(false)
                        .setShowCloseButton(false)
                        .setEnableDragClose(true)
                        .setEnableClickClose(false)
                        .start();
            }
        });
    }

    public LinearLayout getButton(){
        return mButton;
    }


    public interface UploadClick {
        void onClick(ImageView img);
    }

}
