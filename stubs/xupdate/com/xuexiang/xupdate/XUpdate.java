// Stand-in for the update library's entry (com.xuexiang.xupdate.XUpdate): asks the update URL, parses the reply with the given parser and prompts for a new version.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class XUpdate {

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        /**
         * Unlike the library, this always calls the synchronous parseJson without checking
         * isAsyncParser, and only prints failures instead of reporting them.
         */
        public void update() {
            new Thread(() -> {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    String json;
                    try (InputStream in = c.getInputStream()) {
                        json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                    UpdateEntity entity = parser.parseJson(json);
                    if (entity != null && entity.isHasUpdate()) {
                        new Handler(Looper.getMainLooper()).post(() -> prompt(entity));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }

        private void prompt(UpdateEntity entity) {
            // Confirming opens the download URL in a viewer, where the library downloads and
            // installs the package itself.
            new AlertDialog.Builder(context)
                    .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                    .setMessage(entity.getUpdateContent())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("升级", (dialog, which) -> context.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()))))
                    .show();
        }
    }
}
