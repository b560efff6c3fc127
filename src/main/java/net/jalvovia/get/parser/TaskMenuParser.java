/*
 * Reads a task menu XML response into up to four TaskMenuInfo slots and reports them with the
 * status code. Each start tag from item1 to item4 creates a new object for its slot and makes that
 * slot current. Every later field tag reads its text and writes it to the current slot through a
 * switch on currentItem. End tags do nothing, and onDocumentEnd passes all four slots to the
 * listener, with null for any slot this instance has never opened.
 */
package net.jalvovia.get.parser;

import com.elvavan.cnmeach.common.util.NumberParser;

import net.jalvovia.get.parser.base.BaseXmlParser;
import net.jalvovia.get.parser.base.ResultListener;
import net.dalrira.TaskMenuInfo;
import net.dorroria.XmlPullReader.ResultCallback;

public class TaskMenuParser extends BaseXmlParser implements ResultCallback {
    private final String tag = "TaskMenuParser";
    /**
     * parseXmlPackage does not clear the slots, so on a reused instance an item missing from a
     * later document keeps the object from an earlier parse.
     */
    private TaskMenuInfo menuItem1, menuItem2, menuItem3, menuItem4;
    /**
     * These are the slot numbers that currentItem takes, and each matches the digit in its itemN
     * tag name; for example, item3 selects 3.
     */
    private final int ITEM1 = 1, ITEM2 = 2, ITEM3 = 3, ITEM4 = 4;
    /**
     * currentItem starts at 1 and is not reset per parse, so field tags must follow an itemN tag.
     * Before any itemN tag, the switches target menuItem1, which is still null on the first parse.
     */
    private int currentItem = 1;

    public TaskMenuParser(){
        super();
    }

    @Override
    public void parseXmlPackage(String unparsedData, ResultListener listener)
            throws Exception {
        // setListener also resets the status code to 200. This parser has no error tag branch, so
        // the status it reports is always that 200.
        setListener(listener);
        // The parse runs on the calling thread, so the listener has already been called by the
        // time this returns, provided the reader reached the document end.
        parseStream(unparsedData,this);
    }

    @Override
    public void onTagStart(String tagName) {
        // Each itemN start tag replaces that slot with a new object, so a second item2 in one
        // document discards the fields of the first.
        if ("item1".equals(tagName)) {
            currentItem = ITEM1;
            menuItem1 = new TaskMenuInfo();
        } else if ("item2".equals(tagName)) {
            currentItem = ITEM2;
            menuItem2 = new TaskMenuInfo();
        } else if ("item3".equals(tagName)) {
            currentItem = ITEM3;
            menuItem3 = new TaskMenuInfo();
        } else if ("item4".equals(tagName)) {
            currentItem = ITEM4;
            menuItem4 = new TaskMenuInfo();
        } else if ("name".equals(tagName)) {
            // The switches need no default because currentItem only ever holds 1 to 4.
            switch (currentItem) {
                case ITEM1:
                    menuItem1.setTaskName(readText());
                    break;
                case ITEM2:
                    menuItem2.setTaskName(readText());
                    break;
                case ITEM3:
                    menuItem3.setTaskName(readText());
                    break;
                case ITEM4:
                    menuItem4.setTaskName(readText());
                    break;
            }
        } else if ("complete".equals(tagName)) {
            // Counts and rewards are read as ints with 0 passed as the fallback, so empty or
            // non-numeric text stores 0; for example, <complete>x</complete> gives 0.
            switch (currentItem) {
                case ITEM1:
                    menuItem1.setComplete(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM2:
                    menuItem2.setComplete(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM3:
                    menuItem3.setComplete(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM4:
                    menuItem4.setComplete(NumberParser.parseIntOr(readText(),0));
                    break;
            }
        } else if ("undone".equals(tagName)) {
            switch (currentItem) {
                case ITEM1:
                    menuItem1.setUnDone(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM2:
                    menuItem2.setUnDone(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM3:
                    menuItem3.setUnDone(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM4:
                    menuItem4.setUnDone(NumberParser.parseIntOr(readText(),0));
                    break;
            }
        } else if ("receive".equals(tagName)) {
            switch (currentItem) {
                case ITEM1:
                    menuItem1.setReceive(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM2:
                    menuItem2.setReceive(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM3:
                    menuItem3.setReceive(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM4:
                    menuItem4.setReceive(NumberParser.parseIntOr(readText(),0));
                    break;
            }
        } else if ("gold".equals(tagName)) {
            switch (currentItem) {
                case ITEM1:
                    menuItem1.setGold(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM2:
                    menuItem2.setGold(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM3:
                    menuItem3.setGold(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM4:
                    menuItem4.setGold(NumberParser.parseIntOr(readText(),0));
                    break;
            }
        } else if ("jindou".equals(tagName)) {
            switch (currentItem) {
                case ITEM1:
                    menuItem1.setJindou(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM2:
                    menuItem2.setJindou(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM3:
                    menuItem3.setJindou(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM4:
                    menuItem4.setJindou(NumberParser.parseIntOr(readText(),0));
                    break;
            }
        } else if ("glamour".equals(tagName)) {
            switch (currentItem) {
                case ITEM1:
                    menuItem1.setGlamour(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM2:
                    menuItem2.setGlamour(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM3:
                    menuItem3.setGlamour(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM4:
                    menuItem4.setGlamour(NumberParser.parseIntOr(readText(),0));
                    break;
            }
        } else if ("exp".equals(tagName)) {
            switch (currentItem) {
                case ITEM1:
                    menuItem1.setExp(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM2:
                    menuItem2.setExp(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM3:
                    menuItem3.setExp(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM4:
                    menuItem4.setExp(NumberParser.parseIntOr(readText(),0));
                    break;
            }
        } else if ("task_id".equals(tagName)) {
            switch (currentItem) {
                case ITEM1:
                    menuItem1.setTaskId(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM2:
                    menuItem2.setTaskId(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM3:
                    menuItem3.setTaskId(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM4:
                    menuItem4.setTaskId(NumberParser.parseIntOr(readText(),0));
                    break;
            }
        } else if ("task_type_name".equals(tagName)) {
            switch (currentItem) {
                case ITEM1:
                    menuItem1.setTaskTypeName(readText());
                    break;
                case ITEM2:
                    menuItem2.setTaskTypeName(readText());
                    break;
                case ITEM3:
                    menuItem3.setTaskTypeName(readText());
                    break;
                case ITEM4:
                    menuItem4.setTaskTypeName(readText());
                    break;
            }
        } else if ("step_title".equals(tagName)) {
            switch (currentItem) {
                case ITEM1:
                    menuItem1.setStepTitle(readText());
                    break;
                case ITEM2:
                    menuItem2.setStepTitle(readText());
                    break;
                case ITEM3:
                    menuItem3.setStepTitle(readText());
                    break;
                case ITEM4:
                    menuItem4.setStepTitle(readText());
                    break;
            }
        } else if ("step_name".equals(tagName)) {
            switch (currentItem) {
                case ITEM1:
                    menuItem1.setStepName(readText());
                    break;
                case ITEM2:
                    menuItem2.setStepName(readText());
                    break;
                case ITEM3:
                    menuItem3.setStepName(readText());
                    break;
                case ITEM4:
                    menuItem4.setStepName(readText());
                    break;
            }
        } else if ("status".equals(tagName)) {
            switch (currentItem) {
                case ITEM1:
                    menuItem1.setStatus(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM2:
                    menuItem2.setStatus(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM3:
                    menuItem3.setStatus(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM4:
                    menuItem4.setStatus(NumberParser.parseIntOr(readText(),0));
                    break;
            }
        } else if ("medal".equals(tagName)) {
            switch (currentItem) {
                case ITEM1:
                    menuItem1.setMedal(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM2:
                    menuItem2.setMedal(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM3:
                    menuItem3.setMedal(NumberParser.parseIntOr(readText(),0));
                    break;
                case ITEM4:
                    menuItem4.setMedal(NumberParser.parseIntOr(readText(),0));
                    break;
            }
        } else if ("desc".equals(tagName)) {
            // desc is assigned straight to the public field, not through a setter.
            switch (currentItem) {
                case ITEM1:
                    menuItem1.desc = readText();
                    break;
                case ITEM2:
                    menuItem2.desc = readText();
                    break;
                case ITEM3:
                    menuItem3.desc = readText();
                    break;
                case ITEM4:
                    menuItem4.desc = readText();
                    break;
            }
        }
    }

    /**
     * Slots are bounded only by the next itemN start tag, not by end tags.
     */
    @Override
    public void onTagEnd(String tagName) {
    }

    @Override
    public void onDocumentStart() {

    }

    @Override
    public void onDocumentEnd() {
        // The listener is called only when the reader reaches the document end.
        deliverResult();
    }

    @Override
    protected void deliverResult() {
        // In the shown base class this super call does nothing, but it keeps any base behaviour
        // ahead of the listener call.
        super.deliverResult();
        // Without a listener, the parsed slots are kept on the instance but reported nowhere.
        if (listener != null) {
            listener.onGetTaskMenu(menuItem1,menuItem2,menuItem3,menuItem4,statusCode);
        }
    }

}
