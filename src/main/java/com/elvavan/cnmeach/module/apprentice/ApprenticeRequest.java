/*
 * Turns an XML reply into extras on the notify intent. reply walks the whole document once and
 * fills three things: the error code, a flat bundle of element texts at depth 3, and one attribute
 * bundle per item element. The form chosen at construction then decides whether these become
 * users, apprentice information or my status. send must run before reply, because it stores the
 * request whose "jid" and "graduate" reply copies into the answer.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.content.Intent;
import android.os.Bundle;

import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

import net.calnovan.ALIQType;
import net.calnovan.ServiceRequest;
import net.calnovan.TalreraService;
import net.dalrira.ApprenticeStatus;
import net.dalrira.MasterAndApprenticeInformation;
import net.dalrira.MyMasterAndApprenticeStatus;

import org.xmlpull.v1.XmlPullParser;

/**
 * A master-and-apprentice request as the IM service answers it (TalreraService's REQUEST-HANDLERS).
 * The notify action carries "result" (0, or the code of the reply's error element), the request's
 * "jid" and "graduate", and the reply in the form its screens read: "list" of users (FORM_USERS) or
 * of apprentice information (FORM_APPRENTICES) from the query's item elements, "information"
 * (FORM_INFORMATION) or "status" (FORM_STATUS) from its child elements.
 */
public class ApprenticeRequest extends ServiceRequest {
    /**
     * These form values pick the extras reply adds; FORM_RESULT adds only "result", "jid" and
     * "graduate".
     */
    public static final int FORM_RESULT = 0;
    public static final int FORM_USERS = 1;
    public static final int FORM_APPRENTICES = 2;
    public static final int FORM_INFORMATION = 3;
    public static final int FORM_STATUS = 4;

    private final int form;
    /**
     * Holds only the latest Intent given to send; reply copies its extras and leaves them out when
     * it is still null.
     */
    private Intent lastRequest;

    public ApprenticeRequest(String namespace, ALIQType type, String notify, int form, String... params) {
        super(namespace, type, notify, params);
        this.form = form;
    }

    @Override
    public void send(TalreraService service, Intent request) {
        // Stored before the request goes out, so reply can read it.
        lastRequest = request;
        super.send(service, request);
    }

    @Override
    protected void reply(Intent answer, XmlPullParser pull) throws Exception {
        // Stays 0 unless an error element appears; an error with a missing or non-numeric code
        // gives -1.
        int result = 0;
        Bundle fields = new Bundle();
        ArrayList<Bundle> items = new ArrayList<Bundle>();
        int event;
        // Only start tags matter, and every depth is visited, so error and item are found wherever
        // they sit.
        while ((event = pull.next()) != XmlPullParser.END_DOCUMENT) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if ("error".equals(pull.getName())) {
                result = NumberParser.parseIntOr(pull.getAttributeValue(null, "code"), -1);
            } else if ("item".equals(pull.getName())) {
                Bundle item = attributes(pull);
                items.add(item);
            } else if (pull.getDepth() == 3) {
                String tag = pull.getName();
                if (pull.next() == XmlPullParser.TEXT) {
                    fields.putString(tag, pull.getText());
                }
            }
        }
        answer.putExtra("result", result);
        if (lastRequest != null) {
            answer.putExtra("jid", lastRequest.getStringExtra("jid"));
            answer.putExtra("graduate", lastRequest.getBooleanExtra("graduate", false));
        }
        // List forms are added even when result is an error code, and then hold whatever items
        // arrived, possibly none; "count" goes only with FORM_USERS.
        if (form == FORM_USERS) {
            ArrayList<User> users = new ArrayList<User>();
            for (Bundle item : items) {
                users.add(toUser(item));
            }
            answer.putExtra("list", users);
            answer.putExtra("count", users.size());
        } else if (form == FORM_APPRENTICES) {
            ArrayList<MasterAndApprenticeInformation> list = new ArrayList<MasterAndApprenticeInformation>();
            for (Bundle item : items) {
                list.add(toInformation(item));
            }
            answer.putExtra("list", list);
        } else if (form == FORM_INFORMATION && result == 0) {
            answer.putExtra("information", toInformation(fields));
        } else if (form == FORM_STATUS && result == 0) {
            answer.putExtra("status", toStatus(fields, items));
        }
    }

    /** Apprentice information from an item's attributes or the query's elements. */
    static MasterAndApprenticeInformation toInformation(Bundle fields) {
        MasterAndApprenticeInformation information = new MasterAndApprenticeInformation();
        // The jid is taken from the User that toUser builds from the same bundle.
        information.setJid(toUser(fields).getJid());
        information.setNickname(fields.getString("nick", ""));
        information.setAvatar(fields.getString("avatar", ""));
        information.setTitle(fields.getString("title", ""));
        // Unlike the other strings, the signature has no default and may stay null.
        information.setSig(fields.getString("signature"));
        information.setAge(NumberParser.parseIntOr(fields.getString("age"), 0));
        // The second argument of parseIntOr is the value used when the field is absent or not
        // numeric, so a missing gender becomes GENDER_MALE and a missing age or level becomes 0.
        information.setGender(NumberParser.parseIntOr(fields.getString("gender"), MasterAndApprenticeInformation.GENDER_MALE));
        information.setLevel(NumberParser.parseIntOr(fields.getString("level"), 0));
        information.setTargetlevel(NumberParser.parseIntOr(fields.getString("targetlevel"), 0));
        // Only the exact string "1" marks a graduate; "true" or a missing value gives false.
        information.setGraduate("1".equals(fields.getString("graduate")));
        information.setApprenticesCount(fields.getString("apprentices"));
        return information;
    }

    /** My status: the query's elements, my apprentices from its items. */
    static MyMasterAndApprenticeStatus toStatus(Bundle fields, ArrayList<Bundle> items) {
        MyMasterAndApprenticeStatus status = new MyMasterAndApprenticeStatus();
        // A missing status element becomes status 0.
        status.setMyApprenticeStatus(new ApprenticeStatus(NumberParser.parseIntOr(fields.getString("status"), 0)));
        status.setMasterName(fields.getString("master_name", ""));
        status.setMasterJid(fields.getString("master_jid", ""));
        status.setMasterTitle(fields.getString("master_title", ""));
        ArrayList<User> apprentices = new ArrayList<User>();
        for (Bundle item : items) {
            apprentices.add(toUser(item));
        }
        status.setApprenticeList(apprentices);
        status.setMyApprenticeCount(apprentices.size());
        // The server's apprentice_count wins; without it the item count is used as text, e.g. 3
        // items give "3", while setMyApprenticeCount always gets the item count.
        status.setApprenticeCount(fields.getString("apprentice_count", String.valueOf(apprentices.size())));
        return status;
    }
}
