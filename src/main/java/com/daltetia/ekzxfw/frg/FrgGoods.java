/*
 * Shows a paged list that can draw from three sources, chosen by dian_type through the
 * mTextView_md, mTextView_my and mTextView_qz tabs. The list is filtered by the sale state from
 * the a/c radio buttons (type 1 or 3) and by a category code picked from a popup. Every list
 * change takes the same path: set a data format and an API on mMPageListView, then load. An edit
 * toggle reveals a bottom bar whose buttons send the selected ids, with status 1, 2 or 3, to one
 * of three edit APIs, and a successful reply reloads the list. The select-all box and the items'
 * choices are kept in step both ways, and dian_type, type and cateCode are shared by every
 * handler, so each must be set before the load that reads it.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.ada.AdaMyZhensuoDetail;
import com.daltetia.ekzxfw.ada.AdaQzjyZhensuoDetail;
import com.daltetia.ekzxfw.dataformat.DfGoods;
import com.daltetia.ekzxfw.dataformat.DfMyZhensuoDetail;
import com.daltetia.ekzxfw.dataformat.DfQzjyZhensuoDetail;
import com.daltetia.ekzxfw.view.StoreCate;
import com.daltetia.fx.proto.MCateList;

import java.util.ArrayList;
import java.util.List;

public class FrgGoods extends BaseFrg {

	public LinearLayout clklin_fenlei;
	public TextView tv_fenlei;
	public RelativeLayout rel_bottom;
	public TextView clktv_xiajia;
	public TextView clktv_shangjia;
	public TextView clktv_delete;
	public MPageListView mMPageListView;// 商品列表
	public TextView clktv_bianji;// 编辑
	public TextView tv_add_goods;
	public CheckBox cb_choose;
	public TextView mTextView_md;
	public TextView mTextView_my;
	public TextView mTextView_qz;
	public RadioButton a;
	public RadioButton c;
	public RadioGroup mRadioGroup;
	/**
	 * True while the list is not in edit mode; the 编辑 handler flips it and stores the opposite
	 * value in F.isShow.
	 */
	public boolean isShow = true;
	/**
	 * Sale state sent as the first list parameter: 1 while a is checked, 3 while c is checked,
	 * mirrored into F.GoodsType.
	 */
	public int type = 1;
	/**
	 * Picks the list source, the edit API and where selection lives: for 1 it is the DfGoods data
	 * format, for 2 and 3 it is the AdaMyZhensuoDetail or AdaQzjyZhensuoDetail list adapter.
	 */
	public int dian_type = 1;
	/**
	 * Starts empty, the same id the 全部 popup entry carries, so picking 全部 returns to the starting
	 * request.
	 */
	private String cateCode = "";// 分类的id
	private PopupWindow popClassify;
	/**
	 * Popup entries, rebuilt in place by StoreCategory and handed by reference to the FenLei
	 * adapter.
	 */
	private List<StoreCate> list = new ArrayList<StoreCate>();

	@Override
	protected void create(Bundle savedInstanceState) {
		// Views must be bound before loaddata, because getGoodsList uses mMPageListView and
		// cb_choose.
		setContentView(R.layout.frg_goods);
		initView();
		loaddata();
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		super.disposeMsg(what, obj);
		switch (what) {
		// 1 only redraws the rows from current data; 2 fetches the list again.
		case 1:
			((MAdapter) mMPageListView.getListAdapter()).notifyDataSetChanged();
			break;
		case 2:
			mMPageListView.reload();
			break;
		default:
			break;
		}
	}

	private void initView() {
		mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
		a = (RadioButton) findViewById(R.id.a);
		c = (RadioButton) findViewById(R.id.c);
		clktv_bianji = (TextView) findViewById(R.id.clktv_bianji);
		tv_add_goods = (TextView) findViewById(R.id.tv_add_goods);
		mTextView_md = (TextView) findViewById(R.id.mTextView_md);
		mTextView_my = (TextView) findViewById(R.id.mTextView_my);
		mTextView_qz = (TextView) findViewById(R.id.mTextView_qz);
		clklin_fenlei = (LinearLayout) findViewById(R.id.clklin_fenlei);
		tv_fenlei = (TextView) findViewById(R.id.tv_fenlei);
		rel_bottom = (RelativeLayout) findViewById(R.id.rel_bottom);
		clktv_xiajia = (TextView) findViewById(R.id.clktv_xiajia);
		clktv_shangjia = (TextView) findViewById(R.id.clktv_shangjia);
		clktv_delete = (TextView) findViewById(R.id.clktv_delete);
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
		cb_choose = (CheckBox) findViewById(R.id.cb_choose);
		// These views are handled by onClick below, which dispatches on the view id.
		clklin_fenlei.setOnClickListener(this);
		tv_fenlei.setOnClickListener(this);
		clktv_xiajia.setOnClickListener(this);
		clktv_shangjia.setOnClickListener(this);
		clktv_delete.setOnClickListener(this);
		clktv_bianji.setOnClickListener(this);
		tv_add_goods.setOnClickListener(this);
		// 点击mTextView_md切换
		mTextView_md.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dian_type = 1;
				mTextView_md.setTextColor(getActivity().getResources()
						.getColor(R.color.white));
				mTextView_my.setTextColor(getActivity().getResources()
						.getColor(R.color.gray));
				mTextView_qz.setTextColor(getActivity().getResources()
						.getColor(R.color.gray));
				mTextView_md.setBackgroundResource(R.drawable.ekzx_bj_fwxuanzedi_n);
				mTextView_my.setBackgroundResource(0);
				mTextView_qz.setBackgroundResource(0);
				mMPageListView.setDataFormat(new DfGoods());
				mMPageListView.setApiUpdate(ApisFactory.getApiMClientGoodsList()
						.set(Double.valueOf(type), 0.0, cateCode).setPageSize(Integer.MAX_VALUE));
				mMPageListView.pullLoad();
			}
		});
		// 点击mTextView_my切换
		mTextView_my.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dian_type = 2;
				mTextView_md.setTextColor(getActivity().getResources()
						.getColor(R.color.gray));
				mTextView_my.setTextColor(getActivity().getResources()
						.getColor(R.color.white));
				mTextView_qz.setTextColor(getActivity().getResources()
						.getColor(R.color.gray));
				mTextView_md.setBackgroundResource(0);
				mTextView_my.setBackgroundResource(R.drawable.ekzx_bj_fwxuanzedi_n);
				mTextView_qz.setBackgroundResource(0);
				// From this tab on, selection is read through the AdaMyZhensuoDetail adapter, not
				// the data format.
				mMPageListView.setDataFormat(new DfMyZhensuoDetail());
				mMPageListView.setApiUpdate(ApisFactory.getApiMClientMyList()
						.set(Double.valueOf(type), cateCode).setPageSize(Integer.MAX_VALUE));
				mMPageListView.pullLoad();
			}
		});
		// 点击mTextView_qz切换
		mTextView_qz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dian_type = 3;
				mTextView_md.setTextColor(getActivity().getResources()
						.getColor(R.color.gray));
				mTextView_my.setTextColor(getActivity().getResources()
						.getColor(R.color.gray));
				mTextView_qz.setTextColor(getActivity().getResources()
						.getColor(R.color.white));
				mTextView_md.setBackgroundResource(0);
				mTextView_my.setBackgroundResource(0);
				mTextView_qz.setBackgroundResource(R.drawable.ekzx_bj_fwxuanzedi_n);
				mMPageListView.setDataFormat(new DfQzjyZhensuoDetail());
				mMPageListView.setApiUpdate(ApisFactory.getApiMClientJyList()
						.set(Double.valueOf(type), cateCode).setPageSize(Integer.MAX_VALUE));
				mMPageListView.pullLoad();
			}
		});

		// click is the shared select-all listener; any code that sets cb_choose itself detaches it
		// first.
		cb_choose.setOnCheckedChangeListener(click);
		// 售卖设置
		a.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only the newly checked button acts; the uncheck event of the other button is
				// ignored, so one switch gives one reload.
				if (isChecked) {
					clktv_shangjia.setVisibility(View.GONE);
					// With a checked only the 下架 button shows; with c checked only the 上架 button
					// shows.
					clktv_xiajia.setVisibility(View.VISIBLE);
					type = 1;
					F.GoodsType = 1;
					getGoodsList(type, cateCode);
					mRadioGroup
							.setBackgroundResource(R.drawable.bt_leftshangjia_n);
				}
			}
		});
		c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					clktv_shangjia.setVisibility(View.VISIBLE);
					clktv_xiajia.setVisibility(View.GONE);
					type = 3;
					F.GoodsType = 3;
					getGoodsList(type, cateCode);
					mRadioGroup
							.setBackgroundResource(R.drawable.bt_rightshangjia_n);
				}
			}
		});

		// 229 of 255 gives the add button's background about 90% opacity.
		tv_add_goods.getBackground().setAlpha(229);
	}

	public void loaddata() {
		getGoodsList(type, cateCode);
	}

	// 分类view
	public void PopClassify(Context context, View v) {
		// A new focusable popup is built on each call, anchored below v and listing the current
		// contents of list.
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_qudao, null);
		popClassify = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popClassify.setBackgroundDrawable(new BitmapDrawable(context
				.getResources()));
		popClassify.showAsDropDown(v);
		final ListView lv_qudao = (ListView) view.findViewById(R.id.lv_qudao);
		lv_qudao.setAdapter(new FenLei(getContext(), list));
		lv_qudao.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// cateCode is set before reloading, so this load and later tab switches filter by
				// the chosen category.
				StoreCate cate = (StoreCate) lv_qudao.getAdapter().getItem(position);
				// 选择分类
				tv_fenlei.setText(cate.getTitle());
				cateCode = cate.getId();
				getGoodsList(type, cateCode);
				popClassify.dismiss();
			}
		});
	}

	/**
	 * Pushes the box's state onto every item of the current tab.
	 */
	CompoundButton.OnCheckedChangeListener click = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// Select-all goes to the DfGoods data format for tab 1 and to the list adapter for
			// tabs 2 and 3; the notify that follows redraws rows and, through the listener
			// attached in getGoodsList, resyncs the box with this listener detached.
			if (dian_type == 1) {
				((DfGoods) mMPageListView.getDataFormat()).setAllChoice(isChecked);
			} else if (dian_type == 2) {
				((AdaMyZhensuoDetail) mMPageListView.getListAdapter())
						.setAllChoice(isChecked);
			} else if (dian_type == 3) {
				((AdaQzjyZhensuoDetail) mMPageListView.getListAdapter())
						.setAllChoice(isChecked);
			}
			((MAdapter) mMPageListView.getListAdapter())
					.notifyDataSetChanged();
		}
	};

	// 商家分类列表的adapter
	public class FenLei extends BaseAdapter {
		private Context context;
		private List<StoreCate> list;
		
		/**
		 * Keeps the caller's list reference, so the rows show whatever StoreCategory put there.
		 */
		public FenLei(Context context, List<StoreCate> list) {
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
			// Position doubles as the row id; the category id is read from getItem instead.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, and title and marker are set again for every position.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.dialog_item_qudao, null);
			}
			TextView tv_yh = (TextView) convertView.findViewById(R.id.tv_yh);
			ImageView iv_choose = (ImageView) convertView
					.findViewById(R.id.iv_choose);
			tv_yh.setText(list.get(position).getTitle());
			// The marker is hidden on every row, so the chosen category shows only in tv_fenlei.
			iv_choose.setVisibility(View.GONE);
			return convertView;
		}
	}

	/**
	 * inshop carries the current type (1 or 3); cateCode is passed as given.
	 */
	private void getGoodsList(double inshop, String cateCode) {
		// Anything other than 1 or 2 falls to the third source here, while the handlers elsewhere
		// test for 3 explicitly.
		if (dian_type == 1) {
			mMPageListView.setDataFormat(new DfGoods());
			// A page size of Integer.MAX_VALUE asks for the whole list in one page.
			mMPageListView.setApiUpdate(ApisFactory.getApiMClientGoodsList()
					.set(inshop, 0.0, cateCode).setPageSize(Integer.MAX_VALUE));
		} else if (dian_type == 2) {
			mMPageListView.setDataFormat(new DfMyZhensuoDetail());
			mMPageListView.setApiUpdate(ApisFactory.getApiMClientMyList()
					.set(inshop, cateCode).setPageSize(Integer.MAX_VALUE));
		} else {
			mMPageListView.setDataFormat(new DfQzjyZhensuoDetail());
			mMPageListView.setApiUpdate(ApisFactory.getApiMClientJyList()
					.set(inshop, cateCode).setPageSize(Integer.MAX_VALUE));
		}
		// reload fetches the list again; the listener set next keeps cb_choose in step with the
		// items after each load and each adapter change.
		mMPageListView.reload();
		mMPageListView.setOnDataLoaded(new MListView.OnDataLoaded() {

			// A new notify listener is attached on every load and reads dian_type at notify time,
			// so after a tab switch the box is checked against that tab's container.
			@Override
			public void onDataLoaded(Son obj) {
				((MAdapter) mMPageListView.getListAdapter())
						.setOnNotifyChangedListener(new MAdapter.OnNotifyChangedListener() {
							@Override
							public void onNotifyChanged(MAdapter adapter) {
								// The listener is detached before setChecked so that syncing the
								// box to the items does not fire click and overwrite every item's
								// choice; it is reattached below.
								cb_choose.setOnCheckedChangeListener(null);
								if (dian_type == 1) {
									cb_choose.setChecked(((DfGoods) mMPageListView
											.getDataFormat()).setAllChecked());
								} else if (dian_type == 2) {
									cb_choose
											.setChecked(((AdaMyZhensuoDetail) mMPageListView
													.getListAdapter())
													.setAllChecked());
								} else if (dian_type == 3) {
									cb_choose
											.setChecked(((AdaQzjyZhensuoDetail) mMPageListView
													.getListAdapter())
													.setAllChecked());
								}
								cb_choose.setOnCheckedChangeListener(click);
							}
						});

			}

			@Override
			public void onReload() {
				cb_choose.setOnCheckedChangeListener(null);
				cb_choose.setChecked(false);
				cb_choose.setOnCheckedChangeListener(click);
			}
		});
	}

	// 获取商家分类列表
	private void getStoreCategory() {
		// dian_type is passed as the category-list parameter, so each tab fetches its own
		// categories; the response is handled by StoreCategory, whose name is passed here as a
		// string.
		ApisFactory.getApiMShopCategoryList().load(getActivity(), this,
				"StoreCategory", Double.valueOf(dian_type));
	}

	/**
	 * Clears list first so repeated openings don't pile up entries, puts 全部 with an empty id at
	 * the top, then one entry per returned category in order; two returned categories give three
	 * rows. The popup opens only after the list is built.
	 */
	public void StoreCategory(Son son) {
		MCateList data = (MCateList) son.getBuild();
		list.clear();
		StoreCate cate = new StoreCate();
		cate.setId("");
		cate.setTitle("全部");
		list.add(cate);
		for (int i = 0; i < data.list.size(); i++) {
			StoreCate cate2 = new StoreCate();
			cate2.setId(data.list.get(i).id);
			cate2.setTitle(data.list.get(i).title);
			list.add(cate2);
		}
		PopClassify(getContext(), clklin_fenlei);
	}

	@Override
	public void onClick(View v) {
		// Both category views fetch the categories afresh, so every opening matches the current
		// dian_type.
		if (v.getId() == R.id.clklin_fenlei || v.getId() == R.id.tv_fenlei) {// 分类
			getStoreCategory();
		} else if (v.getId() == R.id.clktv_xiajia) {// 下架
			// Each action reads the selected ids from the current tab's container; an empty string
			// or a lone comma counts as nothing selected and only shows a toast. 下架 sends status
			// 2.
			if (dian_type == 1) {
				if (!(((DfGoods) mMPageListView.getDataFormat()).GetCartIds()
						.equals(""))
						&& !(((DfGoods) mMPageListView.getDataFormat())
								.GetCartIds().equals(","))) {
					setClientGoods(
							((DfGoods) mMPageListView.getDataFormat())
									.GetCartIds(), 2);
				} else {
					Helper.toast("请选择要下架的商品", getContext());
				}
			} else if (dian_type == 2) {
				if (!(((AdaMyZhensuoDetail) mMPageListView.getListAdapter())
						.GetCartIds().equals(""))
						&& !(((AdaMyZhensuoDetail) mMPageListView
								.getListAdapter()).GetCartIds().equals(","))) {
					setClientGoods(
							((AdaMyZhensuoDetail) mMPageListView
									.getListAdapter()).GetCartIds(), 2);
				} else {
					Helper.toast("请选择要下架的商品", getContext());
				}
			} else if (dian_type == 3) {
				if (!(((AdaQzjyZhensuoDetail) mMPageListView.getListAdapter())
						.GetCartIds().equals(""))
						&& !(((AdaQzjyZhensuoDetail) mMPageListView
								.getListAdapter()).GetCartIds().equals(","))) {
					setClientGoods(
							((AdaQzjyZhensuoDetail) mMPageListView
									.getListAdapter()).GetCartIds(), 2);
				} else {
					Helper.toast("请选择要下架的商品", getContext());
				}
			}
		} else if (v.getId() == R.id.clktv_shangjia) {// 上架
			// 上架 sends status 1 after the same empty-selection check.
			if (dian_type == 1) {
				if (!(((DfGoods) mMPageListView.getDataFormat()).GetCartIds()
						.equals(""))
						&& !(((DfGoods) mMPageListView.getDataFormat())
								.GetCartIds().equals(","))) {
					setClientGoods(
							((DfGoods) mMPageListView.getDataFormat())
									.GetCartIds(), 1);
				} else {
					Helper.toast("请选择要上架的商品", getContext());
				}
			} else if (dian_type == 2) {
				if (!(((AdaMyZhensuoDetail) mMPageListView.getListAdapter())
						.GetCartIds().equals(""))
						&& !(((AdaMyZhensuoDetail) mMPageListView
								.getListAdapter()).GetCartIds().equals(","))) {
					setClientGoods(
							((AdaMyZhensuoDetail) mMPageListView
									.getListAdapter()).GetCartIds(), 1);
				} else {
					Helper.toast("请选择要上架的商品", getContext());
				}
			} else if (dian_type == 3) {
				if (!(((AdaQzjyZhensuoDetail) mMPageListView.getListAdapter())
						.GetCartIds().equals(""))
						&& !(((AdaQzjyZhensuoDetail) mMPageListView
								.getListAdapter()).GetCartIds().equals(","))) {
					setClientGoods(
							((AdaQzjyZhensuoDetail) mMPageListView
									.getListAdapter()).GetCartIds(), 1);
				} else {
					Helper.toast("请选择要上架的商品", getContext());
				}
			}
		} else if (v.getId() == R.id.clktv_delete) {// 删除
			// 删除 sends status 3 after the same empty-selection check.
			if (dian_type == 1) {
				if (!(((DfGoods) mMPageListView.getDataFormat()).GetCartIds()
						.equals(""))
						&& !(((DfGoods) mMPageListView.getDataFormat())
								.GetCartIds().equals(","))) {
					setClientGoods(
							((DfGoods) mMPageListView.getDataFormat())
									.GetCartIds(), 3);
				} else {
					Helper.toast("请选择要删除的商品", getContext());
				}
			} else if (dian_type == 2) {
				if (!(((AdaMyZhensuoDetail) mMPageListView.getListAdapter())
						.GetCartIds().equals(""))
						&& !(((AdaMyZhensuoDetail) mMPageListView
								.getListAdapter()).GetCartIds().equals(","))) {
					setClientGoods(
							((AdaMyZhensuoDetail) mMPageListView
									.getListAdapter()).GetCartIds(), 3);
				} else {
					Helper.toast("请选择要删除的商品", getContext());
				}
			} else if (dian_type == 3) {
				if (!(((AdaQzjyZhensuoDetail) mMPageListView.getListAdapter())
						.GetCartIds().equals(""))
						&& !(((AdaQzjyZhensuoDetail) mMPageListView
								.getListAdapter()).GetCartIds().equals(","))) {
					setClientGoods(
							((AdaQzjyZhensuoDetail) mMPageListView
									.getListAdapter()).GetCartIds(), 3);
				} else {
					Helper.toast("请选择要删除的商品", getContext());
				}
			}
		} else if (v.getId() == R.id.clktv_bianji) {// 编辑
			// Entering edit mode shows the action bar and hides the add button; leaving does the
			// reverse. F.isShow always ends as the opposite of isShow, and the notify afterwards
			// redraws the rows under the new flag.
			if (isShow) {
				clktv_bianji.setText("完成");
				isShow = false;
				rel_bottom.setVisibility(View.VISIBLE);
				tv_add_goods.setVisibility(View.GONE);
				F.isShow = true;
			} else {
				clktv_bianji.setText("编辑");
				isShow = true;
				rel_bottom.setVisibility(View.GONE);
				tv_add_goods.setVisibility(View.VISIBLE);
				F.isShow = false;
			}
			((MAdapter) mMPageListView.getListAdapter()).notifyDataSetChanged();
		} else if (v.getId() == R.id.tv_add_goods) {// 添加商品
			// The add screen opened depends on dian_type, and each is hosted in TitleAct.
			if (dian_type == 1) {
				Helper.startActivity(getContext(),
						FrgAddFastSellingGoods.class, TitleAct.class);
			} else if (dian_type == 2) {
				Helper.startActivity(getContext(), FrgAddMyFuwu.class,
						TitleAct.class);
			} else if (dian_type == 3) {
				Helper.startActivity(getContext(), FrgAddQzFuwu.class,
						TitleAct.class);
			}
		}
	}

	/**
	 * 修改状态 3删除，2下架，1上架
	 */
	private void setClientGoods(String cartIds, double status) {
		// Each of the three edit APIs reports to ClientGoods, so a successful change of any kind
		// ends in a reload.
		if (dian_type == 1) {
			ApisFactory.getApiMEditClientGoods().load(getActivity(), this,
					"ClientGoods", cartIds, status);
		} else if (dian_type == 2) {
			ApisFactory.getApiMEditClientMy().load(getActivity(), this,
					"ClientGoods", cartIds, status);
		} else if (dian_type == 3) {
			ApisFactory.getApiMEditClientJy().load(getActivity(), this,
					"ClientGoods", cartIds, status);
		}
	}

	public void ClientGoods(MRet ret, Son son) {
		// Reloads only when a result arrived with error code 0; otherwise the list is left as it
		// is.
		if (ret != null && son.getError() == 0) {
			mMPageListView.reload();
		}
	}
}
