/*
 * Builds a list of MissionInfo tasks from the daily task XML and returns it, with the status code,
 * through onGetNormalTaskList. parseXmlPackage prepares an unlocked MissionInfo and an empty list,
 * then runs the pull parse with this object as the callback. onTagStart writes each recognised
 * child tag into the current mission and records a group code from the receive, share, target and
 * other tags. On each closing item, onTagEnd stamps the group onto the mission, stores it and
 * starts a new unlocked one. The current mission, the list and group are shared across these
 * callbacks.
 */
package net.jalvovia.get.parser;

import com.elvavan.cnmeach.common.util.NumberParser;

import java.util.ArrayList;

import net.dorroria.XmlPullReader;
import net.jalvovia.get.parser.base.BaseXmlParser;
import net.jalvovia.get.parser.base.ResultListener;
import net.dalrira.MissionInfo;

/**
 * 获取每日任务列表的解析器
 */
public class DailyTaskListParser extends BaseXmlParser implements XmlPullReader.ResultCallback{

    private ArrayList<MissionInfo> missionList;
    private MissionInfo currentMission;
    /**
     * Group code for the item being built: receive 103, share 100, target 101, other 102, and 0
     * when no group tag has been seen since the last item closed.
     */
    public int group;

	@Override
    public void parseXmlPackage(String response, ResultListener resultListener) throws Exception{
        this.setListener(resultListener);
        currentMission = new MissionInfo();
        currentMission.setLocked(false);
        missionList = new ArrayList<MissionInfo>();
        this.parseStream(response, this);
    }

	
	@Override
    public void onTagStart(String tag) {
		if("item".equals(tag)){
			
		}else if("error".equals(tag)){
			// Error text that is present but not numeric reports 120.
			this.statusCode = NumberParser.parseIntOr(readText(), 120);
		}else if("task_type".equals(tag)){
		    currentMission.setId(NumberParser.parseIntOr(readText(), 0));
		}else if ("task_type_name".equals(tag)){
		    currentMission.setTitle(this.readText());
		}else if ("task_type_desc".equals(tag)){
		    currentMission.setDesc(this.readText());
		}else if ("step_status".equals(tag)){
		    currentMission.setStatus(this.readText());
		}else if ("task_activity".equals(tag)){
		    // Only a value of 1 leaves the mission unlocked; 0, any other number, or text that
		    // fails to parse (which yields 0) marks it locked.
		    int lock = NumberParser.parseIntOr(this.readText(), 0);
		    currentMission.setLocked(true);
		    if (lock == 1){
		        currentMission.setLocked(false);
		    }
		    
		}else if ("task_step_id".equals(tag)){
		    currentMission.setTask_step_id(this.readText());
		}else if ("step_title".equals(tag)){
		    currentMission.setStep_title(this.readText());
		}else if ("step_award_desc".equals(tag)){
		    currentMission.setStep_award_desc(this.readText());
		}else if ("addgold".equals(tag)) {
			currentMission.setAddgold(this.readText());
		}else if ("addjindou".equals(tag)) {
			currentMission.setAddjindou(this.readText());
		}else if ("addglamour".equals(tag)) {
			currentMission.setAddglamour(this.readText());
		}else if ("addexp".equals(tag)) {
		    currentMission.setAddexp(this.readText());	
		}else if ("step_status".equals(tag)){
		    currentMission.setStatus(this.readText());
		}else if ("step_activity".equals(tag)){
		    // The same rule in the other direction: 1 means active, and anything else means
		    // inactive.
		    int activity = NumberParser.parseIntOr(this.readText(), 0);
		    currentMission.setStep_activity(false);
		    if (activity == 1){
		        currentMission.setStep_activity(true);
		    }
		}else if ("redirect".equals(tag)){
		    currentMission.setRedirect(this.readText());
		}else if ("step_task_detail".equals(tag)){
		    currentMission.setStep_task_detail(this.readText());
		}else if ("step_difficulty".equals(tag)){
		    currentMission.setStep_difficulty(NumberParser.parseIntOr(this.readText(),0));
		}else if ("task_id".equals(tag)){
		    currentMission.setTask_id(this.readText());
		}else if ("task_name".equals(tag)){
		    currentMission.setTask_name(this.readText());
		}else if ("task_detail".equals(tag)){
		    currentMission.setTask_detail(this.readText());
		}else if ("task_status".equals(tag)){
		    currentMission.setTask_status(this.readText());
		}else if ("addpoints".equals(tag)){
            currentMission.setAddpoints(this.readText());
        }else if("task_icon".equals(tag)){
        	currentMission.setTaskIcon(this.readText());
        }else if ("receive".equals(tag)) {
			group=103;
		}else if ("share".equals(tag)) {
			group=100;
		}else if ("target".equals(tag)) {
			group=101;
		}else if ("other".equals(tag)) {
			group=102;
		}
	}

	@Override
    public void onTagEnd(String tag) {
		 if ("item".equals(tag)){
			 currentMission.group=group;
			 missionList.add(currentMission);
			 currentMission = null;
			 currentMission = new MissionInfo();
			 currentMission.setLocked(false);
			 // Cleared after each item, so a later item keeps 0 unless another group tag starts
			 // before it closes; for example, a share tag followed by two items gives the first
			 // item 100 and the second 0.
			 group = 0;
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
	            this.listener.onGetNormalTaskList(missionList, this.statusCode);
	        }
	    }



}
