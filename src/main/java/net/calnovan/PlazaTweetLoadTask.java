/*
 * Loads every stored plaza tweet in the background and passes each one to service.handlePlazaTweet
 * with false, in list order. onPostExecute only calls the superclass, so nothing here uses the
 * returned list.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.image.AsyncTask;
import com.elvavan.cnmeach.module.piazza.Tweet;

import java.util.ArrayList;

class PlazaTweetLoadTask extends AsyncTask<String, String, ArrayList<Tweet>> {
    final TalreraService service;

    PlazaTweetLoadTask(TalreraService service) {
        this.service = service;
    }

    @Override
    protected ArrayList<Tweet> doInBackground(String... params) {
        ArrayList<Tweet> list = App.dbUtil.getAllPlazaTweetList();
        for (int i = 0; i < list.size(); i++) {
            service.handlePlazaTweet(list.get(i), false);
        }
        return list;
    }

    @Override
    protected void onPostExecute(ArrayList<Tweet> result) {
        super.onPostExecute(result);
    }
}
