/*
 * Shows a paged list in an MRecyclerView whose rows come from DfItemShoukuan. loaddata sends one
 * list request with startDate and endDate, which start as null. It then installs an
 * OnPageSwipListener over the same API with those dates and pulls the first page. The header's
 * right text opens a DateScanDialog. Choosing a range stores it and reinstalls the listener with
 * the new dates, while cancelling reinstalls it with no dates.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.pagerecycleview.MRecyclerView;
import com.mdx.framework.widget.pagerecycleview.widget.OnPageSwipListener;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dataformat.DfItemShoukuan;
import com.daltetia.ekzxfw.dialog.DateScanDialog;

public class FrgShoukuanList extends BaseFrg {
    private DateScanDialog dateScanDialog;
    private String endDate;
    public MRecyclerView rv;
    private String startDate;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shoukuan_list);

        initView();

        loaddata();
    }

    private void initView() {
        findVMethod();

    }

    private void findVMethod() {
        rv = (MRecyclerView) findViewById(R.id.rv);
    }

    public void loaddata() {
        ApisFactory.getApiMReceivablesList().load(getContext(), this, "listBack", startDate, endDate);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setOnSwipLoadListener(new OnPageSwipListener(getContext(),
                ApisFactory.getApiMReceivablesList().set(startDate, endDate), new DfItemShoukuan()));
        // Called after the listener is installed, so the pull uses the dates just passed to set.
        rv.pullLoad();
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("收款明细");
        mHeadlayout.setRText("筛选");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created on the first tap and reused afterwards, so its two
                // callbacks are attached only once.
                if (null == dateScanDialog) {
                    dateScanDialog = new DateScanDialog(getContext(), new DateScanDialog.DialogResult() {
                        @Override
                        public void result(String start, String end) {
                            // Storing the range in the fields lets a later call to loaddata reuse
                            // it.
                            startDate = start;
                            endDate = end;
                            // A new listener replaces the old one, so paging restarts from the
                            // chosen range before pullLoad reloads.
                            rv.setOnSwipLoadListener(new OnPageSwipListener(getContext(),
                                    ApisFactory.getApiMReceivablesList().set(startDate,
                                            endDate), new DfItemShoukuan()));
                            rv.pullLoad();
                        }
                    });
                    dateScanDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // set() with no arguments drops the date filter for this load, but
                            // startDate and endDate keep their last values.
                            rv.setOnSwipLoadListener(new OnPageSwipListener(getContext(),
                                    ApisFactory.getApiMReceivablesList().set(),
                                    new DfItemShoukuan()));
                            rv.pullLoad();
                        }
                    });
                }
                dateScanDialog.show();
            }
        });
    }
}
