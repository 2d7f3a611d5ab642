/*
 * Serializable holder for one message, so it can travel in an Intent extra to MessageContent. It
 * is a plain set of get and set pairs with no checks.
 */
package com.ralvalix.leftmenu.setting.message;

import java.io.Serializable;

//存放一个消息Item数据
public class MessageData implements Serializable {
	/**
	 * Boxed, so it stays null until it is set.
	 */
	private Integer messageId;
	// 消息来源
	private String source;
	// 消息标题
	private String title;
	// 消息内容
	private String content;
	// 消息Item的Time
	private String time;
	// 消息是否已读标志
	private int readState;

	public final Integer getMessageId() {
		return messageId;
	}

	/**
	 * MessageItemClickListener sets 1 when a message is opened. MessageListAdapter hides the
	 * unread icon only for 1; any other value shows it.
	 */
	public final void setReadState(int readState) {
		this.readState = readState;
	}

	public final void setMessageId(Integer messageId) {
		this.messageId = messageId;
	}

	public final void setSource(String source) {
		this.source = source;
	}

	public final String getSource() {
		return source;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getTitle() {
		return title;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getContent() {
		return content;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final String getTime() {
		return time;
	}

	public final int getReadState() {
		return readState;
	}
}
