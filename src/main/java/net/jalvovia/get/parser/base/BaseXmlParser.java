/*
 * Shared base for pull-based XML parsers. It holds the listener, the document-level status code
 * and daily count, the tag names that subclasses compare against, and helpers around one
 * StreamParser per parse. A subclass calls setListener to reset state, then calls parseStream with
 * itself as the callback. During callbacks it uses readText and getAttribute on the current
 * reader, and it reports its result by overriding deliverResult.
 */
package net.jalvovia.get.parser.base;

import java.io.IOException;

import net.dorroria.XmlPullReader;
import net.dorroria.XmlPullReader.ResultCallback;

import org.xmlpull.v1.XmlPullParserException;

public class BaseXmlParser implements XmlPackageParser {

    protected ResultListener listener;
    /**
     * Replaced on every parseStream call, so readText and getAttribute only make sense while that
     * parse is running.
     */
    protected StreamParser pullParser;
    /**
     * 200 is the value reported when no error tag sets another; setListener restores it before
     * each parse.
     */
    protected int statusCode = 200;
    protected int dailyComplete = 0;
    /**
     * Subclasses compare these names with equals against element names, so a match must be exact
     * and case-sensitive.
     */
    protected final String errorTag = "error";
    protected final String taskTypeTag = "task_type";
    protected final String taskTypeNameTag = "task_type_name";
    protected final String taskTypeDescTag = "task_type_desc";
    protected final String stepStatusTag = "step_status";
    protected final String taskActivityTag = "task_activity";
    protected final String itemTag = "item";
    protected final String taskStepIdTag = "task_step_id";
    protected final String stepTitleTag = "step_title";
    protected final String stepAwardDescTag = "step_award_desc";
    protected final String addGoldTag = "addgold";
    protected final String addJindouTag = "addjindou";
    protected final String addGlamourTag = "addglamour";
    protected final String addExpTag = "addexp";
    protected final String stepStatusAltTag = "step_status";
    protected final String stepActivityTag = "step_activity";
    protected final String taskIdTag = "task_id";
    protected final String taskNameTag = "task_name";
    protected final String taskDetailTag = "task_detail";
    protected final String taskStatusTag = "task_status";
    protected final String redirectTag = "redirect";
    protected final String taskAwardDescTag = "task_award_desc";
    protected final String taskRequireTag = "task_require";
    protected final String taskDifficultyTag = "task_difficulty";
    protected final String addPointsTag = "addpoints";
    protected final String inviteTypeTag = "invite_type";
    protected final String inviteRedirectTag = "invite_redirect";
    protected final String inviteSumTag = "invite_sum";
    protected final String inviteTag = "invite";
    protected final String completeTag = "complete";
    protected final String dailyCompleteTag = "daily_complete";
    protected final String progressTag = "progress";
    protected final String stepDifficultyTag = "step_difficulty";
    protected final String stepTaskDetailTag = "step_task_detail";
    protected final String giftIdTag = "gift_id";
    protected final String giftPicUrlTag = "gift_picurl";
    protected final String giftPointsTag = "gift_points";
    protected final String giftSalesTag = "gift_sales";

    public BaseXmlParser() {
    }

    /**
     * The base does nothing here; subclasses supply the parse.
     */
    @Override
    public void parseXmlPackage(String unparsedData,
                                ResultListener listener) throws Exception {
    }

    protected void setListener( ResultListener listener) {
        statusCode = 200;
        this.listener = listener;
        dailyComplete = 0;
    }

    protected void parseStream( String data ,
                                ResultCallback callback) {
        // Any exception while building or running the reader is printed and not rethrown, so
        // callers of parseXmlPackage see a normal return even on bad XML.
        try {
            pullParser = new StreamParser(data, callback);
            pullParser.process();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected String readText() {
        String text = null;
        try {
            // nextText consumes the element's text, so a field can be read only once per start
            // event. On failure the caller gets null and handles it with its own fallback.
            text = pullParser.nextText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    protected String getAttribute(String key) {
        return pullParser.getAttributeValue(key);
    }

    /**
     * Empty hook; subclasses call it through super before reporting to their listener.
     */
    protected void deliverResult() {

    }

    protected class StreamParser extends XmlPullReader {
        private ResultCallback callback;

        protected StreamParser(String response, ResultCallback callback)
                throws XmlPullParserException {
            this.callback = callback;
            setInput(response);
        }

        protected void process() throws XmlPullParserException, IOException {
            // The callback is attached just before parse so that events go to the parser passed at
            // construction.
            setCallback(callback);
            parse();
        }
    }
}
