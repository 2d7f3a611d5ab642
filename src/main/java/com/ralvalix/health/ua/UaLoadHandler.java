/*
 * Receives the outcome of a data request for the landscape screen. A failure shows a no-data toast
 * only for CONNECT_600. A success appends the rows to the screen's list, re-sorts it by date,
 * redraws it and scrolls to the latest entry. Both paths dismiss the loading dialog last.
 */
package com.ralvalix.health.ua;

import android.widget.Toast;

import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class UaLoadHandler implements UaListener {
    
    final UaTreadLandscape landscape;

    UaLoadHandler(UaTreadLandscape landscape) {
        this.landscape = landscape;
    }

    @Override
    public final void onRequestFailed(CONNECTSTATE state) {
        //如果选择的月份没有数据
        if(state == CONNECTSTATE.CONNECT_600) {
            Toast.makeText(this.landscape, "你选择的月份没有数据啦", Toast.LENGTH_SHORT)
            .show();
        }

        this.landscape.loadingDialog.dismiss();
    }

    @Override
    public final void onDataLoaded(List list, UaData latest) {
        // An empty result leaves the list, the display and the saved flag untouched, but still
        // scrolls and dismisses.
        if(list.size()!=0){
        	this.landscape.dataList.addAll(list);
        	Collections.sort(this.landscape.dataList, this.landscape.dateComparator);
        	this.landscape.showData(this.landscape.dataList);
        	UaApi.saveTimeChoiceFlag(this.landscape, true);
        }
        if (latest != null) {
            this.landscape.scrollToItem(latest);
        }
        this.landscape.loadingDialog.dismiss();
    }
}
