/*
 * Main-thread handler that drives the landscape viewer's image area from three message codes: 1
 * carries a local image path, 2 asks for another load attempt, and 3 reports failure. Messages
 * come from ImageFetchTask and ImageLoadForwarder. They all share the activity's retryCount, which
 * caps attempts at ten before a failure message is posted back to this same handler.
 */
package com.ralvalix.health.ecg;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.ralvalix.utils.StorageUtils;

final class EcgHandler extends Handler {
	final EcgLanscape activity;
	EcgHandler(EcgLanscape activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		// Code 1 resets the retry counter. The path is then wrapped with the image loader's file
		// scheme before both the existence check and the display call.
		if(msg.what==1){
    		activity.retryCount=0;
    		String imageUrl=(String)msg.obj;//本地图片url 
    		imageUrl =ImageDownloader.Scheme.FILE.wrap(imageUrl);
    		if(StorageUtils.fileExists(imageUrl)){
    			activity.imageView.setVisibility(View.GONE);    
				activity.placeholderLayout.setVisibility(View.VISIBLE);
				Toast.makeText(activity, "图片获取失败！", Toast.LENGTH_SHORT).show();
    		}
    		else{
    			activity.placeholderLayout.setVisibility(View.GONE);
    			activity.imageView.setVisibility(View.VISIBLE);//显示图片控件    			
    			activity.imageLoader.displayImage(imageUrl, activity.imageView, activity.displayOptions);    			  			
    		}    		
    	}
    	else if(msg.what==3){  
    		//图片获取失败
			activity.imageView.setVisibility(View.GONE);    
			activity.placeholderLayout.setVisibility(View.VISIBLE);
			Toast.makeText(activity, "图片获取失败！", Toast.LENGTH_SHORT).show();
	}
	else if(msg.what==2 && activity.dataList.size()!=0){
		   // 获取图片地址
		   ++activity.retryCount;
		   
		   // Example: the eleventh code-2 message raises retryCount to 11 and skips the load, so
		   // the check below resets the count and posts code 3.
		   if(activity.retryCount<=10)
		   activity.dataLoader.loadEcgImage((EcgData)activity.dataList.get(EcgLanscape.currentIndex),new ImageLoadForwarder(this));
		   
		 	
	}
	
	// Runs after every code, so a count pushed past ten becomes exactly one code-3 message.
	if(activity.retryCount>10){
		// 重试次数用尽，通知失败一次
		activity.retryCount=0;
		Message failMsg = new Message();
		failMsg.what=3;
		activity.handler.sendMessage(failMsg);
	}
	}
	
}
