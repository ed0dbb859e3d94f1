/*
 * View holder for one goods comment row, showing the author's avatar, name, text and time, a
 * five-star rating and up to four photos. getView inflates the row and keeps the holder in the
 * tag. set binds an MGoodsComment and must run again each time the row is reused, since it
 * rewrites every star and photo slot. Tapping a photo opens PhotoShow over the comment's full
 * image list, starting at that photo.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MGoodsComment;
import com.daltetia.ekzxfw.R;

import java.util.ArrayList;
import java.util.List;

public class Comment extends BaseItem {
    public MImageView iv_touxiang;
    public TextView tv_name;
    /**
     * Five star views, left to right; set paints the first score of them with ic_star_r and the
     * rest with ic_star_w.
     */
    public ImageView iv_start1;
    public ImageView iv_start2;
    public ImageView iv_start3;
    public ImageView iv_start4;
    public ImageView iv_start5;
    public TextView tv_comment;
    public TextView tv_time;
    public LinearLayout lin_comment;
    /**
     * Four photo slots, filled in order from the comma-separated imgs string.
     */
    public MImageView iv_1;
    public MImageView iv_2;
    public MImageView iv_3;
    public MImageView iv_4;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
        convertView.setTag(new Comment(convertView));
        return convertView;
    }

    public Comment(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        // The tag holds this holder so callers can get it back with getTag; getView then stores
        // the same instance again.
        contentview.setTag(this);

        iv_touxiang = (MImageView) contentview.findViewById(R.id.iv_touxiang);
        tv_name = (TextView) contentview.findViewById(R.id.tv_name);
        iv_start1 = (ImageView) contentview.findViewById(R.id.iv_start1);
        iv_start2 = (ImageView) contentview.findViewById(R.id.iv_start2);
        iv_start3 = (ImageView) contentview.findViewById(R.id.iv_start3);
        iv_start4 = (ImageView) contentview.findViewById(R.id.iv_start4);
        iv_start5 = (ImageView) contentview.findViewById(R.id.iv_start5);
        tv_comment = (TextView) contentview.findViewById(R.id.tv_comment);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        lin_comment = (LinearLayout) contentview.findViewById(R.id.lin_comment);
        iv_1 = (MImageView) contentview.findViewById(R.id.iv_1);
        iv_2 = (MImageView) contentview.findViewById(R.id.iv_2);
        iv_3 = (MImageView) contentview.findViewById(R.id.iv_3);
        iv_4 = (MImageView) contentview.findViewById(R.id.iv_4);
    }

    public void set(MGoodsComment item) {
        iv_touxiang.setObj(item.headImg);
        tv_name.setText(item.nickName);
        tv_comment.setText(item.content);
        tv_time.setText(item.time);

        // score comes as text and is parsed as a decimal int: "3" lights three stars, while "0",
        // "6" or "-1" fall to default and show five empty ones. Text that is not an integer, such
        // as "4.5" or null, makes parseInt throw NumberFormatException, and set stops before the
        // photos are bound.
        switch (Integer.parseInt(item.score)) {
            // Each case sets all five stars, not just the lit ones, so a reused row drops the
            // previous comment's rating.
            case 1:
                iv_start1.setBackgroundResource(R.drawable.ic_star_r);
                iv_start2.setBackgroundResource(R.drawable.ic_star_w);
                iv_start3.setBackgroundResource(R.drawable.ic_star_w);
                iv_start4.setBackgroundResource(R.drawable.ic_star_w);
                iv_start5.setBackgroundResource(R.drawable.ic_star_w);
                break;
            case 2:
                iv_start1.setBackgroundResource(R.drawable.ic_star_r);
                iv_start2.setBackgroundResource(R.drawable.ic_star_r);
                iv_start3.setBackgroundResource(R.drawable.ic_star_w);
                iv_start4.setBackgroundResource(R.drawable.ic_star_w);
                iv_start5.setBackgroundResource(R.drawable.ic_star_w);
                break;
            case 3:
                iv_start1.setBackgroundResource(R.drawable.ic_star_r);
                iv_start2.setBackgroundResource(R.drawable.ic_star_r);
                iv_start3.setBackgroundResource(R.drawable.ic_star_r);
                iv_start4.setBackgroundResource(R.drawable.ic_star_w);
                iv_start5.setBackgroundResource(R.drawable.ic_star_w);
                break;
            case 4:
                iv_start1.setBackgroundResource(R.drawable.ic_star_r);
                iv_start2.setBackgroundResource(R.drawable.ic_star_r);
                iv_start3.setBackgroundResource(R.drawable.ic_star_r);
                iv_start4.setBackgroundResource(R.drawable.ic_star_r);
                iv_start5.setBackgroundResource(R.drawable.ic_star_w);
                break;
            case 5:
                iv_start1.setBackgroundResource(R.drawable.ic_star_r);
                iv_start2.setBackgroundResource(R.drawable.ic_star_r);
                iv_start3.setBackgroundResource(R.drawable.ic_star_r);
                iv_start4.setBackgroundResource(R.drawable.ic_star_r);
                iv_start5.setBackgroundResource(R.drawable.ic_star_r);
                break;
            // An out-of-range score shows an empty rating rather than leaving the old stars in
            // place.
            default:
                iv_start1.setBackgroundResource(R.drawable.ic_star_w);
                iv_start2.setBackgroundResource(R.drawable.ic_star_w);
                iv_start3.setBackgroundResource(R.drawable.ic_star_w);
                iv_start4.setBackgroundResource(R.drawable.ic_star_w);
                iv_start5.setBackgroundResource(R.drawable.ic_star_w);
                break;
        }

        // TextUtils.isEmpty treats null and "" alike, and either hides the whole photo strip.
        if (TextUtils.isEmpty(item.imgs)) {
            lin_comment.setVisibility(View.GONE);
        } else {
            lin_comment.setVisibility(View.VISIBLE);
            // Final because every click listener below captures it and hands the whole list to
            // PhotoShow.
            final List<String> imgs = new ArrayList<String>();
            // Follows String.split: "a,b,c" gives three paths, "a,,b" keeps an empty middle entry,
            // and the trailing comma in "a,b," is dropped, giving two.
            if (item.imgs.contains(",")) {
                for (int i = 0; i < item.imgs.split(",").length; i++) {
                    imgs.add(item.imgs.split(",")[i]);
                }
            } else {
                // Without a comma the whole string is a single path.
                imgs.add(item.imgs);
            }
            // Counts 1 to 4 fill that many slots and hide the rest.
            // Slots hidden for an earlier, shorter list show again; past four, the first four show.
            iv_1.setVisibility(View.VISIBLE);
            iv_2.setVisibility(View.VISIBLE);
            iv_3.setVisibility(View.VISIBLE);
            iv_4.setVisibility(View.VISIBLE);
            // Six paths give min(6, 4) = 4, so the first four fill the slots while PhotoShow still
            // gets all six to page through.
            switch (Math.min(imgs.size(), 4)) {
                case 1:
                    iv_1.setObj(imgs.get(0));
                    // GONE rather than INVISIBLE, so unused slots take no layout space.
                    iv_2.setVisibility(View.GONE);
                    iv_3.setVisibility(View.GONE);
                    iv_4.setVisibility(View.GONE);
                    // Listeners are replaced on every bind, so a reused slot opens the current
                    // comment's photos; each one passes its own index as the start photo.
                    iv_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            PhotoShow show = new PhotoShow(context, imgs, imgs.get(0));
                            show.show();
                        }
                    });
                    break;
                case 2:
                    iv_1.setObj(imgs.get(0));
                    iv_2.setObj(imgs.get(1));
                    iv_3.setVisibility(View.GONE);
                    iv_4.setVisibility(View.GONE);
                    iv_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            PhotoShow show = new PhotoShow(context, imgs, imgs.get(0));
                            show.show();
                        }
                    });
                    iv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            PhotoShow show = new PhotoShow(context, imgs, imgs.get(1));
                            show.show();
                        }
                    });
                    break;
                case 3:
                    iv_1.setObj(imgs.get(0));
                    iv_2.setObj(imgs.get(1));
                    iv_3.setObj(imgs.get(2));
                    iv_4.setVisibility(View.GONE);
                    iv_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            PhotoShow show = new PhotoShow(context, imgs, imgs.get(0));
                            show.show();
                        }
                    });
                    iv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            PhotoShow show = new PhotoShow(context, imgs, imgs.get(1));
                            show.show();
                        }
                    });
                    iv_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            PhotoShow show = new PhotoShow(context, imgs, imgs.get(2));
                            show.show();
                        }
                    });
                    break;
                case 4:
                    iv_1.setObj(imgs.get(0));
                    iv_2.setObj(imgs.get(1));
                    iv_3.setObj(imgs.get(2));
                    iv_4.setObj(imgs.get(3));
                    iv_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            PhotoShow show = new PhotoShow(context, imgs, imgs.get(0));
                            show.show();
                        }
                    });
                    iv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            PhotoShow show = new PhotoShow(context, imgs, imgs.get(1));
                            show.show();
                        }
                    });
                    iv_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            PhotoShow show = new PhotoShow(context, imgs, imgs.get(2));
                            show.show();
                        }
                    });
                    iv_4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            PhotoShow show = new PhotoShow(context, imgs, imgs.get(3));
                            show.show();
                        }
                    });
                    break;
                // Reached only with zero paths, since the count is capped at four; nothing is
                // bound then.
                default:
                    break;
            }
        }
    }
}
