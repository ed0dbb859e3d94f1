package com.daltetia.ekzxfw.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.daltetia.ekzxfw.R;
import com.mdx.framework.Frame;

import java.util.List;

/**
 * A picker: a list of labels; a tap sends the chosen value, with the picker's code, to the screen
 * named by extra "from", and closes.
 */
public abstract class FrgChooseBase extends BaseFrg {
    public ListView lv_choose;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_choose_list);
        lv_choose = (ListView) findViewById(R.id.lv_choose);
        loaddata();
    }

    protected abstract void loaddata();

    protected void show(List<String> labels, final List<?> values, final int code) {
        lv_choose.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
        lv_choose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Frame.HANDLES.sentAll(getActivity().getIntent().getStringExtra("from"), code, values.get(position));
                finish();
            }
        });
    }
}
