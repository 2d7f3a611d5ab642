/*
 * Parses one page of records for loadPageList, in the same way MonthResultCallback parses a month:
 * bds divided by 10 becomes the reading, and classify sets the level. When pageIndex is 0, all
 * stored records are deleted first inside the same transaction, so the first page rebuilds the
 * local table and later pages add to it. Only ids missing from the table are inserted and passed
 * on, together with the page's first entry. A null or non-"200" status reports CONNECT_600.
 */
package com.ralvalix.health.bloodsugar;

import android.content.Context;

import com.ralvalix.data2.KeyValueList;
import com.ralvalix.database.BsDao;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class PageResultCallback implements NozzleCallback {
	private final  BsResultListener listener;
	/**
	 * Zero marks the first page; only that value triggers the clear.
	 */
	private final int pageIndex;
    private final Context context;
    
    
    PageResultCallback(BsResultListener listener,Context context, int pageIndex) {
        this.listener = listener;
        this.context = context;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void onError() {
        if (listener != null) {
            listener.onFailure(CONNECTSTATE.CONNECT_ERROR);
        }
    }

    @Override
    public final void onResponse(TextListData result) {
        List<KeyValueList> r = result.getEntries();
        String status = result.getText();

        if (status == null) {
            if (listener != null) {
                listener.onFailure(CONNECTSTATE.CONNECT_600);
            }
        } else if (status.equals("200")) {
            List<BsData> dataList = new ArrayList<BsData>();
            BsDao dao = new BsDao(context);
            dao.beginTransaction();
            // 第一页时先清空本地记录
            if (pageIndex == 0) {
                dao.deleteAll();
            }
            // First entry of the page, passed on even when it was already stored and not inserted;
            // null when the page is empty.
            BsData data0 = null;
            for (int i = 0; i < r.size(); i++) {
                BsData data = new BsData();
                KeyValueList data1 = r.get(i);
                String id = data1.findValue("id");
                data.setDate(id);
                // Example: bds "125" gives 12.5; with mealType 2 classify returns 2 because 12.5
                // is above 6.1.
                float bloodSugar = (float) (StringUtils.toInt(data1.findValue("bds")) / 10.0);
                data.setRemark(bloodSugar + "");
                int mealType = StringUtils.toInt(data1.findValue("mensType"));
                data.setMealType(mealType);
                String createTime = data1.findValue("createTime");
                data.setTimeSlot(createTime);
                int hour = BsHelper.classify(bloodSugar, mealType);
                data.setHour(hour);
                if (i==0) {
					data0=data;
				}
                if (dao.findById(id) == null) {
                    dataList.add(data);
                    dao.insert(data);
                }
            }
            dao.endTransaction();
            if (listener != null) {
                listener.onLoaded(dataList,data0);
            }
        }else {
            // Any status text other than "200" maps to CONNECT_600.
            if (listener != null) {
                listener.onFailure(CONNECTSTATE.CONNECT_600);
            }
        }

    }
}
