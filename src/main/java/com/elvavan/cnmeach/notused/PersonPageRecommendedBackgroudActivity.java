/*
 * Lists the recommended backgrounds passed in by the launching intent, shows the tapped one large
 * and asks the server to buy it. selected links the list tap to the buy button. buySelected sends
 * the request with the background's id and shows progress. PersonRecommendedBackgroundReceiver,
 * registered in onCreate for download, purchase and share-text answers, handles what comes back.
 * The fields are package-visible for that receiver and the cancel listener.
 */
package com.elvavan.cnmeach.notused;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import net.dalrira.PersonRecommendedBackground;

import java.util.ArrayList;

/**
 * The recommended backgrounds of the personal page ("backgrounds" extra): a tap shows one large,
 * the buy button asks the server to buy it, and the receiver marks it bought and in use.
 */
public class PersonPageRecommendedBackgroudActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {

    /**
     * Filled once in onCreate and never reordered, so a row's position is also its index here. It
     * stays empty when the extra is missing.
     */
    ArrayList<PersonRecommendedBackground> backgroundList = new ArrayList<PersonRecommendedBackground>();
    BackgroundView backgroundView;
    String shareText;
    String currentFileId;
    /**
     * -1 means nothing has been tapped yet, which buySelected treats as nothing to buy.
     */
    int selected = -1;
    /**
     * Built with the activity at construction, registered in onCreate and unregistered in
     * onDestroy.
     */
    private final PersonRecommendedBackgroundReceiver receiver = new PersonRecommendedBackgroundReceiver(this);

    /** The large picture of a background; the text goes with it when it is shared. */
    public static class BackgroundView extends NetworkedCacheableImageView {
        String shareText;

        public BackgroundView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /** Shows the background of fileId; inUse marks it as the page's background. */
        public void setUseEffect(String fileId, boolean inUse) {
            // A null fileId keeps whatever image is already shown and only changes the alpha.
            if (fileId != null) {
                loadImage(fileId);
            }
            setAlpha(inUse ? 1f : 0.6f);
        }
    }

    /** The progress shown while a purchase runs; cancelling it leaves the purchase to its answer. */
    static class ProcessTask {
        final ProgressDialog dialog;

        ProcessTask(Context context) {
            dialog = new ProgressDialog(context);
            dialog.setOnCancelListener(new ProcessTaskCancelListener(this));
        }
    }

    ProcessTask task;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, getClass().getSimpleName());
        setTitleBarContentView(R.layout.person_recommended_background);
        leftUseImageButton(true);
        setCenterTextViewMessage(R.string.string_recommended_background);
        setRightButtonName(R.string.string_buy_background);
        setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buySelected();
            }
        });
        ArrayList<PersonRecommendedBackground> given = (ArrayList<PersonRecommendedBackground>) getIntent()
                .getSerializableExtra("backgrounds");
        if (given != null) {
            backgroundList.addAll(given);
        }
        backgroundView = (BackgroundView) findViewById(R.id.recommended_background_view);
        ArrayList<String> rows = new ArrayList<String>();
        for (PersonRecommendedBackground background : backgroundList) {
            // Each row shows only the background's id, as text.
            rows.add(String.valueOf(background.getId()));
        }
        ListView list = (ListView) findViewById(R.id.recommended_background_list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(this);
        IntentFilter filter = new IntentFilter(Events.NOTIFY_UI_DOWNLOAD_ICON_SUCCESS);
        filter.addAction(Events.NOTIFY_UI_BUY_PERSON_RECOMMEND_BACKGROUND_SUCCESS);
        filter.addAction(Events.NOTIFY_UI_GET_TASK_SHARE_TEXT_RESULT);
        registerReceiver(receiver, filter);
        // Created up front so the dialog already exists when a purchase starts.
        task = new ProcessTask(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selected = position;
        PersonRecommendedBackground background = backgroundList.get(position);
        // Purchased backgrounds show at full opacity and the others at 0.6, through setUseEffect's
        // inUse.
        backgroundView.setUseEffect(App.getBareFileId(background.getLargeFileid()), background.isPurchased());
    }

    void buySelected() {
        // Nothing is sent without a selection or for a background already marked purchased.
        if (selected < 0 || backgroundList.get(selected).isPurchased()) {
            return;
        }
        Intent intent = new Intent(Events.ACTION_REQUEST_BUY_PERSON_RECOMMEND_BACKGROUND);
        intent.putExtra("id", backgroundList.get(selected).getId());
        sendBroadcast(intent);
        showLoadingProgress();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
