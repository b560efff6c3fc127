/*
 * Wraps a GameNotifyReadStatusBean as the data of a response that also carries the fields
 * inherited from ResultCodeBaseBean.
 */
package net.dalrira;

public class GameNotifyReadBean extends ResultCodeBaseBean{
	private GameNotifyReadStatusBean data;

	public GameNotifyReadStatusBean getData() {
		return data;
	}

	public void setData(GameNotifyReadStatusBean data) {
		this.data = data;
	}
	
}
