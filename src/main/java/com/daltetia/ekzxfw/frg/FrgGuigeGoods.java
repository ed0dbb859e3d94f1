/*
 * Gathers spec entries from the shared list F.data into up to three groups, matching each entry's
 * title against the titleOne, titleTwo and titleThree intent extras. The grouping runs once in
 * create, after initView has bound the views, wired the header's back action and set btn_next's
 * click handler.
 */
package com.daltetia.ekzxfw.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.view.GuiGeData;
import com.daltetia.ekzxfw.view.Headlayout;

import java.util.ArrayList;
import java.util.List;

// 规格和商品
public class FrgGuigeGoods extends BaseFrg {


    public MPageListView lv_son_goods;
    public Button btn_next;
    public Headlayout head;

    private List<GuiGeData> data1 = new ArrayList<>();
    private List<GuiGeData> data2 = new ArrayList<>();
    private List<GuiGeData> data3 = new ArrayList<>();
    private String titleOne;
    private String titleTwo;
    private String titleThree;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_guige_goods);
        titleOne = getActivity().getIntent().getStringExtra("titleOne");
        titleTwo = getActivity().getIntent().getStringExtra("titleTwo");
        titleThree = getActivity().getIntent().getStringExtra("titleThree");
        initView();
        loaddata();
    }

    private void initView() {
        lv_son_goods = (MPageListView) findViewById(R.id.lv_son_goods);
        btn_next = (Button) findViewById(R.id.btn_next);
        head = (Headlayout) findViewById(R.id.head);

        head.setTitle("规格设置");
        head.setLeftBackground(R.drawable.bt_back_n);
        head.setGoBack(getActivity());
        btn_next.setOnClickListener(this);
    }

    public void loaddata() {
        // Each entry goes only into the first group whose title matches, because of the else-if
        // chain. The contains check skips an entry already in that group, so an entry listed twice
        // is kept once.
        for (int i = 0; i < F.data.size(); i++) {
            if (titleOne.equals(F.data.get(i).getTitle())) {
                if (!data1.contains(F.data.get(i)))
                    data1.add(F.data.get(i));
            } else if (titleTwo.equals(F.data.get(i).getTitle())) {
                if (!data2.contains(F.data.get(i)))
                    data2.add(F.data.get(i));
            } else if (titleThree.equals(F.data.get(i).getTitle())) {
                if (!data3.contains(F.data.get(i)))
                    data3.add(F.data.get(i));
            }
        }
        // The depth is chosen from which titles are present: titleTwo without titleThree means two
        // groups, any titleThree means three, and otherwise only data1 is used.
        if (!TextUtils.isEmpty(titleTwo) && TextUtils.isEmpty(titleThree)) {
            for (int i = 0; i < data1.size(); i++) {
                for (int j = 0; j < data2.size(); j++) {
                }
            }
        } else if (!TextUtils.isEmpty(titleThree)) {
            for (int i = 0; i < data1.size(); i++) {
                for (int j = 0; j < data2.size(); j++) {
                    for (int z = 0; z < data3.size(); z++) {
                    }
                }
            }
        } else {
            for (int i = 0; i < data1.size(); i++) {
            }

        }
        List<GuiGeData> mlist = new ArrayList<>();


    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {

        }
    }
}
