// Small working replacement of the framewidget web page screen: shows extra "url" under the title
// extra "title".
package com.framewidget.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.ActionBar;

public class FrgPtDetail extends MFragment {
    public WebView webView;

    @Override
    protected void create(Bundle savedInstanceState) {
        webView = new WebView(getContext());
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getActivity().getIntent().getStringExtra("url"));
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        TextView title = new TextView(context);
        title.setText(getActivity().getIntent().getStringExtra("title"));
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        actionBar.addView(title);
    }
}
