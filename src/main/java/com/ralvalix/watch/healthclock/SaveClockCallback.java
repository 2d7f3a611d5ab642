/*
 * Completes a health clock save. Once the server replies "200", it writes the posted alarm to the
 * local table and reports success. Other texts report CONNECT_600, and a missing text or a
 * transport error reports CONNECT_ERROR.
 */
package com.ralvalix.watch.healthclock;

import android.content.Context;

import com.ralvalix.database.AlarmSetDao;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.phone.alarmset.AlarmSetData;
import com.ralvalix.utils.ConnectUtils;

final class SaveClockCallback implements NozzleCallback {

  private final ClockCallback listener;

  private final Context context;

  /**
   * The alarm exactly as posted; it is stored only after the server accepts it.
   */
  private final AlarmSetData data;

  final HealthClockManager manager;

  SaveClockCallback(final HealthClockManager manager, final Context context, final AlarmSetData data, final ClockCallback listener){
    this.manager = manager;
    this.context = context;
    this.data = data;
    this.listener = listener;
  }

  @Override
  public final void onResponse(TextListData item) {

    String returnValue = item.getText();

    if (returnValue != null) {
      if (returnValue.equals("200")) {// 保存成功

        if (manager.database == null) {
          manager.database = new AlarmSetDao(context);
        }
        // The status field holds the slot number, the same search id that toAlarmData uses, so a
        // save updates that slot's existing row when one is found.
        AlarmSetData dbData = manager.database.findBySearchId(String
          .valueOf(data.getStatus()));
        if (dbData == null) {
          manager.database.insert(data);
        } else {
          manager.database.update(data);
        }

        if (listener != null) {
          // Success carries no list, so listeners receive null content.
          listener.onResult(ConnectUtils.CONNECTSTATE.CONNECT_200, null);
        }

      } else {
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
