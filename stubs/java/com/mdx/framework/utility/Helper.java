// Small working replacement of the mdx framework's Helper, written from the app's calls.
package com.mdx.framework.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.widget.getphoto.PhotoPicker;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;

import java.io.Serializable;

public class Helper {

    public static void toast(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Opens act hosting frg; each key/value pair goes into the intent by the value's type. */
    public static void startActivity(Context context, Class<?> frg, Class<?> act, Object... keyValues) {
        Intent intent = intent(context, frg, act, keyValues);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, int requestCode, Class<?> frg, Class<?> act, Object... keyValues) {
        activity.startActivityForResult(intent(activity, frg, act, keyValues), requestCode);
    }

    private static Intent intent(Context context, Class<?> frg, Class<?> act, Object... keyValues) {
        Intent intent = new Intent(context, act);
        intent.putExtra(MActivityActionbar.FRAGMENT, frg.getName());
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            String key = String.valueOf(keyValues[i]);
            Object value = keyValues[i + 1];
            if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            } else if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (boolean) (Boolean) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            }
        }
        return intent;
    }

    /** Picks one photo; the crop and size arguments are not used here. */
    public static void getPhoto(Context context, PopUpdataPhoto.OnReceiverPhoto callback, int aspectX, int aspectY, int width, int height) {
        PhotoPicker.pick(context, 1, callback, null);
    }

    /** Picks at most max photos. */
    public static void getPhotos(Context context, PopUpdataPhoto.OnReceiverPhotos callback, int max) {
        PhotoPicker.pick(context, max, null, callback);
    }

    /** Ignores a click that follows the last accepted one within half a second. */
    public static View.OnClickListener delayClickLitener(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            private long last;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - last > 500) {
                    last = now;
                    listener.onClick(v);
                }
            }
        };
    }
}
