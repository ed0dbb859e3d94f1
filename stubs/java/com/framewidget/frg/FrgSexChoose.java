// Small working replacement of the framewidget sex picker: sends the chosen label "男" or "女" to
// the screen named by extra "from" with code 100, then closes.
package com.framewidget.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.ActionBar;

public class FrgSexChoose extends MFragment {
    public TextView male;
    public TextView female;

    @Override
    protected void create(Bundle savedInstanceState) {
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        male = row(rows, "男");
        female = row(rows, "女");
        setContentView(rows);
    }

    private TextView row(LinearLayout rows, final String label) {
        TextView row = new TextView(getContext());
        row.setText(label);
        row.setTextSize(16);
        row.setPadding(40, 36, 40, 36);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Frame.HANDLES.sentAll(getActivity().getIntent().getStringExtra("from"), 100, label);
                finish();
            }
        });
        rows.addView(row);
        return row;
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        actionBar.setTitle("选择性别");
    }
}
