/*
 * Adds a Mission list to HttpResultWrap that starts empty, although setMissionList stores whatever
 * it is given, null included.
 */
package net.dalrira;

import java.util.ArrayList;

public class GetMissionResult extends HttpResultWrap {
    private static final long serialVersionUID = -1L;
    private ArrayList<Mission> missions = new ArrayList<Mission>();
    
    public void setMissionList(ArrayList<Mission> ms) {
        missions = ms;
    }
    
    public ArrayList<Mission> getMissionList() {
        return missions;
    }
}
