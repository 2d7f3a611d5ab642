/*
 * Callbacks the alarm list adapter raises when a row is deleted or its swipe menu opens.
 */
package com.ralvalix.phone.alarmset;

public interface AlarmActionListener
{
	 void onDelete(int position);
	 void onSwipeOpened();
}
