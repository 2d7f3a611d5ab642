/*
 * Receives a track query's location list and merges it into TrackQuery.points by mode: 0 replaces,
 * 1 appends, and any other value prepends. Both the success and error paths close the progress
 * dialog and hide the progress bar. Non-empty results also signal query.handler and push the
 * points to the adapter.
 */
package com.ralvalix.phone;

import android.view.View;

import com.ralvalix.config.AppConfig;
import com.ralvalix.phone.location.LocationInfo;
import com.ralvalix.phone.location.LocationListListener;
import com.ralvalix.phone.location.LocationRepository;

import java.util.List;

final class TrackQueryResultCallback implements LocationListListener {
    final TrackQuery query;
    private final int mode;
    private final int pageMode;

    
    /**
     * The flag argument becomes mode, which sets how results merge; the mode argument becomes
     * pageMode, which sets whether an error resets the list.
     */
    TrackQueryResultCallback(TrackQuery query, int flag, int mode) {
        this.query = query;
        this.mode = flag;
        this.pageMode = mode;
    }
    
    @Override
    public final void onError(int error) {
        query.dataUtils.dismissDialog();
        if (mode != 0) {
            TrackQuery.stopListLoading(query);
        } else {
            if (error == 0 && query.aMap != null)
                query.aMap.clear();
        }
        // With pageMode 1, error code 0 empties points and the adapter; any other code shows a
        // network-error hint instead.
        if (1 == pageMode) {
            if (error == 0) {
                query.points.removeAll(query.points);
                query.adapter.setItems(query.points);
            } else {
                TrackQuery.showHint(query, "网络错误");
            }
        }
        // In non-replace modes, stopListLoading runs twice on error.
        query.progressBar.setVisibility(View.GONE);
        TrackQuery.stopListLoading(query);
       
    }
    
    @Override
    public final void onListLoaded(List locationList) {
        query.dataUtils.dismissDialog();
        if (AppConfig.logEnabled) {
        }
        query.progressBar.setVisibility(View.GONE);
        // An empty result leaves points untouched; only replace mode clears the map.
        if (locationList.size() == 0) {
        	
            if (mode == 0 && query.aMap != null) {
                query.aMap.clear();
            }
            TrackQuery.stopListLoading(query);
        } else {
        	

            if (mode == 0) {
                // Replace mode: the first new point is saved through LocationRepository, and
                // stopListLoading is not called in this branch.
                query.points.removeAll(query.points);
                
                query.points.addAll(locationList);
                LocationRepository.save(query, (LocationInfo) query.points.get(0));
            } else if (1 != mode) {
                // Walks backwards so prepending keeps the new order: new [A,B] before old [C]
                // inserts B, then A, giving [A,B,C].
                for (int i = (locationList.size() - 1); i >= 0; i--) {
                    query.points.add(0, (LocationInfo) locationList.get(i));
                }
                TrackQuery.stopListLoading(query);
            } else {
                query.points.addAll(locationList);
                TrackQuery.stopListLoading(query);
            }
            query.handler.sendEmptyMessage(0);
            // 刷新列表信息
 
            query.adapter.setItems(query.points);
        }
    }
}
