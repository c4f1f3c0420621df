/*
 * Reads the favourite songs stored as JSON in private preferences and turns each array element
 * into a RingtoneItem, keeping the stored order.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

import f7.RingtoneItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The saved favourite songs: one SharedPreferences entry ("favourites", key "songs") holding a
 * JSON array of {"name", "url"} objects.
 */
public class SongList {
    public SharedPreferences preferences;

    public SongList(Context context) {
        preferences = context.getSharedPreferences("favourites", Context.MODE_PRIVATE);
    }

    public ArrayList<RingtoneItem> getSongs() {
        ArrayList<RingtoneItem> songs = new ArrayList<>();
        try {
            // A missing entry parses as the empty array and gives an empty list.
            JSONArray array = new JSONArray(preferences.getString("songs", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject song = array.getJSONObject(i);
                RingtoneItem item = new RingtoneItem();
                item.name = song.getString("name");
                item.url = song.getString("url");
                songs.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return songs;
    }
}
