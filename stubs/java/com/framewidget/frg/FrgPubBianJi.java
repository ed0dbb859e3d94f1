// Small working replacement of the framewidget text editor: edits extra "data" up to "max"
// characters under the hint "hint" (optional height "height"); 保存 sends the text to the screen
// named by "from" with the code in "EDT", then closes.
package com.framewidget.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.ActionBar;

public class FrgPubBianJi extends MFragment {
    public EditText text;
    public TextView save;

    @Override
    protected void create(Bundle savedInstanceState) {
        text = new EditText(getContext());
        text.setHint(getActivity().getIntent().getStringExtra("hint"));
        text.setText(getActivity().getIntent().getStringExtra("data"));
        text.setGravity(Gravity.TOP);
        text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getActivity().getIntent().getIntExtra("max", Integer.MAX_VALUE))});
        int height = getActivity().getIntent().getIntExtra("height", 0);
        if (height > 0) {
            text.setMinHeight((int) (height * getResources().getDisplayMetrics().density));
        }
        FrameLayout frame = new FrameLayout(getContext());
        frame.setPadding(24, 24, 24, 24);
        frame.addView(text, new FrameLayout.LayoutParams(-1, -2));
        setContentView(frame);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        actionBar.setTitle(getActivity().getIntent().getStringExtra("hint"));
        save = new TextView(context);
        save.setText("保存");
        save.setTextSize(16);
        save.setPadding(24, 24, 24, 24);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Frame.HANDLES.sentAll(getActivity().getIntent().getStringExtra("from"),
                        getActivity().getIntent().getIntExtra("EDT", 0), text.getText().toString().trim());
                finish();
            }
        });
        actionBar.addView(save, new FrameLayout.LayoutParams(-2, -2, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
    }
}
