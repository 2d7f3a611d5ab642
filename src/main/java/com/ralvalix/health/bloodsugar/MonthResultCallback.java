/*
 * Turns a month-range response from loadMonthList into BsData records. Each entry's id, bds,
 * mensType and createTime are copied into a record, the reading is bds divided by 10, and the
 * level comes from BsHelper.classify. Inside one BsDao transaction, records whose id is not stored
 * yet are inserted and collected. The listener then gets those new records plus the response's
 * first entry, even if it was already stored. A null status or any status other than "200" is
 * reported as CONNECT_600, and onError as CONNECT_ERROR.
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

/**
 * 按月获取血糖记录的回调
 */
final class MonthResultCallback  implements NozzleCallback{
private final BsResultListener bsResultListener;
	private final Context context;

MonthResultCallback(BsResultListener bsResultListener,Context context) {
		this.bsResultListener = bsResultListener;
		this.context = context;
	}
	@Override
	public final void onError() {
        if (bsResultListener != null) {
        	bsResultListener.onFailure(CONNECTSTATE.CONNECT_ERROR);
        }
	}

	@Override
	public final void onResponse(TextListData result) {
        BsData data0=null;
        List<KeyValueList> r = result.getEntries();
        String status = result.getText();
        if (status == null) {
            if (bsResultListener != null) {
            	bsResultListener.onFailure(CONNECTSTATE.CONNECT_600);
            }
        } else if (status.equals("200")) {
            List<BsData> dataList = new ArrayList<BsData>();
            BsDao dao = new BsDao(context);
            
            dao.beginTransaction();
            for (int i = 0; i < r.size(); i++) {
                BsData data = new BsData();
                KeyValueList data1 = r.get(i);
                String id = data1.findValue("id");
                // The server id is stored through setDate and is also the key for the duplicate
                // check below.
                data.setDate(id);
                // Example: bds "63" gives 63 / 10.0 = 6.3, stored as the text "6.3".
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
                // Skipping known ids keeps repeated month loads from inserting duplicates and
                // leaves dataList holding only records new to the local table.
                if (dao.findById(id) == null) {
                    dataList.add(data);
                    dao.insert(data);
                }
            }
            dao.endTransaction();
            // An empty response still calls onLoaded, with an empty list and a null first record.
            if (bsResultListener != null) {
            	bsResultListener.onLoaded(dataList,data0);
            }
        }else {
			 if (bsResultListener != null) {
				 bsResultListener.onFailure(CONNECTSTATE.CONNECT_600);
             }
		}
	}

}
