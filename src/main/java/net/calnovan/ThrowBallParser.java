package net.calnovan;

import com.elvavan.cnmeach.module.throwball.Ball;
import com.elvavan.cnmeach.module.throwball.ThrowBean;

import de.greenrobot.event.EventBus;

import net.welvelix.parser.iq.EventIQParser;
import net.welvelix.parser.iq.IqTagDispatcher;

/**
 * 丢球结果解析
 */
public class ThrowBallParser extends EventIQParser implements IqTagDispatcher.TagHandler {

    ThrowBean throwBean = new ThrowBean();

    @Override
    public void parseIQPackage(IqPacket packet, String packageName,
                               XmppEventListener eventListener) throws Exception {
        state = 0;
        this.eventListener = eventListener;
        throwBean = new ThrowBean();
        parsePacket(packet, packageName, this);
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
                throwBean.free_num = readText();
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
        onParseEnd();
    }

    @Override
    protected void onParseEnd() {
        super.onParseEnd();
        EventBus.getDefault().post(throwBean);
    }

}
