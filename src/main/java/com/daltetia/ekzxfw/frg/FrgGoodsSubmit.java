/*
 * Builds a checkout screen for a member card. The goods list and the card arrive as intent extras,
 * and their prices are summed into an editable settlement amount. The card's discount is applied
 * to whatever amount is typed, and a staff member must be picked before submitting. Submitting
 * either sends the consumption request directly or first uploads the chosen photos (up to five) on
 * a worker thread, whose callback then sends the same request with the upload reply's message
 * added. The fields price, realPrice, doctorId and imgPaths carry state between the text watcher,
 * the photo picker, the activity result and the network callbacks.
 */
package com.daltetia.ekzxfw.frg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MCGoods;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MSStaff;
import com.daltetia.common.proto.MVipCard;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.bean.XFGoods;
import com.daltetia.ekzxfw.view.MyListView;
import com.daltetia.ekzxfw.view.PhotoView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okio.ByteString;

public class FrgGoodsSubmit extends BaseFrg{
    public RelativeLayout rl_doctor;
    public LinearLayout ll_photos;
    public MyListView lv_goods;
    public EditText et_remark;
    public EditText et_real_price;
    public TextView tv_commit;
    public TextView tv_doctor;
    public TextView tv_total_price;
    public TextView tv_discount;
    public TextView tv_submit_price;

    private MVipCard vipCard;
    /**
     * Starts as the rounded sum of item price times quantity from loaddata, then is overwritten by
     * the watcher with each amount parsed from the price field.
     */
    private float price;
    /**
     * The discounted amount sent with the consumption request; it is only assigned in
     * afterTextChanged, so it stays 0 until the price field holds a parseable number.
     */
    private double realPrice;
    private List<XFGoods> goodsList;
    private PhotoView emptyPhoto;
    /**
     * Paths of picked photos; being a set, picking the same file twice keeps one entry. It is
     * created in loaddata, so the photo and commit handlers rely on loaddata having run.
     */
    private Set<String> imgPaths;
    private static final int PHOTO_MAX = 5;
    /**
     * Id of the chosen staff member, set only by onActivityResult; commit refuses to proceed while
     * it is empty.
     */
    private String doctorId;

    static final int decimalDigits = 2;
    static final int integerDigits = Integer.MAX_VALUE;
    /**
     * Rounds to two decimals and always keeps two fraction digits, e.g. 12.5 formats as "12.50".
     */
    DecimalFormat format = new DecimalFormat("#0.00");

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_goods_submit);
        // Both extras are cast without checks, and loaddata and the watcher dereference vipCard
        // and goodsList, so the caller must supply "card" and "data".
        vipCard = (MVipCard) getActivity().getIntent().getSerializableExtra("card");
        goodsList= (List<XFGoods>) getActivity().getIntent().getSerializableExtra("data");
        // initView must come first: loaddata's setText on et_real_price fires the watcher
        // installed here, which computes the first realPrice.
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
        ll_photos.removeAllViews();
        // Placeholder tile at the end of the photo row; tapping it opens the picker, and addPhoto
        // re-adds or leaves it out depending on how many photos are held.
        emptyPhoto = new PhotoView(getContext(), new PhotoView.PhotoOperate() {
            @Override
            public void hasRemove(View photoView, String id) {
                ll_photos.removeView(photoView);
            }

            @Override
            public void addPhoto() {
                FrgGoodsSubmit.this.addPhoto();
            }
        });
        ll_photos.addView(emptyPhoto.getView());

        rl_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is what onActivityResult checks to read back the chosen staff
                // member.
                Helper.startActivityForResult(getActivity(), 100, FrgDoctorSimpleList.class, TitleAct.class);
            }
        });

        // 添加结算价格的监听
        et_real_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the "￥" prefix; each setText in this method re-enters the watcher with the
                // new text, so every branch must leave text that the earlier checks accept.
                if(!s.toString().contains("￥")){
                    s="￥"+s;
                    et_real_price.setText(s);
                    et_real_price.setSelection(s.length());
                }
                // A character typed at position 0, before the prefix, is dropped; e.g. "5￥12"
                // becomes "￥12".
                if (start == 0
                        && !s.toString().startsWith("￥")) {
                    s=s.toString().substring(1, s.length());
                    et_real_price.setText(s);
                    et_real_price.setSelection(s.length());
                }

                if (s.toString().contains(".")) {
                    // Cuts input to two digits after the point: for "￥12.345" the point is at
                    // index 3 and 7-1-3=3 exceeds 2, so the text is cut at index 6, giving
                    // "￥12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > decimalDigits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + decimalDigits + 1);
                        et_real_price.setText(s);
                        et_real_price.setSelection(s.length());
                    }
                } else {
                    if (s.length()>integerDigits) {
                        s = s.toString().substring(0,integerDigits);
                        et_real_price.setText(s);
                        et_real_price.setSelection(s.length());
                    }
                }
                if (s.toString().trim().startsWith(".")) {
                    s="0" + s;
                    et_real_price.setText(s);
                    et_real_price.setSelection(2);
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        s = s.toString().subSequence(0, 1);
                        et_real_price.setText(s);
                        et_real_price.setSelection(1);
                    }
                }
                if(s.toString().startsWith("0.0")){//输入完0.时，光标位置定位到第三位
                    s="0.";
                    et_real_price.setText(s);
                    et_real_price.setSelection(2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                int length = s1.length();
                try {
                    // A length of 1 is the bare "￥", so parsing starts only once something follows
                    // it; text such as "￥." throws in parseFloat and is caught, leaving realPrice
                    // at its last value.
                    if (length > 1) { //根据￥字符串的长度来判断是否开始计算。
                        s1 = s1.substring(s1.indexOf("￥") + 1);
                        price=Float.parseFloat(s1);
                        //获取折扣
                        if(TextUtils.isEmpty(vipCard.discount)){
                            realPrice=Double.parseDouble(format.format(price));
                        }else{
                            // The discount is read as tenths of the price: with discount "8.5" and
                            // price 100, 100*8.5/10 gives 85, formatted "85.00" and shown as 85.0.
                            realPrice=Double.parseDouble(format.format(price*Float.parseFloat(vipCard.discount)/10));
                        }
                        tv_submit_price.setText("实扣：￥"+realPrice);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        tv_commit.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交订单
                if (TextUtils.isEmpty(doctorId)) {
                    Helper.toast("请选择技师", getContext());
                    return;
                }
                // With photos chosen, the request is sent from uploadFilesBack after the upload;
                // otherwise it is sent right here with null as the last argument.
                if (imgPaths.size() > 0) {
                    // The thread reads a copy, so photos added or removed meanwhile don't touch it.
                    final List<String> paths = new ArrayList<>(imgPaths);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            MFileList images = new MFileList();
                            for (String imgpath : paths) {
                                if (imgpath != null) {
                                    // Each file is decoded synchronously on this worker thread; a
                                    // path whose bytes come back null adds nothing, and its bitmap
                                    // is not recycled.
                                    Bitmap bitmap = ImageLoader.getInstance().loadImageSync("file://" + imgpath);
                                    byte[] phoneBytes = F.Bitmap2Bytes(bitmap);
                                    if (phoneBytes != null) {
                                        try {
                                            MFile image = new MFile(ByteString.of(phoneBytes), "");
                                            images.file.add(image);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Freed only after its bytes have been wrapped into the
                                        // MFile.
                                        bitmap.recycle();
                                    }
                                }
                            }
                            // Issued from the worker thread; the reply arrives through
                            // uploadFilesBack, named here by string.
                            ApisFactory.getApiMUploadFile().load(getActivity(), FrgGoodsSubmit.this,
                                    "uploadFilesBack", images);
                        }
                    }).start();
                } else {
                    // Joins items as name*count separated by "<br/>", e.g. two of A and one of B
                    // give "A*2<br/>B*1"; an empty list leaves it null.
                    String goods=null;
                    for(XFGoods item:goodsList){
                        if(TextUtils.isEmpty(goods)){
                            goods=item.goods.name+"*"+item.num;
                        }else{
                            goods=goods+"<br/>"+item.goods.name+"*"+item.num;
                        }
                    }
                    ApisFactory.getApiMConsumptionByMoney().load(getContext(),FrgGoodsSubmit.this,"submit",vipCard.id,doctorId,realPrice,goods,et_remark.getText().toString(),null);
                }
            }
        }));
    }

    private void findVMethod() {
        tv_commit= (TextView) findViewById(R.id.tv_commit);
        rl_doctor= (RelativeLayout) findViewById(R.id.rl_doctor);
        tv_total_price= (TextView) findViewById(R.id.tv_total_price);
        tv_discount= (TextView) findViewById(R.id.tv_discount);
        tv_submit_price= (TextView) findViewById(R.id.tv_submit_price);
        et_remark= (EditText) findViewById(R.id.et_remark);
        ll_photos= (LinearLayout) findViewById(R.id.ll_photos);
        et_real_price= (EditText) findViewById(R.id.et_real_price);
        lv_goods= (MyListView) findViewById(R.id.lv_goods);
        tv_doctor= (TextView) findViewById(R.id.tv_doctor);
    }

    /**
     * Fills the discount label, the total, the initial settlement amount and the goods list.
     */
    public void loaddata() {
        imgPaths = new HashSet<>();
        if(TextUtils.isEmpty(vipCard.discount)){
            tv_discount.setText("会员折扣：无");
        }else{
            tv_discount.setText("会员折扣："+vipCard.discount+"折");
        }
        for(XFGoods item:goodsList){
            price+=Float.parseFloat(item.goods.price)*item.num;
        }
        // Rounds the float sum to two decimals; putting it into et_real_price then runs the
        // watcher, which computes the first realPrice.
        price=Float.parseFloat(format.format(price));
        tv_total_price.setText("￥"+price);
        et_real_price.setText("￥"+price);
        lv_goods.setAdapter(new MyAdapter());
    }

    /**
     * Callback for the photo upload: rebuilds the same goods string as the commit handler and
     * passes the upload reply's msg where the no-photo path passes null.
     */
    public void uploadFilesBack(MRet ret, Son son) {
        String goods=null;
        for(XFGoods item:goodsList){
            if(TextUtils.isEmpty(goods)){
                goods=item.goods.name+"*"+item.num;
            }else{
                goods=goods+"<br/>"+item.goods.name+"*"+item.num;
            }
        }
        ApisFactory.getApiMConsumptionByMoney().load(getContext(),FrgGoodsSubmit.this,"submit",vipCard.id,doctorId,realPrice,goods,et_remark.getText().toString(),ret.msg);
    }

    /**
     * A code of 0 means success: this screen closes, FrgVipMoneyGoods is closed and message 10
     * goes to FrgVipMoneyCardList; any other code shows the server's message.
     */
    public void submit(MRet ret, Son son) {
        if (ret.code == 0) {
            Helper.toast("结算成功", getContext());
            finish();
            Frame.HANDLES.close("FrgVipMoneyGoods");
            Frame.HANDLES.sentAll("FrgVipMoneyCardList", 10, null);
        } else {
            Helper.toast(ret.msg, getContext());
        }
    }

    /**
     * Asks the picker for at most PHOTO_MAX minus the photos held (e.g. 2 held allows 3 more),
     * then redraws the whole row from imgPaths.
     */
    private void addPhoto() {
        Helper.getPhotos(getContext(),new PopUpdataPhoto.OnReceiverPhotos() {
            @Override
            public void onReceiverPhoto(ArrayList<String> photos) {
                imgPaths.addAll(photos);
                ll_photos.removeAllViews();
                for (String path : imgPaths) {
                    PhotoView photoView=new PhotoView(getContext(), new PhotoView.PhotoOperate() {
                        @Override
                        public void hasRemove(View photoView, String imgPath) {
                            // At five photos the placeholder is absent, so it is put back before
                            // the count drops below the limit.
                            if (imgPaths.size() == PHOTO_MAX) {
                                ll_photos.addView(emptyPhoto.getView());
                            }
                            imgPaths.remove(imgPath);
                            ll_photos.removeView(photoView);
                        }

                        @Override
                        public void addPhoto() {

                        }
                    });
                    photoView.setPhoto(path);
                    ll_photos.addView(photoView.getView());
                }
                // The placeholder is appended only while fewer than five photos are held, which is
                // what stops further picking.
                if (imgPaths.size() < PHOTO_MAX) {
                    ll_photos.addView(emptyPhoto.getView());
                }
            }
        },PHOTO_MAX-imgPaths.size());
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("消费");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the staff member returned for request 100; its id is what the commit check looks
        // for.
        if(requestCode==100&&resultCode==Activity.RESULT_OK){
            MSStaff doctor= (MSStaff) data.getSerializableExtra("doctor");
            tv_doctor.setText(doctor.name);
            doctorId= doctor.id;
        }
    }

    /**
     * Read-only rows for the goods being paid for, showing icon, name, unit price and quantity.
     */
    class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return goodsList==null?0:goodsList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call instead of reusing convertView.
            View view=View.inflate(getContext(), R.layout.item_submit_goods,null);
            MImageView iv_icon= (MImageView) view.findViewById(R.id.iv_icon);
            TextView tv_title= (TextView) view.findViewById(R.id.tv_title);
            TextView tv_price= (TextView) view.findViewById(R.id.tv_price);
            TextView tv_num= (TextView) view.findViewById(R.id.tv_num);
            MCGoods goods = goodsList.get(position).goods;
            iv_icon.setObj(goods.img);
            tv_title.setText(goods.name);
            tv_price.setText("￥ "+ goods.price);
            tv_num.setText("× "+ goodsList.get(position).num);
            return view;
        }
    }
}
