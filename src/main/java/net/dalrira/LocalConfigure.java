/*
 * Holds latitude and longitude text, city, province and a ServerInfo; the string fields start
 * empty, and the lat and lng setters turn null into empty text.
 */
package net.dalrira;

public class LocalConfigure {

    private String lat;
    private String lng;
    private ServerInfo serverInfo;
    private String city ="";
    private String province ="";

    public LocalConfigure(){
        lat = "";
        lng = "";
        city = "";
        province = "";
    }

    public void setLat(String lat) {
        this.lat = lat;
        if(this.lat == null) {
            this.lat = "";
        }
    }
    public String getLat() {
        return lat;
    }
    public void setLng(String lng) {
        this.lng = lng;
        if(this.lng == null) {
            this.lng = "";
        }
    }
    public String getLng() {
        return lng;
    }
    /**
     * A null argument is replaced by a fresh ServerInfo, so after any call to this setter the
     * getter does not return null; before the first call it still returns null.
     */
    public void setServerInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
        if(this.serverInfo == null){
            this.serverInfo = new ServerInfo();
        }
    }
    public ServerInfo getServerInfo() {
        return serverInfo;
    }

}
