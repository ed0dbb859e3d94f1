/*
 * A recycler card for one MMedicalRecord that also owns an optional RecordPlayer for the record's
 * voice. getplay builds the player lazily from BaseConfig.getUri() + "/download/" + voiceid and
 * forwards its callbacks to whichever listener is currently set, and completion also clears
 * ischecked. bind clears listener before calling item.set, so a listener from an earlier binding
 * no longer receives callbacks. pause and destroy act only if a player exists.
 */
package com.daltetia.ekzxfw.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.daltetia.common.proto.MMedicalRecord;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.item.ItemMoreCase;
import com.daltetia.ekzxfw.util.RecordPlayer;

public class CardItemMoreCase extends Card<MMedicalRecord> {
    public boolean ischecked = false;
    public RecordPlayer player;
    public CardItemMoreCase(MMedicalRecord item){
        setItem(item);
        type = R.string.id_itemmorecase;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int posion) {
        ItemMoreCase item = (ItemMoreCase)viewHolder;
        listener = null;
        item.set(posion, this);
        lastitem = null;
    }

    public RecordPlayer.PlayerListener listener;

    public RecordPlayer getplay(final Context context, String voiceid) {
        // Later calls reuse the existing player whatever voiceid they pass: getplay(ctx, "a") then
        // getplay(ctx, "b") both return the player for "a" until destroy sets it to null.
        if (player == null) {
            player = new RecordPlayer(context, BaseConfig.getUri() + "/download/" + voiceid, new RecordPlayer.PlayerListener() {
                @Override
                public void completion() {
                    ischecked = false;
                    if (listener != null) listener.completion();
                }

                @Override
                public void onPause() {
                    if (listener != null) listener.onPause();
                }

                @Override
                public void playing(int sec) {
                    if (listener != null) listener.playing(sec);
                }
            });
        }
        return player;
    }

    public void pause(){
        if (player!=null && player.isPlaying()){
            player.pause();
            ischecked = false;
        }
    }

    public void destroy(){
        if (player != null) {
            player.destroy();
            // With player null, the next getplay builds a fresh one.
            player = null;
        }
    }
}
