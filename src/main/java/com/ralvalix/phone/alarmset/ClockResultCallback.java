/*
 * Outcome of an alarm server call: onStatus carries failure states, and onStatusWithList carries
 * success and any fetched list.
 */
package com.ralvalix.phone.alarmset;

import com.ralvalix.utils.ConnectUtils;

import java.util.List;

public interface ClockResultCallback {
     void onStatus(ConnectUtils.CONNECTSTATE status);
     void onStatusWithList(ConnectUtils.CONNECTSTATE status, List list);
}
