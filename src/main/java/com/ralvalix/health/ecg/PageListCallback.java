/*
 * Handles the paged list response. When the status text is "200", it maps each item to an EcgData
 * and stores those whose id is not yet in the database inside one transaction. It then gives the
 * listener the new records plus the first item. For page 0 the table is cleared first inside that
 * transaction, so a first-page load replaces the stored records instead of adding to them. Any
 * other status becomes CONNECT_600, and a transport failure becomes CONNECT_ERROR.
 */
package com.ralvalix.health.ecg;

import android.content.Context;

import com.ralvalix.config.AppConfig;
import com.ralvalix.data2.KeyValueList;
import com.ralvalix.database.EcgDao;
import com.ralvalix.model.TextListData;
import com.ralvalix.nozzle.NozzleCallback;
import com.ralvalix.utils.ConnectUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 心电分页数据下载回调 
 *
 */
final  class PageListCallback implements NozzleCallback {
	private final EcgResultListener callback;	
	private final int page;
	private final Context context;
	
	PageListCallback( Context _context, int _page,EcgResultListener _callback){
		this.context = _context;		
		this.callback = _callback;
		page = _page;
	}
	
	@Override
	public void onError() {
		final boolean logEnabled = AppConfig.logEnabled;		
		
		if(callback != null){
			callback.onError(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);			
		}		
		
	}
	
	@Override
	public void onResponse(TextListData data) {
		
		List list = data.getEntries();
		
		// Written this way so a null status text goes to the error branch instead of throwing.
		if ("200".equals(data.getText())) {
			// 将获取到的列表填入列表中用于显示
			List rlist = new ArrayList<EcgData>();
			EcgDao dao = new EcgDao(context);
			dao.beginTransaction();
			// 如果从第一页开始不再追加,全部刷新
			if(page==0)				
				dao.deleteAll();
			EcgData first = null;
			for (int i = 0; i < list.size(); i++) {
				EcgData m = new EcgData();
				KeyValueList vo = (KeyValueList) list
						.get(i);

				String id = vo.findValue("id");
				m.setEcgId(id);
				String ecgDesc = vo.findValue("ecgdsr");					
				// The concatenation turns a missing description into the text "null", which the
				// display code shows as no data.
				m.setEcgDsr(""+ecgDesc);		
				String time = vo.findValue("createTime");
				m.setCreateTime(time);
				String ecgType = vo.findValue("ecg");				
				// The server's ecg field is stored as step, not as ecgType.
				m.setStep(ecgType);
				String url = vo.findValue("pngfile");
				url = url != null?url:"";
				// The pattern matches any whitespace run, so replaceAll deletes every space, tab,
				// carriage return and newline. For example, " a b\n" becomes "ab".
				Pattern p= Pattern.compile("\\s*|\t|\r|\n");
				
				url = p.matcher(url).replaceAll("");		
				m.setPngUrl(url);
				// Same naming as MonthListCallback: userId, underscore, createTime without dashes,
				// colons, dots or spaces, then ".png".
				String prefix=time.replace("-", "").replace(":", "").replace(".", "").replace(" ", "");
				String localFileName=AppConfig.user.getUserId()+"_"+prefix+".png";
				m.setLocalFileName(localFileName);
				// first is the page's first item whether or not it was newly stored.
				first = i==0?m:first;
				
				if (dao.findById(id) == null) {
					rlist.add(m);
					dao.insert(m);
				}
			}
			dao.commitTransaction();
			if( callback != null ){
				
				callback.onLoaded(rlist,first);
			}
		} else {
			// 通讯错误
			if( callback != null ){
				callback.onError(ConnectUtils.CONNECTSTATE.CONNECT_600);				
			}
		}			
	}
}
