/*
 * Scrolls the landscape chart horizontally to bring the last data item into view, but only when
 * the list holds more than five items.
 */
package com.ralvalix.health.ua;

import com.ralvalix.health.bloodpressure.BpConfig;

final class UaScrollSync implements Runnable {
    
    final UaTreadLandscape landscape;

    UaScrollSync(UaTreadLandscape landscape) {
        this.landscape = landscape;
    }

    @Override
    public final void run() {
        //当数据长度 大于 每页显示的数目时才移动
        if(this.landscape.dataList.size() > 5) {
            // The offset is one item width times the index of the last item: with width 1000, 5
            // items per screen and 8 items it is 200 * 7 = 1400.
            int offset = (int)(this.landscape.viewportWidth / BpConfig.itemsPerScreen * (this.landscape.dataList.size() - 1));
            this.landscape.scrollView.scrollTo(offset, 0);
        }

    }
}
