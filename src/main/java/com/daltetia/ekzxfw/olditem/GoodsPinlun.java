/*
 * Shows the first comment of a goods comment list: avatar, nickname, text, time, a five-star score
 * and up to four photo thumbnails. set reads only item.list.get(0), so the list needs at least one
 * entry, and that entry's score must parse as an integer. Tapping a thumbnail opens a PhotoShow
 * over the comment's full photo list, starting at that photo. Tapping clklin_pingjia opens
 * FrgComment with the mid saved by the last set call.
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

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MGoodsCommentList;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.frg.FrgComment;

import java.util.ArrayList;
import java.util.List;

public class GoodsPinlun extends BaseItem {
    public MImageView iv_1, iv_2, iv_3, iv_4,iv_touxiang;
    public TextView tv_nickname, tv_pingjia, tv_time;
    public LinearLayout lin_pingjia,clklin_pingjia;
    /**
     * Filled left to right from the score in set.
     */
    public ImageView iv_start1, iv_start2, iv_start3, iv_start4, iv_start5;
    public LinearLayout lin_comment;
    /**
     * Goods id from the last set call; onClick passes it under "mid", so it is null until set
     * runs.
     */
    public String mid;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_goods_pinlun, null);
        contentview.setTag(new GoodsPinlun(contentview));
        return contentview;
    }

    public GoodsPinlun(View convertView) {
        this.contentview = convertView;
        context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        // getView tags the view again with this same holder after construction, so either way the
        // view's tag is this object.
        contentview.setTag(this);
        lin_pingjia = (LinearLayout) contentview.findViewById(R.id.lin_pingjia);
        iv_touxiang = (MImageView) contentview.findViewById(R.id.iv_touxiang);
        tv_nickname = (TextView) contentview.findViewById(R.id.tv_nickname);
        iv_start1 = (ImageView) contentview.findViewById(R.id.iv_start1);
        iv_start2 = (ImageView) contentview.findViewById(R.id.iv_start2);
        iv_start3 = (ImageView) contentview.findViewById(R.id.iv_start3);
        iv_start4 = (ImageView) contentview.findViewById(R.id.iv_start4);
        iv_start5 = (ImageView) contentview.findViewById(R.id.iv_start5);
        tv_pingjia = (TextView) contentview.findViewById(R.id.tv_pingjia);
        lin_comment = (LinearLayout) contentview.findViewById(R.id.lin_comment);
        iv_1 = (MImageView) contentview.findViewById(R.id.iv_1);
        iv_2 = (MImageView) contentview.findViewById(R.id.iv_2);
        iv_3 = (MImageView) contentview.findViewById(R.id.iv_3);
        iv_4 = (MImageView) contentview.findViewById(R.id.iv_4);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        clklin_pingjia = (LinearLayout) contentview.findViewById(R.id.clklin_pingjia);
        // Only clklin_pingjia goes through onClick; each thumbnail gets its own listener in set,
        // because each needs its own index.
        clklin_pingjia.setOnClickListener(this);
    }

    public void set(MGoodsCommentList item,String mid) {
        // Saved first, so onClick uses the goods this row was last bound to.
        this.mid=mid;
        iv_touxiang.setObj(item.list.get(0).headImg);
        tv_nickname.setText(item.list.get(0).nickName);
        tv_pingjia.setText(item.list.get(0).content);
        tv_time.setText(item.list.get(0).time);
        // score is a string; if it is not an integer, parseInt throws and nothing below this point
        // is bound.
        switch (Integer.parseInt(item.list.get(0).score)) {
            // A score n from 1 to 5 gives the first n stars ic_star_r and the rest ic_star_w; for
            // "3", stars one to three are ic_star_r and stars four and five are ic_star_w.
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
            // Any other value, such as 0 or 7, shows all five as ic_star_w. Each case sets all
            // five stars, so none keeps a drawable from a reused row.
            default:
                iv_start1.setBackgroundResource(R.drawable.ic_star_w);
                iv_start2.setBackgroundResource(R.drawable.ic_star_w);
                iv_start3.setBackgroundResource(R.drawable.ic_star_w);
                iv_start4.setBackgroundResource(R.drawable.ic_star_w);
                iv_start5.setBackgroundResource(R.drawable.ic_star_w);
                break;
        }

        // isEmpty is true for both null and "", so a comment without photos hides the whole
        // thumbnail strip.
        if (TextUtils.isEmpty(item.list.get(0).imgs)) {
            lin_comment.setVisibility(View.GONE);
        } else {
            lin_comment.setVisibility(View.VISIBLE);
            // Declared final so the click listeners below can capture it; each listener keeps this
            // bind's list.
            final List<String> imgs = new ArrayList<String>();
            // "a,b,c" yields three entries; without a comma the whole string is one entry.
            if (item.list.get(0).imgs.contains(",")) {
                for (int i = 0; i < item.list.get(0).imgs.split(",").length; i++) {
                    imgs.add(item.list.get(0).imgs.split(",")[i]);
                }
            } else {
                imgs.add(item.list.get(0).imgs);
            }
            // Sizes 1–4 fill that many slots from the left and hide the rest.
            // Slots hidden for an earlier, shorter list show again; past four, the first four show.
            iv_1.setVisibility(View.VISIBLE);
            iv_2.setVisibility(View.VISIBLE);
            iv_3.setVisibility(View.VISIBLE);
            iv_4.setVisibility(View.VISIBLE);
            // With six photos, min gives 4, so case 4 shows the first four, while imgs still holds
            // all six for PhotoShow.
            switch (Math.min(imgs.size(), 4)) {
                case 1:
                    iv_1.setObj(imgs.get(0));
                    // Hidden slots keep any listener from an earlier bind, but a GONE view cannot
                    // be tapped.
                    iv_2.setVisibility(View.GONE);
                    iv_3.setVisibility(View.GONE);
                    iv_4.setVisibility(View.GONE);
                    // The tapped slot's own URL is passed as the start photo, together with the
                    // whole list.
                    iv_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow show=new PhotoShow(context,imgs,imgs.get(0));
                            show.show();
                        }
                    });
                    break;
                case 2:
                    // With two photos, both slots show and each opens the viewer at its own index;
                    // slots three and four are hidden.
                    iv_1.setObj(imgs.get(0));
                    iv_2.setObj(imgs.get(1));
                    iv_3.setVisibility(View.GONE);
                    iv_4.setVisibility(View.GONE);
                    iv_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow show=new PhotoShow(context,imgs,imgs.get(0));
                            show.show();
                        }
                    });

                    // iv_2 starts the viewer at the second photo; iv_3 and iv_4 follow the same
                    // pattern with indexes 2 and 3.
                    iv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow show=new PhotoShow(context,imgs,imgs.get(1));
                            show.show();
                        }
                    });
                    break;
                case 3:
                    // With three photos, slots one to three are filled and only iv_4 is hidden.
                    iv_1.setObj(imgs.get(0));
                    iv_2.setObj(imgs.get(1));
                    iv_3.setObj(imgs.get(2));
                    iv_4.setVisibility(View.GONE);
                    iv_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow show=new PhotoShow(context,imgs,imgs.get(0));
                            show.show();
                        }
                    });
                    iv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow show=new PhotoShow(context,imgs,imgs.get(1));
                            show.show();
                        }
                    });
                    iv_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow show=new PhotoShow(context,imgs,imgs.get(2));
                            show.show();
                        }
                    });
                    break;
                case 4:
                    iv_1.setObj(imgs.get(0));
                    iv_2.setObj(imgs.get(1));
                    iv_3.setObj(imgs.get(2));
                    // Only this case gives iv_4 an image; in the shorter cases it is GONE.
                    iv_4.setObj(imgs.get(3));
                    iv_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow show=new PhotoShow(context,imgs,imgs.get(0));
                            show.show();
                        }
                    });
                    iv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow show=new PhotoShow(context,imgs,imgs.get(1));
                            show.show();
                        }
                    });
                    iv_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow show=new PhotoShow(context,imgs,imgs.get(2));
                            show.show();
                        }
                    });
                    iv_4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow show=new PhotoShow(context,imgs,imgs.get(3));
                            show.show();
                        }
                    });
                    break;
            }
        }
    }
    @Override
    public void onClick(View v) {
        // Opens FrgComment in a TitleAct with the saved mid under "mid"; no id is taken from the
        // comment itself.
        if (v.getId()==R.id.clklin_pingjia){
            Helper.startActivity(context,FrgComment.class,TitleAct.class,"mid",mid);
        }
    }

}
