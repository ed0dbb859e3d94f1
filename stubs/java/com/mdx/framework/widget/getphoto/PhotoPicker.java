// Small working replacement of the mdx framework's photo picking: opens the system picker
// (ACTION_GET_CONTENT, image/*) from a headless fragment, copies each picked image to a local
// file and hands the paths back; the single-photo callback is called only when a photo was picked.
package com.mdx.framework.widget.getphoto;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PhotoPicker extends Fragment {
    private static final int PICK = 0x7e12;
    private int max;
    private PopUpdataPhoto.OnReceiverPhoto one;
    private PopUpdataPhoto.OnReceiverPhotos many;

    /** Opens the picker for at most max photos; exactly one of the callbacks is given. */
    public static void pick(Context context, int max, PopUpdataPhoto.OnReceiverPhoto one, PopUpdataPhoto.OnReceiverPhotos many) {
        PhotoPicker picker = new PhotoPicker();
        picker.max = max;
        picker.one = one;
        picker.many = many;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(picker, "photo").commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        startActivityForResult(Intent.createChooser(intent, "选择图片"), PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (requestCode == PICK && resultCode == Activity.RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris.subList(0, Math.min(max, uris.size()))) {
                String path = copy(uri);
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (many != null) {
            many.onReceiverPhoto(paths);
        } else if (!paths.isEmpty()) {
            one.onReceiverPhoto(paths.get(0), 0, 0);
        }
    }

    private String copy(Uri uri) {
        File file = new File(getContext().getCacheDir(), "photo_" + UUID.randomUUID() + ".jpg");
        try (InputStream in = getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
