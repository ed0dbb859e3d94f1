/*
 * Shows one MStoreFx record in an item_shujutongji row: a round avatar, a nickname, and a labeled
 * figure whose meaning depends on the global F.DataType. getView inflates and tags the row, the
 * constructor looks up the four views, and set fills them.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MStoreFx;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;

public class Shujutongji extends BaseItem {
    public MImageView iv_logo;
    public TextView tv_name;
    public TextView tv_shouyi;
    public TextView tv_state;

    @SuppressLint({"InflateParams"})
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_shujutongji, null);
        contentview.setTag(new Shujutongji(contentview));
        return contentview;
    }

    public Shujutongji(View contentview) {
        this.contentview = contentview;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        this.contentview.setTag(this);
        this.iv_logo = (MImageView) this.contentview.findViewById(R.id.iv_logo);
        this.tv_name = (TextView) this.contentview.findViewById(R.id.tv_name);
        this.tv_state = (TextView) this.contentview.findViewById(R.id.tv_state);
        this.tv_shouyi = (TextView) this.contentview.findViewById(R.id.tv_shouyi);
    }

    public void set(MStoreFx item) {
        this.iv_logo.setObj(item.headImg);
        this.tv_name.setText(item.nickName);
        this.iv_logo.setCircle(true);
        // DataType 1 labels the figure as promotion orders and shows totalFx. DataType 2 labels it
        // as promotion earnings in yuan and shows totalMoney. Any other value leaves both the
        // label and the figure untouched.
        switch (F.DataType) {
            case 1:
                this.tv_state.setText("推广订单：");
                // Prefixing an empty string turns the value into text, so setText never receives a
                // bare number.
                this.tv_shouyi.setText(""+item.totalFx);
                return;
            case 2:
                this.tv_state.setText("推广收益(元)：");
                this.tv_shouyi.setText(""+item.totalMoney);
                return;
        }
    }
}
