/*
 * HomeData groups several public fields: ads, four user lists, organizations, mall goods, zone
 * item info and a broadcast content and nick. Every list and item field starts as an empty
 * instance, so readers get no null unless someone assigns one. broadcastContent and broadcastNick
 * start null.
 */
package net.dalrira;

import com.elvavan.cnmeach.module.personalinfo.User;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeData implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public ArrayList<AdInfo> adInfos = new ArrayList<AdInfo>();

	public ArrayList<User> recommendUsers = new ArrayList<User>();
	
	public ArrayList<User> nearUsers = new ArrayList<User>();
	
	public ArrayList<User> newUsers = new ArrayList<User>();
	
	public ArrayList<User> vauthUsers = new ArrayList<User>();
	
	public OrganizationItem orgs = new OrganizationItem();
	
	public ArrayList<PointsGood> malls = new ArrayList<PointsGood>();
	
	public ShowMainZoneItemInfo itemInfos = new ShowMainZoneItemInfo();
	
	public String broadcastContent;
	
	public String broadcastNick;
}
