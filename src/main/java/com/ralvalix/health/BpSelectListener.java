/*
 * Handles an index tap on the Bp chart. It marks that record through BpTread.selectRecord, then
 * scrolls listView to the same position. Nothing happens when filteredRecords is empty, so a tap
 * before data arrives has no effect.
 */
package com.ralvalix.health;

import com.ralvalix.config.AppConfig;
import com.ralvalix.nozzle.NozzleIndexListener;
import com.ralvalix.utils.AndroidVersion;

final class BpSelectListener
  implements NozzleIndexListener
{
  final BpTread thread;

  BpSelectListener(BpTread paramBpTread)
  {
    this.thread = paramBpTread;
  }

  @Override
  public final void onIndexClick(int paramInt)
  {
   if(this.thread.filteredRecords.size()!=0)
   {
	   BpTread.selectRecord(this.thread, paramInt);
	   // Versions below 11 jump with setSelection; newer ones place the row two units below the
	   // top.
	   if (AndroidVersion.sdkVersion >= 11)
	   {
		   // The offset is twice unitWidth, so with unitWidth 40 the row lands 80 pixels below the
		   // top of the list.
		   this.thread.listView.smoothScrollToPositionFromTop(paramInt, (int)(this.thread.unitWidth * 2.0F));
	   }else{
		   this.thread.listView.setSelection(paramInt);
	   }
	   if (AppConfig.logEnabled);
	}
  }
}
