/*
 * Shows one of three seven-day statistics screens (orders, traffic or income) in a single fragment
 * and draws the chosen report as a line chart. create binds the views, and the show methods use
 * them, so they must run after create. setActionBar picks the first screen from the "type" extra,
 * and disposeMsg switches screens later. Each show method recolours the header, toggles which
 * sections are visible and starts a report load; its handler fills the numbers, rebuilds the
 * shared xLabels and max_num, and passes the series to xychar. Tapping a chart point opens a
 * dialog for that day's index through showTimeDialog.
 */
package com.daltetia.ekzxfw.frg;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MClientIncomeReport;
import com.daltetia.common.proto.MClientOrderReport;
import com.daltetia.common.proto.MClientVisitReport;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.olditem.FxdsPopZhexianTankuang;
import com.daltetia.ekzxfw.view.PopChooseTongji;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class FrgFxdsTongji extends BaseFrg {
	/**
	 * Read from the launching intent's "type" extra; setActionBar maps "1" to orders, "2" to
	 * traffic and "3" to income.
	 */
	public String type;

	/**
	 * mLinearLayout_da and mLinearLayout_xiao are repainted in the current screen's colour by
	 * every show method.
	 */
	public LinearLayout mLinearLayout_content, mLinearLayout_dingdan, mLinearLayout_da,
			mLinearLayout_xiao;// 订单统计
	public TextView mTextView_xiadan_num, mTextView_miaoshu, mTextView_fukuan_num,
			mTextView_fahuo_num;
	public LinearLayout mLinearLayout_yinshou;// 营收统计
	public TextView mTextView_tianshouru, mTextView_danrizuigao, mTextView_rijun;
	public LinearLayout mLinearLayout_liuliang;// 流量统计
	public TextView mTextView_renshu_num, mTextView_cishu_num;
	public LinearLayout mLinearLayout_dingdan_bottom;// 订单多出来的部分
	public TextView mTextView_fukuanrenshu, mTextView_zhuanhualv, mTextView_kedanjia;// 订单多出来的部分
	public LinearLayout mLinearLayout_tixian;//提现
	public TextView mTextView_xianjin;//现金
	/**
	 * loaddata is empty, so data only arrives through the loads started by the show methods.
	 */
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fxds_tongji);
		type = getActivity().getIntent().getStringExtra("type");
		initView();
		loaddata();
	}

	/**
	 * The message codes use a different order from the type extra: 0 is income, 1 is orders and 2
	 * is traffic. Any other code does nothing.
	 */
	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 0:
			showYinShou();
			break;
		case 1:
			showDingDan();
			break;
		case 2:
			showLiuLiang();
			break;
		}
	}

	private void initView() {
		mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);
		// 订单统计
		mLinearLayout_dingdan = (LinearLayout) findViewById(R.id.mLinearLayout_dingdan);
		mLinearLayout_da = (LinearLayout) findViewById(R.id.mLinearLayout_da);
		mLinearLayout_xiao = (LinearLayout) findViewById(R.id.mLinearLayout_xiao);
		mTextView_xiadan_num = (TextView) findViewById(R.id.mTextView_xiadan_num);
		mTextView_miaoshu = (TextView) findViewById(R.id.mTextView_miaoshu);
		mTextView_fukuan_num = (TextView) findViewById(R.id.mTextView_fukuan_num);
		mTextView_fahuo_num = (TextView) findViewById(R.id.mTextView_fahuo_num);
		// 营收统计
		mLinearLayout_yinshou = (LinearLayout) findViewById(R.id.mLinearLayout_yinshou);
		mTextView_tianshouru = (TextView) findViewById(R.id.mTextView_tianshouru);
		mTextView_danrizuigao = (TextView) findViewById(R.id.mTextView_danrizuigao);
		mTextView_rijun = (TextView) findViewById(R.id.mTextView_rijun);
		// 流量统计
		mLinearLayout_liuliang = (LinearLayout) findViewById(R.id.mLinearLayout_liuliang);
		mTextView_renshu_num = (TextView) findViewById(R.id.mTextView_renshu_num);
		mTextView_cishu_num = (TextView) findViewById(R.id.mTextView_cishu_num);
		// 订单统计底下那一部分
		mLinearLayout_dingdan_bottom = (LinearLayout) findViewById(R.id.mLinearLayout_dingdan_bottom);
		mTextView_fukuanrenshu = (TextView) findViewById(R.id.mTextView_fukuanrenshu);
		mTextView_zhuanhualv = (TextView) findViewById(R.id.mTextView_zhuanhualv);
		mTextView_kedanjia = (TextView) findViewById(R.id.mTextView_kedanjia);
		// 可提现
		mLinearLayout_tixian = (LinearLayout) findViewById(R.id.mLinearLayout_tixian);
		mTextView_xianjin = (TextView) findViewById(R.id.mTextView_xianjin);
		
		// Clicking the withdrawal block opens FrgKetixian hosted by TitleAct.
		mLinearLayout_tixian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FrgKetixian.class,
						TitleAct.class);
				
			}
		});
		
	}
		


	/**
	 * Any type other than "1", "2" or "3" leaves the sections as laid out and starts no load.
	 */
	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		if (type.equals("1")) {
			showDingDan();
		} else if (type.equals("2")) {
			showLiuLiang();
		} else if (type.equals("3")) {
			showYinShou();
		}
		// Puts a drawable on the right of the title and makes the title open PopChooseTongji,
		// anchored to the header.
		mHeadlayout.tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ht_bt_xia_n, 0);
		mHeadlayout.tv_title.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				PopChooseTongji mPopChooseTongji = new PopChooseTongji(getContext(), mHeadlayout);
				mPopChooseTongji.show();
			}
		});
	}

	/**
	 * Holds one label per day and is shared by all three report handlers. Only the first and last
	 * entries carry text, and xychar reads the list by index.
	 */
	public List<String> xLabels = new ArrayList<String>();

	public void loaddata() {
	}

	/**
	 * The order screen shows both order blocks and hides the traffic, income and withdrawal
	 * blocks.
	 */
	public void showDingDan() {
		mHeadlayout.mRelativeLayout.setBackgroundColor(Color
				.parseColor("#1B92EC"));
		mHeadlayout.setTitle("订单统计");
		mTextView_miaoshu.setText("近七日订单");
		mLinearLayout_dingdan.setVisibility(View.VISIBLE);
		mLinearLayout_dingdan_bottom.setVisibility(View.VISIBLE);
		mLinearLayout_liuliang.setVisibility(View.GONE);
		mLinearLayout_yinshou.setVisibility(View.GONE);
		mLinearLayout_tixian.setVisibility(View.GONE);
		mLinearLayout_da.setBackgroundColor(Color.parseColor("#1B92EC"));
		mLinearLayout_xiao.setBackgroundColor(Color.parseColor("#1B92EC"));
		// The last argument matches the name of the MClientOrderReport handler method below, which
		// reads the reply.
		ApisFactory.getApiMClientOrderReport().load(getContext(), this,
				"MClientOrderReport");
	}

	/**
	 * Holds the largest value across every series of the most recent report; the handlers use it
	 * to set the top of the Y axis.
	 */
	private double max_num;

	/**
	 * Fills the order totals, then charts three series per day: orders placed, orders paid and
	 * orders shipped.
	 */
	public void MClientOrderReport(Son son) {
		String[] titles = new String[] { "下单笔数", "付款订单", "发货订单" };
		MClientOrderReport report = (MClientOrderReport) son.getBuild();
		mTextView_xiadan_num.setText("" + report.total);// 总下单
		mTextView_fukuan_num.setText("" + report.payNum);// 付款订单
		mTextView_fahuo_num.setText("" + report.expressNum);// 发货订单
		mTextView_fukuanrenshu.setText("" + report.payUserCnt);// 付款人数
		mTextView_zhuanhualv.setText(report.rate + "%");// 转化率
		mTextView_kedanjia.setText("" + report.avg);// 客单价
		// xLabels and max_num are fields shared by all three reports, so they are reset before
		// each rebuild. xLabels must be filled before xychar runs, because xychar reads it for the
		// X labels.
		xLabels.clear();
		max_num = 0;
		// For seven days the labels come out as a date, five empty strings, then a date. With a
		// single day both tests hit index 0, so that day alone gets one dated label.
		for (int i = 0; i < report.day.size(); i++) {
			if (i == 0 || i == report.day.size() - 1) {
				xLabels.add(F.getStringByFormat(report.day.get(i).date,
						"M月d日"));
			} else {
				xLabels.add("");
			}
		}
		List<Double> datas1 = new ArrayList<Double>();
		List<Double> datas2 = new ArrayList<Double>();
		List<Double> datas3 = new ArrayList<Double>();
		// A single pass over the days both builds the three series and raises max_num to the
		// largest value in any of them.
		for (int i = 0; i < report.day.size(); i++) {
			if (max_num < Double.valueOf(report.day.get(i).total)) {
				max_num = Double.valueOf(report.day.get(i).total);
			}
			datas1.add(Double.valueOf(report.day.get(i).total));
			if (max_num < Double.valueOf(report.day.get(i).payNum)) {
				max_num = Double.valueOf(report.day.get(i).payNum);
			}
			datas2.add(Double.valueOf(report.day.get(i).payNum));

			if (max_num < Double
					.valueOf(report.day.get(i).expressNum)) {
				max_num = Double
						.valueOf(report.day.get(i).expressNum);
			}
			datas3.add(Double.valueOf(report.day.get(i).expressNum));
		}
		int[] xLable = new int[datas1.size()];
		for (int i = 0; i < datas1.size(); i++) {
			xLable[i] = i;
		}
		ArrayList<Double[]> value = new ArrayList<Double[]>();
		value.add(datas1.toArray(new Double[datas1.size()]));
		value.add(datas2.toArray(new Double[datas2.size()]));
		value.add(datas3.toArray(new Double[datas3.size()]));
		// The colours are in the same order as value and titles. xychar indexes colors by series,
		// so this array needs one entry per series.
		int[] colors = new int[] { Color.BLUE, Color.RED, Color.GREEN };
		mLinearLayout_content.removeAllViews();
		// The range is {xmin, xmax, ymin, ymax}. An xmax of 6.1 fits indexes 0 to 6 of a seven-day
		// list, and ymax is 1.5 times the peak; for example, a peak of 40 gives a Y top of 60,
		// leaving space above the highest point.
		mLinearLayout_content.addView(
				xychar(
						titles,
						value,
						colors,
						new double[] { 0, 6.1, 0, max_num * 3.0 / 2.0 },
						xLable, "", true, son.getBuild()),
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * The traffic screen shows only the traffic block and hides both order blocks, the income
	 * block and the withdrawal block.
	 */
	public void showLiuLiang() {
		mHeadlayout.mRelativeLayout.setBackgroundColor(Color
				.parseColor("#8451F6"));
		mHeadlayout.setTitle("流量统计");
		mTextView_miaoshu.setText("近七日访问量");
		mLinearLayout_dingdan.setVisibility(View.GONE);
		mLinearLayout_dingdan_bottom.setVisibility(View.GONE);
		mLinearLayout_liuliang.setVisibility(View.VISIBLE);
		mLinearLayout_yinshou.setVisibility(View.GONE);
		mLinearLayout_tixian.setVisibility(View.GONE);
		mLinearLayout_da.setBackgroundColor(Color.parseColor("#8451F6"));
		mLinearLayout_xiao.setBackgroundColor(Color.parseColor("#8451F6"));
		// The last argument matches the name of the MClientVisitReport handler method below.
		ApisFactory.getApiMClientVisitReport().load(getContext(), this,
				"MClientVisitReport");
	}

	/**
	 * Charts two series per day, visitors and visits, with one max_num taken over both.
	 */
	public void MClientVisitReport(Son son) {
		String[] titles = new String[] { "浏览人数", "浏览次数" };
		MClientVisitReport report = (MClientVisitReport) son
				.getBuild();
		mTextView_renshu_num.setText("" + report.userCnt);
		mTextView_cishu_num.setText("" + report.total);
		xLabels.clear();
		max_num = 0;
		for (int i = 0; i < report.day.size(); i++) {
			if (i == 0 || i == report.day.size() - 1) {
				xLabels.add(F.getStringByFormat(report.day.get(i).date,
						"M月d日"));
			} else {
				xLabels.add("");
			}
		}
		List<Double> datas1 = new ArrayList<Double>();
		List<Double> datas2 = new ArrayList<Double>();
		for (int i = 0; i < report.day.size(); i++) {
			if (max_num < Double.valueOf(report.day.get(i).userCnt)) {
				max_num = Double.valueOf(report.day.get(i).userCnt);
			}
			datas1.add(Double.valueOf(report.day.get(i).userCnt));
			if (max_num < Double.valueOf(report.day.get(i).total)) {
				max_num = Double.valueOf(report.day.get(i).total);
			}
			datas2.add(Double.valueOf(report.day.get(i).total));
		}
		int[] xLable = new int[datas1.size()];
		for (int i = 0; i < datas1.size(); i++) {
			xLable[i] = i;
		}
		ArrayList<Double[]> value = new ArrayList<Double[]>();
		value.add(datas1.toArray(new Double[datas1.size()]));
		value.add(datas2.toArray(new Double[datas2.size()]));
		int[] colors = new int[] { Color.BLUE, Color.RED };
		mLinearLayout_content.removeAllViews();
		mLinearLayout_content.addView(
				xychar(
						titles,
						value,
						colors,
						new double[] { 0, 6.1, 0, max_num * 3.0 / 2.0 },
						xLable, "", true, son.getBuild()),
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * The income screen uses colour resource A and is the only screen that shows the withdrawal
	 * block.
	 */
	public void showYinShou() {
		mHeadlayout.mRelativeLayout.setBackgroundColor(getContent()
				.getResources().getColor(R.color.A));
		mHeadlayout.setTitle("营收统计");
		mTextView_miaoshu.setText("近七日营收");
		mLinearLayout_dingdan.setVisibility(View.GONE);
		mLinearLayout_dingdan_bottom.setVisibility(View.GONE);
		mLinearLayout_liuliang.setVisibility(View.GONE);
		mLinearLayout_yinshou.setVisibility(View.VISIBLE);
		mLinearLayout_tixian.setVisibility(View.VISIBLE);
		mLinearLayout_da.setBackgroundColor(getResources()
				.getColor(R.color.A));
		mLinearLayout_xiao.setBackgroundColor(getResources().getColor(
				R.color.A));
		
		// The last argument matches the name of the MClientIncomeReport handler method below.
		ApisFactory.getApiMClientIncomeReport().load(getContext(), this,
				"MClientIncomeReport");
	}

		

	/**
	 * Each amount is turned into a string, parsed as a Float and passed through F.go2Wei before
	 * the currency sign is prefixed. One white series carries the daily money values.
	 */
	public void MClientIncomeReport(Son son) {
		String[] titles = new String[] { "收益" };
		MClientIncomeReport report = (MClientIncomeReport) son
				.getBuild();
		mTextView_tianshouru.setText("￥"
				+ F.go2Wei(Float.valueOf("" + report.total)));
		mTextView_danrizuigao.setText("￥"
				+ F.go2Wei(Float.valueOf("" + report.max)));
		mTextView_rijun.setText("￥"
				+ F.go2Wei(Float.valueOf("" + report.avg)));
		// The cash figure in the withdrawal block is refreshed with each income report rather than
		// by a load of its own.
		mTextView_xianjin.setText("￥"+ F.go2Wei(Float.valueOf(""+F.mMStoreInfo.balance)));
		xLabels.clear();
		max_num = 0;
		for (int i = 0; i < report.day.size(); i++) {
			if (i == 0 || i == report.day.size() - 1) {
				xLabels.add(F.getStringByFormat(report.day.get(i).date,
						"M月d日"));
			} else {
				xLabels.add("");
			}
		}
		List<Double> datas = new ArrayList<Double>();
		// max_num here comes from the single money series, so the Y top is 1.5 times the best
		// day's amount.
		for (int i = 0; i < report.day.size(); i++) {
			if (max_num < Double.valueOf(report.day.get(i).money)) {
				max_num = Double.valueOf(report.day.get(i).money);
			}
			datas.add(Double.valueOf(report.day.get(i).money));
		}
		int[] xLable = new int[datas.size()];
		for (int i = 0; i < datas.size(); i++) {
			xLable[i] = i;
		}
		ArrayList<Double[]> value = new ArrayList<Double[]>();
		value.add(datas.toArray(new Double[datas.size()]));
		int[] colors = new int[] { Color.WHITE };
		mLinearLayout_content.removeAllViews();
		mLinearLayout_content.addView(
				xychar(
						titles,
						value,
						colors,
						new double[] { 0, 6.1, 0, max_num * 3.0 / 2.0 },
						xLable, "", true, son.getBuild()),
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * 
	 * @param value
	 *            取值
	 * @param colors
	 *            线的颜色
	 * @param range
	 *            X、Y轴的最大、小值
	 * @param xtitle
	 *            图表的标题
	 * @param obj
	 *            传入的数据实体，点击折线点时交给对话框显示
	 * @return
	 */
	public GraphicalView xychar(final String[] titles,
			ArrayList<Double[]> value, int[] colors, double[] range,
			int[] xLable, String xtitle, boolean f, final Object obj) {
		// Each Double[] in value becomes one series with x set to its index k and y set to the
		// value. Each series gets a renderer coloured colors[i] with unfilled circle points.
		final XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		XYSeries series;
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		for (int i = 0; i < value.size(); i++) {
			series = new XYSeries("");
			Double[] yValues = value.get(i);
			for (int k = 0; k < yValues.length; k++) {
				series.add(k, yValues[k]);
			}
			dataset.addSeries(series);
			XYSeriesRenderer xyRenderer = new XYSeriesRenderer();
			xyRenderer.setColor(colors[i]);
			xyRenderer.setPointStyle(PointStyle.CIRCLE);
			xyRenderer.setFillPoints(false);
			xyRenderer.setPointStrokeWidth(6);
			renderer.addSeriesRenderer(xyRenderer);
		}
		// Text labels are keyed by the same indexes as the series points. xLabels and value must
		// come from the same day list for the labels to line up.
		for (int i = 0; i < xLabels.size(); i++) {
			renderer.addXTextLabel(i, xLabels.get(i));

		}

		// The chart hides the point values; the white axes, grid and labels suit the coloured
		// background set by the show methods.
		renderer.setDisplayChartValues(false);// 是否显示坐标数值

		renderer.setXLabels(10);// 设置X轴数值个数（没有标到的就不显示）
		renderer.setYLabels(1);
		renderer.setAxesColor(Color.WHITE);// X轴和Y轴的颜色
		renderer.setXLabelsAlign(Paint.Align.CENTER);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		renderer.setShowGridY(true);
		renderer.setGridColor(Color.WHITE);
		renderer.setShowAxes(true);// 是否显示坐标轴
		// Panning, scrolling and zoom are off and clicks are on, so a tap reaches the click
		// listener below instead of moving the chart.
		renderer.setInScroll(false);// X轴,Y轴是否可以滑动
		renderer.setPanEnabled(false, false);// 设置X轴,Y轴是否可以拖曳
		renderer.setZoomEnabled(false, false);// 是否可以放大
		renderer.setClickEnabled(true);
		renderer.setXLabelsColor(Color.WHITE);
		renderer.setYLabelsColor(0, Color.WHITE);

		int length = renderer.getSeriesRendererCount();
		for (int i = 0; i < length; i++) {
			XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(i);
			seriesRenderer.setFillPoints(false);
		}
		renderer.setChartTitle(xtitle);
		renderer.setLabelsColor(Color.WHITE);
		renderer.setLabelsTextSize(15.0f);
		renderer.setZoomButtonsVisible(false);
		renderer.setZoomEnabled(false);
		renderer.setLegendTextSize(18);
		// Applies the caller's range last, after the other renderer settings.
		renderer.setRange(range);
		// 0x888888 has no alpha byte, so as an Android ARGB colour it is fully transparent.
		renderer.setMarginsColor(0x888888);
		GraphicalView mChartView = ChartFactory.getTimeChartView(getContext(), dataset,
				renderer, "");
		// Click事件添加、实现
		mChartView.setOnClickListener(new View.OnClickListener() {

			public boolean onTouch(View view, MotionEvent event) {
				int X = (int) event.getX();
				int Y = (int) event.getY();
				return false;
			}

			@SuppressLint("NewApi")
			@Override
			public void onClick(View view) {
				GraphicalView gv = (GraphicalView) view;
				SeriesSelection ss = gv.getCurrentSeriesAndPoint();
				if (ss != null) {
					double[] xy = new double[2];
					xy[0] = ss.getXValue();
					xy[1] = ss.getValue();
					showTimeDialog(getContext(), (int) xy[0], obj);
				}
			}
		});
		return mChartView;
	}

	/**
	 * A single dialog field is reused; a new dialog is built only when none is showing.
	 */
	private Dialog mDialog;

	/**
	 * 显示对话框
	 * 
	 * @param context
	 * @param position
	 *            折线点的下标,0,1,2,3,4,5,6
	 * @param obj
	 */
	public void showTimeDialog(Context context, int position, Object obj) {
		// A tap while the dialog is showing is ignored, so only one dialog is open at a time.
		if (mDialog == null || !(mDialog.isShowing())) {
			View mPopShow = FxdsPopZhexianTankuang.getView(context, null);
			mDialog = new Dialog(context, R.style.dialog);
			mDialog.setContentView(mPopShow, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			// The context must be an MActivityActionbar for this cast to succeed.
			WindowManager windowManager = ((MActivityActionbar) context).getWindowManager();
			Display display = windowManager.getDefaultDisplay();
			WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();// 获取对话框当前的参值
			// For positions 0 to 4, x is width × (2p+1)/14 + 2; for example, on a 1080-wide screen
			// p=2 gives 5400/14 = 385, plus 2 is 387. Positions 5 and 6 use 15/28 and 19/28, which
			// place them further left than the formula's 22/28 and 26/28.
			if (position == 6) {
				lp.x = display.getWidth() * 19 / 28;
			} else if (position == 5) {
				lp.x = display.getWidth() * 15 / 28;
			} else {
				lp.x = display.getWidth() * ((position + 1) * 2 - 1) / (7 * 2) + 2;

			}
			// y is 3/16 of the screen height, for example 360 on a 1920-high screen. TOP|LEFT
			// gravity makes x and y offsets from the top-left corner.
			lp.y = display.getHeight() * 3 / 16;
			lp.gravity = Gravity.TOP | Gravity.LEFT;
			mDialog.getWindow().setAttributes(lp);
			// The popup view's tag receives the report and position only after the dialog is
			// shown.
			mDialog.show();
			mDialog.setCanceledOnTouchOutside(true);
			((FxdsPopZhexianTankuang) mPopShow.getTag()).set(obj, position);
		}
	}

}
