/*
 * Receives the outcome of health clock save and query requests: a failure state, or a state
 * together with a result list.
 */
package com.ralvalix.watch.healthclock;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

public interface ClockCallback {
  abstract void onFailure(final CONNECTSTATE state);

  abstract void onResult(final CONNECTSTATE state, @SuppressWarnings("rawtypes") final List content);
}
