/*
 * Encodes the base URI joined with F.mMStoreInfo.ptImg into a QR bitmap and shows it in iv_qr.
 * Tapping the image opens a plain Dialog holding the same bitmap. Both tv_detail and the header's
 * right text open FrgShoukuanList in a TitleAct.
 */
package com.daltetia.ekzxfw.frg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.view.EncodingHandler;

public class FrgShoukuanPlatform extends BaseFrg {
    public MImageView iv_qr;
    public TextView tv_detail;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shoukuan_platform);

        initView();

        loaddata();
    }

    private void initView() {
        findVMethod();

        tv_detail.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgShoukuanList.class, TitleAct.class);
            }
        }));
    }

    private void findVMethod() {
        iv_qr = (MImageView) findViewById(R.id.iv_qr);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
    }

    public void loaddata() {
        try {
            // ptImg is appended directly to BaseConfig.getUri() with no separator, and 600 is
            // passed as the size. A WriterException skips both the image and the tap handler
            // below.
            final Bitmap xzCodeBitmap = EncodingHandler.createQRCode(BaseConfig.getUri() + F.mMStoreInfo.ptImg, 600);
            iv_qr.setImageBitmap(xzCodeBitmap);
            iv_qr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a new Dialog around the bitmap captured from loaddata
                    // instead of encoding it again.
                    Dialog dialog = new Dialog(getContext());
                    ImageView iv_icon = new ImageView(getContext());
                    iv_icon.setImageBitmap(xzCodeBitmap);
                    iv_icon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    iv_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    dialog.setContentView(iv_icon);
                    dialog.show();
                }
            });
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("收款");
        mHeadlayout.setRText("明细");
        // The listener goes on the right text view itself, so the list opens from either the
        // header or tv_detail.
        mHeadlayout.getmTextView_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgShoukuanList.class, TitleAct.class);
            }
        });
    }
}
