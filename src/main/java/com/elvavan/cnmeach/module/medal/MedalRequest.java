/*
 * Turns the XML reply to a medal request into an event for the service. onReply walks the reply
 * with a pull parser. It builds one ALMedal from each item start tag and takes the error element's
 * code as the response code. It then attaches the medal list and passes the event to the service's
 * onEvent.
 */
package com.elvavan.cnmeach.module.medal;

import android.util.Xml;

import com.elvavan.cnmeach.common.util.NumberParser;

import net.calnovan.ALIQType;
import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;
import net.calnovan.IqPacket;
import net.calnovan.ServiceRequest;
import net.calnovan.TalreraService;
import net.dalrira.ALMedal;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;

/**
 * A medal request of MedalActivity as TalreraService answers it: the reply's item elements (id,
 * name, condition, actived "1") become ALMedals, handed to the top screen as an event of the given
 * type (MEDAL_LIST, ACTIVE_MEDAL) with the medals as data and the error element's code, or 0.
 */
public class MedalRequest extends ServiceRequest {
    private final ALXmppEventType eventType;

    public MedalRequest(String namespace, ALIQType type, ALXmppEventType eventType, String... params) {
        super(namespace, type, null, params);
        this.eventType = eventType;
    }

    @Override
    public void onReply(TalreraService service, IqPacket packet, String xml) throws Exception {
        ALXmppEvent event = new ALXmppEvent(eventType);
        ArrayList<ALMedal> medals = new ArrayList<ALMedal>();
        XmlPullParser pull = Xml.newPullParser();
        pull.setInput(new StringReader(xml));
        // next() advances before the check, so the loop examines every parser event after the
        // document start.
        while (pull.next() != XmlPullParser.END_DOCUMENT) {
            if (pull.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if ("error".equals(pull.getName())) {
                event.setResponseCode(NumberParser.parseIntOr(pull.getAttributeValue(null, "code"), -1));
            } else if ("item".equals(pull.getName())) {
                ALMedal medal = new ALMedal();
                medal.setId(pull.getAttributeValue(null, "id"));
                medal.setName(pull.getAttributeValue(null, "name"));
                medal.setCondition(pull.getAttributeValue(null, "condition"));
                // Only the exact string "1" counts as active; any other value, or no attribute,
                // leaves the medal inactive.
                medal.setActived("1".equals(pull.getAttributeValue(null, "actived")));
                medals.add(medal);
            }
        }
        // The list is attached whatever the code. With no item elements it is empty, never null.
        event.setData(medals);
        service.onEvent(event);
    }
}
