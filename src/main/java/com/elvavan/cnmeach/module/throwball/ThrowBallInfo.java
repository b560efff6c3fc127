/*
 * Bean for one ball record entry, holding a label, a time, a count, extra text and the message
 * content, each set through its own setter.
 */
package com.elvavan.cnmeach.module.throwball;

public class ThrowBallInfo {

	private String label;
	public String getLabel(){
		return label;
	}
	public void setLabel(String labelurl){
		this.label = labelurl;
	}
	
	private long time;
	private String extra;

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setCount(int count) {
		this.count = count;
	}

	private int count;

	public void setExtra(String extra) {
		this.extra = extra;
	}

	/** The record's message text (may hold links, see BallRecordAdapter.dealBody). */
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
