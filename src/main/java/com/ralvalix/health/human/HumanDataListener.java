/*
 * Receives either the newly stored records and the first received one, or a failure state.
 */
package com.ralvalix.health.human;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

public interface HumanDataListener
{
    void onLoaded(final List<HumanData> records, final HumanData latest);
    
    void onError(final CONNECTSTATE state);
}
