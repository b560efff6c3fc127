/*
 * Response type that pairs the fields inherited from ResultCodeBaseBean with a GameNotifyBean as
 * data.
 */
package net.dalrira;

public class GameNotifyResultBean extends ResultCodeBaseBean{
	private GameNotifyBean data;

	public GameNotifyBean getData() {
		return data;
	}

	public void setData(GameNotifyBean data) {
		this.data = data;
	}
	
}
