// Small working replacement of the mdx framework's multiple photo screen: picks at most extra "Max"
// photos and returns their local paths as extra "data" (a list), or no result when none is picked.
package com.mdx.framework.frg.multiplephoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;

import java.util.ArrayList;

public class MultiplePhotoSelect extends MFragment {

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(new View(getContext()));
        Helper.getPhotos(getContext(), new PopUpdataPhoto.OnReceiverPhotos() {
            @Override
            public void onReceiverPhoto(ArrayList<String> paths) {
                if (!paths.isEmpty()) {
                    getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("data", paths));
                }
                finish();
            }
        }, getActivity().getIntent().getIntExtra("Max", 9));
    }
}
