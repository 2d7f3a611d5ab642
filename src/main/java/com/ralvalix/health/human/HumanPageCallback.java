/*
 * Handles the reply to a paged record request the same way as the month callback: it turns each
 * entry into a HumanData, stores new ones in one HumanDao transaction and reports them. The
 * difference is that page 0 first clears the stored records. A null or non-"200" status text is
 * reported as CONNECT_600, and a transport failure as CONNECT_ERROR.
 */
package com.ralvalix.health.human;

import android.content.Context;

import com.ralvalix.data2.KeyValueList;
import com.ralvalix.database.HumanDao;
import com.ralvalix.health.HealthIndexClassifier;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class HumanPageCallback implements NozzleCallback
{
    private final HumanDataListener listener;
    private final Context context;
    /**
     * Page number of the request, used only to decide whether stored data is cleared.
     */
    private final int page;
    
    HumanPageCallback(final HumanDataListener listener, final Context context, final int page) {
        super();
        this.listener = listener;
        this.context = context;
        this.page = page;
    }
    
    @Override
    public final void onError() {
        if (this.listener != null) {
            this.listener.onError(CONNECTSTATE.CONNECT_ERROR);
        }
    }
    
    @Override
    public final void onResponse(final TextListData textListData) {
        final List entries = textListData.getEntries();
        final String text = textListData.getText();
        if (text == null) {
            if (this.listener != null) {
                this.listener.onError(CONNECTSTATE.CONNECT_600);
            }
            return;
        }
        HumanData humanData = null;
        if (text.equals("200")) {
            final ArrayList records = new ArrayList<HumanData>();
            final HumanDao humanDao = new HumanDao(this.context);
            humanDao.beginTransaction();
            // the first page replaces everything stored locally
            if (this.page == 0) {
                humanDao.deleteAll();
            }
            for (int i = 0; i < entries.size(); ++i) {
                final HumanData record = new HumanData();
                final KeyValueList item = (KeyValueList)entries.get(i);
                final String recordId = item.findValue("id");
                record.setRecordId(recordId);
                // Both values are divided by 100 before the BMI is computed. Weight 7200 and
                // height 180 give 72.0 and 1.8, so the BMI is 72 / 3.24 ≈ 22.2. A height of 0
                // gives infinity or NaN in the float division.
                final float weight = (float)(StringUtils.toInt(item.findValue("weight")) / 100.0);
                record.setWeight(StringUtils.formatOneDecimal(weight));
                final float height = (float)(StringUtils.toInt(item.findValue("height")) / 100.0);
                record.setHeight(item.findValue("height"));
                record.setCreateTime(item.findValue("createTime"));
                record.setStatus(HealthIndexClassifier.classifyBmi(weight / (height * height)));
                // The first entry in reply order is reported as latest whether or not it is new.
                if (i == 0) {
                    humanData = record;
                }
                // After the page 0 clear, every entry is new unless the reply repeats an id. On
                // later pages, records already stored are neither inserted again nor reported.
                if (humanDao.findById(recordId) == null) {
                    records.add(record);
                    humanDao.insert(record);
                }
            }
            humanDao.commitTransaction();
            if (this.listener != null) {
                this.listener.onLoaded(records, humanData);
            }
            return;
        }
        if (this.listener != null) {
            this.listener.onError(CONNECTSTATE.CONNECT_600);
        }
    }
}
