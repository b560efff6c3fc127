/*
 * Compound view for the axe skill that inflates its layout into itself and keeps references to the
 * axe, glow, avatar, blood and experience subviews. Both constructors run initViews, which loads
 * the two avatars only when a tweet with a skill is set.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.module.piazza.Tweet;

public class SkillAxe extends RelativeLayout {

	private ImageView axeView,axeLightView;
    private NetworkedCacheableImageView fromAvatar,toAvatar;
	private ImageView toDaobaView,bloodViewOne,bloodViewTwo;
	private TextView expText;

    private Tweet tweet;

    private boolean isLoaded = false;


	public SkillAxe(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public SkillAxe(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    

    public void initViews(){
        // Inflating with this view as the root attaches the layout's views as children, so the
        // findViewById lookups below resolve against them.
        inflate(getContext(), R.layout.item_skill_axe, this);
        axeView = (ImageView) findViewById(R.id.iv_axe);
        axeLightView = (ImageView)findViewById(R.id.iv_axe_ligth);

        fromAvatar = (NetworkedCacheableImageView) findViewById(R.id.iv_from);
        toAvatar = (NetworkedCacheableImageView) findViewById(R.id.iv_to);
        toDaobaView = (ImageView)findViewById(R.id.iv_to_daoba);
        bloodViewOne = (ImageView)findViewById(R.id.iv_to_blood_1);
        bloodViewTwo = (ImageView)findViewById(R.id.iv_to_blood_2);
        
        expText = (TextView) findViewById(R.id.tv_exp);

        // Avatar loading is skipped when the tweet or its skill is null. The from avatar takes the
        // tweet's avatar and the to avatar takes the skill's fromavatar, each with the same false,
        // 100.0F and null arguments.
        if(tweet != null && tweet.getSkill()!=null){
        	fromAvatar.loadImage(tweet.getAvatar(), false, 100.0F, null);
        	toAvatar.loadImage(tweet.getSkill().getFromavatar(), false, 100.0F, null);
        }
    }











}
