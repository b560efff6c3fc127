/*
 * Serializable record of a purchasable package: an int type compared against the static codes 0 to
 * 4, plus string fields for price, days, people, times, buyer, image and description. Every string
 * field starts as an empty string rather than null, and type starts at -1, which matches none of
 * the codes.
 */
package net.dalrira;

import java.io.Serializable;

public class ConsumePackage implements Serializable {

	private static final long serialVersionUID = -2124324082873139069L;

	//贵族套餐类型
	public static int VIP_PACKAGE=0;
	/**
	 * setType accepts any int, not just these codes.
	 */
	public static int KICK_PRIV_PACKAGE=1;
	//广播发布套餐包
	public static int ADVERTISE_PACKAGE=2;
	//订阅套餐包
	public static int SUBSCRIBE_PACKAGE=3;
	//充值套餐包
	public static int RECHARGE_PACKAGE=4;
	
    
	/**
	 * -1 until setType runs, so an unset package matches no package code.
	 */
	private int type=-1;
	
	private String id="";
	
	private String price="";
	
	private String day="";
	
	private String people="";
	
	/**
	 * Time values are opaque strings; no date format is parsed or checked here.
	 */
	private String expiredtime="";
	
	private String effectime="";
	
	private String buytime="";
	
	private String vipPrice = "";
	
	private String gold="";
	
	private String nick = "";
	
	private String jid = "";
	
	/**
	 * Read and written through setImageFileId and getImageFileId.
	 */
	private String fileid = "";
	
	private String description = "";
	
	private String doubleCarId = "";

    public ConsumePackage(){}
	
	
	public void setType(int type)
	{
		this.type=type;
	}
	public int getType()
	{
		return type;
	}
	
	
	public void setId(String id)
	{
		this.id=id;
	}
	public String getId()
	{
		return id;
	}
	
	
	public void setPrice(String price)
	{
		this.price=price;
	}
	public String getPrice()
	{
		return price;
	}
	
	
	public void setDay(String day)
    {
        this.day=day;
    }
    public String getDay()
    {
        return day;
    }
    
    public void setPeople(String people)
    {
        this.people=people;
    }
    public String getPeople()
    {
        return people;
    }
    
    
    public void setExpiredtime(String expiredtime)
    {
        this.expiredtime=expiredtime;
    }
    public String getExpiredtime()
    {
        return expiredtime;
    }
    
    
    /**
     * The setter is spelled setEffecTime and the getter getEffectTime; both use effectime.
     */
    public void setEffecTime(String effectime)
    {
        this.effectime=effectime;
    }
    public String getEffectTime()
    {
       return effectime;
    }
    
    
    public void setBuytime(String buytime)
    {
        this.buytime=buytime;
    }
    /**
     * Pairs with setBuytime above despite the different capitalisation.
     */
    public String getBuyTime()
    {
       return buytime;
    }
    
    
    public void setVipPrice(String vipPrice)
    {
    	this.vipPrice=vipPrice;
    }
    public String getVipPrice()
    {
       return vipPrice;
    }
    
    public void setGold(String gold)
    {
    	this.gold = gold;
    }
    
    public String getGold()
    {
       return gold;
    }
    
    public void setNick(String nick)
    {
    	this.nick = nick;
    }
    
    public String getNick()
    {
    	return nick;
    }
    
    public void setJid(String jid)
    {
    	this.jid = jid;
    }
    
    public String getJid()
    {
    	return jid;
    }
    
    public void setImageFileId(String fileid)
    {
    	this.fileid = fileid;
    }
    
    public String getImageFileId()
    {
    	return fileid;
    }
    
    public void setDescription(String description)
    {
		this.description=description;
	}
    
	public String getDescription()
	{
		return description;
	}

	public String getDoubleCarId() {
		return doubleCarId;
	}

	public void setDoubleCarId(String doubleCarId) {
		this.doubleCarId = doubleCarId;
	}
	
}
