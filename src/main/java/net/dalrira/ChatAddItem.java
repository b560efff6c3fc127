/*
 * Holds an id together with two int resource ids, one for a name and one for an icon; the
 * constructor sets all three and each can be replaced later.
 */
package net.dalrira;

public class ChatAddItem {

	
	public ChatAddItem(int id,int nameRes,int iconRes) {
		this.id = id;
		this.nameRes = nameRes;
		this.iconRes = iconRes;
	}
	
	
	private int id;
	public void setId(int p)
	{
		id=p;
	}
	public int getId()
	{
		return id;
	}
	
	private int nameRes;
	public void setNameRes(int p)
	{
        nameRes=p;
	}
	public int getNameRes()
	{
		return nameRes;
	}

	
	private int iconRes;
	public void setIconRes(int p)
	{
        iconRes=p;
	}
	public int getIconRes()
	{
		return iconRes;
	}
}
