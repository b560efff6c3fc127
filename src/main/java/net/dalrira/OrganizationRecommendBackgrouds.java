/*
 * Pairs two file id strings, fileid and largefileid, as one serializable background option. The
 * two-argument constructor fills both, and the empty constructor leaves both null for the setters.
 */
package net.dalrira;

import java.io.Serializable;

public class OrganizationRecommendBackgrouds implements Serializable {

	private static final long serialVersionUID = 4363153816807756550L;
	private String fileid;
	private String largefileid;

	public OrganizationRecommendBackgrouds() {

	}

	public OrganizationRecommendBackgrouds(String fileid, String largefileid) {
		this.fileid = fileid;
		this.largefileid = largefileid;
	}

	public String getFileid() {
		return fileid;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public String getLargefileid() {
		return largefileid;
	}

	public void setLargefileid(String largefileid) {
		this.largefileid = largefileid;
	}

	/**
	 * Prints both ids, including null ones, in constructor order.
	 */
	@Override
	public String toString() {
		return "OrganizationRecommendBackgrouds [fileid=" + fileid
				+ ", largefileid=" + largefileid + "]";
	}

}
