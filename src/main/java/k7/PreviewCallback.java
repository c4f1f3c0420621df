package k7;

import android.widget.ImageView;

/**
 * What a row of the tune list asks of its screen: play (or pause, when playState is -1) the tune at
 * position, or open the set dialog for it.
 */
public interface PreviewCallback {
    void onPlayClick(int position, int playState, ImageView playButton);

    void onSetClick(int position);
}
