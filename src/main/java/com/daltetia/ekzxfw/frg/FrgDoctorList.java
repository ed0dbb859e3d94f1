/*
 * Lists technicians in a paged recycler view and switches between browse and edit modes. The
 * action bar's right text toggles isEditMode; setMode then relabels it, shows either the add
 * button or the edit bar, and broadcasts the mode on "doctor_list" with code 0, while the
 * select-all box broadcasts code 1 with its checked state. Delete joins the ids of selected
 * CardDoctor cards into one comma-separated string; its reply leaves edit mode and reloads.
 * Message 10 also reloads.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.broadcast.BIntent;
import com.mdx.framework.broadcast.BroadCast;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.pagerecycleview.MRecyclerView;
import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.mdx.framework.widget.pagerecycleview.ada.CardAdapter;
import com.mdx.framework.widget.pagerecycleview.widget.OnPageSwipListener;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.card.CardDoctor;
import com.daltetia.ekzxfw.dataformat.DfDoctor;
import com.daltetia.erkang.proto.MDoctorInfo;

import java.util.List;

public class FrgDoctorList extends BaseFrg {

    /**
     * Starts false, so the screen opens in browse mode.
     */
    private boolean isEditMode = false;

    public MRecyclerView rv;
    public TextView tv_add;
    public RelativeLayout rl_edit;
    public CheckBox cb_all;
    public TextView tv_del;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_doctor_list);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
        tv_del.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built by scanning the adapter's cards, since the selection lives on each
                // CardDoctor.
                String ids = "";
                List<Card<?>> list = ((CardAdapter) rv.getMAdapter()).getList();
                for (Card<?> card : list) {
                    if (card instanceof CardDoctor) {
                        CardDoctor cardDoctor = (CardDoctor) card;
                        if (cardDoctor.isSelected) {
                            MDoctorInfo doctor = (MDoctorInfo) cardDoctor.item;
                            // Avoids a leading comma: ids "a" then "b" give "a,b".
                            if (TextUtils.isEmpty(ids)) {
                                ids = doctor.id;
                            } else {
                                ids += ("," + doctor.id);
                            }
                        }
                    }
                }
                // With nothing selected no request is sent.
                if (!TextUtils.isEmpty(ids)) {
                    ApisFactory.getApiMDelDoctor().load(getContext(), FrgDoctorList.this, "delDoctorsBack", ids);
                }
            }
        }));
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Code 1 carries the select-all state; code 0 in setMode carries the mode.
                BroadCast.PostBroad(new BIntent("doctor_list", "", "", 1, isChecked));
            }
        });
        tv_add.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgEditDoctor.class, TitleAct.class);
            }
        }));
    }

    private void findVMethod() {
        rv = (MRecyclerView) findViewById(R.id.rv);
        // The add button is bound to the tv_commit view id.
        tv_add = (TextView) findViewById(R.id.tv_commit);
        rl_edit = (RelativeLayout) findViewById(R.id.rl_edit);
        cb_all = (CheckBox) findViewById(R.id.cb_all);
        tv_del = (TextView) findViewById(R.id.tv_del);
    }

    public void loaddata() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The paging listener pairs the list API, queried with an empty string, with DfDoctor to
        // turn replies into cards.
        rv.setOnSwipLoadListener(new OnPageSwipListener(getContext(), ApisFactory.getApiMDoctorInfoList().set(""), new DfDoctor()));
        // Starts the first page load.
        rv.pullLoad();
    }

    public void delDoctorsBack(MRet ret, Son son) {
        Helper.toast("删除成功", getContext());
        // Leaving edit mode before reload keeps the bar hidden and the select-all box reset for
        // the fresh list.
        isEditMode = false;
        setMode();
        rv.reload();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("技师列表");
        // Called here because mHeadlayout must exist before the right-hand text can be set.
        setMode();
        mHeadlayout.getmTextView_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEditMode = !isEditMode;
                setMode();
            }
        });
    }

    /**
     * Both branches broadcast so listeners always receive the current mode.
     */
    private void setMode() {
        if (isEditMode) {
            mHeadlayout.setRText("完成");
            tv_add.setVisibility(View.GONE);
            rl_edit.setVisibility(View.VISIBLE);
            BroadCast.PostBroad(new BIntent("doctor_list", "", "", 0, isEditMode));
        } else {
            mHeadlayout.setRText("编辑");
            tv_add.setVisibility(View.VISIBLE);
            rl_edit.setVisibility(View.GONE);
            BroadCast.PostBroad(new BIntent("doctor_list", "", "", 0, isEditMode));
            // Unchecking fires cb_all's listener only when it was checked, which then broadcasts
            // code 1 with false.
            cb_all.setChecked(false);
        }
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        // Any other message number is ignored.
        if (what == 10) {
            rv.reload();
        }
    }
}
