/*
 * Click handler that closes the landscape ECG viewer by finishing the activity it was given.
 */
package com.ralvalix.health.ecg;

import android.view.View;

final  class CloseClickListener implements View.OnClickListener { 
		 
		final EcgLanscape activity;
		
		CloseClickListener(EcgLanscape _activity){
			
			activity = _activity;
		}
		
		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
