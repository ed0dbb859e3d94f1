/*
 * Wraps an inflated tile whose photo field tells an empty tile (null) from a filled one. Tapping
 * an empty tile calls addPhoto on the given PhotoOperate, and the delete button passes the tile's
 * view and photo to hasRemove.
 */
package com.daltetia.ekzxfw.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daltetia.ekzxfw.R;
import com.mdx.framework.widget.MImageView;

/**
 * One photo tile: empty, a tap asks for a photo; filled, its delete button removes it.
 */
public class PhotoView {
    private final View view;
    private final MImageView iv_photo;
    private final ImageView iv_delete;
    private String photo;

    public PhotoView(Context context, final PhotoOperate operate) {
        // With a null parent, the layout root's own layout_ attributes are not applied at
        // inflation.
        view = LayoutInflater.from(context).inflate(R.layout.view_photo, null);
        iv_photo = (MImageView) view.findViewById(R.id.iv_photo);
        iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a photo is set the tap does nothing, so a filled tile cannot be replaced by
                // tapping it.
                if (photo == null) {
                    operate.addPhoto();
                }
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tile neither clears photo nor hides itself; the PhotoOperate decides what
                // removal does.
                operate.hasRemove(view, photo);
            }
        });
    }

    public View getView() {
        return view;
    }

    /** Shows a local photo. */
    public void setPhoto(String path) {
        // photo keeps the bare path, e.g. "/a.jpg", while the image view gets "file:/a.jpg".
        show(path, "file:" + path);
    }

    /** Shows a photo already on the server. */
    public void setPhotoId(String id) {
        show(id, id);
    }

    private void show(String photo, String obj) {
        this.photo = photo;
        iv_photo.setObj(obj);
        iv_delete.setVisibility(View.VISIBLE);
    }

    public interface PhotoOperate {
        void hasRemove(View photoView, String photo);

        void addPhoto();
    }
}
