/*
 * Turns one task-list XML response into a list of MissionInfo objects and reports that list with
 * the status code and the daily completion count. parseXmlPackage resets the per-parse state and
 * then runs the pull reader, which calls onTagStart and onTagEnd for each element. Each item start
 * tag opens a new MissionInfo, the field tags fill it, and each item end tag appends it to the
 * list. onDocumentEnd passes the result to the listener through deliverResult.
 */
package net.jalvovia.get.parser;

import com.elvavan.cnmeach.common.util.NumberParser;

import java.util.ArrayList;

import net.jalvovia.get.parser.base.BaseXmlParser;
import net.jalvovia.get.parser.base.ResultListener;
import net.dalrira.MissionInfo;
import net.dorroria.XmlPullReader.ResultCallback;

public class TaskMainParser extends BaseXmlParser implements ResultCallback {
    private final String tag = "TaskMainParser";
    private MissionInfo currentMission;
    private ArrayList<MissionInfo> missions;

    public TaskMainParser() {
        super();
    }

    @Override
    public void parseXmlPackage(String unparsedData, ResultListener listener) throws Exception {
        // A fresh placeholder mission and a fresh list are made on every parse because the
        // registry reuses this instance. Field tags seen before the first item land on the
        // placeholder, which is never added to the list.
        currentMission = new MissionInfo();
        missions = new ArrayList<MissionInfo>();
        setListener(listener);
        parseStream(unparsedData,this);
    }

    @Override
    public void onTagStart(String tagName) {
        if (itemTag.equals(tagName)) {
            currentMission = new MissionInfo();
        } else if (errorTag.equals(tagName)) {
            // The error tag sets the status code for the whole document, with 120 passed as the
            // fallback for text that cannot be read.
            statusCode = NumberParser.parseIntOr(readText(),120);
        } else if (taskTypeTag.equals(tagName)) {
            currentMission.setId(NumberParser.parseIntOr(readText(),0));
        } else if (taskTypeNameTag.equals(tagName)) {
            currentMission.setTitle(readText());
        } else if (taskTypeDescTag.equals(tagName)) {
            currentMission.setDesc(readText());
        } else if (stepStatusTag.equals(tagName)) {
            currentMission.setStatus(readText());
        } else if (taskActivityTag.equals(tagName)) {
            // Missions are locked unless the activity value is exactly 1. For example, "1" unlocks
            // the mission, while "0", "2" or unreadable text (which falls back to 0) leaves it
            // locked.
            int temp = NumberParser.parseIntOr(readText(), 0);
            currentMission.setLocked(true);
            if (temp == 1 ) {
                currentMission.setLocked(false);
            }
        } else if (completeTag.equals(tagName)) {
            currentMission.setComplete(NumberParser.parseIntOr(readText(),0));
        } else if (dailyCompleteTag.equals(tagName)) {
            dailyComplete = NumberParser.parseIntOr(readText(),0);
        } else if ("all".equals(tagName)) {
            currentMission.setAllSize(NumberParser.parseIntOr(readText(),0));
        } else if ("undone".equals(tagName)) {
            currentMission.setUndoSize(NumberParser.parseIntOr(readText(),0));
        }
    }

    @Override
    public void onTagEnd(String tagName) {
        if (itemTag.equals(tagName)) {
            // Because missions are appended only on the item end tag, each mission has received
            // every field written inside it before it joins the list.
            missions.add(currentMission);
        }
    }

    @Override
    public void onDocumentStart() {
    }

    @Override
    public void onDocumentEnd() {
        /** The document is over, process the data now */
        deliverResult();
    }

    @Override
    protected void deliverResult() {
        super.deliverResult();
        if (listener != null) {
            listener.onGetTaskList(missions,statusCode,dailyComplete);
        }
    }
}
