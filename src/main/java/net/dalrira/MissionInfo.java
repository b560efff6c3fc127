/*
 * Holds one mission record with its reward amounts, invite data and step progress. It turns its
 * status strings into display text, colour strings and drawable or colour resource ids. Two status
 * fields drive two families of methods: the step-activity methods read status and check
 * step_activity, while the normal-mission methods read task_status and, for status 2, branch on
 * task_id. Both parse the string through getIntStatus and match 1, 2 and 3 against the STEP_
 * constants; any other value falls through to each method's default result. Text lookups go
 * through App.ctx, so it must be available before any of them is called.
 */
package net.dalrira;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.NumberParser;

import java.io.Serializable;
import java.util.ArrayList;

public class MissionInfo implements Serializable
{
	/**
	 * Fixed version id for Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = -1064168080441169838L;

	// status表示任务目前的状态，取值如下：
	// 1. 领取步骤奖励 2. 正在进行 3. 已完成step_done
	public static final int STEP_GET_REWARD = 1;
	public static final int STEP_ONGOING = 2;
	public static final int STEP_DONE = 3;
	// 每日任务
	public static final int EVERYDAY_TASK = 0;
	// 新手任务
	public static final int NEW_USER_TASK = 1;
	// 初级任务
	public static final int PRIMARY_TASK = 2;
	// 中级任务
	public static final int INTERMEDIATE_TASK = 3;
	// 高级任务
	public static final int ADVANCED_TASK = 4;
	// X任务
	public static final int X_TASK = 5;

	public static final int share_type = 100;
	public static final int target_type = 101;
	public static final int other_type = 102;
	public static final int receive_type = 103;

	public enum InviteType
	{
		INVITE_TYPE_WECHAT, INVITE_TYPE_MICRO_BLOG, INVITE_TYPE_NOTE
	}

	public int group = 0;
	private String title;
	/**
	 * Starts true, so a mission counts as locked until setLocked(false) is called.
	 */
	private boolean isLocked = true;
	private int id;
	private String desc;
	/**
	 * Raw step status read by getIntStatus() and the step-activity display methods; task_status
	 * below feeds the normal-mission ones instead.
	 */
	private String status;
	private String task_step_id;
	private String step_title;
	private String step_award_desc;
	private String addgold;
	private String addjindou;
	private String addglamour;
	private String addexp;
	private String addpoints;
	private String redirect;
	private String task_detail;
	private String task_require;
	private String task_award_desc;
	private String task_progress;
	private String task_name;
	private String task_id;
	/**
	 * Status string for normal missions, parsed through getIntStatus(String); its values 1, 2 and
	 * 3 use the same STEP_ codes as status.
	 */
	private String task_status;
	private String invite_type;
	private String invite_redirect;
	private String invite_sum;
	private boolean step_activity = false;// 是否是阶段性活动
	private String step_task_detail;// 阶段性活动描叙
	private int step_difficulty;// 阶段性任务难度星级
	/**
	 * Null until setInviteList is called.
	 */
	private ArrayList<MissionInvite> inviteList;
	private String taskIcon;// 任务图标
	private String taskLevel;// 任务等级

	/**
	 * Non-static inner class, so every MissionInvite keeps a reference to the MissionInfo that
	 * created it and is serialized along with that instance.
	 */
	public class MissionInvite implements Serializable
	{
		private String invite_redirect;
		private String invite_type;
		private InviteType inviteType;

		public void setInvite_redirect(String invite_redirect)
		{
			this.invite_redirect = invite_redirect;
		}

		public String getInvite_redirect()
		{
			return invite_redirect;
		}

		public String getInvite_type()
		{
			return invite_type;
		}

		/**
		 * Stores the raw string and derives the enum from it in the same call, so the two agree
		 * only when callers go through this setter.
		 */
		public void setInvite_type(String invite_type)
		{
			this.invite_type = invite_type;
			setInviteType(invite_type);
		}
		public InviteType getInvite_Type()
		{
			return inviteType;
		}

		/**
		 * Maps "wechat", "microblog" and "note" to the enum; any other string, null included,
		 * leaves inviteType at its previous value, which is null if nothing has matched yet.
		 */
		public void setInviteType(String type)
		{
			if ("wechat".equals(type))
			{
				inviteType = InviteType.INVITE_TYPE_WECHAT;
			}
			else if ("microblog".equals(type))
			{
				inviteType = InviteType.INVITE_TYPE_MICRO_BLOG;
			}
			else  if ("note".equals(type))
			{
				inviteType = InviteType.INVITE_TYPE_NOTE;
			}
		}
	}

	/**
	 * When step_activity is false, returns the fixed non-step text. Otherwise maps status 1, 2 and
	 * 3 to the text6, text1 and text2 resources. A status such as "7" matches no case and returns
	 * the empty string.
	 */
	public String getStepStatusText()
	{
		String llbarText = "";
		if (!step_activity)
		{
			llbarText = App.ctx
					.getString(R.string.string_system_setting_silent_peroid_off);
		}
		else
		{
			if (step_activity)
			{
				switch (getIntStatus())
				{
					case STEP_GET_REWARD:
						llbarText = App.ctx
								.getString(R.string.string_task_status_text6);
						break;

					case STEP_ONGOING:
						llbarText = App.ctx
								.getString(R.string.string_task_status_text1);
						break;

					case STEP_DONE:
						llbarText = App.ctx
								.getString(R.string.string_task_status_text2);
						break;
				}
			}
		}
		return llbarText;
	}

    /**
     * Returns a colour resource id: black for non-step missions. Otherwise it goes by status: "1"
     * gives show_number_color, "2" or "3" give new_time_color, and anything else gives
     * show_room_press_talk_unable_color.
     */
    public int getStepStatusBgRes() 
    {
        int llbarTextColorRes;
        if (!step_activity)
        {
            llbarTextColorRes = android.R.color.black;
        }
        else
        {
            switch (getIntStatus())
            {
                case STEP_GET_REWARD:
                    llbarTextColorRes = R.color.show_number_color;
                    break;
                case STEP_ONGOING:
                case STEP_DONE:
                    llbarTextColorRes = R.color.new_time_color;
                    break;
                default:
                    llbarTextColorRes = R.color.show_room_press_talk_unable_color;
                    break;
            }
        }
        return llbarTextColorRes;
    }

	/**
	 * Same mapping as getStepStatusText, except that status 2 yields string_task_status_text5
	 * instead of text1; unmatched statuses return the empty string.
	 */
	public String getStatusText()
	{
		String llbarText = "";
		if (!step_activity)
		{
			llbarText = App.ctx
					.getString(R.string.string_system_setting_silent_peroid_off);
		}
		else
		{
			switch (getIntStatus())
			{
				case STEP_GET_REWARD:
					llbarText = App.ctx
							.getString(R.string.string_task_status_text6);
					break;

				case STEP_ONGOING:
					llbarText = App.ctx
							.getString(R.string.string_task_status_text5);
					break;

				case STEP_DONE:
					llbarText = App.ctx
							.getString(R.string.string_task_status_text2);
					break;
			}
		}
		return llbarText;
	}
	
	/**
	 * Reads task_status instead of status and ignores step_activity. For status 2 the task id
	 * picks the text: an id in the first list gets text5, an id in the second, e.g. "60018", gets
	 * string_go_to, and any other id gets text1. Unmatched statuses give the empty string.
	 */
	public String getNormalMissionStatusText()
	{
		String llbarText = "";
		switch (getIntStatus(task_status))
		{
			case STEP_GET_REWARD:
				llbarText = App.ctx
						.getString(R.string.string_task_status_text6);
				break;

			case STEP_ONGOING:
			{
					// These id lists match those in getNormalMissionStatusBgRes, which picks the
					// paired button drawable, so keep both methods' lists equal when editing one.
					if ("60014".equals(task_id)
							|| "60015".equals(task_id)
							|| "60016".equals(task_id)
							|| "60017".equals(task_id)
							|| "60019".equals(task_id)
							|| "60021".equals(task_id))
					{
						llbarText = App.ctx.getString(R.string.string_task_status_text5);
					}
					else if ("60002".equals(task_id)
							|| "60004".equals(task_id)
							|| "60018".equals(task_id)
							|| "60026".equals(task_id)
							|| "60027".equals(task_id))
					{
						llbarText = App.ctx.getString(R.string.string_go_to);
					}
					else
					{
						llbarText = App.ctx.getString(R.string.string_task_status_text1);
					}
			}
			break;

			case STEP_DONE:
				llbarText = App.ctx
						.getString(R.string.string_task_status_text2);
				break;
		}
		 return llbarText;
	}

	/**
	 * Starts from icon_complete_bg and changes it only for step activities with status 1 or 2.
	 * Status 3, an unmatched status or a non-step mission therefore all return the complete
	 * background.
	 */
	public int getStstusBgRes()
	{
		int bgRes = R.drawable.icon_complete_bg;
		if (step_activity)
		{
			switch (getIntStatus())
			{
				case STEP_GET_REWARD:
					bgRes = R.drawable.icon_receive_bg;
					break;

				case STEP_ONGOING:
					bgRes = R.drawable.icon_conduct_bg;
					break;
			}
		}
		return bgRes;
	}

	/**
	 * Same mapping as getStstusBgRes, but driven by task_status and with no step_activity check.
	 */
	public int getNormalMissionStstusBgRes()
	{
		int bgRes = R.drawable.icon_complete_bg;
		switch (getIntStatus(task_status))
		{
			case STEP_GET_REWARD:
				bgRes = R.drawable.icon_receive_bg;
				break;

			case STEP_ONGOING:
				bgRes = R.drawable.icon_conduct_bg;
				break;
		}
		return bgRes;
	}
    
	/**
	 * Returns a drawable id. Status 1 gives button_orange; status 3 or any unmatched status gives
	 * button_gray. For status 2 the result is orange, the ok selector or gray, depending on which
	 * task id list holds task_id.
	 */
	public int getNormalMissionStatusBgRes()
	{
		int llbarTextColorRes;
		switch (getIntStatus(task_status))
		{
			case STEP_GET_REWARD:
				llbarTextColorRes = R.drawable.button_orange;
				break;

			case STEP_ONGOING:
			{
				if ("60014".equals(task_id)
						|| "60015".equals(task_id)
						|| "60016".equals(task_id)
						|| "60017".equals(task_id)
						|| "60019".equals(task_id)
						|| "60021".equals(task_id))
				{
					llbarTextColorRes = R.drawable.button_orange;
				}
				else if ("60002".equals(task_id)
						|| "60004".equals(task_id)
						|| "60018".equals(task_id)
						|| "60026".equals(task_id)
						|| "60027".equals(task_id))
				{
					llbarTextColorRes = R.drawable.dialogbox_button_ok_selector;
				}
				else
				{
					llbarTextColorRes = R.drawable.button_gray;
				}
			}
			break;

			case STEP_DONE:
				llbarTextColorRes = R.drawable.button_gray;
				break;

			default:
				llbarTextColorRes = R.drawable.button_gray;
				break;
		}
		 return llbarTextColorRes;
	}

	/**
	 * Non-step missions get "#4c2d10". For step activities every branch of the switch, default
	 * included, yields the same "#ffffff".
	 */
	public String getStatusColor()
	{
		String colorRes;
		if (!step_activity)
		{
			colorRes = "#4c2d10";
		}
		else
		{
			switch (getIntStatus())
			{
				case STEP_GET_REWARD:
					colorRes = "#ffffff";
					break;
				case STEP_ONGOING:
					colorRes = "#ffffff";
					break;
				case STEP_DONE:
					colorRes = "#ffffff";
					break;
				default:
					colorRes = "#ffffff";
					break;
			}
		}
		return colorRes;
	}
	
	/**
	 * Every branch returns "#ffffff" whatever task_status holds.
	 */
	public String getNormalMissionStatusColor()
	{
		String colorRes;
		switch (getIntStatus(task_status))
		{
		case STEP_GET_REWARD:
			colorRes = "#ffffff";
			break;

		case STEP_ONGOING:
		{
			colorRes = "#ffffff";
				
		}
		break;

		case STEP_DONE:
			colorRes =  "#ffffff";
			break;

		default:
			colorRes = "#ffffff";
			break;
		}
		return colorRes;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public boolean isLocked()
	{
		return isLocked;
	}

	public void setLocked(boolean isLocked)
	{
		this.isLocked = isLocked;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getDesc()
	{
		return desc;
	}

	public void setDesc(String desc)
	{
		this.desc = desc;
	}

	/**
	 * Switches on id, not status, against the task-group constants 1 to 5. EVERYDAY_TASK (0), or
	 * any id outside 1 to 5, leaves iconRes at -1, which is what callers receive.
	 */
	public int getMissionIconRes()
	{
		int iconRes = -1;
		switch (getId())
		{
			case NEW_USER_TASK:
			{
				iconRes = R.drawable.setting_bg_novice_down_selector;
			}
				break;
			case PRIMARY_TASK:
			{
				iconRes = R.drawable.setting_bg_primary_down_selector;
			}
				break;
			case INTERMEDIATE_TASK:
			{
				iconRes = R.drawable.setting_bg_intermediate_down_selector;
			}
				break;
			case ADVANCED_TASK:
			{
				iconRes = R.drawable.setting_bg_advanced_down_selector;
			}
				break;
			case X_TASK:
			{
				iconRes = R.drawable.setting_bg_xmission_down_selector;
			}
				break;
		}
		return iconRes;
	}

	public String getStatus()
	{
		return status;
	}
	
	/**
	 * Parses the status field; getIntStatus(String) handles the task_status path.
	 */
	public int getIntStatus(){
		return NumberParser.parseIntOr(status, 0);
	}
	
	/**
	 * Parses the argument, not the field, because the parameter shadows status; the normal-mission
	 * methods pass task_status here.
	 */
	public int getIntStatus(String status){
		return NumberParser.parseIntOr(status, 0);
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getTask_step_id()
	{
		return task_step_id;
	}

	public void setTask_step_id(String task_step_id)
	{
		this.task_step_id = task_step_id;
	}

	public String getStep_title()
	{
		return step_title;
	}

	public void setStep_title(String step_title)
	{
		this.step_title = step_title;
	}

	public String getStep_award_desc()
	{
		return step_award_desc;
	}

	public void setStep_award_desc(String step_award_desc)
	{
		this.step_award_desc = step_award_desc;
	}

	public String getAddgold()
	{
		return addgold;
	}

	public void setAddgold(String addgold)
	{
		this.addgold = addgold;
	}

	public String getAddjindou()
	{
		return addjindou;
	}

	public void setAddjindou(String addjindou)
	{
		this.addjindou = addjindou;
	}

	public String getAddglamour()
	{
		return addglamour;
	}

	public void setAddglamour(String addglamour)
	{
		this.addglamour = addglamour;
	}

	public String getAddexp()
	{
		return addexp;
	}

	public void setAddexp(String addexp)
	{
		this.addexp = addexp;
	}

	public String getRedirect()
	{
		return redirect;
	}

	public void setRedirect(String redirect)
	{
		this.redirect = redirect;
	}

	public String getTask_detail()
	{
		return task_detail;
	}

	public void setTask_detail(String task_detail)
	{
		this.task_detail = task_detail;
	}

	public String getTask_require()
	{
		return task_require;
	}

	public void setTask_require(String task_require)
	{
		this.task_require = task_require;
	}

	public boolean isStep_activity()
	{
		return step_activity;
	}

	public void setStep_activity(boolean step_activity)
	{
		this.step_activity = step_activity;
	}

	public String getStep_task_detail()
	{
		return step_task_detail;
	}

	public void setStep_task_detail(String step_task_detail)
	{
		this.step_task_detail = step_task_detail;
	}

	public int getStep_difficulty()
	{
		return step_difficulty;
	}

	public void setStep_difficulty(int step_difficulty)
	{
		this.step_difficulty = step_difficulty;
	}

	/**
	 * True only when value parses to a number above zero: for example "5" gives true, while "0" or
	 * "-2" give false.
	 */
	public boolean showReward(String value)
	{
		return NumberParser.parseIntOr(value, 0) > 0;
	}

	/**
	 * Static nested holder with public fields and no accessors; unlike MissionInfo it does not
	 * implement Serializable.
	 */
	public static class TaskBox
	{
		// 宝箱图片地址
		public String getBoxImg;
		// 宝箱图片地址
		public String unGetBoxImg;
		// 阶级LV字符
		public String level;
		public String state;
		// 宝箱描述
		public String boxDesc;
	}

	public String getTask_name()
	{
		return task_name;
	}

	public void setTask_name(String task_name)
	{
		this.task_name = task_name;
	}

	public String getTask_id()
	{
		return task_id;
	}

	public void setTask_id(String task_id)
	{
		this.task_id = task_id;
	}

	public String getTask_status()
	{
		return task_status;
	}

	public void setTask_status(String task_status)
	{
		this.task_status = task_status;
	}

	public String getTask_award_desc()
	{
		return task_award_desc;
	}

	public void setTask_award_desc(String task_award_desc)
	{
		this.task_award_desc = task_award_desc;
	}

	public void setAddpoints(String addpoints)
	{
		this.addpoints = addpoints;
	}

	public String getAddpoints()
	{
		return addpoints;
	}

	public void setInvite_redirect(String invite_redirect)
	{
		this.invite_redirect = invite_redirect;
	}

	public String getInvite_redirect()
	{
		return invite_redirect;
	}
	
	public String getInvite_type()
	{
		return invite_type;
	}

	public void setInvite_type(String invite_type)
	{
		this.invite_type = invite_type;
	}

	public String getInvite_sum()
	{
		return invite_sum;
	}

	public void setInvite_sum(String invite_sum)
	{
		this.invite_sum = invite_sum;
	}
	
	public void setInviteList(ArrayList<MissionInvite> inviteList)
	{
		this.inviteList = inviteList;
	}
	
	public ArrayList<MissionInvite> getInviteList()
	{
		return inviteList;
	}

	public void setTaskIcon(String taskIcon)
	{
		this.taskIcon = taskIcon;
	}
	
	public String getTaskIcon()
	{
		return taskIcon;
	}

	public void setTaskLevel(String taskLevel)
	{
		this.taskLevel = taskLevel;
	}
	
	public String getTaskLevel()
	{
		return taskLevel;
	}
	
	/**
	 * The counters complete, allSize and undoSize start at 0 and change only through their
	 * setters.
	 */
	private int complete = 0;
	
	public void setComplete(int complete)
	{
		this.complete = complete;
	}
	
	public int getComplete()
	{
		return complete;
	}

	public void setTask_progress(String task_progress)
	{
		this.task_progress = task_progress;
	}
	
	public String getTask_progress()
	{
		return task_progress;
	}

	private int allSize;
	
	public int getAllSize() {
		return allSize;
	}

	public void setAllSize(int allSize) {
		this.allSize = allSize;
	}

	public int getUndoSize() {
		return undoSize;
	}

	public void setUndoSize(int undoSize) {
		this.undoSize = undoSize;
	}

	private int undoSize;

	/**
	 * Public fields that callers set and read directly; toString includes all three.
	 */
	public String button;
    public String props;
    public String share;

    /**
     * Lists most fields but leaves out group, taskIcon and taskLevel. inviteList prints each
     * MissionInvite through Object's default toString, since that class defines none.
     */
    @Override
	public String toString()
	{
		return "MissionInfo{"
				+ "title='" + title + '\'' 
				+ ", isLocked=" + isLocked 
				+ ", id=" + id 
				+ ", desc='" + desc + '\'' 
				+ ", status='" + status + '\''
				+ ", task_step_id='" + task_step_id + '\'' 
				+ ", step_title='" + step_title + '\'' 
				+ ", step_award_desc='" + step_award_desc + '\'' 
				+ ", addgold='" + addgold + '\'' 
				+ ", addjindou='" + addjindou + '\'' 
				+ ", addglamour='" + addglamour + '\'' 
				+ ", addexp='" + addexp + '\'' 
				+ ", addpoints='" + addpoints + '\'' 
				+ ", redirect='" + redirect + '\'' 
				+ ", task_detail='" + task_detail + '\'' 
				+ ", task_require='" + task_require + '\'' 
				+ ", task_award_desc='" + task_award_desc + '\'' 
				+ ", task_progress='" + task_progress + '\'' 
				+ ", task_name='" + task_name + '\'' 
				+ ", task_id='" + task_id + '\'' 
				+ ", task_status='" + task_status + '\'' 
				+ ", invite_type='" + invite_type + '\'' 
				+ ", invite_redirect='" + invite_redirect + '\''
				+ ", invite_sum='" + invite_sum + '\'' 
				+ ", step_activity=" + step_activity 
				+ ", step_task_detail='" + step_task_detail + '\'' 
				+ ", step_difficulty=" + step_difficulty 
				+ ", inviteList=" + inviteList 
				+ ", complete=" + complete 
				+ ", allSize=" + allSize 
				+ ", undoSize=" + undoSize 
				+ ", button='" + button + '\'' 
				+ ", props='" + props + '\'' 
				+ ", share='" + share + '\''
				+ '}';
	}
}
