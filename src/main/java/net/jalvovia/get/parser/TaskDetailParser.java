/*
 * Parses one task's detail XML into a single MissionInfo, including its list of invite entries,
 * and reports it through onGetNormalTaskDetail. parseXmlPackage resets the detail, the invite list
 * and the inInvite flag, then runs the pull parse with this object as the callback. Most tags
 * overwrite a field on the one detail object wherever they appear; only items between an invite
 * start tag and end tag become MissionInvite entries. inInvite, currentInvite and inviteList are
 * shared across onTagStart and onTagEnd, so the tag order of the response decides what is built.
 */
package net.jalvovia.get.parser;

import com.elvavan.cnmeach.common.util.NumberParser;

import java.util.ArrayList;

import net.dorroria.XmlPullReader;
import net.jalvovia.get.parser.base.BaseXmlParser;
import net.jalvovia.get.parser.base.ResultListener;
import net.dalrira.MissionInfo;

public class TaskDetailParser extends BaseXmlParser implements XmlPullReader.ResultCallback{
    private MissionInfo detail;
    private ArrayList<MissionInfo.MissionInvite> inviteList;
    private MissionInfo.MissionInvite currentInvite;
    /**
     * True between the invite start and end tags; it decides whether an item tag opens and closes
     * an invite entry or is ignored.
     */
    private boolean inInvite = false;

	@Override
    public void parseXmlPackage(String response, ResultListener resultListener) throws Exception{
        this.setListener(resultListener);
        detail = new MissionInfo();
        inInvite = false;
        inviteList = new ArrayList<MissionInfo.MissionInvite>();
        currentInvite = null;
        this.parseStream(response, this);

    }

	
	@Override
    public void onTagStart(String tag) {
		if("item".equals(tag)){
			if (inInvite == true){
			    currentInvite = null;
	            // MissionInvite is an inner class, so each entry is created with this detail as
	            // its enclosing instance.
	            currentInvite = detail.new MissionInvite();
	        }

		}else if ("invite".equals(tag)){
		    inInvite = true;
		}else if("error".equals(tag)){
			// Error text that cannot be parsed reports 120.
			this.statusCode = NumberParser.parseIntOr(readText(), 120);
		}else if("task_type".equals(tag)){
		    detail.setId(NumberParser.parseIntOr(readText(), 0));
		}else if ("task_type_name".equals(tag)){
		    detail.setTitle(this.readText());
		}else if ("task_type_desc".equals(tag)){
		    detail.setDesc(this.readText());
		}else if ("step_status".equals(tag)){
		    detail.setStatus(this.readText());
		}else if ("task_activity".equals(tag)){
		    // Locked unless the value is exactly 1, including when the text fails to parse as a
		    // number.
		    int lock = NumberParser.parseIntOr(this.readText(), 0);
		    detail.setLocked(true);
		    if (lock == 1){
		        detail.setLocked(false);
		    }
		    
		}else if ("task_step_id".equals(tag)){
		    detail.setTask_step_id(this.readText());
		}else if ("step_title".equals(tag)){
		    detail.setStep_title(this.readText());
		}else if ("step_award_desc".equals(tag)){
		    detail.setStep_award_desc(this.readText());
		}else if ("addgold".equals(tag)) {
			detail.setAddgold(this.readText());
		}else if ("addjindou".equals(tag)) {
			detail.setAddjindou(this.readText());
		}else if ("addglamour".equals(tag)) {
			detail.setAddglamour(this.readText());
		}else if ("step_status".equals(tag)){
		    detail.setStatus(this.readText());
		}else if ("step_activity".equals(tag)){
		    int activity = NumberParser.parseIntOr(this.readText(), 0);
		    detail.setStep_activity(false);
		    if (activity == 1){
		        detail.setStep_activity(true);
		    }
		}else if ("addexp".equals(tag)) {
		    detail.setAddexp(this.readText());
		}else if ("redirect".equals(tag)){
		    detail.setRedirect(this.readText());
		}else if ("step_task_detail".equals(tag)){
		    detail.setStep_task_detail(this.readText());
		}else if ("step_difficulty".equals(tag)){
		    detail.setStep_difficulty(NumberParser.parseIntOr(this.readText(),0));
		}else if ("task_award_desc".equals(tag)){
            detail.setTask_award_desc(this.readText());
        }else if ("task_require".equals(tag)){
            detail.setTask_require(this.readText());
        }else if ("task_difficulty".equals(tag)){
            // Writes the same field as step_difficulty, so whichever of the two tags comes later
            // in the response decides the value.
            detail.setStep_difficulty(NumberParser.parseIntOr(this.readText(),0));
        }else if ("task_status".equals(tag)) {
            detail.setTask_status(readText());
        }else if("task_name".equals(tag)){
		    detail.setTask_name(readText());
		}else if ("addpoints".equals(tag)) {
		    detail.setAddpoints(readText());
		}else if ("invite_type".equals(tag)){
		    // These two setters need an item inside an invite to have started first, since
		    // currentInvite is null at the start of each parse.
		    currentInvite.setInvite_type(this.readText());
		}else if ("invite_redirect".equals(tag)){
		    currentInvite.setInvite_redirect(this.readText());
		}else if ("invite_sum".equals(tag)){
		    detail.setInvite_sum(this.readText());
		}else if ("invite".equals(tag)) {
		    inInvite = true;
		}else if ("task_id".equals(tag)){
			detail.setTask_id(this.readText());
		}else if ("progress".equals(tag)){
			detail.setTask_progress(this.readText());
		}else if("button".equals(tag)){
			detail.button = this.readText();
		}else if ("props".equals(tag)){
			detail.props = this.readText();
		}else if("share".equals(tag)){
			detail.share = this.readText();
		}
	}

	@Override
    public void onTagEnd(String tag) {
		if (tag.equals("invite")){
		    inInvite = false;
		    // Attaches the same list object each time, so if several invite blocks appear, their
		    // entries collect in one list.
		    detail.setInviteList(inviteList);
		}else if (tag.equals("item") && inInvite){
		    // Items outside an invite block add nothing.
		    inviteList.add(this.currentInvite);
		}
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
	            this.listener.onGetNormalTaskDetail(detail, this.statusCode);
	        }
	    }



}
