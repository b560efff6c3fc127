/*
 * Adds to HttpResultWrap one ConsumePackage, stored by setPackage and returned by getPackage, null
 * until set.
 */
package net.dalrira;

public class BuyPrivilegeResult extends HttpResultWrap {

	private static final long serialVersionUID = 4915586877511380977L;

	private ConsumePackage cPackage;

	public BuyPrivilegeResult() {
		super();
	}

	public void setPackage(ConsumePackage cPackage) {
		this.cPackage = cPackage;
	}

	public ConsumePackage getPackage() {
		return cPackage;
	}

}
