/*
 * Finishes a one-key dial save. When the server answers "200", it stores the posted name and
 * number in the matching oneDialPrefs slot and reports success. Other texts report CONNECT_600,
 * and a null text or a transport error reports CONNECT_ERROR.
 */
package com.ralvalix.watch.onedail;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.config.PrefNames;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.phone.onedail.OneDailEntry;
import com.ralvalix.utils.ConnectUtils;

final class SaveAKeyDialCallback implements NozzleCallback {

  private final DialCallback listener;

  private final Context context;

  private final String phoneNumber;

  private final String name;

  /**
   * Slot number passed from saveKeyDial; only 1 to 4 lead to a local write.
   */
  private final int index;

  final AKeyDialManager manager;

  SaveAKeyDialCallback(final AKeyDialManager manager, final Context context, final String name, final String phoneNumber, final int index, final DialCallback listener){
    this.manager = manager;
    this.context = context;
    this.phoneNumber = phoneNumber;
    this.name = name;
    this.index = index;
    this.listener = listener;
  }

  @Override
  public final void onResponse(final TextListData item) {

    String returnValue = item.getText();

    if (returnValue != null) {
      if (returnValue.equals("200")) {// 保存成功

        // Uses the manager's shared preferences handle, so getKeyDialList sees the new values.
        if (manager.prefs == null) {
          manager.prefs = context.getSharedPreferences(PrefNames.oneDialPrefs,
            Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = manager.prefs.edit();
        // Only slots 1 to 4 are written; any other index commits no new values but still reports
        // success.
        switch (index) {
          case 1 :
            editor.putString(OneDailEntry.NAME1_KEY, name);
            editor.putString(OneDailEntry.NUMBER1_KEY, phoneNumber);
            break;
          case 2 :
            editor.putString(OneDailEntry.NAME2_KEY, name);
            editor.putString(OneDailEntry.NUMBER2_KEY, phoneNumber);
            break;
          case 3 :
            editor.putString(OneDailEntry.NAME3_KEY, name);
            editor.putString(OneDailEntry.NUMBER3_KEY, phoneNumber);
            break;
          case 4 :
            editor.putString(OneDailEntry.NAME4_KEY, name);
            editor.putString(OneDailEntry.NUMBER4_KEY, phoneNumber);
            break;
        }
        // commit saves synchronously, so the values are in place before the listener hears of
        // success.
        editor.commit();
        if (listener != null) {
          // Content is null on success; the saved values can be read back with getKeyDialList.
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
