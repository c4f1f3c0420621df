/*
 * Category click handler: rebuilds the activity's tune list from the JSON config entry at this
 * position, one RingtoneItem per URL in its ct_url array, then refreshes the list and marks only
 * this category as selected before notifying the adapter's observers.
 */
package app.ringtone.ui;

import android.view.View;

import f7.RingtoneItem;

import com.zenlavex.videocall.setcallertune.Activity.CallerTuneActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CallerTuneClickListener implements View.OnClickListener {
    public final CallerTuneActivity.CategoryAdapter adapter;
    public final int position;

    public CallerTuneClickListener(CallerTuneActivity.CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((CallerTuneActivity) this.adapter.context).tunes = new ArrayList<>();
        // tunes was replaced just before parsing, so a failure leaves an empty or partial list,
        // never the previous category's tunes.
        try {
            JSONObject config = new JSONObject(((CallerTuneActivity) this.adapter.context).tuneConfigJson);
            JSONArray callerTune = config.getJSONArray("callretune");
            JSONArray urlArray = callerTune.getJSONObject(this.position).getJSONArray("ct_url");
            for (int i = 0; i < urlArray.length(); i++) {
                RingtoneItem item = new RingtoneItem();
                String urlName = urlArray.getString(i);
                // "a/b/x.mp3" gives "x.mp3"; with no slash, lastIndexOf is -1 and the whole string
                // is kept.
                String name = urlName.substring(urlName.lastIndexOf('/') + 1);
                item.url = urlName;
                item.name = name;
                ((CallerTuneActivity) this.adapter.context).tunes.add(item);
            }
        } catch (Exception ex) {
            // Any JSON error, such as a missing key or an index past the array, is only logged;
            // items added before it stay in the list.
            ex.printStackTrace();
        }
        ((CallerTuneActivity) this.adapter.context).setupTuneList();
        // setupTuneList above runs even after a parse failure; every flag is then cleared so
        // exactly one category ends up selected.
        for (int i = 0; i < this.adapter.categories.size(); i++) {
            this.adapter.categories.get(i).categoryState = false;
        }
        // position indexes both the JSON array and categories, so it must be valid for both.
        this.adapter.categories.get(this.position).categoryState = true;
        this.adapter.observable.notifyChanged();
    }
}
