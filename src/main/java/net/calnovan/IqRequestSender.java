/*
 * Static helpers that each build a list of AliqParam elements, turn it into an IQ XML string with
 * AliqUtil.get or AliqUtil.set under a target and namespace, and send it with AliqUtil.sendXml.
 * The requests cover user vcards, car props and copilots, VIP info, wedding and marriage data, and
 * a ball feature with pools, throws, pickups, kicks, rankings and records. No reply is read here;
 * each method only sends. Elements are added in a fixed order, and paged requests put start and
 * count as attributes on one page element.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;

import java.util.ArrayList;

public class IqRequestSender {
    /**
     * Get IQ to the vcard2 target with jid as element text, plus a screen element whose width and
     * height attributes come from App.screen_width and App.screen_height.
     */
    public static void sendVcardRelation(String jid) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();
        
        AliqParam param = new AliqParam("jid");
        param.setValue(jid);
        params.add(param);
        
        param = new AliqParam("screen");
        // Concatenating with an empty string turns the int size into decimal text; for example,
        // 720 becomes "720".
        param.addAttribute("width", "" + App.screen_width);
        param.addAttribute("height", "" + App.screen_height);
        params.add(param);
        String xml = AliqUtil.get(params, "vcard2", "jabber:iq:moblove:vcard:relation");
        AliqUtil.sendXml(xml);
    }
    
    /**
     * Same shape as sendVcardRelation, but keyed by a username element and sent to the uservcard2
     * namespace.
     */
    public static void sendUserVcard(String username) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();
        
        AliqParam param = new AliqParam("username");
        param.setValue(username);
        params.add(param);
        
        param = new AliqParam("screen");
        param.addAttribute("width", "" + App.screen_width);
        param.addAttribute("height", "" + App.screen_height);
        params.add(param);
        String xml = AliqUtil.get(params, "vcard2", "jabber:iq:moblove:uservcard2");
        AliqUtil.sendXml(xml);
    }
    
    /**
     * Get IQ to the car target carrying a single props_id element with the given id as text.
     */
    public static void sendPropsCheck(String propsid) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        AliqParam param = new AliqParam("props_id");
        param.setValue(propsid);
        params.add(param);

        String xml = AliqUtil.get(params, "car", "jabber:moblove:car:props:check");
        AliqUtil.sendXml(xml);
    }
    
    /**
     * The jid is sent as a copilot element, the same element name used by the copilot set and
     * delete requests.
     */
    public static void sendBuyCheck(String jid) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        AliqParam param = new AliqParam("copilot");
        param.setValue(jid);
        params.add(param);

        String xml = AliqUtil.get(params, "car", "jabber:moblove:car:buy:check");
        AliqUtil.sendXml(xml);
    }
    
    /**
     * Asks for one user's car by its id, as a copilot notice opens it.
     */
    public static void sendUserCarRequest(String usercarid, String username) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        AliqParam param = new AliqParam("usercar_id");
        param.setValue(usercarid);
        params.add(param);

        param = new AliqParam("username");
        param.setValue(username);
        params.add(param);

        // The target comes from IQTo.CAR rather than the string literal the other car requests
        // pass.
        String xml = AliqUtil.get(params, IQTo.CAR, "jabber:moblove:car:usercar:get");
        AliqUtil.sendXml(xml);
    }

    /**
     * Set IQ to the car target naming the car by usercar_id and the copilot to remove; it pairs
     * with sendCopilotSet, which differs only in namespace.
     */
    public static void sendCopilotDelete(String usercarid, String copilot) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        AliqParam param = new AliqParam("usercar_id");
        param.setValue(usercarid);
        params.add(param);

        param = new AliqParam("copilot");
        param.setValue(copilot);
        params.add(param);
        String xml = AliqUtil.set(params, "car", "jabber:moblove:car:copilot:del");
        AliqUtil.sendXml(xml);
    }
    
    /**
     * Set IQ with the same two elements as sendCopilotDelete, sent to the copilot:set namespace.
     */
    public static void sendCopilotSet(String usercarid, String copilot) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        AliqParam param = new AliqParam("usercar_id");
        param.setValue(usercarid);
        params.add(param);

        param = new AliqParam("copilot");
        param.setValue(copilot);
        params.add(param);
        String xml = AliqUtil.set(params, "car", "jabber:moblove:car:copilot:set");
        AliqUtil.sendXml(xml);
    }
    
    /**
     * Sends an empty parameter list, so only the props target and the vipinfo namespace identify
     * the request.
     */
    public static void requestVipInfo() {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        String xml = AliqUtil.get(params, "props", "jabber:props:vipinfo");
        AliqUtil.sendXml(xml);
    }
    /**
     * Paged request: start and count become string attributes of one page element; for example,
     * start 20 and count 10 give start "20" and count "10".
     */
    public static void requestWeddingRank(int start,int count) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        AliqParam param = new AliqParam("page");
        param.addAttribute("start", ""+start);
        param.addAttribute("count", ""+count);
        params.add(param);
        
        String xml = AliqUtil.get(params, "marriage", "jabber:moblove:wedding:rank");
        AliqUtil.sendXml(xml);
    }

    /**
     * Get IQ under the marriage target with marryid and jid as text elements, in that order.
     */
    public static void requestMarriageCertificate(String marryid, String jid) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        AliqParam param = new AliqParam("marryid");
        param.setValue(marryid);
        params.add(param);
        
        param = new AliqParam("jid");
        param.setValue(jid);
        params.add(param);
        
        String xml = AliqUtil.get(params, "marriage", "jabber:moblove:marriage:certificate");
        AliqUtil.sendXml(xml);
    }
    
    /**
     * The wedding argument is sent as the marryid element, under the wedding target rather than
     * marriage.
     */
    public static void requestWeddingStatic(String wedding) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        AliqParam param = new AliqParam("marryid");
        param.setValue(wedding);
        params.add(param);
        
        String xml = AliqUtil.get(params, "wedding", "jabber:moblove:wedding:statc");
        AliqUtil.sendXml(xml);
    }
    
    /**
     * Get IQ to the ball target with username, lat and lng as text, followed by a gps_isopen
     * element.
     */
    public static void sendBallPoolGet(String username,String lat,String lng) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        AliqParam param = new AliqParam("username");
        param.setValue(username);
        params.add(param);
        
        param = new AliqParam("lat");
        param.setValue(lat);
        params.add(param);
        
        param = new AliqParam("lng");
        param.setValue(lng);
        params.add(param);
        
        param = new AliqParam("gps_isopen");
        // gps_isopen is always sent as the string true, whatever the caller's GPS state.
        param.setValue("true");
        params.add(param);
        
        String xml = AliqUtil.get(params, "ball", "jabber:moblove:ball:ballpool:get");
        AliqUtil.sendXml(xml);
    }
    
    /**
     * type is passed through unchanged as the text of the is_all element.
     */
    public static void sendThrowBallGet(String username,String type) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        AliqParam param = new AliqParam("username");
        param.setValue(username);
        params.add(param);
        
        param = new AliqParam("is_all");
        param.setValue(type);
        params.add(param);
        
        String xml = AliqUtil.get(params, "ball", "jabber:moblove:ball:throwball:get");
        AliqUtil.sendXml(xml);
    }
    
    /**
     * Set IQ with eight text elements in a fixed order: the thrower's username, position and
     * address, then the ball's position and address, then the throw radius. All values are
     * strings, so callers format coordinates and the radius themselves.
     */
    public static void sendBallThrow(String username,String user_lat,String user_lng,String user_address,String ball_lat,String ball_lng,String ball_address,String radius) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        AliqParam param = new AliqParam("username");
        param.setValue(username);
        params.add(param);
        
        param = new AliqParam("user_lat");
        param.setValue(user_lat);
        params.add(param);
        
        param = new AliqParam("user_lng");
        param.setValue(user_lng);
        params.add(param);
        
        param = new AliqParam("user_address");
        param.setValue(user_address);
        params.add(param);
        
        param = new AliqParam("ball_lat");
        param.setValue(ball_lat);
        params.add(param);
        
        param = new AliqParam("ball_lng");
        param.setValue(ball_lng);
        params.add(param);
        
        param = new AliqParam("ball_address");
        param.setValue(ball_address);
        params.add(param);
        
        param = new AliqParam("throw_radius");
        param.setValue(radius);
        params.add(param);
        
        String xml = AliqUtil.set(params, "ball", "jabber:moblove:ball:throw");
        AliqUtil.sendXml(xml);
    }
    
    /**
     * Get IQ naming the user and the ball by ball_id, under the receive namespace.
     */
    public static void sendBallReceive(String username,String ballid) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        AliqParam param = new AliqParam("username");
        param.setValue(username);
        params.add(param);
        
        param = new AliqParam("ball_id");
        param.setValue(ballid);
        params.add(param);
        
        String xml = AliqUtil.get(params, "ball", "jabber:moblove:ball:receive");
        AliqUtil.sendXml(xml);
    }
    
    /**
     * Like sendBallReceive, but adds the caller's lat, lng and address elements after ball_id and
     * uses the receive:get namespace.
     */
    public static void sendBallReceiveGet(String username,String ballid, String lat, String lng, String address) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        AliqParam param = new AliqParam("username");
        param.setValue(username);
        params.add(param);
        
        param = new AliqParam("ball_id");
        param.setValue(ballid);
        params.add(param);
        
        param = new AliqParam("lat");
        param.setValue(lat);
        params.add(param);

        param = new AliqParam("lng");
        param.setValue(lng);
        params.add(param);
        

        param = new AliqParam("address");
        param.setValue(address);
        params.add(param);
        
        String xml = AliqUtil.get(params, "ball", "jabber:moblove:ball:receive:get");
        AliqUtil.sendXml(xml);
    }
    
    /**
     * Same five elements in the same order as sendBallReceiveGet, but sent as a set IQ to the
     * throwball:kick namespace.
     */
    public static void sendBallKick(String username,String ballid, String lat, String lng, String address) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        AliqParam param = new AliqParam("username");
        param.setValue(username);
        params.add(param);
        
        param = new AliqParam("ball_id");
        param.setValue(ballid);
        params.add(param);
        
        param = new AliqParam("lat");
        param.setValue(lat);
        params.add(param);

        param = new AliqParam("lng");
        param.setValue(lng);
        params.add(param);
        

        param = new AliqParam("address");
        param.setValue(address);
        params.add(param);
        
        String xml = AliqUtil.set(params, "ball", "jabber:moblove:ball:throwball:kick");
        AliqUtil.sendXml(xml);
    }
    
    /**
     * The jid argument is sent as the username element, followed by the page element carrying
     * start and count.
     */
    public static void requestBallRanking(String jid,int start,int count) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        AliqParam param = new AliqParam("username");
        param.setValue(jid);
        params.add(param);
        
        param = new AliqParam("page");
        param.addAttribute("start", ""+start);
        param.addAttribute("count", ""+count);
        params.add(param);
        
        String xml = AliqUtil.get(params, "ball", "jabber:moblove:ball:ranking");
        AliqUtil.sendXml(xml);
    }
    
    /**
     * imgid is sent as the ball_id element; paging works as in requestBallRanking.
     */
    public static void requestBallRecord(String imgid,int start,int count) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        AliqParam param = new AliqParam("ball_id");
        param.setValue(imgid);
        params.add(param);
        
        param = new AliqParam("page");
        param.addAttribute("start", ""+start);
        param.addAttribute("count", ""+count);
        params.add(param);
        
        String xml = AliqUtil.get(params, "ball", "jabber:moblove:ball:record");
        AliqUtil.sendXml(xml);
    }
    /**
     * Set IQ to the ball target removing the user ball whose id is sent as ball_id.
     */
    public static void sendDeleteUserBall(String id) {
        ArrayList<AliqParam> params = new ArrayList<AliqParam>();

        AliqParam param = new AliqParam("ball_id");
        param.setValue(id);
        params.add(param);
        
        String xml = AliqUtil.set(params, "ball", "jabber:moblove:userball:del");
        AliqUtil.sendXml(xml);
    }
    
}
