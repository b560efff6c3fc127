/*
 * Adds only a debug toString to BaseScene.
 */
package net.dalrira;

public class ChatScene extends BaseScene
{
	/**
	 * Lists every scene field twice, once read directly and once through its getter, then the
	 * runtime class, hashCode and the superclass toString. Fields such as itemId, largeRes and
	 * dynamic come from BaseScene, since none is declared here.
	 */
	@Override
	public String toString() {
		return "ChatScene [itemId=" + itemId + ", fileid=" + fileid
				+ ", scenceName=" + scenceName + ", largeFileid=" + largeFileid
				+ ", musicFileid=" + musicFileid + ", scencePiece="
				+ scencePiece + ", purchased=" + purchased + ", isSelected="
				+ isSelected + ", desc=" + desc + ", smallRectPic="
				+ smallRectPic + ", pricetype=" + pricetype + ", identity="
				+ identity + ", dynamic=" + dynamic + ", largeRes=" + largeRes
				+ ", smallRes=" + smallRes + ", isSelected()=" + isSelected()
				+ ", getItemId()=" + getItemId() + ", getFileid()="
				+ getFileid() + ", getScenceName()=" + getScenceName()
				+ ", getLargeFileid()=" + getLargeFileid()
				+ ", getMusicFileid()=" + getMusicFileid()
				+ ", getScencePiece()=" + getScencePiece()
				+ ", getPurchased()=" + getPurchased() + ", getDesc()="
				+ getDesc() + ", getSmallRectPic()=" + getSmallRectPic()
				+ ", getPricetype()=" + getPricetype() + ", getIdentity()="
				+ getIdentity() + ", getDynamic()=" + getDynamic()
				+ ", getLargeRes()=" + getLargeRes() + ", getSmallRes()="
				+ getSmallRes() + ", getClass()=" + getClass() + ", hashCode()="
				+ hashCode() + ", toString()=" + super.toString() + "]";
	}
}
