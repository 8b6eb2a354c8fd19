/*
 * Holds the three views of a live stream row plus the row's model. Binding the model is left to
 * subclasses through setStreamItem. The constructor stores the views it receives after passing the
 * field count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Views and variable of the live_stream_item layout. */
public abstract class LiveStreamItemBindingBase extends ViewDataBinding {
    public final AppCompatImageView selectedIndicator;
    public final CardView itemContainer;
    public final AppCompatImageView streamIcon;
    /**
     * Not final and never assigned here; subclasses take a model through setStreamItem.
     */
    public streams.StreamItemModel streamItem;

    protected LiveStreamItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        AppCompatImageView selectedIndicator, CardView itemContainer,
                                        AppCompatImageView streamIcon) {
        super(bindingComponent, root, localFieldCount);
        this.selectedIndicator = selectedIndicator;
        this.itemContainer = itemContainer;
        this.streamIcon = streamIcon;
    }

    public abstract void setStreamItem(streams.StreamItemModel streamItem);
}
