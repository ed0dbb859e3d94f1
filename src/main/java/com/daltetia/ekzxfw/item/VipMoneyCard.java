/*
 * Binds one member card to a list row and wires every action on it. A type of "1" gets the
 * balance-card labels (余额, 元), and any other type gets the count-card labels (剩余, 次); the balance
 * itself is shown exactly as sent. The validity button gets its reply in validCancel or
 * validRecover on this object, which flip the flag locally and redraw through the adapter.
 * Recharging instead broadcasts to FrgVipMoneyCardList so the whole list reloads. The other
 * buttons open the consumption, edit and case screens, a row click opens the usage list, and the
 * chat icon starts a RongIM private chat with the card holder.
 */
package com.daltetia.ekzxfw.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MVipCard;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.card.CardVipMoneyCard;
import com.daltetia.ekzxfw.dialog.CancelVipCardDialog;
import com.daltetia.ekzxfw.dialog.RechargeVipDialog;
import com.daltetia.ekzxfw.frg.FrgCaseList;
import com.daltetia.ekzxfw.frg.FrgEditVipCard;
import com.daltetia.ekzxfw.frg.FrgVipMoneyGoods;
import com.daltetia.ekzxfw.frg.FrgVipUseList;

import io.rong.imkit.RongIM;

public class VipMoneyCard extends BaseItem {
    public TextView tv_code;
    public ImageView iv_go_detail;
    public TextView tv_nickname;
    public TextView tv_type;
    public TextView tv_time;
    public TextView tv_chongzhi;
    public TextView tv_xiaofei;
    public TextView tv_xiugai;
    public TextView tv_binli;
    public TextView tv_shixiao;
    public TextView tv_money;
    public TextView tv_aa;
    public TextView tv_bb;
    public ImageView iv_liaotian;

    public VipMoneyCard(View item, Context context) {
        super(item);
        this.context = context;
        initView();
    }

    @SuppressLint("InflateParams")
    public static VipMoneyCard getView(Context context, ViewGroup parent) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (parent == null) {
            view = inflater.inflate(R.layout.item_vip_money_card, null);
        } else {
            view = inflater.inflate(R.layout.item_vip_money_card, parent, false);
        }
        return new VipMoneyCard(view, context);
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        tv_code = (TextView) findViewById(R.id.tv_code);
        iv_go_detail = (ImageView) findViewById(R.id.iv_go_detail);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_chongzhi = (TextView) findViewById(R.id.tv_chongzhi);
        tv_xiaofei = (TextView) findViewById(R.id.tv_xiaofei);
        tv_xiugai = (TextView) findViewById(R.id.tv_xiugai);
        tv_binli = (TextView) findViewById(R.id.tv_binli);
        tv_shixiao = (TextView) findViewById(R.id.tv_shixiao);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_aa = (TextView) findViewById(R.id.tv_aa);
        tv_bb = (TextView) findViewById(R.id.tv_bb);
        iv_liaotian = (ImageView) findViewById(R.id.iv_liaotian);
    }

    /** The card whose validity request is out. */
    private MVipCard acted;

    /**
     * The listeners capture item, so each bind rewires them, and validCancel and validRecover flip
     * the card that was acted on, kept in acted, even when the row was rebound meanwhile.
     */
    public void set(int posion, CardVipMoneyCard card) {
        this.card = card;
        final MVipCard item = (MVipCard) card.item;
        // Only a card with type "1" is read as a balance card; every other value falls through to
        // the count-card labels.
        if (item.type.equals("1")) {
            tv_code.setText("余额卡卡号：" + item.id);
            tv_aa.setText("余额");
            tv_bb.setText("元");
        } else {
            tv_code.setText("计次卡卡号：" + item.id);
            tv_aa.setText("剩余");
            tv_bb.setText("次");
        }
        tv_nickname.setText(item.userName);
        // isEmpty also covers null, so a missing discount shows 无. A discount of "8.5" shows
        // 可享受折扣：8.5折 with the number part in red, because Html.fromHtml turns the font tag into
        // styled text.
        if (TextUtils.isEmpty(item.discount)) {
            tv_type.setText("可享受折扣：无");
        } else {
            tv_type.setText(Html.fromHtml("可享受折扣：<font color='#ff4f39'>" + item.discount + "折</font>"));
        }
        // Plain concatenation would print "null" for a missing deadline, so an empty string is put
        // in instead.
        tv_time.setText("到期时间：" + (TextUtils.isEmpty(item.deadline) ? "" : item.deadline));
        tv_money.setText(item.balance);
        // Only "1" and "0" set the button, so any other value leaves the text and listener from
        // the row's previous bind.
        switch (item.isValid) {
            case "1":
                tv_shixiao.setText("失效");
                tv_shixiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Invalidating asks for confirmation first and sends the request only on
                        // commit. Restoring, below, sends its request on the first tap.
                        CancelVipCardDialog cancelVipCardDialog = new CancelVipCardDialog(context, new CancelVipCardDialog.DialogResult() {
                            @Override
                            public void commit() {
                                acted = item;
                                // 0d asks for the card to be made invalid, matching the "0" that
                                // validCancel writes on success.
                                ApisFactory.getApiMVipCardValid().load(context, VipMoneyCard.this, "validCancel", item.id, 0d);
                            }
                        });
                        cancelVipCardDialog.show();
                    }
                });
                break;
            case "0":
                tv_shixiao.setText("还原");
                tv_shixiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        acted = item;
                        // 1d restores the card, matching the "1" that validRecover writes on
                        // success.
                        ApisFactory.getApiMVipCardValid().load(context, VipMoneyCard.this, "validRecover", item.id, 1d);
                    }
                });
                break;
        }
        tv_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeVipDialog rechargeVipDialog = new RechargeVipDialog(context, item.id, new RechargeVipDialog.DialogResult() {
                    @Override
                    public void success() {
                        // A recharge changes the balance on the server, so the whole list is
                        // reloaded through broadcast message 10 rather than edited in place.
                        Frame.HANDLES.sentAll("FrgVipMoneyCardList", 10, null);//更新列表，通知FrgVipMoneyCardList
                    }
                });
                rechargeVipDialog.show();
            }
        });
        tv_xiaofei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(context, FrgVipMoneyGoods.class, TitleAct.class, "card", item);
            }
        });
        // The edit screen gets type 0 here; VipNumCard opens the same screen with type 1.
        tv_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//            0余额1计次
                Helper.startActivity(context, FrgEditVipCard.class, TitleAct.class, "data", item, "type", 0);
            }
        });
        tv_binli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(context, FrgCaseList.class, TitleAct.class, "id", item.id);
            }
        });
        itemView.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is the holder's name followed by 会员卡. The type is 0 here, where
                // VipNumCard passes 1.
                Helper.startActivity(context, FrgVipUseList.class, TitleAct.class, "id", item.id, "title", item.userName + "会员卡", "type", 0);
            }
        }));
        iv_liaotian.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat is opened with the holder's userId and userName, not with the card id.
                RongIM.getInstance().startPrivateChat(context, item.userId, item.userName);
            }
        }));
    }

    /**
     * On code 0 sets the local flag to "0" and redraws through the adapter, so the button becomes
     * 还原 without reloading the list; otherwise the server message is toasted.
     */
    public void validCancel(MRet mRet, Son son) {
        if (mRet.code == 0) {
            acted.isValid = "0";
            card.getAdapter().mnotifyDataSetChanged();
        } else {
            Helper.toast(mRet.msg, context);
        }
    }

    /**
     * Mirror of validCancel: on code 0 the flag becomes "1", so after the redraw the button reads
     * 失效 again.
     */
    public void validRecover(MRet mRet, Son son) {
        if (mRet.code == 0) {
            acted.isValid = "1";
            card.getAdapter().mnotifyDataSetChanged();
        } else {
            Helper.toast(mRet.msg, context);
        }
    }
}
