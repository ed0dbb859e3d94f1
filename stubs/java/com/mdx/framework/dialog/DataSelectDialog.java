// Small working replacement of the mdx framework's three-level region picker (province, city,
// district) over an AddressChoose: three lists side by side; a tap chooses in its column.
package com.mdx.framework.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mdx.framework.utility.commons.AddressChoose;

import java.util.List;

public class DataSelectDialog extends Dialog {
    public final ListView first;
    public final ListView second;
    public final ListView third;
    public final Button ok;
    private final AddressChoose data;
    private OnSelected onSelected;

    public DataSelectDialog(Activity activity, AddressChoose data) {
        super(activity);
        this.data = data;
        LinearLayout lists = new LinearLayout(activity);
        first = column(lists);
        second = column(lists);
        third = column(lists);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(lists, new LinearLayout.LayoutParams(-1, (int) (240 * activity.getResources().getDisplayMetrics().density)));
        ok = new Button(activity);
        ok.setText("确定");
        root.addView(ok, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        show(first, data.provinces());
        fill();
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelected != null) {
                    onSelected.onSelected(DataSelectDialog.this, chosen(first), chosen(second), chosen(third));
                }
                dismiss();
            }
        });
    }

    private ListView column(LinearLayout parent) {
        ListView list = new ListView(getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent != third) {
                    fill();
                }
            }
        });
        parent.addView(list, new LinearLayout.LayoutParams(0, -1, 1));
        return list;
    }

    /** Lists the cities of the chosen province and the districts of the chosen city. */
    private void fill() {
        if (first.getCheckedItemPosition() < 0) {
            first.setItemChecked(0, true);
        }
        List<String> cities = data.cities(chosen(first));
        if (second.getAdapter() == null || !cities.contains(chosen(second))) {
            show(second, cities);
        }
        show(third, data.districts(chosen(first), chosen(second)));
    }

    private void show(ListView list, List<String> values) {
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, values));
        list.setItemChecked(0, true);
    }

    private static String chosen(ListView list) {
        return (String) list.getItemAtPosition(list.getCheckedItemPosition());
    }

    public void setOnSelected(OnSelected onSelected) {
        this.onSelected = onSelected;
    }

    public interface OnSelected {
        void onSelected(Dialog dialog, String first, String second, String third);
    }
}
