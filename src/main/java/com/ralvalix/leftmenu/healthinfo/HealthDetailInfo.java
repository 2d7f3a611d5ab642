/*
 * Shows one health article from a list handed over through the intent, with previous and next
 * buttons that step through that list. start() packs the list and index into the extras; onCreate
 * reads them, configures the web view, calls showItem to pick the current item and then loadDetail
 * to fetch its body. The result arrives in HealthDetailLoadCallback, which fills the header views
 * and loads the page into the web view. The reload, close and scroll helpers work directly on this
 * activity's package-private views.
 */
package com.ralvalix.leftmenu.healthinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.config.AppConfig;
import com.ralvalix.leftmenu.healthinfo.article.HealthInfoApi;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.AndroidVersion;
import com.ralvalix.widget.MyWebView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class HealthDetailInfo extends Activity implements View.OnClickListener{
	
	TextView titleView;
	TextView summaryView;
	TextView sourceView = null;
	RelativeLayout sourceLayout = null;
	private TextView prevButton;
	private TextView nextButton;
	ProgressBar progressBar;
	TextView reloadView;
	MyWebView webView;
	/**
	 * Item whose body is fetched; only showItem sets it, so showItem must run before loadDetail.
	 */
	private HealthInfoData currentInfo;
	/**
	 * Raw list of HealthInfoData read from the extras; it must not be empty, since showItem
	 * indexes it directly.
	 */
	private List infoList;
	/**
	 * Index of currentInfo in infoList, kept within 0..size-1 by onClick.
	 */
	private int position=0;
	private HealthInfoApi loader;
	LinearLayout loadMoreBar;
	
	/**
	 * Creates the API object on first use, shows the spinner, hides the reload label and requests
	 * the body of currentInfo by id; the callback hides the spinner again.
	 */
	final void loadDetail() {
		
		if (loader == null){
			loader = new HealthInfoApi(this);
		}
		progressBar.setVisibility(View.VISIBLE);
		reloadView.setVisibility(View.GONE);
		loader.loadArticleContent(currentInfo.getId(), new HealthDetailLoadCallback(this));
		
	}
	
	private void showItem(int position){
		currentInfo = (HealthInfoData) this.infoList.get(position);
		// At either end the label shows an end marker instead of a neighbour's title; with a
		// one-item list both labels show markers.
		if(position==0){
			this.prevButton.setText("上一篇:到顶了");
		}else{
			HealthInfoData data = (HealthInfoData) this.infoList.get(position-1);
			this.prevButton.setText("上一篇:" + data.getTitle());
		}
		if(position == this.infoList.size()-1){
			this.nextButton.setText("下一篇:到底了");
		}else{
			HealthInfoData data = (HealthInfoData) this.infoList.get(position+1);
			this.nextButton.setText("下一篇:" + data.getTitle());
		}
	}
	
	
	/**
	 * Precondition: context must be an Activity and infoList must be Serializable, such as an
	 * ArrayList, or the casts throw. The list and index travel under the keys onCreate reads back.
	 */
	public static void start(Context context, List infoList, int position) {
		
		Intent intent = new Intent(context, HealthDetailInfo.class);
		Bundle b = new Bundle();
		b.putSerializable("HealthDetailInfo", (Serializable) infoList);
		b.putInt("POSITION", position);
		intent.putExtras(b);
		((Activity) context).startActivity(intent);
		ActivityTransitions.applyEnterTransition(context);
	}
	
	@Override
	public void onClick(View v) {
		int vID=v.getId();
		if(vID==R.id.previous_article){
			// At the first or last item the click returns early, so no new fetch starts.
			if(position==0){
				return;
			}else{
				position--;
				this.showItem(position);
			}
			
		}else if(vID==R.id.next_article){
			if(position==this.infoList.size()-1){
				return;
			}else{
				position++;
				this.showItem(position);
			}
		}
		
		// Runs after either button moves position; for example next from index 2 shows index 3 and
		// fetches its body.
		loadDetail();
	}
	

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_detail);
		titleView =  (TextView) findViewById(R.id.title);
		titleView.setVisibility(View.GONE);
		summaryView = (TextView)findViewById(R.id.summary);
		sourceView =  (TextView) findViewById(R.id.source);
		sourceLayout = (RelativeLayout)findViewById(R.id.source_layout);
		sourceLayout.setVisibility(View.GONE);
		loadMoreBar = (LinearLayout)findViewById(R.id.ll_bar);
		prevButton = (TextView)this.findViewById(R.id.previous_article);
		nextButton = (TextView)this.findViewById(R.id.next_article);
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.web_progress_bar);
		reloadView = (TextView) findViewById(R.id.web_relaod);
		webView = (MyWebView) this.findViewById(R.id.health_web_view);
		webView.setBackgroundColor(0);
		WebSettings settings = webView.getSettings(); 
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); 
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(false);
		settings.setDefaultTextEncodingName("utf-8"); 
		settings.setJavaScriptEnabled(true);
		// On API 16 and above, where these setters exist, pages loaded from file URLs may not read
		// other files or other origins.
		if(AndroidVersion.sdkVersion >= 16){
			settings.setAllowFileAccessFromFileURLs(false);
			settings.setAllowUniversalAccessFromFileURLs(false);
		}
		// Older releases use the enum text size; newer ones set the zoom to 100 percent so the
		// page keeps its default size.
		if(AndroidVersion.sdkVersion <= 14){
			settings.setTextSize(WebSettings.TextSize.NORMAL);
		}else{
			settings.setTextZoom(100);
		}
		settings.setDefaultFontSize(16);
		Bundle bundle = this.getIntent().getExtras();
		this.infoList = (List) bundle.getSerializable("HealthDetailInfo");
		position = bundle.getInt("POSITION");
		this.showItem(position);
		loadDetail();
		reloadView.setOnClickListener(new HealthDetailRefreshListener(this));
		TextView closeView = (TextView) this.findViewById(R.id.close);
		closeView.setText("资讯文章");
		closeView.setOnClickListener(new HealthDetailCloseListener(this));
		webView.setOnCustomScroolChangeListener(new HealthDetailScrollListener(this));
	}
	
	
	 public void onPause() {
		 super.onPause();
		 // Analytics page tracking runs only when AppConfig.analyticsEnabled is set; onResume
		 // starts the same page name.
		 if(AppConfig.analyticsEnabled){
		 	MobclickAgent.onPageEnd("HealthDetailInfo"); 
		 	MobclickAgent.onPause(this);
		 }
	 }
	 public void onResume() {
		 super.onResume();
		 if(AppConfig.analyticsEnabled){
		 	MobclickAgent.onPageStart("HealthDetailInfo"); 
		 	MobclickAgent.onResume(this);
		 }
	 }
}
