/*
 * Statistics screen whose list and totals depend on two selections. The top pair of buttons sets
 * flag to 1 or 2 and copies it into F.DataType. The three bottom buttons set type to 1, 2 or 3.
 * Every change calls ClientFxList with the current pair, which puts a fresh data format and
 * request on the page list and reloads it. Totals arrive in disposeMsg as message 1 and fill the
 * order-count and money labels. The action bar is hidden, so the left image serves as back.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MStoreFxList;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dataformat.DfShujutongji;

public class FrgShujutongji extends BaseFrg {
    public ImageView clk_mImageView_left;
    public RadioGroup mRadioGroup;
    public RadioButton a;
    public RadioButton b;
    public LinearLayout top;
    public RadioButton rbtn_a;
    public RadioButton rbtn_b;
    public RadioButton rbtn_c;
    public LinearLayout bottom;
    public TextView tv_order_num;
    public TextView tv_monery;
    public MPageListView mMPageListView;
    /**
     * Both start at 1 so the first load in loaddata uses the first button of each group.
     */
    private int type = 1;
    private int flag = 1;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shujutongji);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 1:
                // For message 1, obj must be an MStoreFxList, or the cast throws.
                MStoreFxList msg = (MStoreFxList) obj;
                tv_order_num.setText(msg.totalFx+"");
                // The money total is shown with a fixed unit suffix, and the order count as plain
                // text.
                tv_monery.setText(msg.totalMoney+"元");
                break;
        }
    }

    private void initView() {
        clk_mImageView_left = (ImageView) findViewById(R.id.clk_mImageView_left);
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        a = (RadioButton) findViewById(R.id.a);
        b = (RadioButton) findViewById(R.id.b);
        top = (LinearLayout) findViewById(R.id.top);
        rbtn_a = (RadioButton) findViewById(R.id.rbtn_a);
        rbtn_b = (RadioButton) findViewById(R.id.rbtn_b);
        rbtn_c = (RadioButton) findViewById(R.id.rbtn_c);
        bottom = (LinearLayout) findViewById(R.id.bottom);
        tv_order_num = (TextView) findViewById(R.id.tv_order_num);
        tv_monery = (TextView) findViewById(R.id.tv_monery);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        // This fragment handles the click itself; onClick finishes the activity for this image.
        clk_mImageView_left.setOnClickListener(this);

        a.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Here b is the checked state and hides the field b. The listener also fires when
                // the button is unchecked, so this guard reloads only for the newly checked one.
                if (b) {
                    flag = 1;
                    // F.DataType is updated before the reload starts, so the shared value always
                    // matches flag when the request goes out.
                    F.DataType = 1;
                    ClientFxList(type, flag);
                    // The group's background swaps to show which side is selected.
                    mRadioGroup.setBackgroundResource(R.drawable.sjd_bj_lefttuiguangdingdan_n);
                }
            }
        });
        b.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    flag = 2;
                    F.DataType = 2;
                    ClientFxList(type, flag);
                    mRadioGroup.setBackgroundResource(R.drawable.sjd_bj_righttuiguangdingdan_n);
                }
            }
        });

        rbtn_a.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Each bottom button sets its own type and reloads with whatever flag is
                    // current, so the two selections combine.
                    type = 1;
                    ClientFxList(type, flag);
                }
            }
        });

        rbtn_b.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    type = 2;
                    ClientFxList(type, flag);
                }
            }
        });

        rbtn_c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    type = 3;
                    ClientFxList(type, flag);
                }
            }
        });
        // An alpha of 204 out of 255 leaves the bottom bar about 80% opaque.
        bottom.getBackground().setAlpha(204);

    }

    public void loaddata() {
        ClientFxList(type, flag);
    }

    /**
     * type and flag widen from int to double for set; the values 1 to 3 are exact as doubles.
     */
    private void ClientFxList(double type, double flag) {
        // A new data format and request replace the previous ones on each call, then reload
        // fetches with them.
        mMPageListView.setDataFormat(new DfShujutongji());
        mMPageListView.setApiUpdate(ApisFactory.getApiMStoreFxList().set(type, flag));
        mMPageListView.reload();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clk_mImageView_left:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context ctx) {
        super.setActionBar(actionBar, ctx);
        // With the action bar gone, the layout's left image is the only back control, handled in
        // onClick.
        actionBar.setVisibility(View.GONE);
    }
}
