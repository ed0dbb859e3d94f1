/*
 * Shows one recharge rule as a list row, with the MAddLevel's amount and discount as text, and
 * lets the user delete or edit it. Deleting sends an update-level request that names delRule as
 * the method to receive the reply. Editing opens EditRechargeRuleDialog on the same MAddLevel.
 * Once either path succeeds, it broadcasts message 10 to FrgRechargeSetting so that screen reloads
 * its rules; the row does not change itself.
 */
package com.daltetia.ekzxfw.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MAddLevel;
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.card.CardRechargeRule;
import com.daltetia.ekzxfw.dialog.EditRechargeRuleDialog;

//充值规则
public class RechargeRule extends BaseItem {
    public TextView tv_name;
    public TextView tv_content;
    public TextView tv_del;
    public RelativeLayout rl_item;

    public RechargeRule(View item, Context context) {
        super(item);
        this.context = context;
        initView();
    }

    @SuppressLint("InflateParams")
    public static RechargeRule getView(Context context, ViewGroup parent) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (parent == null) {
            view = inflater.inflate(R.layout.item_recharge_rule, null);
        } else {
            view = inflater.inflate(R.layout.item_recharge_rule, parent, false);
        }
        return new RechargeRule(view, context);
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_del = (TextView) findViewById(R.id.tv_del);
        rl_item = (RelativeLayout) findViewById(R.id.rl_item);
    }

    /**
     * Both listeners are replaced on every bind and capture the MAddLevel of that bind, so a
     * recycled row acts on the rule it currently shows.
     */
    public void set(int posion, CardRechargeRule card) {
        this.card = card;
        final MAddLevel mAddLevel = (MAddLevel) card.item;
        // An amount of "100" with a discount of "9" reads 充值100元 and 享受9折.
        tv_name.setText("充值" + mAddLevel.money + "元");
        tv_content.setText("享受" + mAddLevel.discount + "折");
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The method name string must stay in step with delRule below. The request is sent
                // on the first tap, with no confirmation step.
                ApisFactory.getApiMUpdateLevel().load(context, RechargeRule.this, "delRule", mAddLevel.id, null, null, 1.0d);
            }
        });
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditRechargeRuleDialog dialog = new EditRechargeRuleDialog(context, mAddLevel, new EditRechargeRuleDialog.DialogResult() {
                    @Override
                    public void success() {
                        Frame.HANDLES.sentAll("FrgRechargeSetting", 10, null);//更新充值规则，通知FrgRechargeSetting
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Code 0 means the rule was deleted, and the list is refreshed through the broadcast rather
     * than by removing this row. Any other code shows the server's message and leaves the list as
     * it is.
     */
    public void delRule(MRet mRet, Son son) {
        if (mRet.code == 0) {
            Helper.toast("删除成功", context);
            Frame.HANDLES.sentAll("FrgRechargeSetting", 10, null);//更新充值规则，通知FrgRechargeSetting
        } else {
            Helper.toast(mRet.msg, context);
        }
    }
}
