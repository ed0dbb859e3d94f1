/*
 * A feedback form. A text watcher limits the input box to 120 characters. The action bar's "提交"
 * button sends the text through the MFeedback API when it is not empty. The Feedback handler shows
 * a thank-you toast and closes the activity, but only on a successful reply.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.R;

public class FrgFeedback extends BaseFrg {

    private EditText et_content;// 反馈内容
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_feedback);
        // LoadingShow is set before initView, ahead of any request this page sends.
        LoadingShow=true;
        initView();
    }
    void initView() {
        et_content = (EditText) findViewById(R.id.et_content);
        et_content.addTextChangedListener(new TextWatcher() {
            // temp holds the latest text from onTextChanged so afterTextChanged can check its
            // length.
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                temp = s;
                System.out.println("s=" + s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int numb = 120 - s.length();
                selectionStart = et_content.getSelectionStart();
                selectionEnd = et_content.getSelectionEnd();
                // Over the limit, the character just before the cursor is removed. For example,
                // typing a 121st character at the end gives selectionStart = selectionEnd = 121,
                // and delete(120,121) takes it back off.
                if (temp.length() > 120) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    // setText runs this watcher again, but the text is now at the limit, so the
                    // check fails and there is no further recursion.
                    et_content.setText(s);
                    et_content.setSelection(tempSelection);
                    Helper.toast("您最多只能输入120个字",getContext());
                }
            }
        });
    }
    private void getFeedback(String dirStyle) {
        ApisFactory.getApiMFeedback().load(getActivity(), this, "Feedback", dirStyle);
    }

    public void Feedback(MRet ret, Son son) {
        // Success needs both a non-null MRet and error 0; otherwise the page stays open so the
        // user can try again.
        if (ret != null && son.getError() == 0) {
            Helper.toast("谢谢您的反馈意见", getContext());
            getActivity().finish();
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("意见反馈");
        mHeadlayout.setRText("提交");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is rejected. The text is sent without trimming, so spaces
                // alone count as content.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    Toast.makeText(getContext(), "请输入反馈内容", Toast.LENGTH_SHORT).show();
                }else {
                    getFeedback(et_content.getText().toString());
                }
            }
        });
    }

}
