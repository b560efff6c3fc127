/*
 * Parses the XML for one task level into a single MissionInfo and hands it, with the status code,
 * to onGetTaskLevelDetail when the document ends. parseXmlPackage creates a fresh MissionInfo and
 * starts the pull parse with this object as the callback. The response is read as flat: item tags
 * are ignored and onTagEnd does nothing, so every recognised tag overwrites one field on the same
 * mission, and a repeated tag keeps its last value. Invite fields are stored directly on the
 * mission rather than in a list.
 */
package net.jalvovia.get.parser;

import com.elvavan.cnmeach.common.util.NumberParser;

import net.dorroria.XmlPullReader;
import net.jalvovia.get.parser.base.BaseXmlParser;
import net.jalvovia.get.parser.base.ResultListener;
import net.dalrira.MissionInfo;

public class TaskLevelDetailParser extends BaseXmlParser implements XmlPullReader.ResultCallback{

    /**
     * Replaced on every parseXmlPackage call, so an object already delivered is not changed by a
     * later parse.
     */
    private MissionInfo mission;

	@Override
    public void parseXmlPackage(String response, ResultListener resultListener) throws Exception{
        this.setListener(resultListener);
        mission = new MissionInfo();
        this.parseStream(response, this);
    }

	
	@Override
    public void onTagStart(String tag) {
		if("item".equals(tag)){
			
		}else if("error".equals(tag)){
			// Error text that cannot be parsed reports 120.
			this.statusCode = NumberParser.parseIntOr(readText(), 120);
		}else if("task_type".equals(tag)){
		    mission.setId(NumberParser.parseIntOr(readText(), 0));
		}else if ("task_type_name".equals(tag)){
		    mission.setTitle(this.readText());
		}else if ("task_type_desc".equals(tag)){
		    mission.setDesc(this.readText());
		}else if ("step_status".equals(tag)){
		    mission.setStatus(this.readText());
		}else if ("task_activity".equals(tag)){
		    // Locked unless the text parses to exactly 1; non-numeric text falls back to 0 and
		    // locks it.
		    int lock = NumberParser.parseIntOr(this.readText(), 0);
		    mission.setLocked(true);
		    if (lock == 1){
		        mission.setLocked(false);
		    }
		    
		}else if ("task_step_id".equals(tag)){
		    mission.setTask_step_id(this.readText());
		}else if ("step_title".equals(tag)){
		    mission.setStep_title(this.readText());
		}else if ("step_award_desc".equals(tag)){
		    mission.setStep_award_desc(this.readText());
		}else if ("addgold".equals(tag)) {
			mission.setAddgold(this.readText());
		}else if ("addjindou".equals(tag)) {
			mission.setAddjindou(this.readText());
		}else if ("addglamour".equals(tag)) {
			mission.setAddglamour(this.readText());
		}else if ("step_status".equals(tag)){
		    mission.setStatus(this.readText());
		}else if ("step_activity".equals(tag)){
		    // Active only when the value is 1; anything else, including text that cannot be
		    // parsed, leaves it inactive.
		    int activity = NumberParser.parseIntOr(this.readText(), 0);
		    mission.setStep_activity(false);
		    if (activity == 1){
		        mission.setStep_activity(true);
		    }
		}else if ("addexp".equals(tag)) {
		    mission.setAddexp(this.readText());
		}else if ("redirect".equals(tag)){
		    mission.setRedirect(this.readText());
		}else if ("step_task_detail".equals(tag)){
		    mission.setStep_task_detail(this.readText());
		}else if ("step_difficulty".equals(tag)){
		    mission.setStep_difficulty(NumberParser.parseIntOr(this.readText(),0));
		}else if ("addpoints".equals(tag)) {
		    mission.setAddpoints(this.readText());
		}else if ("invite_type".equals(tag)){
		    mission.setInvite_type(this.readText());
		}else if ("invite_redirect".equals(tag)){
		    mission.setInvite_redirect(this.readText());
		}else if ("invite_sum".equals(tag)){
		    mission.setInvite_sum(this.readText());
		}else if ("button".equals(tag)){
			mission.button = this.readText();
		}else if ("props".equals(tag)){
			mission.props = this.readText();
		}else if("share".equals(tag)){
			mission.share = this.readText();
		}
	}

	/**
	 * Empty because all state lives on the single mission, so closing tags need no handling.
	 */
	@Override
    public void onTagEnd(String tag) {

	}

	@Override
    public void onDocumentStart() {

	}

	@Override
    public void onDocumentEnd() {
		deliverResult();
	}
	 @Override
    protected void deliverResult(){
	        super.deliverResult();
	        if (this.listener != null){
	            this.listener.onGetTaskLevelDetail(mission, this.statusCode);
		    }
	    }



}
