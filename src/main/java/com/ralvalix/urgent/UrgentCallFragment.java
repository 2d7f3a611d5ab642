/*
 * Shows three contact rows. Each row is filled from the shared settings model when the view is
 * built and is opened for editing on tap through its own click listener. lazyLoad refetches the
 * settings half a second later and refreshes the rows when the fetch completes. The loader, dialog
 * and uploader fields are filled by the helper classes and shared across their calls.
 */
package com.ralvalix.urgent;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvalix.adapter.ServiceStarter;
import com.ralvalix.config.AppConfig;
import com.ralvalix.health.warnset.WarningSetUploader;
import com.ralvalix.view.BaseFragment;

/**
 * Shows and edits three emergency contact numbers held in AppConfig.warningSetModel.trackSetting.
 */
public class UrgentCallFragment  extends BaseFragment {

	TextView firstNumberView;
	TextView secondNumberView;
	TextView thirdNumberView;
	
	/**
	 * Created by DelayedLoadRunnable on first use and reused by later reloads.
	 */
	ServiceStarter contactsLoader;
	/**
	 * Replaced on each row click; only the most recently opened dialog is held.
	 */
	NumberInputDialog numberDialog;
	WarningSetUploader warningSetter;
	
	@Override
	public final void lazyLoad() {
		Handler handler = new Handler();
		Runnable runnable = new DelayedLoadRunnable(this);
		// Runs DelayedLoadRunnable 500 ms later on the calling thread's looper.
		handler.postDelayed(runnable, 500);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_call_urgent, container, false);
		firstNumberView = (TextView) v.findViewById(R.id.firstContactNumber);
		secondNumberView = (TextView) v.findViewById(R.id.secondContactNumber);
		thirdNumberView = (TextView) v.findViewById(R.id.thirdContactNumber);
		
		View firstRow = v.findViewById(R.id.rl_contact_first);
		firstRow.setOnClickListener(new FirstNumberClickListener(this));
		
		View secondRow = v.findViewById(R.id.rl_contact_second);
		secondRow.setOnClickListener(new SecondNumberClickListener(this));
		
		View thirdRow = v.findViewById(R.id.rl_contact_third);
		thirdRow.setOnClickListener(new ThirdNumberClickListener(this));
		
		firstNumberView.setText(AppConfig.warningSetModel.trackSetting.getFirstNumber());
		secondNumberView.setText(AppConfig.warningSetModel.trackSetting.getSecondNumber());
		thirdNumberView.setText(AppConfig.warningSetModel.trackSetting.getThirdNumber());
		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
}
