/*
 * Binds two parallel lists to overlay rows: names supplies each label, and images supplies the
 * Integer drawable resource at the same index. getItemCount uses names, so images must be at least
 * as long. Each holder registers itself for tap and long tap and forwards the current adapter
 * position to the listener set through setOnItemClickListener.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;

/**
 * Rows of overlay images, each with its name. A tap or a long tap reports the row's position.
 */
public class CustomAdapter_Overlay extends RecyclerView.Adapter<CustomAdapter_Overlay.MyViewHolder> {
    private final Context context;
    /**
     * Raw lists: onBindViewHolder turns names entries into text with String.valueOf and casts
     * images entries to Integer.
     */
    private final ArrayList names;
    private final ArrayList images;
    private ClickListener clickListener;

    public CustomAdapter_Overlay(Context context, ArrayList names, ArrayList images) {
        this.context = context;
        this.names = names;
        this.images = images;
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.overlay_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(String.valueOf(names.get(position)));
        // Each entry must be an Integer resource id, or the cast throws at bind time.
        holder.image.setImageResource((Integer) images.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView image;
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.overlayImage);
            name = itemView.findViewById(R.id.overlayName);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The position is read at tap time, so it reflects moves made since binding;
                // without a listener the tap does nothing.
                clickListener.onItemClick(getAdapterPosition(), v);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (clickListener != null) {
                clickListener.onItemLongClick(getAdapterPosition(), v);
            }
            // Returning true even with no listener consumes every long tap, so it never also
            // counts as a tap.
            return true;
        }
    }

    public interface ClickListener {
        void onItemClick(int position, View v);

        void onItemLongClick(int position, View v);
    }
}
