/*
 * Handles taps on the alarm list in WAlarmSetFragment. A tap right after a swipe menu opened only
 * closes that menu. Otherwise the tapped alarm is sent to the AlarmSetContent editor, and the
 * fragment waits for a result.
 */
package com.ralvalix.watch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.phone.alarmset.AlarmSetContent;
import com.ralvalix.phone.alarmset.AlarmSetData;
import com.ralvalix.utils.ActivityTransitions;

final class AlarmItemClickListener implements AdapterView.OnItemClickListener {
	
	final WAlarmSetFragment fragment;
	
	AlarmItemClickListener(WAlarmSetFragment f) {
		fragment = f;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// clicksLocked is set by WAlarmSetFragment.onSwipeOpened. Clearing it here means one tap
		// closes the swipe without also opening the editor.
		if (fragment.clicksLocked) {
			fragment.clicksLocked = false;
			fragment.alarmAdapter.closeSwipe();
		} else {
			// The list position minus one indexes fragment.alarms, so position 1 selects alarm 0.
			// onActivityResult later reads clickedIndex to know which alarm to update.
			fragment.clickedIndex = position-1;
			AlarmSetData notice = (AlarmSetData) fragment.alarms
					.get(fragment.clickedIndex);
			Intent intent = new Intent(fragment.getActivity(), // 当前场景类
					AlarmSetContent.class); // 将跳转至的场景类
			Bundle bundle = new Bundle();
			bundle.putSerializable("AlarmSetContent", notice);
			bundle.putInt("pos", position);
			intent.putExtras(bundle);// 添加数据
			// Unlike clickedIndex, the raw position is used both for the pos extra and as the
			// request code.
			fragment.startActivityForResult(intent, position);// 启动 设置跳转的值不重复
			ActivityTransitions.applyEnterTransition(fragment.getActivity());
		}
	}

}
