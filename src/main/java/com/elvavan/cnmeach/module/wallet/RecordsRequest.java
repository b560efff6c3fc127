/*
 * Turns the XML reply of a get query into ConsumptionRecords. reply walks the pull parser from its
 * current position to the end of the document and builds one record per item start tag. An error
 * start tag stops it at once.
 */
package com.elvavan.cnmeach.module.wallet;

import android.content.Intent;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Date;

import net.calnovan.ALIQType;
import net.calnovan.ServiceRequest;
import net.dalrira.ConsumptionRecords;

/**
 * The service's request of a list of records (points history, spending records): the reply's
 * query holds one item per record (time in ms, gold or points, type, reason); the answer carries
 * them as ConsumptionRecords in the extra "list".
 */
public class RecordsRequest extends ServiceRequest {

    public RecordsRequest(String namespace, String notify, String... params) {
        super(namespace, ALIQType.get, notify, params);
    }

    @Override
    protected void reply(Intent answer, XmlPullParser pull) throws Exception {
        ArrayList<ConsumptionRecords> list = new ArrayList<ConsumptionRecords>();
        while (pull.next() != XmlPullParser.END_DOCUMENT) {
            if (pull.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if ("error".equals(pull.getName())) {
                // The code attribute must be present and numeric, or the exception leaves reply.
                // Returning here puts no "list" extra, so readers of "list" get null.
                answer.putExtra("code", Integer.parseInt(pull.getAttributeValue(null, "code").trim()));
                return;
            } else if ("item".equals(pull.getName())) {
                ConsumptionRecords record = new ConsumptionRecords();
                String time = pull.getAttributeValue(null, "time");
                if (time != null) {
                    // The value is in milliseconds since the epoch, so "1000" becomes one second
                    // after it. A missing time leaves the record's time unset.
                    record.setTime(new Date(Long.parseLong(time.trim())));
                }
                String gold = pull.getAttributeValue(null, "gold");
                // A missing gold reads as "0". Values are trimmed, so " 5 " is stored as "5".
                record.setGold(gold == null ? "0" : gold.trim());
                String type = pull.getAttributeValue(null, "type");
                if (type != null) {
                    record.setType(type.trim());
                }
                // The reason is stored untrimmed and may be null.
                record.setConsumeReason(pull.getAttributeValue(null, "reason"));
                list.add(record);
            }
        }
        answer.putExtra("list", list);
    }
}
