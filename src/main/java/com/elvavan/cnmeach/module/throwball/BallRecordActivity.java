/*
 * Shows one ball's pass history under a map centred on the ball. The Ball from the intent extra
 * "ball" drives everything: setupView centres the map and drops a marker at its coordinates, and
 * requestRecords sends its id with requestBallRecord. handleBallRecordList appends each answer to
 * records, the list the adapter holds, and the shared page field works as on the rank screen:
 * refresh sets it to 1 so the next answer replaces the list, and each answer moves it past the
 * rows held. Nothing is requested while App.isSendDataEnable() is false.
 */
package com.elvavan.cnmeach.module.throwball;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.caltenor.view.image.AutoBgButton;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.slidmenu.SligConfig;
import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.common.view.ScrollDisableMapView;
import com.elvavan.cnmeach.common.view.listview.PullRefreshAndLoadMoreNewView;

import java.util.ArrayList;

import net.calnovan.ALXmppEvent;
import net.calnovan.IqRequestSender;

public class BallRecordActivity extends TitleBarActivity implements PullRefreshAndLoadMoreNewView.RefreshLoadListener{
	
	private final String tag = "BallRecordActivity";
	
	AutoBgButton toBottomButton;
	
	private ScrollDisableMapView mapContainer;
	private BaiduMap baiduMap;
	private MapView mapView;
	
	/**
	 * Built once per activity instance and reused as the marker icon.
	 */
	BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.hydrangea_floated1);
	
	private PullRefreshAndLoadMoreNewView recordList;
	private BallRecordAdapter recordAdapter;
	
	private ArrayList<ThrowBallInfo> records = new ArrayList<ThrowBallInfo>();
	
	private int page = 1;
	private final int pageSize = 20;
	
	private String lastStrData;
	
	private Ball ball;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		App.registerActivity(BallRecordActivity.this, tag);
		// Must come before setupView, which dereferences ball in moveMapToBall and addBallMarker.
		ball = (Ball) getIntent().getSerializableExtra("ball");
		setupView(null);
		loadData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityFinished() {
		super.onActivityFinished();
	}

	@Override
	protected void setupView(View paramView) {
		super.setupView(paramView);
		setSligConfig(SligConfig.NON);
		leftUseImageButton(false);
		setCenterTextViewMessage(getString(R.string.ball_record));
		hideRightButton(true);
		setContentLayout(R.layout.activity_ball_record);
		initViews();
		initMap();
		moveMapToBall();
		addBallMarker(ball);
	}
	
	private void initViews() {
		toBottomButton = (AutoBgButton) findViewById(R.id.btn_to_bottom);
		recordList = (PullRefreshAndLoadMoreNewView) findViewById(R.id.record_list);
		recordList.updateLoadMoreState(false);
		recordList.disableItemClick();
		recordList.setLoadStateListener(this);
		recordList.setDivider(getResources().getDrawable(R.drawable.shape_line_color));
		recordList.setDividerHeight(0);
		recordAdapter = new BallRecordAdapter(this, records);
		recordList.setAdapter(recordAdapter);
		toBottomButton.setOnClickListener(this);
		mapContainer = (ScrollDisableMapView) findViewById(R.id.map_container);
		mapView = mapContainer.getMapView();
		// A ListView keeps one scroll listener, so this replaces any set earlier on the inner
		// list.
		setListScrollListener(recordList.getListView());
		
	}
	
	private void initMap() {
		baiduMap = mapView.getMap();
		// 开启定位图层
		baiduMap.setMyLocationEnabled(true);
		// Zoom is clamped between 4 and 17, so the zoom(17) in moveMapToBall is the closest
		// allowed view.
		baiduMap.setMaxAndMinZoomLevel(17, 4);
		baiduMap.setMapType(1);
	}
	
	private void moveMapToBall() {
		MapStatus.Builder builder = new MapStatus.Builder();
		// Missing or unparseable coordinates fall back to 0.0 here.
		builder.target(new LatLng(NumberParser.parseDoubleOr(ball.getLat(), 0.0),
				NumberParser.parseDoubleOr(ball.getLng(), 0.0))).zoom(17);
		baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder
				.build()));
	}
	
	private void addBallMarker(Ball ball) {
		// Requires lat and lng to be numeric strings: Double.parseDouble throws
		// NullPointerException on null and NumberFormatException on other text. anchor(0.5f, 0.5f)
		// centres the icon on the point.
		MarkerOptions options = new MarkerOptions()
				.position(
						new LatLng(Double.parseDouble(ball.lat),
								Double.parseDouble(ball.lng))).icon(markerIcon)
				.zIndex(0).period(4).anchor(0.5f, 0.5f);
		// The whole ball record rides on the marker under the key "ball" for code that reads the
		// marker's extra info.
		Bundle bundle = new Bundle();
		bundle.putSerializable("ball", ball);
		options.extraInfo(bundle);
		baiduMap.addOverlay(options);
	}
	
	@Override
	protected void loadData() {
		super.loadData();
		if (App.isSendDataEnable()) {
			showLoadingProgress();
		}
		requestRecords();
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_to_bottom:
			// setSelection(0) jumps the list to its first row.
			recordList.getListView().setSelection(0);
			break;
		default:
			break;
		}
	}
	
	private void requestRecords() {
		if (App.isSendDataEnable()) {
			IqRequestSender.requestBallRecord(ball.getBallid(), page, pageSize);
		}
	}
	
	@Override
	public void onLoadMore(PullRefreshAndLoadMoreNewView view) {
		if (App.isSendDataEnable()) {
			requestRecords();
		} else {
			recordList.onLoadCompleted();
		}
	}

	@Override
	public void onRefresh(PullRefreshAndLoadMoreNewView view) {
		if (App.isSendDataEnable()) {
			page = 1;
			requestRecords();
		} else {
			recordList.onLoadCompleted();
		}
	}
	
	@Override
	public void handleBallRecordList(ALXmppEvent event) {
		super.handleBallPopList(event);
		dismissLoadingProgress();
		recordList.onLoadCompleted();
		int code = event.getResponseCode();
		if(code==0){
			ArrayList<ThrowBallInfo> data = (ArrayList<ThrowBallInfo>) event.getData();
			lastStrData = event.getStrData1();
			// Load-more is switched on after every successful answer, whatever number of rows came
			// back.
			recordList.updateLoadMoreState(true);
			if(page == 1){
				records.clear();
			}
			// page then becomes records.size() + 1, so 20 rows from the first answer make the next
			// request start at 21.
			records.addAll(data);
			if(recordAdapter!=null){
				recordAdapter.notifyDataSetChanged();
			}
			
			//下次从已加载条数之后开始请求
			page = records.size() + 1;
			
		}
	}
	
	private void setListScrollListener(ListView lv){
		lv.setOnScrollListener(new RecordScrollListener(this));
	}

}
