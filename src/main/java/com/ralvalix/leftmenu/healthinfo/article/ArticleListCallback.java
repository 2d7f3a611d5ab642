/*
 * Converts the asynchronous reply to an article-list request into HealthInfoData records, stores
 * the new ones through HealthInfoDao and reports them to an ArticleListListener.
 * HealthInfoApi.loadArticles creates it with the requested page and type. These decide whether the
 * stored articles of that type are cleared first. Only a response code of "200" reaches onSuccess;
 * other codes, a null code or a transport failure call the listener's onError.
 */
package com.ralvalix.leftmenu.healthinfo.article;

import com.ralvalix.config.AppConfig;
import com.ralvalix.database.HealthInfoDao;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.leftmenu.healthinfo.HealthInfoData;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils;

import java.util.ArrayList;
import java.util.List;

final class ArticleListCallback implements NozzleCallback {

    /**
     * Page 0 is a fresh load that replaces the stored articles of this type; later pages only add
     * to them.
     */
    private final int page;
    private final int type;
    private final ArticleListListener listener;

    final HealthInfoApi api;

    ArticleListCallback(HealthInfoApi api, int page, int type, ArticleListListener listener) {
        this.api = api;
        this.page = page;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void onError() {
        boolean debug = AppConfig.logEnabled;

        if (listener != null) {
            ConnectUtils.CONNECTSTATE state = ConnectUtils.CONNECTSTATE.CONNECT_ERROR;
            listener.onError();
        }
    }

    @Override
    public void onResponse(TextListData response) {
        List<KeyValueList> responseList = response.getEntries();
        String responseCode = response.getText();

        if (responseCode != null) {
            if (responseCode.equals("200")) {
                List<HealthInfoData> list = new ArrayList<>();
                // All deletes and inserts for one reply run in a single transaction. It is
                // committed before the listener is called, so the stored rows are complete when
                // the listener runs.
                HealthInfoDao dao = new HealthInfoDao(api.context);
                dao.beginTransaction();
                if (page == 0) {
                    dao.deleteByType(type);
                }
                for (int i = 0; i < responseList.size(); i++) {
                    HealthInfoData data = new HealthInfoData();
                    KeyValueList keyValueList = responseList.get(i);
                    data.setId(keyValueList.findValue("id"));
                    data.setTitle(keyValueList.findValue("ktitle"));
                    data.setDate(keyValueList.findValue("ndate"));
                    data.setSummary(keyValueList.findValue("knhit"));
                    // The "imgUrl" markup is stored in author and "csummary" in tags, which is
                    // where HealthInfoAdapter reads them. count holds the request type.
                    data.setAuthor(keyValueList.findValue("imgUrl"));
                    data.setTags(keyValueList.findValue("csummary"));
                    data.setCount(type);

                    // Ids already stored are skipped, so the list passed on holds only new
                    // articles and may be empty. For example, a later page whose ids were all
                    // saved earlier yields an empty list.
                    if (dao.findById(data.getId()) == null) {
                        list.add(data);
                        dao.insert(data);
                    }
                }
                dao.commitTransaction();

                if (listener != null) {
                    listener.onSuccess(list);
                }
            } else {
                if (listener != null) {
                    ConnectUtils.CONNECTSTATE state = ConnectUtils.CONNECTSTATE.CONNECT_600;
                    listener.onError();
                }
            }
        } else {
            if (listener != null) {
                ConnectUtils.CONNECTSTATE state = ConnectUtils.CONNECTSTATE.CONNECT_ERROR;
                listener.onError();
            }
        }
    }
}
