package d7;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.videocall.setcallertune.Activity.CreationActivity;
import com.zenlavex.videocall.setcallertune.Activity.MusicPlayerActivity;
import com.zenlavex.videocall.setcallertune.R;

import f7.RingtoneItem;

import java.util.ArrayList;

import k7.PreviewCallback;

/**
 * Rows of tunes with a play / pause button and a set button; the screen's callback does the work.
 */
public class TuneAdapter extends RecyclerView.Adapter<TuneAdapter.TuneViewHolder> {
    public Context context;
    public ArrayList<RingtoneItem> tunes;
    public PreviewCallback callback;
    public int playingPosition = -1;
    /**
     * The play button of the row that is playing, so it can be cleared when another row starts.
     */
    public ImageView playingButton;

    public TuneAdapter(Context context, ArrayList<RingtoneItem> tunes, PreviewCallback callback) {
        this.context = context;
        this.tunes = tunes;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return tunes.size();
    }

    @NonNull
    @Override
    public TuneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TuneViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tune, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TuneViewHolder holder, final int position) {
        holder.tuneName.setText(tunes.get(position).name);
        holder.play.setSelected(position == playingPosition);
        if (position == playingPosition) {
            playingButton = holder.play;
        }
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press on the playing (selected) row pauses it (-1); any other press starts
                // this row.
                boolean pause = holder.play.isSelected();
                if (playingButton != null) {
                    playingButton.setSelected(false);
                }
                playingPosition = pause ? -1 : position;
                playingButton = pause ? null : holder.play;
                holder.play.setSelected(!pause);
                callback.onPlayClick(position, pause ? -1 : 0, holder.play);
            }
        });
        holder.set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSetClick(position);
            }
        });
        // A tap on the row itself plays the whole list in the player, starting at this row. The
        // downloads screen's rows hold local files, not the URLs the player reads: they open
        // nothing.
        if (context instanceof CreationActivity) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MusicPlayerActivity.class);
                intent.putExtra("Path", tunes);
                intent.putExtra("Position", position);
                context.startActivity(intent);
            }
        });
    }

    public class TuneViewHolder extends RecyclerView.ViewHolder {
        public TextView tuneName;
        public ImageView play;
        public ImageView set;

        public TuneViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tuneName = itemView.findViewById(R.id.tvTuneName);
            this.play = itemView.findViewById(R.id.ivPlay);
            this.set = itemView.findViewById(R.id.ivSet);
        }
    }
}
