/*
 * Collects device identifiers and screen dimensions as strings, each starting as "". The four
 * identifier setters ignore values that StringUtil.isEmpty reports as empty, so once a value is
 * set, a later blank one cannot wipe it. The two screen setters assign whatever they receive, null
 * included.
 */
package net.dalrira;

import com.elvavan.cnmeach.common.util.StringUtil;

public class DeviceInfo {
    private String imei="";//IMEI
    private String mac="";//Mac    
    private String androidId="";//android_id
    private String uuid="";//生成UUID
    private String screenHeight="";//手机屏幕的高
    private String screeWidth="";//手机屏幕的宽
    /**
     * For example, setImei("abc") followed by setImei("") leaves getImei returning "abc".
     */
    public void setImei(String value){
        if(!StringUtil.isEmpty(value)){
            this.imei=value;
        }
    }
    public String getImei(){
        return imei;
    }
    public void setMac(String value){
        if(!StringUtil.isEmpty(value)){
            this.mac=value;
        }
    }
    public String getMac(){
        return mac;
    }
    public void setAndroidId(String value){
        if(!StringUtil.isEmpty(value)){
            this.androidId=value;
        }
    }
    public String getAndroidId(){
        return androidId;
    }
    public void setUuid(String value){
        if(!StringUtil.isEmpty(value)){
            this.uuid=value;
        }
    }
    public String getUuid(){
        return uuid;
    }
	/**
	 * Unlike the identifier setters, this and setScreeWidth store the value with no emptiness
	 * check.
	 */
	public void setScreenHeight(String screenHeight) {
		this.screenHeight = screenHeight;
	}
	public void setScreeWidth(String screeWidth) {
		this.screeWidth = screeWidth;
	}
	public String getScreenHeight() {
		return screenHeight;
	}
	public String getScreeWidth() {
		return screeWidth;
	}
   
}
