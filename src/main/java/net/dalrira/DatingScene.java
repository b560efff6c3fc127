/*
 * A purchasable date scene whose seven values, including item id, file ids, name, music, piece and
 * purchase status, live in fields inherited from BaseScene. toString prints all seven.
 */
package net.dalrira;

/**
 * 约会场景
 * 
 */
public class DatingScene extends BaseScene {
	@Override
	public String toString() {
		return "DatingScene [itemId=" + itemId + ", fileid=" + fileid
				+ ", scenceName=" + scenceName + ", largeFileid=" + largeFileid
				+ ", musicFileid=" + musicFileid + ", scencePiece="
				+ scencePiece + ", purchased=" + purchased + "]";
	}

	/**
	 * Copies each argument into the matching inherited field without checks; purchased is kept as
	 * the given int.
	 */
	public DatingScene(String itemId, String fileid, String scenceName,
			String largeFileid, String musicFileid, String scencePiece,
			int purchased) {
		super();
		this.itemId = itemId;
		this.fileid = fileid;
		this.scenceName = scenceName;
		this.largeFileid = largeFileid;
		this.musicFileid = musicFileid;
		this.scencePiece = scencePiece;
		this.purchased = purchased;
	}

	/**
	 * Leaves every inherited field at its BaseScene default.
	 */
	public DatingScene() {
		super();
	}

}
