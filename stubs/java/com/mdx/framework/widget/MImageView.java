// Small working replacement of the mdx framework's MImageView: an ImageView that loads a server
// file id, a "file:" path or an "ASSETS:" name with Universal Image Loader, round when asked.
package com.mdx.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mdx.framework.config.BaseConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MImageView extends ImageView {
    private boolean circle;
    private final Path clip = new Path();

    public MImageView(Context context) {
        super(context);
    }

    public MImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObj(String obj) {
        if (obj == null || obj.isEmpty()) {
            setImageDrawable(null);
            return;
        }
        ImageLoader.getInstance().displayImage(uri(obj), this);
    }

    public static String uri(String obj) {
        if (obj.startsWith("file:")) {
            return "file://" + obj.substring(5).replaceFirst("^//", "");
        } else if (obj.startsWith("ASSETS:")) {
            return "assets://" + obj.substring(7);
        } else if (obj.startsWith("http")) {
            return obj;
        }
        return BaseConfig.getUri() + "/download.do?id=" + obj;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circle) {
            clip.reset();
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
