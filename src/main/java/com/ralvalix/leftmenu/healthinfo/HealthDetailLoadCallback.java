/*
 * Receives the result of an article body request for HealthDetailInfo. On error it swaps the
 * spinner for a retry label. On success it fills in the title, date and source, writes the body as
 * a small HTML page to health.html and loads that file into the web view.
 */
package com.ralvalix.leftmenu.healthinfo;

import android.view.View;

import com.ralvalix.leftmenu.healthinfo.article.ArticleContentListener;
import com.ralvalix.utils.DateUtils;
import com.ralvalix.utils.StorageUtils;

final class HealthDetailLoadCallback implements ArticleContentListener {
	
	final HealthDetailInfo detail;

	HealthDetailLoadCallback(final HealthDetailInfo healthDetailInfo) {
		this.detail = healthDetailInfo;
	}

	@Override
	public final void onError() {
		this.detail.progressBar.setVisibility(View.GONE);
		this.detail.reloadView.setVisibility(View.VISIBLE);
		this.detail.reloadView.setText("失败啦,请重新加载");
	}

	@Override
	public final void onSuccess(HealthInfoData data) {
		this.detail.progressBar.setVisibility(View.GONE);
		String content = data.getContent();
		// A missing body leaves the web view showing whatever page it showed before.
		if(content==null){
			return;
		}
			
		try{
			if (content != null) {	
				// The marker in the body is replaced by an inline grey color rule.
				String str = content.replace("<--@#$%colorfontsize2@#$%-->","color:#949495 ;");
				// The raw date string is parsed as a timestamp and then formatted for display.
				String formatedDate = DateUtils.formatDateCn(DateUtils.parseTimestamp(data.getDate()));
				this.detail.titleView.setText(data.getTitle());
				this.detail.titleView.setVisibility(View.VISIBLE);
				this.detail.summaryView.setText(formatedDate);
				this.detail.sourceView.setText("文章来源："+data.getSource());
				this.detail.sourceLayout.setVisibility(View.VISIBLE);
			
				// the article is written to a local page that the web view then loads
				try{
					// The style rule caps images and videos at the view width; each article
					// overwrites the same file.
					StorageUtils.writeTextFile(this.detail, "health.html", "<html><body>" + 
								str + 
								"<style>img{max-width:100%;height:auto}" + "video{max-width:100%;height:auto}" + 
								"</style></body></html>");
					
				}catch(Exception e){
					StorageUtils.writeTextFile(this.detail, "health.html", "<html><body></body></html>");
					e.printStackTrace();
				}
			}
		}catch(Exception e){}	
		
		try{
			String path = "file://" + this.detail.getFilesDir().getPath() + "/" + "health.html";
			this.detail.webView.loadUrl(path);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
