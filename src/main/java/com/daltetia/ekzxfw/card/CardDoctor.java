/*
 * A recycler card for one MDoctorInfo that keeps its own edit and selection flags, driven by
 * broadcasts. The constructor registers a receiver under "doctor_list": type 0 sets edit mode and,
 * when edit mode turns off, clears selection; type 1 sets selection; other types change neither
 * flag. Any broadcast then asks the adapter to refresh, and bind copies both flags into the Doctor
 * holder.
 */
package com.daltetia.ekzxfw.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.mdx.framework.broadcast.BIntent;
import com.mdx.framework.broadcast.BroadCast;
import com.mdx.framework.broadcast.OnReceiverListener;
import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.item.Doctor;
import com.daltetia.erkang.proto.MDoctorInfo;
import com.umeng.socialize.utils.DeviceConfig;

public class CardDoctor extends Card<Object> {
    /**
     * Each card registers its own receiver, so one broadcast sets these flags on every card that
     * has registered.
     */
    public boolean isSelected = false;
    public boolean isEdit = false;

    public CardDoctor (MDoctorInfo item){
        setItem(item);
        this.type = R.string.id_doctor;
        doctorListener();
    }

    private void doctorListener(){
        BroadCast.addReceiver(DeviceConfig.context, "doctor_list", "", "", new OnReceiverListener() {
            @Override
            public void onReceiver(Context context, BIntent bIntent) {
                switch (bIntent.type){
                    // 0: 切换编辑模式
                    case 0:
                        // bIntent.data must hold a Boolean for this unboxing cast.
                        isEdit = (Boolean) bIntent.data;
                        if (!isEdit) isSelected = false;
                        break;
                    // 1: 设置选中状态
                    case 1:
                        isSelected = (Boolean) bIntent.data;
                        break;
                    default:
                        break;
                }
                getAdapter().mnotifyDataSetChanged();
            }
        });
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int posion) {
        Doctor item = (Doctor)viewHolder;
        item.set(posion, this);
        item.setEditMode(isEdit);
        item.setSelected(isSelected);
        lastitem = null;
    }
}
