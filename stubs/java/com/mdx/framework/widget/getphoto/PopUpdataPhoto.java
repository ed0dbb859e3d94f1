// Small working replacement of the mdx framework's photo callbacks: the local paths of picked photos.
package com.mdx.framework.widget.getphoto;

import java.util.ArrayList;

public class PopUpdataPhoto {

    public interface OnReceiverPhoto {
        /** A null path means no photo was picked. */
        void onReceiverPhoto(String path, int width, int height);
    }

    public interface OnReceiverPhotos {
        void onReceiverPhoto(ArrayList<String> paths);
    }
}
