package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zenlavex.videocall.setcallertune.Activity.MusicPlayerActivity;

/**
 * The player's pages: one plain page per song of the activity's songList, showing its name.
 */
public class MusicPagerAdapter extends PagerAdapter {
    public MusicPlayerActivity activity;

    public MusicPagerAdapter(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // No list arrived ("Url Null."): no pages.
        return activity.songList == null ? 0 : activity.songList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(activity);
        page.setText(activity.songList.get(position).name);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
