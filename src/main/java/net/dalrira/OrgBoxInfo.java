/*
 * Public-field holder with no methods: the four numeric-looking fields start as the strings "0",
 * "500", "0" and "1000", and props stays null until assigned.
 */
package net.dalrira;

import java.util.ArrayList;

public class OrgBoxInfo {
	public boolean isGold;
	public String gold;
	public String jindou;
	public ArrayList<Props> props;
	public String goldkey = "0";
	public String costgold = "500";
	public String silverkey = "0";
	public String costjindou = "1000";
}
