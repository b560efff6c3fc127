/*
 * Parses the server's reply to a ball throw into a ThrowBean and posts it on the default EventBus.
 * parseIQPackage resets the state and listener, starts a fresh bean, and then lets parseXml drive
 * the tag callbacks. An error element sets code from its attribute, and result elements set
 * free_num and a Ball that parses itself from this parser. When the document ends, dispatchResult
 * runs the base dispatch and then posts the bean.
 */
package net.calnovan;

import com.elvavan.cnmeach.module.throwball.Ball;
import com.elvavan.cnmeach.module.throwball.ThrowBean;

import de.greenrobot.event.EventBus;

import net.welvelix.parser.iq.EventIQParser;
import net.welvelix.parser.iq.IQParsers;

/**
 * 丢球结果解析
 */
public class ThrowBallParser extends EventIQParser implements IQParsers.IQPacketParser {

    ThrowBean throwBean = new ThrowBean();

    @Override
    public void parseIQPackage(IqPacket packet, String packageName,
                               XmppEventListener listener) throws Exception {
        state = 0;
        this.listener = listener;
        // A new bean for each packet means fields this reply leaves unset stay at their defaults
        // and do not keep an earlier reply's values.
        throwBean = new ThrowBean();
        parseXml(packet, packageName, this);
    }

    @Override
    public void processErrorStartTag(String tag) {
        switch (tag) {
            case "error": {
                throwBean.code = getAttValue("code");
                break;
            }
        }
    }

    @Override
    public void processSetStartTag(String tag) {
    }

    @Override
    public void processGetStartTag(String tag) {
    }

    @Override
    public void processResultStartTag(String tag) {
        switch (tag) {
            case "free_num":
                throwBean.free_num = getText();
                break;
            case "ball":
                Ball ball = new Ball();
                ball.parse(this);
                throwBean.ball = ball;
                break;
        }
    }

    @Override
    public void processEndTag(String tag) {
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
        EventBus.getDefault().post(throwBean);
    }

}
