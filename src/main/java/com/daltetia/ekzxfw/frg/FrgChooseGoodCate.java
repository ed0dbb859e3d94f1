/*
 * Lets the user pick a goods category from one store's categories. create reads the store id "mid"
 * from the intent and requests the store detail. The response arrives in MStoreDetail, which fills
 * the first list from MStore.cates. A tap records the picked id in F.SCFL, sends the picked MCate
 * with code 2 to FrgAddFastSellingGoods and FrgAddNormalGoods, and closes this screen.
 */
package com.daltetia.ekzxfw.frg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.view.MarqueeTextView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MStore;

import java.util.List;

public class FrgChooseGoodCate extends BaseFrg {

	/**
	 * Index of the row drawn with the selected style; nothing in this class reassigns it, so row 0
	 * always shows as selected.
	 */
	private int weizhi = 0;
	public ListView lv_fenlei, lv_fenlei_two;
	private String mid;

	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_choose_good_cate);
		mid = getActivity().getIntent().getStringExtra("mid");
		initView();
		loaddata();
	}

	private void initView() {
		lv_fenlei = (ListView) findViewById(R.id.lv_fenlei);
		lv_fenlei_two = (ListView) findViewById(R.id.lv_fenlei_two);
	}

	public void loaddata() {
		getcate();
	}

	private void getcate() {
		// The string names the callback method, MStoreDetail, that receives the response, so the
		// string and the method name must stay in step.
		ApisFactory.getApiMStoreDetail().load(getContext(), this, "MStoreDetail", mid);
	}

	public void MStoreDetail(Son s) {

		// Final so the click listener can read cates when a row is tapped; the adapter gets the
		// same list, so click positions match list indices.
		final MStore mMStore = (MStore) s.getBuild();
		FenLeiAdapter adapter = new FenLeiAdapter(getContext(), mMStore.cates);
		lv_fenlei.setAdapter(adapter);
		lv_fenlei.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				F.SCFL = mMStore.cates.get(position).id;
				Frame.HANDLES.sentAll("FrgAddFastSellingGoods,FrgAddNormalGoods", 2, mMStore.cates.get(position));
				Frame.HANDLES.close("FrgChooseGoodCate");
			}
		});
	}

	public class FenLeiAdapter extends BaseAdapter {

		private Context context;
		private List<MCate> list;

		public FenLeiAdapter(Context context, List<MCate> list) {
			super();
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Views are recycled, so both branches below set the text, background, text color and
			// divider visibility again; a reused row would otherwise keep the previous row's look.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.item_fenlei_one, null);
			}

			MarqueeTextView tv_fenlei = (MarqueeTextView) convertView.findViewById(R.id.tv_fenlei);
			ImageView iv_xian = (ImageView) convertView.findViewById(R.id.iv_xian);
			tv_fenlei.setText(list.get(position).title);
			if (position == weizhi) {
				tv_fenlei.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bt_xuanzhong_h));
				tv_fenlei.setTextColor(context.getResources().getColor(R.color.Fa));
				iv_xian.setVisibility(View.INVISIBLE);
			} else {
				tv_fenlei.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bt_xuanzhong_n));
				tv_fenlei.setTextColor(context.getResources().getColor(R.color.E3));
				iv_xian.setVisibility(View.VISIBLE);
			}

			return convertView;
		}

	}

	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("商品分类");
	}

}
