/*
 * Shows two QR images taken from F.mMStoreInfo, wxImg and zfbImg, and a WebView page loaded from
 * the base URI with code mzsm. Tapping either image opens a PhotoShow of that value, and
 * tv_setting opens FrgShoukuanSetting in a TitleAct through Helper.delayClickLitener. disposeMsg
 * with what == 1 reapplies both image values, so the images can follow later changes to
 * F.mMStoreInfo. The WebView keeps link navigation inside itself and uses the back key to step
 * back through its history.
 */
package com.daltetia.ekzxfw.frg;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;

public class FrgShoukuanPersonal extends BaseFrg {
    public WebView mWebView;
    public MImageView iv_wechat_qr;
    public MImageView iv_pay_qr;
    public TextView tv_setting;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shoukuan_personal);

        initView();

        loaddata();
    }

    private void initView() {
        findVMethod();
        iv_pay_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is read from F.mMStoreInfo at tap time, so the dialog can show a newer
                // image than the one displayed before disposeMsg refreshes it.
                PhotoShow photoShow = new PhotoShow(getContext(), F.mMStoreInfo.zfbImg);
                photoShow.show();
            }
        });
        iv_wechat_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoShow photoShow = new PhotoShow(getContext(), F.mMStoreInfo.wxImg);
                photoShow.show();
            }
        });
        tv_setting.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgShoukuanSetting.class, TitleAct.class);
            }
        }));
    }

    private void findVMethod() {
        mWebView = (WebView) findViewById(R.id.mWebView);
        iv_wechat_qr = (MImageView) findViewById(R.id.iv_wechat_qr);
        iv_pay_qr = (MImageView) findViewById(R.id.iv_pay_qr);
        tv_setting = (TextView) findViewById(R.id.tv_setting);
    }

    public void loaddata() {
        iv_wechat_qr.setObj(F.mMStoreInfo.wxImg);
        iv_pay_qr.setObj(F.mMStoreInfo.zfbImg);

        mWebView.loadUrl(BaseConfig.getUri() + "/singlePage?code=mzsm");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setUserAgentString("Mozilla/5.0 (iPad; U; CPU OS 3_2 like Mac OS X;en-us) AppleWebKit/531.21.10 (KHTML, like Gecko) Version/4.0.4 Mobile/7B334bSafari/531.21.10");
        // Loading the URL into the same view and returning true keeps every link inside this
        // WebView instead of handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                view.loadUrl(url);
                return true;
            }
        });
        //监听
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so the key-up of the same press falls through to
                // return false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Back steps through the WebView history while there is any. On the first page
                    // this returns false, so the key reaches the normal back handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;    //已处理
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void disposeMsg(int what, Object obj) {
        // Message 1 reapplies both images from F.mMStoreInfo, and other what values do nothing
        // here.
        if (what == 1) {
            iv_wechat_qr.setObj(F.mMStoreInfo.wxImg);
            iv_pay_qr.setObj(F.mMStoreInfo.zfbImg);
        }
    }
}
