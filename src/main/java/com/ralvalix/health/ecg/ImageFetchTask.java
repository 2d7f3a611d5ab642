/*
 * Runnable that checks whether a record's local image file exists and reports to the landscape
 * viewer's handler. It sends code 2 to ask for a retry when the file is absent, and code 1 with
 * the path when it is present.
 */
package com.ralvalix.health.ecg;

import android.os.Message;

import com.ralvalix.utils.StorageUtils;

/**
检查本地图片是否已存储完成
**/
final  class ImageFetchTask implements Runnable {
	private String imageUrl;
	final EcgLanscape activity;	
	ImageFetchTask(EcgLanscape activity) {
		this.activity = activity;		
	}
	
	/**
	 * The single task instance is reused across records, so the path must be set before each run.
	 */
	public void setImageUrl(String imageUrl){
		this.imageUrl = imageUrl;
	}

	@Override
	public void run() {
		String newImageUrl = imageUrl;
		if(!StorageUtils.fileExists(newImageUrl)){
			//本地映像还没存储完成,进行重试 			
			final Message msg = new Message();
			//2通知进行重试
			msg.what=2;			
			activity.handler.sendMessage(msg);
		}
			
		else{
			final Message m = new Message();
			//1完成式
			m.obj = newImageUrl;
			m.what = 1;			
			activity.handler.sendMessage(m);			
		}	
	}
	
}
