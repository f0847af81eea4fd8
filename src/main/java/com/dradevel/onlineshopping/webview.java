/*
 * Reads both extras in onCreate and sets no WebView client or settings. The back image calls
 * onBackPressed, which ScreensTest expects to finish the screen.
 */
package com.dradevel.onlineshopping;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Shows the web page of the "url" extra under the "header" extra as its title.
 */
public class webview extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("header"));
        WebView webView = (WebView) findViewById(R.id.webView);
        // The url extra is passed as given.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
