/*
 * Reports a temperature list load: new records and the latest one, or a failure state.
 */
package com.ralvalix.health.tpt;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

public interface TptCallback {
    void onLoaded(List data, TptData latestData);

    void onFailure(CONNECTSTATE result);
}
