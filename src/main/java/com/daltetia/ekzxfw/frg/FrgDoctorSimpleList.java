/*
 * Loads the staff list from the server when the screen is created and shows each staff member's
 * name in a plain list. Tapping a row sets the hosting activity's result to RESULT_OK with that
 * staff object and closes the screen. The load's reply is routed to the method named by the string
 * passed to load, so doctorsBack's name and parameters must match that string.
 */
package com.daltetia.ekzxfw.frg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MSStaff;
import com.daltetia.common.proto.MSStaffList;
import com.daltetia.ekzxfw.R;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a technician: the chosen MSStaff goes back to the caller as extra "doctor".
 */
public class FrgDoctorSimpleList extends BaseFrg {
    public ListView lv_doctor;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_doctor_simple_list);
        lv_doctor = (ListView) findViewById(R.id.lv_doctor);
        ApisFactory.getApiMSStaffList().load(getContext(), this, "doctorsBack");
    }

    /**
     * Reply handler for the load started in create; the list and its click handler are only set up
     * once this arrives.
     */
    public void doctorsBack(final MSStaffList data, Son son) {
        List<String> names = new ArrayList<>();
        for (MSStaff staff : data.list) {
            names.add(staff.name);
        }
        lv_doctor.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        lv_doctor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes data.list directly, because names was built from that list
                // in the same order, one entry per staff member.
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("doctor", data.list.get(position)));
                finish();
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("选择技师");
    }
}
