/*
 * Shows a paged list of case items for the id taken from the hosting activity's intent. The items
 * come from the medical-record-detail API and are turned into cards by DfItemMoreCase. create
 * reads the id before loaddata builds the request from it. disposeMsg handles two codes: code 1
 * pauses the other case cards and code 1000 rebuilds and reloads the list. onDestroy destroys
 * every case card before the fragment itself goes.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.pagerecycleview.MRecyclerView;
import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.mdx.framework.widget.pagerecycleview.ada.CardAdapter;
import com.mdx.framework.widget.pagerecycleview.widget.OnPageSwipListener;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.card.CardItemMoreCase;
import com.daltetia.ekzxfw.dataformat.DfItemMoreCase;

import java.text.SimpleDateFormat;
import java.util.List;

public class FrgCaseDetail extends BaseFrg {

	public MRecyclerView mListview;
	private String id;
	public TextView tv_add_case;

	SimpleDateFormat df = new SimpleDateFormat("mm:ss");
	
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_case_detail);
		// Null when the intent lacks the extra; the add button checks for that, but the list
		// request is built with whatever value is here.
		id = getActivity().getIntent().getStringExtra("id");
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();

		tv_add_case.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// With no id the click does nothing, so the add screen never opens without a
				// record id.
				if (!TextUtils.isEmpty(id)) {
					Helper.startActivity(getContext(), FrgAddCase.class, TitleAct.class, "id", id, "type", 1);
				}
			}
		}));
	}

	private void findVMethod() {
		mListview = (MRecyclerView) findViewById(R.id.mListview);
		tv_add_case = (TextView) findViewById(R.id.tv_add_case);
	}

	public void loaddata() {
		mListview.setLayoutManager(new LinearLayoutManager(this.getContext()));
		// Each call installs a fresh listener bound to the current id, and pullLoad then fetches
		// through it.
		mListview.setOnSwipLoadListener(new OnPageSwipListener(getContext(), ApisFactory.getApiMMedicalRecordDetail().set(id), new DfItemMoreCase()));
		mListview.pullLoad();

	};

	@Override
	public void setActionBar(ActionBar actionBar, Context contxt) {
		super.setActionBar(actionBar, contxt);
		mHeadlayout.setTitle("病历详情");
	}
	
	@Override
	public void onDestroy() {
		// Runs before super.onDestroy so the cards are reached while the list and its adapter
		// still exist.
		destroyPlayer();
		super.onDestroy();
	};

	public void disposeMsg(int what, Object data) {
		switch (what) {
		case 1:
			stopcard(data);
			break;
		case 1000:
			loaddata();
		}
	}

	/**
	 * Compares by reference, so the card passed in is skipped and every other CardItemMoreCase is
	 * paused; e.g. with cards A, B, C and ncard B, only A and C get pause(). If the adapter is not
	 * a CardAdapter, nothing happens.
	 */
	public void stopcard(Object ncard) {
		RecyclerView.Adapter ada = mListview.getMAdapter();
		if (ada instanceof CardAdapter) {
			CardAdapter cardAdapter = (CardAdapter) ada;
			List<Card> cards = cardAdapter.getList();
			for (Card card : cards) {
				if (card != ncard) {
					if (card instanceof  CardItemMoreCase) {
						CardItemMoreCase caseCard = (CardItemMoreCase) card;
						caseCard.pause();
					}
				}
			}
		}
	}
	public void destroyPlayer() {
		RecyclerView.Adapter ada = mListview.getMAdapter();
		if (ada instanceof CardAdapter) {
			CardAdapter cardAdapter = (CardAdapter) ada;
			List<Card> cards = cardAdapter.getList();
			for (Card card : cards) {
				if (card instanceof  CardItemMoreCase) {
					CardItemMoreCase caseCard = (CardItemMoreCase) card;
					caseCard.destroy();
				}
			}
		}
	}

}
