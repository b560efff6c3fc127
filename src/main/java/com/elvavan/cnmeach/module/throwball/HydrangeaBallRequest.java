/*
 * Sends one set IQ built from a Ball and turns the reply into extras on the notify intent. send
 * falls back to a Ball that holds only the ballid extra. reply clears any earlier code, then reads
 * the error and ball elements in one pass over the parser.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Intent;

import com.elvavan.cnmeach.common.util.NumberParser;

import java.util.Date;

import net.calnovan.ALIQType;
import net.calnovan.ServiceRequest;
import net.calnovan.TalreraService;
import net.dalrira.Ball;

import org.xmlpull.v1.XmlPullParser;

/**
 * A love-ball request of the index (NewThrowBallIndexActivity1) as TalreraService answers it (its
 * REQUEST-HANDLERS): the broadcast's "ball" extra (or "ballid") goes into the query, one element
 * per set field. The notify action carries "ball", read from the reply's ball element, and "code"
 * (text) only when the reply has an error element; no code means success.
 */
public class HydrangeaBallRequest extends ServiceRequest {

    public HydrangeaBallRequest(String namespace, String notify) {
        super(namespace, ALIQType.set, notify);
    }

    @Override
    public void send(TalreraService service, Intent request) {
        // Without a ball extra, only ball_id comes from the request; every other field is whatever
        // a new Ball holds.
        Ball ball = (Ball) request.getSerializableExtra("ball");
        if (ball == null) {
            ball = new Ball();
            ball.setBallid(request.getStringExtra("ballid"));
        }
        // Name and value pairs. number is passed as null when it is 0 or less.
        sendIq("ball_id", ball.getBallid(), "type", ball.getType(),
                "number", ball.getNumber() > 0 ? String.valueOf(ball.getNumber()) : null,
                "giftid", ball.getGiftid(), "gold", ball.getGold(), "text", ball.getText(),
                "voice", ball.getVoice(), "rec_len", ball.getRecLen());
    }

    @Override
    protected void reply(Intent answer, XmlPullParser pull) throws Exception {
        // Cleared first, so only this reply's error element can set code.
        answer.removeExtra("code");
        Ball ball = null;
        int event;
        while ((event = pull.next()) != XmlPullParser.END_DOCUMENT) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if ("error".equals(pull.getName())) {
                String code = pull.getAttributeValue(null, "code");
                // A missing code attribute still marks failure, as "-1".
                answer.putExtra("code", code == null ? "-1" : code.trim());
            } else if ("ball".equals(pull.getName())) {
                ball = new Ball();
                ball.setBallid(pull.getAttributeValue(null, "ball_id"));
                ball.setCost(pull.getAttributeValue(null, "cost"));
                ball.setYuanbao(NumberParser.parseIntOr(pull.getAttributeValue(null, "yuanbao"), 0));
                ball.setNumber(NumberParser.parseIntOr(pull.getAttributeValue(null, "number"), 0));
                ball.setSeconds(NumberParser.parseIntOr(pull.getAttributeValue(null, "seconds"), 0));
                ball.setOrgplazafree(NumberParser.parseIntOr(pull.getAttributeValue(null, "orgplazafree"), 0));
                ball.setFromNick(pull.getAttributeValue(null, "nick"));
                ball.setVoice(pull.getAttributeValue(null, "voice"));
                String time = pull.getAttributeValue(null, "time");
                if (time != null) {
                    // time is in seconds, so it is scaled to milliseconds; 1000 becomes a Date 1
                    // 000 000 ms after the epoch. An unreadable value falls back to 0, the epoch.
                    ball.setTime(new Date(NumberParser.parseLongOr(time, 0) * 1000L));
                }
                // nextText reads the element's text and moves the parser to its end tag, so the
                // ball element must hold only text.
                ball.setText(pull.nextText());
            }
        }
        // With several ball elements, only the last is kept. With none, no ball extra is added.
        if (ball != null) {
            answer.putExtra("ball", ball);
        }
    }
}
