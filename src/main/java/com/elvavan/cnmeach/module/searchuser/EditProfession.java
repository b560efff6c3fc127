/*
 * Lists the profession names from a string array. A tap starts InputActivity2 in occupation-edit
 * mode, passing a Job whose id comes from the row's place and the row's name. The static instance
 * is set in onCreate and cleared in onDestroy, and it is how another screen reaches the live list.
 */
package com.elvavan.cnmeach.module.searchuser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.personalinfo.InputActivity2;

import net.dalrira.Job;

/**
 * The profession list: a chosen job opens InputActivity2 to enter the position in it. The
 * input screen closes this one through the static instance once the position is saved.
 */
public class EditProfession extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Holds the list created last, and is null once that list is destroyed.
     */
    public static EditProfession instance;

    /**
     * The same array feeds the adapter and the name lookup in onItemClick, so a row's position
     * indexes its own name.
     */
    private String[] jobNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        App.registerActivity(this, "EditProfession");
        setContentRes(R.layout.edit_profession);
        jobNames = getResources().getStringArray(R.array.profession_names);
        ListView list = (ListView) findViewById(R.id.lv_profession);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, jobNames));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Job job = new Job();
        // The job id is the 1-based place in the list.
        job.setId(String.valueOf(position + 1));
        Intent intent = new Intent(this, InputActivity2.class);
        intent.putExtra("editType", InputActivity2.EDIT_OCCUPATION);
        intent.putExtra("job", job);
        intent.putExtra("jobName", jobNames[position]);
        startMyActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so destroying an older list does not wipe a newer
        // one's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
