/*
 * Plain data holder for one health article, used both for list rows and for the detail page. It is
 * Serializable so a List of these can travel in an intent Bundle to HealthDetailInfo. There, the
 * list screen's item supplies the id for the body request and the detail callback reads title,
 * date, source and content.
 */
package com.ralvalix.leftmenu.healthinfo;

import java.io.Serializable;

public class HealthInfoData implements Serializable{
		
	
	private int count; 

	private String id; 
	
	private String extra; 
	
	private String  title;
	
	private String  summary;

	/**
	 * Kept as a string: the detail callback parses it with DateUtils.parseTimestamp, and the list
	 * screen stores the first item's value as latestId.
	 */
	private String date;

	private String author; 
	private String source;

	private String videoUrl;

	/**
	 * Article body as HTML; when it is null, the detail page leaves its web view unchanged.
	 */
	private String content;

	private String tags;
	
	private Integer sortOrder; 
    
	private String imageUrl;
    
	public final String getId() {return id;}
	
	public final void setCount(int count) {this.count = count;}

	public final void setImageUrl(String imageUrl) {this.imageUrl = imageUrl;}
	
	public final void setSortOrder(Integer sortOrder) {this.sortOrder = sortOrder;}
	
	public final void setId(String id) {this.id = id;}
	
	public final String getTitle() {return title;}
	
	public final void setTitle(String title) {this.title = title;}
	
	
	public final String getSummary() {return summary;}
	
	public final void setSummary(String summary) {this.summary = summary;}

	
	public final String getDate() {return date;}
	
	public final void setDate(String date) {this.date = date;}
	

	public final String getAuthor() {return author;}
	
	public final void setAuthor(String author) {this.author = author;}

	public final int getCount() {return this.count;}


	public final void setContent(String content) {this.content = content;}

	public final String getContent() {return content;}

	
	public final void setVideoUrl(String videoUrl) {this.videoUrl = videoUrl;}
	
	
	public final String getSource() {return source;}
	
	public final void setSource(String source) {this.source = source;}
	
	public final String getImageUrl() {return imageUrl;}
	
	public final void setTags(String tags) {this.tags = tags;}

	public final String getTags() {return tags;}
	
	public final void setExtra(String extra) {this.extra = extra;}
}
