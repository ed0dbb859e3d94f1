// Small working replacement of the framewidget web page screen: shows extra "url" under the title
// extra "title".
package com.framewidget.frg;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
        actionBar.setTitle(getActivity().getIntent().getStringExtra("title"));
    }
}
