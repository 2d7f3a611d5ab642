/*
 * Handles the health clock query reply. On a "200" text it turns slots 1 to 6 of the first entry
 * into stored alarms through HealthClockManager.toAlarmData and passes them on. Any other reply
 * becomes a failure state.
 */
package com.ralvalix.watch.healthclock;

import android.content.Context;

import com.ralvalix.data2.KeyValueList;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils;

import java.util.ArrayList;
import java.util.List;

final class QueryClockCallback implements NozzleCallback {

  private final ClockCallback listener;

  private final Context context;

  final HealthClockManager manager;

  QueryClockCallback(final HealthClockManager manager, final Context context, final ClockCallback listener){
    this.manager = manager;
    this.context = context;
    this.listener = listener;
  }

  @Override
  public final void onResponse(TextListData contentList) {

    List entryList = contentList.getEntries();
    final String returnValue = contentList.getText();

    if (returnValue != null) {
      if (returnValue.equals("200")) {// 查询成功
        // Only the first entry is read; its id becomes each alarm's note so that later saves can
        // target the record.
        final KeyValueList healthClock = (KeyValueList) entryList.get(0);

        List healthClockList = new ArrayList();

        final String clockId = healthClock.findValue("id");

        // Slots are handled in order 1 to 6, so a result's list index is its slot number minus
        // one; a missing clock value gets toAlarmData's preset.
        healthClockList.add(manager.toAlarmData(context, clockId, healthClock.findValue("clock1"), 1));
        healthClockList.add(manager.toAlarmData(context, clockId, healthClock.findValue("clock2"), 2));
        healthClockList.add(manager.toAlarmData(context, clockId, healthClock.findValue("clock3"), 3));
        healthClockList.add(manager.toAlarmData(context, clockId, healthClock.findValue("clock4"), 4));
        healthClockList.add(manager.toAlarmData(context, clockId, healthClock.findValue("clock5"), 5));
        healthClockList.add(manager.toAlarmData(context, clockId, healthClock.findValue("clock6"), 6));

        if (listener != null) {
          listener.onResult(ConnectUtils.CONNECTSTATE.CONNECT_200, healthClockList);
        }

      } else {
        // A non-200 text maps to CONNECT_600, while a null text or onError maps to CONNECT_ERROR;
        // in each case listener may be null and is then skipped.
        if (listener != null) {
          listener.onFailure(ConnectUtils.CONNECTSTATE.CONNECT_600);
        }
      }
    } else {
      if (listener != null) {
        listener.onFailure(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
      }
    }
  }

  @Override
  public final void onError() {
    if (listener != null) {
      listener.onFailure(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
    }
  }
}
