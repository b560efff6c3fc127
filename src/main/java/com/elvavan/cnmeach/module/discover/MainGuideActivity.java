/*
 * Shows a two-step first-run guide over the main screen. The left-menu step's next button swaps it
 * for the discover step. That step's start button hides both overlays and the background, records
 * that the guide has been seen and closes the activity.
 */
package com.elvavan.cnmeach.module.discover;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;

public class MainGuideActivity extends TitleBarActivity implements View.OnClickListener{

    private RelativeLayout leftMenuGuide;
    private RelativeLayout faxianGuide;
    private Button leftMenuNextButton;
    private Button faxianStartButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_guide);
        leftMenuGuide = (RelativeLayout)findViewById(R.id.rl_guide_left_menu);
        faxianGuide = (RelativeLayout)findViewById(R.id.rl_guide_faxian);
        leftMenuNextButton = (Button)findViewById(R.id.btn_guide_left_menu_next);
        faxianStartButton = (Button)findViewById(R.id.btn_guide_faxian_start);
        leftMenuGuide.setOnClickListener(this);
        faxianGuide.setOnClickListener(this);
        leftMenuNextButton.setOnClickListener(this);
        faxianStartButton.setOnClickListener(this);

        leftMenuGuide.setFocusable(true);
        faxianGuide.setFocusable(true);

        // Both overlays consume every touch, so taps outside the buttons do nothing and cannot
        // reach the screen behind. The buttons still respond, because a ViewGroup offers touches
        // to its children before its own touch listener.
        leftMenuGuide.setOnTouchListener(new LeftMenuTouchListener(this));
        faxianGuide.setOnTouchListener(new FaXianTouchListener(this));
    }

    @Override
    public void onClick(View view) {
        // Clicks from the two overlay layouts match neither case and are ignored.
        switch (view.getId()){
            case R.id.btn_guide_left_menu_next:
                leftMenuGuide.setVisibility(View.GONE);
                faxianGuide.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_guide_faxian_start:
                leftMenuGuide.setVisibility(View.GONE);
                faxianGuide.setVisibility(View.GONE);
                findViewById(R.id.guild_bg).setVisibility(View.GONE);
                // Storing false under is_first_main_guide marks the guide as done; commit writes
                // it synchronously before finish closes the activity.
                App.settings.edit().putBoolean("is_first_main_guide", false).commit();
                finish();
                break;
        }
    }
}
