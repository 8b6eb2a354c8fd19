/*
 * Binds each LocalLiveStream into a live_stream_item row and reports clicks, long clicks and
 * recycled rows to a single StreamAdapterListener. The listener is read when each event happens,
 * so it can be set or changed at any time.
 */
package streamlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.on.player.DataBinderMapperImpl;
import com.on.player.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.LiveStreamItemBindingBase;
import models.LocalLiveStream;
import streams.StreamItemModel;

/**
 * The live screens' stream list: one live_stream_item row per stream. A click selects the stream,
 * a long click asks for its menu; searchMode is set while the items are search results.
 */
public class StreamAdapter extends RecyclerView.Adapter<StreamAdapter.Holder> {
    /**
     * setItems swaps this reference and notifies nothing, so the caller must tell the
     * RecyclerView; getItems hands out this same list.
     */
    private List<LocalLiveStream> items = new ArrayList<>();
    public boolean searchMode;
    public StreamAdapterListener listener;

    public List<LocalLiveStream> getItems() {
        return items;
    }

    public void setItems(List<LocalLiveStream> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_stream_item, parent, false);
        return new Holder((LiveStreamItemBindingBase) DataBinderMapperImpl.bind(root, R.layout.live_stream_item));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LocalLiveStream stream = items.get(position);
        // Remembered so onViewRecycled can report which stream the row stops showing.
        holder.stream = stream;
        holder.binding.setStreamItem(new StreamItemModel(stream));
        holder.binding.executePendingBindings();
        // The stream is captured at bind time, so a click reports the stream the row shows even if
        // other rows have moved.
        holder.binding.itemContainer.setOnClickListener(view -> {
            if (listener != null) listener.onStreamSelected(stream, holder.binding);
        });
        holder.binding.itemContainer.setOnLongClickListener(view -> {
            // The position is read at click time rather than bind time, so it follows later moves;
            // it is RecyclerView.NO_POSITION (-1) once the row has left the adapter.
            if (listener != null) listener.showStreamMenu(stream, holder.binding, holder.getBindingAdapterPosition());
            // Returning true consumes the long click, so the plain click listener does not also
            // fire.
            return true;
        });
    }

    @Override
    public void onViewRecycled(@NonNull Holder holder) {
        // Skipped for a holder that was never bound, whose stream is still null.
        if (listener != null && holder.stream != null)
            listener.setPendingHolder(holder.stream, holder.binding, holder.getBindingAdapterPosition());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final LiveStreamItemBindingBase binding;
        LocalLiveStream stream;

        Holder(LiveStreamItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
