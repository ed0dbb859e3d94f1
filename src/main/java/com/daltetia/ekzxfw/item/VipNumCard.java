/*
 * Binds one count card to a list row with the same set of actions as VipMoneyCard. It differs in
 * showing the balance as a whole number of uses and in recording a use directly from the row. The
 * 消费 button opens NumVipCutDialog; the staff and count chosen there go into a consumption request
 * whose reply is handled by cutBack. Like a successful recharge, cutBack broadcasts message 10 to
 * FrgVipNumCardList so the list reloads. The validity button instead changes the flag on the card
 * held in acted and redraws through the adapter. The edit and usage screens are opened with type
 * 1.
 */
package com.daltetia.ekzxfw.item;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.daltetia.common.proto.MSStaff;
import com.daltetia.common.proto.MVipCard;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.card.CardVipNumCard;
import com.daltetia.ekzxfw.dialog.CancelVipCardDialog;
import com.daltetia.ekzxfw.dialog.NumVipCutDialog;
import com.daltetia.ekzxfw.dialog.RechargeVipDialog;
import com.daltetia.ekzxfw.frg.FrgCaseList;
import com.daltetia.ekzxfw.frg.FrgEditVipCard;
import com.daltetia.ekzxfw.frg.FrgVipUseList;

import io.rong.imkit.RongIM;

public class VipNumCard extends BaseItem {
    public TextView tv_code;
    public ImageView iv_go_detail;
    public TextView tv_nickname;
    public TextView tv_money;
    public TextView tv_type;
    public TextView tv_time;
    public TextView tv_chongzhi;
    public TextView tv_xiaofei;
    public TextView tv_xiugai;
    public TextView tv_binli;
    public TextView tv_shixiao;
    public TextView tv_num;
    public ImageView iv_liaotian;

    public VipNumCard(View item, Context context) {
        super(item);
        this.context = context;
        initView();
    }

    @SuppressLint("InflateParams")
    public static VipNumCard getView(Context context, ViewGroup parent) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (parent == null) {
            view = inflater.inflate(R.layout.item_vip_num_card, null);
        } else {
            view = inflater.inflate(R.layout.item_vip_num_card, parent, false);
        }
        return new VipNumCard(view, context);
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        tv_code = (TextView) findViewById(R.id.tv_code);
        iv_go_detail = (ImageView) findViewById(R.id.iv_go_detail);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_chongzhi = (TextView) findViewById(R.id.tv_chongzhi);
        tv_xiaofei = (TextView) findViewById(R.id.tv_xiaofei);
        tv_xiugai = (TextView) findViewById(R.id.tv_xiugai);
        tv_binli = (TextView) findViewById(R.id.tv_binli);
        tv_shixiao = (TextView) findViewById(R.id.tv_shixiao);
        tv_num = (TextView) findViewById(R.id.tv_num);
        iv_liaotian = (ImageView) findViewById(R.id.iv_liaotian);
    }

    /** The card whose validity request is out. */
    private MVipCard acted;

    //    计次卡显示次
    public void set(int posion, CardVipNumCard card) {
        // card is set first since cutBack reads it after its request returns; validCancel and
        // validRecover flip the card kept in acted when the request was sent.
        this.card = card;
        final MVipCard item = (MVipCard) card.item;
        tv_code.setText("卡号：" + item.id);
        tv_nickname.setText(item.userName);
        // The discount field is shown raw after 类型, with no 折 suffix and no empty check, unlike
        // the balance-card row.
        tv_type.setText("类型：" + item.discount);
        tv_time.setText("到期时间：" + (TextUtils.isEmpty(item.deadline) ? "" : item.deadline));
        // The cast truncates toward zero, so "7.0" shows 7 and "3.9" shows 3; parseFloat throws
        // when the balance is not a number.
        tv_num.setText((int) Float.parseFloat(item.balance) + "");
        // Any value other than "1" or "0" leaves the button's text and listener from the previous
        // bind.
        switch (item.isValid) {
            case "1":
                tv_shixiao.setText("失效");
                tv_shixiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CancelVipCardDialog cancelVipCardDialog = new CancelVipCardDialog(context, new CancelVipCardDialog.DialogResult() {
                            @Override
                            public void commit() {
                                acted = item;
                                // 0d marks the card invalid, matching the "0" that validCancel
                                // writes on success.
                                ApisFactory.getApiMVipCardValid().load(context, VipNumCard.this, "validCancel", item.id, 0d);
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
                        // Restoring is sent on the first tap with 1d, without a confirmation
                        // dialog.
                        ApisFactory.getApiMVipCardValid().load(context, VipNumCard.this, "validRecover", item.id, 1d);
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
                        // The recharge dialog is given only the card id; on success the list is
                        // reloaded instead of this row being updated.
                        Frame.HANDLES.sentAll("FrgVipNumCardList", 10, null);//更新列表，通知FrgVipNumCardList
                    }
                });
                rechargeVipDialog.show();
            }
        });
        tv_xiaofei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NumVipCutDialog numVipCutDialog = new NumVipCutDialog(context, new NumVipCutDialog.DialogResult() {
                    @Override
                    public void result(MSStaff staff, double count) {
                        // The request carries the staff member's id, the count chosen in the
                        // dialog and the card id, and names cutBack to receive the reply.
                        ApisFactory.getApiMConsumption().load(context, VipNumCard.this, "cutBack", staff.id, count, item.id);
                    }
                });
                numVipCutDialog.show();
            }
        });
        tv_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //0余额1计次
                Helper.startActivity(context, FrgEditVipCard.class, TitleAct.class, "data", item, "type", 1);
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
                // The usage list gets the card id, a title made of the holder's name plus 会员卡, and
                // type 1, where the balance-card row sends 0.
                Helper.startActivity(context, FrgVipUseList.class, TitleAct.class, "id", item.id, "title", item.userName + "会员卡", "type", 1);
            }
        }));
        iv_liaotian.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.getInstance().startPrivateChat(context, item.userId, item.userName);
            }
        }));
    }

    //    消费返回
    public void cutBack(MRet mRet, Son son) {
        // The local balance is not reduced here; the new count appears only after
        // FrgVipNumCardList reloads on the broadcast.
        if (mRet.code == 0) {
            Helper.toast("消费成功", context);
            Frame.HANDLES.sentAll("FrgVipNumCardList", 10, null);
        } else {
            Helper.toast(mRet.msg, context);
        }
    }

    //    失效
    public void validCancel(MRet mRet, Son son) {
        // On code 0 the flag on the card the request was sent for becomes "0", so after the redraw
        // its button reads 还原. Any other code shows the server's message.
        if (mRet.code == 0) {
            acted.isValid = "0";
            card.getAdapter().mnotifyDataSetChanged();
        } else {
            Helper.toast(mRet.msg, context);
        }
    }

    //    还原
    public void validRecover(MRet mRet, Son son) {
        // Sets the flag back to "1" on success, so the button reads 失效 again after the redraw.
        if (mRet.code == 0) {
            acted.isValid = "1";
            card.getAdapter().mnotifyDataSetChanged();
        } else {
            Helper.toast(mRet.msg, context);
        }
    }
}
