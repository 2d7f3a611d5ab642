/*
 * Opens the alarm detail screen for a tapped AlarmSetFragment row, passing the alarmList entry and
 * the raw position as extras; while a refresh is pending, a tap only closes the open swipe item.
 */
package com.ralvalix.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ralvalix.phone.alarmset.AlarmSetContent;
import com.ralvalix.phone.alarmset.AlarmSetData;
import com.ralvalix.utils.ActivityTransitions;

final class AlarmItemClickListener implements OnItemClickListener{
	final AlarmSetFragment owner;
	
	AlarmItemClickListener(AlarmSetFragment owner){
		this.owner = owner;
	}
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long index){
		if (owner.pendingRefresh) {
			AlarmSetFragment.closeSwipe(owner);
			return;
		}
		// Row positions run one ahead of alarmList indexes, so position 3 reads entry 2, and
		// currentPosition keeps that index on the fragment.
		owner.currentPosition = position - 1;
		AlarmSetData data = (AlarmSetData) owner.alarmList.get(owner.currentPosition);
		Intent intent = new Intent(owner.getActivity(), AlarmSetContent.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("AlarmSetContent", data);
		bundle.putInt("pos", position);
		intent.putExtras(bundle);
		owner.startActivityForResult(intent, position);
		ActivityTransitions.applyEnterTransition(owner.getActivity());
	}
}
