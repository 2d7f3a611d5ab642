/*
 * Full-screen viewer that shows one ECG record at a time from a list passed in the launching
 * Intent. start2 sets the static currentIndex and sends the list, and onCreate fills in the
 * description and time from the record at that index. onCreate then runs ImageFetchTask on a
 * background thread; the task's messages go to EcgHandler, which shows the image through Universal
 * Image Loader or shows a placeholder. The previous and next buttons move currentIndex and repost
 * the same task, and onCreate reads whatever index start2 last stored.
 */
package com.ralvalix.health.ecg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.BitmapLoader;
import com.ralvalix.utils.DateUtils;
import com.ralvalix.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

//横向显示心电图的页面
@SuppressLint("HandlerLeak")
public class EcgLanscape extends Activity {

	/**
	 * 跳到横向显示心电页面
	 * 
	 * @param _activity
	 *            上下文
	 */
	public static void start2(Context _activity,List list,int index) {		
		// An index of -1 selects the first record, but the raw index is still passed on as the
		// request code.
		if(index == -1){
			currentIndex = 0;
		}else{
			currentIndex = index; 
		}
		Intent intent = new Intent(_activity, EcgLanscape.class);
		Bundle bundle = new Bundle();		
		// The list is cast to Serializable, so the list and its EcgData elements must be
		// serializable for the extra to be stored.
		intent.putExtra(EXTRA_KEY, (Serializable)list);		
		intent.putExtras(bundle);
		((Activity)_activity).startActivityForResult(intent, index);
		ActivityTransitions.applyEnterTransition(_activity);
	}
	ImageView imageView;
	TextView timeText,noteText;
	RelativeLayout placeholderLayout;
	ImageFetchTask imageTask;
	BitmapLoader dataLoader; 
    DisplayImageOptions displayOptions;
    ImageLoader imageLoader;
	/**
	 * Static, so start2 can write it before the activity exists, and the click listeners and
	 * EcgHandler read it later.
	 */
	static int currentIndex;
	private static String EXTRA_KEY ="EcgLanscape";
	List dataList;
	/**
	 * Counts image load attempts. EcgHandler resets it when a path arrives and after the tenth
	 * retry.
	 */
	int retryCount=0;
	/**
	 * Built during construction on the main thread, so messages posted from background threads are
	 * handled on the main thread.
	 */
	Handler handler = new EcgHandler(EcgLanscape.this); 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ecg_lanscape);
		imageView = (ImageView) this.findViewById(R.id.lanscape_image);
		timeText = (TextView) this.findViewById(R.id.time_tx);
		placeholderLayout = (RelativeLayout) this.findViewById(R.id.ecg_placeholder_layout);
		noteText = (TextView) this.findViewById(R.id.note_tx);
		findViewById(R.id.prv_button).setOnClickListener(new PreviousClickListener(this));
		findViewById(R.id.next_button).setOnClickListener(new NextClickListener(this));
		findViewById(R.id.exit_btn).setOnClickListener(new CloseClickListener(this));
		// Caches in memory and on disk. RGB_565 uses two bytes per pixel instead of four for
		// ARGB_8888.
		displayOptions =
				new DisplayImageOptions.Builder().cacheInMemory(true)
						.cacheOnDisk(true)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.build();
		imageLoader = ImageLoader.getInstance();
		if(imageTask == null){
			imageTask = new ImageFetchTask(this);
		}	
		if(dataLoader == null){
			dataLoader = new BitmapLoader();
		}
		Bundle bundle = getIntent().getExtras();		
		if (bundle != null) {
			dataList = (List)bundle.get(EXTRA_KEY);	
			// An empty list only shows a toast; the note, time and image are left unset.
			if(dataList.size()==0){
				Toast.makeText(this, "没有数据啦！", Toast.LENGTH_SHORT).show();
			}else{
				EcgData data = (EcgData) dataList.get(currentIndex);		
				String note = data.getEcgDsr();
					if(note == null){
						note = "无数据";
					}
					else if(note.equals("null")){
						note="无数据";
					}
					
					noteText.setText(note);
					// Because BASE_DIR is prepended, the blank check below passes even when the
					// record has no file name.
					String localFile =EcgService.BASE_DIR+ data.getLocalFileName();
					String createTime = data.getCreateTime();
					if (!StringUtils.isBlank(localFile)) {
						imageTask.setImageUrl(localFile);
						// The file check runs off the main thread and reports back only through
						// handler messages.
						new Thread(imageTask).start();
					}

					if (!StringUtils.isBlank(createTime)) {
						createTime = DateUtils.formatDateTimeCn(DateUtils
								.parseDate(createTime));
						timeText.setText("测量时间："+createTime);
					}
			}

				
			
		}
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
	
}
