/*
 * Turns ImageLoadListener callbacks into EcgHandler messages: a retry becomes code 2, a ready
 * image code 1 with its URL, and an error code 3.
 */
package com.ralvalix.health.ecg;

import android.os.Message;

/**
 * 消息包装器
 */
final  class ImageLoadForwarder implements ImageLoadListener{
	final EcgHandler handler;
	ImageLoadForwarder(EcgHandler _handler){
		handler =_handler;
	}
	
	@Override
	public void onRetry() {
		Message msg = new Message();
	    msg.what=2;		
	    // Posts through the activity's handler, so every message lands on the same main-thread
	    // queue.
	    handler.activity.handler.sendMessage(msg);		
	}
	
	@Override
	public void onImageReady(String url){
		Message m=new Message();
		m.obj=url;
		m.what=1;
		handler.activity.handler.sendMessage(m);
	}

	@Override
	public void onError() {
		Message msg = new Message();
	    msg.what=3;
		handler.activity.handler.sendMessage(msg);
		
	}
}
