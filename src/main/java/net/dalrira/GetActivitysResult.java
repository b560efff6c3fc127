/*
 * Adds a list of Activitys to HttpResultWrap; the list starts empty rather than null, but
 * setActivitysList stores whatever it is given, null included.
 */
package net.dalrira;

import java.util.ArrayList;

public class GetActivitysResult extends HttpResultWrap {
	private static final long serialVersionUID = -1L;
	private ArrayList<Activitys> activity = new ArrayList<Activitys>();
    
    public void setActivitysList(ArrayList<Activitys> result) {
        activity = result;
    }
    public ArrayList<Activitys> getActivitysList() {
        return activity;
    }
}
