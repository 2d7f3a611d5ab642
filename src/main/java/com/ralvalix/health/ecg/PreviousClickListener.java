/*
 * Moves the landscape viewer one position toward higher indexes. It refreshes the description and
 * time immediately and schedules ImageFetchTask on the main thread after 1500 ms.
 */
package com.ralvalix.health.ecg;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.utils.DateUtils;

final  class PreviousClickListener implements View.OnClickListener {

		final EcgLanscape activity;
		
		PreviousClickListener(EcgLanscape activity){
			
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {			 
			int pos =EcgLanscape.currentIndex + 1;
			// At the last index there is no further record, so a toast is shown and currentIndex
			// stays put. For example, with 5 records, index 4 stops here.
			if(pos >= activity.dataList.size() ){
				Toast.makeText(activity, "已经是最前一条数据！", Toast.LENGTH_SHORT).show();
				return;
			}
			EcgLanscape.currentIndex = pos;
			EcgData ecgVO = (EcgData) activity.dataList
					.get(pos);			
			String time = DateUtils.formatDateTimeCn(DateUtils.parseDate(ecgVO.getCreateTime()));
			// A null description and the literal "null" both show as no data, matching onCreate
			// and NextClickListener.
			String note = ecgVO.getEcgDsr();
			if(note == null){
				note = "无数据";
			}
			else if(note.equals("null")){
				note="无数据";
			}
			activity.noteText.setText(note);
			activity.timeText.setText("测量时间："+time);
			String imageUrl=EcgService.BASE_DIR+ecgVO.getLocalFileName();

			// The shared task is re-pointed before posting. A quick second click replaces the path
			// before the first delayed run, so both runs check the newer file.
			activity.imageTask.setImageUrl(imageUrl);
			   
			activity.handler.postDelayed(activity.imageTask,1500);
			
		}
	}
