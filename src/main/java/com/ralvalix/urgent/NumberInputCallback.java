/*
 * Applies a number entered in the dialog to one of three contact slots, chosen by index 0, 1 or 2.
 * It shows the number in that slot's view at once and then, if the network is up, uploads it
 * through the fragment's shared WarningSetUploader with the matching type and a
 * WarningSetResultListener for the outcome. Without a network only a toast is shown, so the view
 * changes but nothing is uploaded.
 */
package com.ralvalix.urgent;

import android.widget.Toast;

import com.ralvalix.health.warnset.WARNINGSETTYPE;
import com.ralvalix.utils.NetworkUtils;
import com.ralvalix.health.warnset.WarningSetUploader;

import java.util.HashMap;
import java.util.Map;

final class NumberInputCallback implements OnNumberInputListener {
	final UrgentCallFragment fragment;
	/**
	 * Slot index set by the click listener; any value other than 0, 1 or 2 makes onNumberInput do
	 * nothing.
	 */
	private final int index;
	NumberInputCallback(UrgentCallFragment fragment,int index) {
		this.fragment = fragment;
		this.index = index;
	}

	public final void onNumberInput(String number) {
		Map<String,String> map = null;
		switch(index){
		case 0:
			fragment.firstNumberView.setText(number);
			map = new HashMap<String,String>();
			// An empty entry is sent as the text "null": "" maps warningSetNumber to "null", while
			// "123" is sent unchanged.
			map.put("warningSetNumber",""+(number.equals("")?"null":number));
			if(!NetworkUtils.isNetworkConnected(fragment.getActivity())){
				Toast.makeText(fragment.getActivity(), "请连接网络进行操作", Toast.LENGTH_SHORT).show();
			}else{
				// Created on first use and stored on the fragment, so all three slots share one
				// uploader.
				if(fragment.warningSetter==null)
					fragment.warningSetter = new WarningSetUploader();
				fragment.warningSetter.upload(fragment.getActivity(), map, WARNINGSETTYPE.TYPE_SGNUM1, new WarningSetResultListener(fragment));
			}
			break;
		case 1:
			fragment.secondNumberView.setText(number);
			map = new HashMap<String,String>();
			map.put("warningSetNumber",""+(number.equals("")?"null":number));
			if(!NetworkUtils.isNetworkConnected(fragment.getActivity())){
				Toast.makeText(fragment.getActivity(), "请连接网络进行操作", Toast.LENGTH_SHORT).show();
			}else{
				if(fragment.warningSetter==null)
					fragment.warningSetter = new WarningSetUploader();
				fragment.warningSetter.upload(fragment.getActivity(), map, WARNINGSETTYPE.TYPE_SGNUM2, new WarningSetResultListener(fragment));
			}
			break;
		case 2:
			fragment.thirdNumberView.setText(number);
			map = new HashMap<String,String>();
			map.put("warningSetNumber",""+(number.equals("")?"null":number));
			if(!NetworkUtils.isNetworkConnected(fragment.getActivity())){
				Toast.makeText(fragment.getActivity(), "请连接网络进行操作", Toast.LENGTH_SHORT).show();
			}else{
				if(fragment.warningSetter==null)
					fragment.warningSetter = new WarningSetUploader();
				fragment.warningSetter.upload(fragment.getActivity(), map, WARNINGSETTYPE.TYPE_SGNUM3, new WarningSetResultListener(fragment));
			}
			break;
		}
		
	}
}
