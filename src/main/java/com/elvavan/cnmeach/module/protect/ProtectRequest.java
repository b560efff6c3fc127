/*
 * Turns a guard reply's XML into extras on the answer intent in one pass, then lets the form
 * chosen at construction decide which extras are built. Error, item and stone elements are read
 * through their attributes, and other depth-3 elements are read as text into one bundle plus a
 * desc list. send keeps the outgoing intent so that the hug form can echo its "type". The
 * package-visible static builders turn the collected bundles into ProtectInfo and Stone objects.
 */
package com.elvavan.cnmeach.module.protect;

import android.content.Intent;
import android.os.Bundle;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

import net.calnovan.ALIQType;
import net.calnovan.ServiceRequest;
import net.calnovan.TalreraService;
import net.dalrira.ProtectInfo;
import net.dalrira.Relation;
import net.dalrira.Stone;

import org.xmlpull.v1.XmlPullParser;

/**
 * A guard request as the IM service answers it (TalreraService's REQUEST-HANDLERS). The notify
 * carries "code" (0, or the code of the reply's error element) and, by form: the users of the
 * query's item elements as "proList" with the summary "info" and "isMineProtect" (FORM_LIST); the
 * guard "info" (with its desc elements) and the "stone" element (FORM_INFO); "isHasProtect"
 * (FORM_REMOVE); the "stone" (FORM_STONE); the request's hug "type" (FORM_HUG).
 */
public class ProtectRequest extends ServiceRequest {
    /**
     * FORM_RESULT adds nothing past "code"; reply picks its extras by comparing form against these
     * constants.
     */
    public static final int FORM_RESULT = 0;
    public static final int FORM_LIST = 1;
    public static final int FORM_INFO = 2;
    public static final int FORM_REMOVE = 3;
    public static final int FORM_STONE = 4;
    public static final int FORM_HUG = 5;

    private final int form;
    /**
     * Holds the most recent intent passed to send, and a later send replaces it; reply reads it
     * only for FORM_HUG.
     */
    private Intent lastRequest;

    public ProtectRequest(String namespace, ALIQType type, String notify, int form, String... params) {
        super(namespace, type, notify, params);
        this.form = form;
    }

    @Override
    public void send(TalreraService service, Intent request) {
        // It is stored before the request is handed to the superclass, so it is already set when
        // the reply to this send is read.
        lastRequest = request;
        super.send(service, request);
    }

    @Override
    protected void reply(Intent answer, XmlPullParser pull) throws Exception {
        // Stays 0 unless an error element is seen; if there are several, the last one wins.
        int code = 0;
        Bundle fields = new Bundle();
        Bundle stoneFields = null;
        ArrayList<String> desc = new ArrayList<String>();
        ArrayList<User> users = new ArrayList<User>();
        int event;
        while ((event = pull.next()) != XmlPullParser.END_DOCUMENT) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = pull.getName();
            if ("error".equals(tag)) {
                // 999 is the default given to parseIntOr for the code attribute.
                code = NumberParser.parseIntOr(pull.getAttributeValue(null, "code"), 999);
            } else if ("item".equals(tag) || "stone".equals(tag)) {
                // Both element kinds are read through their attributes. Each item becomes a user
                // in document order, while a later stone replaces an earlier one.
                Bundle item = attributes(pull);
                if ("item".equals(tag)) {
                    users.add(toUser(item));
                } else {
                    stoneFields = item;
                }
            } else if (pull.getDepth() == 3 && pull.next() == XmlPullParser.TEXT) {
                // desc may repeat, so its texts are collected in order. Any other tag name becomes
                // a key in fields, and a repeated tag overwrites the earlier value.
                if ("desc".equals(tag)) {
                    desc.add(pull.getText());
                } else {
                    fields.putString(tag, pull.getText());
                }
            }
        }
        // Put for every form, including FORM_RESULT, which adds nothing else.
        answer.putExtra("code", code);
        // the guard screens keep my guard state (MyProtectReceiver, ProtectInfoReceiver) in my
        // vCard's relation, which a vCard answer does not bring
        if (App.myVcard.getRelation() == null) {
            App.myVcard.setRelation(new Relation());
        }
        if (form == FORM_LIST) {
            answer.putExtra("proList", users);
            // False unless the "mine" text is exactly "1".
            answer.putExtra("isMineProtect", "1".equals(fields.getString("mine")));
            // A "days" field marks a reply that carried the guard summary, so info is left out
            // without it.
            if (fields.containsKey("days")) {
                answer.putExtra("info", toInfo(fields, desc));
            }
        } else if (form == FORM_INFO && code == 0) {
            answer.putExtra("info", toInfo(fields, desc));
            if (stoneFields != null) {
                answer.putExtra("stone", toStone(stoneFields));
            }
        } else if (form == FORM_REMOVE) {
            answer.putExtra("isHasProtect", "1".equals(fields.getString("has_protect")));
        } else if (form == FORM_STONE && stoneFields != null) {
            answer.putExtra("stone", toStone(stoneFields));
        } else if (form == FORM_HUG && lastRequest != null) {
            answer.putExtra("type", lastRequest.getStringExtra("type"));
        }
    }

    /**
     * Absent or null fields take the defaults given to getString: days and gap "0", and rank, jid
     * and protector empty. level is parsed with 0 as the default. For example, fields holding only
     * days "5" give days "5", gap "0" and level 0. The desc list is set as passed in.
     */
    static ProtectInfo toInfo(Bundle fields, ArrayList<String> desc) {
        ProtectInfo info = new ProtectInfo();
        info.setDays(fields.getString("days", "0"));
        info.setRank(fields.getString("rank", ""));
        info.setGap(fields.getString("gap", "0"));
        info.setLevel(NumberParser.parseIntOr(fields.getString("level"), 0));
        info.setJid(fields.getString("jid", ""));
        info.setProtector(fields.getString("protector", ""));
        info.setDesc(desc);
        return info;
    }

    /**
     * Only id has a default ("0"); jid, nick, avatar, total and today stay null when absent.
     * married is true only when "married" is exactly "1", so "true" or a missing field gives
     * false.
     */
    static Stone toStone(Bundle fields) {
        Stone stone = new Stone();
        stone.setId(fields.getString("id", "0"));
        stone.setJid(fields.getString("jid"));
        stone.setNick(fields.getString("nick"));
        stone.setAvatar(fields.getString("avatar"));
        stone.setLevel(NumberParser.parseIntOr(fields.getString("level"), 0));
        stone.setTotIntValue(fields.getString("total"));
        stone.setTodIntValue(fields.getString("today"));
        stone.setMarried("1".equals(fields.getString("married")));
        return stone;
    }
}
