/*
 * Receives one-key dial results: a failure state, or a state together with a content list that may
 * be null.
 */
package com.ralvalix.watch.onedail;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

public interface DialCallback {
  abstract void onFailure(final CONNECTSTATE state);

  abstract void onResult(final CONNECTSTATE state, @SuppressWarnings("rawtypes") final List content);
}
