/*
 * Pairs an integer ball type with a system-side bean and a user-side bean, both null until set.
 */
package net.dalrira;

import java.io.Serializable;

public class PickThrowBallBean implements Serializable {
	/**
	 * The class does not check balltype against which of the two beans is set.
	 */
	private int balltype;
	private SystemThrowBallBean systemThrowBallBean;
	private UserThrowBallBean userThrowBallBean;

	public int getBalltype() {
		return balltype;
	}

	public void setBalltype(int balltype) {
		this.balltype = balltype;
	}

	public SystemThrowBallBean getSystemThrowBallBean() {
		return systemThrowBallBean;
	}

	public void setSystemThrowBallBean(SystemThrowBallBean systemThrowBallBean) {
		this.systemThrowBallBean = systemThrowBallBean;
	}

	public UserThrowBallBean getUserThrowBallBean() {
		return userThrowBallBean;
	}

	public void setUserThrowBallBean(UserThrowBallBean userThrowBallBean) {
		this.userThrowBallBean = userThrowBallBean;
	}

}
