/*
 * Loads a goods page from the server into a WebView, for the id passed to the constructor.
 */
package com.daltetia.ekzxfw.frg;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltetia.ekzxfw.R;
import com.mdx.framework.config.BaseConfig;

/**
 * Page 1 of the goods detail: the goods' description as the server shows it.
 */
public class FrgGoodsWebview extends BaseFrg {
	public WebView mWebView;
	private String mid;

	/**
	 * The id is kept for create, where it goes into the page's query string.
	 */
	public FrgGoodsWebview(String mid) {
		super();
		this.mid = mid;
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_goods_webview);
		mWebView = (WebView) findViewById(R.id.mWebView);
		// A plain WebViewClient keeps links opening inside this WebView instead of handing them to
		// another app.
		mWebView.setWebViewClient(new WebViewClient());
		// For example, an id of 42 loads the base URI followed by /goodsPage?id=42.
		mWebView.loadUrl(BaseConfig.getUri() + "/goodsPage?id=" + mid);
	}
}
