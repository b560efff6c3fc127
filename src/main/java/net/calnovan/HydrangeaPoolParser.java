/*
 * Builds a HydrangeaPool from the XML of an IQ result and posts it on the default EventBus when
 * the document ends. parseIQPackage resets all per-packet state before calling parseXml.
 * processResultStartTag fills pool fields from text and attributes and collects Ball objects into
 * a scratch list. processEndTag moves that list into one of the pool's three ball lists. The
 * error, set and get start-tag handlers ignore their tags.
 */
package net.calnovan;

import com.elvavan.cnmeach.module.throwball.Ball;
import com.elvavan.cnmeach.module.throwball.Events;
import com.elvavan.cnmeach.module.throwball.HydrangeaPool;

import de.greenrobot.event.EventBus;

import net.welvelix.parser.iq.EventIQParser;
import net.welvelix.parser.iq.IQParsers;

import java.util.ArrayList;

public class HydrangeaPoolParser extends EventIQParser implements IQParsers.IQPacketParser {

    HydrangeaPool pool = new HydrangeaPool();
    /**
     * Holds balls seen since the last group end tag. Balls that come after the last of the three
     * group end tags are never added to the pool.
     */
    ArrayList<Ball> balls = new ArrayList<Ball>();
    String tmpValue = "";


    @Override
    public void parseIQPackage(IqPacket iq, String strResBackTypeIn, XmppEventListener elIn) throws Exception {
        // Fresh objects and a reset inherited state mean a second packet parsed by the same
        // instance cannot inherit balls or values from the first.
        this.state = 0;
        this.listener = elIn;
        pool = new HydrangeaPool();
        tmpValue = "";
        balls = new ArrayList<Ball>();
        parseXml(iq, strResBackTypeIn, this);
    }

    @Override
    public void processErrorStartTag(String tagName) {

    }

    @Override
    public void processSetStartTag(String tagName) {

    }

    @Override
    public void processGetStartTag(String tagName) {

    }

    @Override
    public void processResultStartTag(String tagName) {
        tmpValue = "";
        switch (tagName) {
            case "throw_radius":
                pool.throw_radius = getText();
                break;
            case "freeball":
                pool.freeBallTotalNum = getAttValue("total_num");
                pool.freeBallNum = getAttValue("remain_num");
                break;
            case "money":
                pool.moneyType = getAttValue("type");
                pool.price = getAttValue("price");
                break;
            case "lat":
                pool.lat = getText();
                break;
            case "lng":
                pool.lng = getText();
                break;
            // Each Ball reads its own fields through this parser and is then held until its
            // enclosing group closes.
            case "ball":
                Ball ball = new Ball();
                ball.parse(this);
                balls.add(ball);
                break;
            case "activity":
                Events events = new Events();
                events.fileid = getAttValue("fileid");
                events.position = getAttValue("position");
                events.url = getAttValue("url");
                // Each activity element replaces pool.events, so only the last one in the document
                // is kept.
                pool.events = events;
                break;
            default:
                break;
        }
    }

    @Override
    public void processEndTag(String tagName) {
        switch (tagName) {
            case "pool_user_balls":
                // For example, two ball tags followed by the pool_user_balls end tag add two balls
                // to userBalls and leave an empty scratch list for the next group.
                pool.userBalls.addAll(balls);
                balls = new ArrayList<Ball>();
                break;
            case "pool_system_balls":
                pool.systemBalls.addAll(balls);
                balls = new ArrayList<Ball>();
                break;
            case "latest_receives":
                pool.lastBalls.addAll(balls);
                balls = new ArrayList<Ball>();
                break;
            default:
                break;
        }
    }

    @Override
    public void processStartDocument() {

    }

    @Override
    public void processEndDocument() {
        dispatchResult();
    }


    @Override
    protected void dispatchResult() {
        super.dispatchResult();
        // Subscribers to HydrangeaPool receive the fully built pool only after the inherited
        // dispatch has run.
        EventBus.getDefault().post(pool);
    }
}
