/*
 * Parses the XML reply to a prize request into a GoldEgg and copies the result into the answer
 * intent. reply walks the pull parser event by event and remembers the last opened tag, so text is
 * stored under the tag that holds it. An error tag ends parsing with only a numeric code. After
 * the document ends, the answer's action decides the form of the extras.
 */
package com.elvavan.cnmeach.module.animation;

import android.content.Intent;

import com.elvavan.cnmeach.common.entity.Events;

import net.calnovan.ALIQType;
import net.calnovan.ServiceRequest;
import net.dalrira.GoldEgg;

import org.xmlpull.v1.XmlPullParser;

/**
 * The service's request of the prize of a smashed gold egg or a hit red packet (the item's id goes
 * in the query). The reply's query holds the prize: gold, yinbi (silver), giftid, desc and the
 * prize's type (a GoldEgg.EGGTYPE name). The egg's answer carries it as the
 * GoldEgg "mGoldEgg" (none on an error), the red packet's as the extras gold, yinbi and desc.
 */
public class PrizeRequest extends ServiceRequest {

    public PrizeRequest(String namespace, String notify, String... params) {
        // Every request of this class uses ALIQType.set; the other arguments pass on unchanged.
        super(namespace, ALIQType.set, notify, params);
    }

    @Override
    protected void reply(Intent answer, XmlPullParser pull) throws Exception {
        GoldEgg prize = new GoldEgg();
        String tag = null;
        int event;
        // The open tag is cleared on END_TAG, so whitespace between tags has no tag and is
        // ignored.
        while ((event = pull.next()) != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                tag = pull.getName();
                // An error stops parsing: the answer gets code (-1 when the attribute is absent)
                // and no prize extras, and a non-numeric code throws NumberFormatException out of
                // reply.
                if ("error".equals(tag)) {
                    String code = pull.getAttributeValue(null, "code");
                    answer.putExtra("code", code == null ? -1 : Integer.parseInt(code.trim()));
                    return;
                }
            } else if (event == XmlPullParser.TEXT && tag != null) {
                read(prize, tag, pull.getText().trim());
            } else if (event == XmlPullParser.END_TAG) {
                tag = null;
            }
        }
        // The answer's action, not the reply's content, picks the form: the red-packet action gets
        // three plain extras, any other action the whole GoldEgg.
        if (Events.NOTIFY_HIT_RED_PACKAGE_RESULT.equals(answer.getAction())) {
            answer.putExtra("gold", prize.getGold());
            answer.putExtra("yinbi", prize.getYinbi());
            answer.putExtra("desc", prize.getDesc());
        } else {
            answer.putExtra("mGoldEgg", prize);
        }
    }

    private static void read(GoldEgg prize, String tag, String text) {
        // Text that trims to empty leaves the field at its default.
        if (text.length() == 0) {
            return;
        }
        if ("id".equals(tag)) {
            prize.setId(text);
        } else if ("gold".equals(tag)) {
            // The numeric tags must hold integers; anything else throws NumberFormatException out
            // of reply.
            prize.setGold(Integer.parseInt(text));
        } else if ("yinbi".equals(tag)) {
            prize.setYinbi(Integer.parseInt(text));
        } else if ("giftid".equals(tag)) {
            prize.setGiftid(Integer.parseInt(text));
        } else if ("desc".equals(tag)) {
            prize.setDesc(text);
        } else if ("type".equals(tag)) {
            // type must match an EGGTYPE name exactly, or valueOf throws IllegalArgumentException;
            // tags not named here are skipped.
            prize.setType(GoldEgg.EGGTYPE.valueOf(text));
        }
    }
}
