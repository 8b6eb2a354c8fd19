/*
 * Writes seven values of a SeriesDetailsViewModel into the text views and rating bar, and keeps
 * seven more views that have ids but no bound value. setVariable stores the model and marks
 * everything dirty, and onFieldChange marks one bit per changed field. executeBindings clears the
 * bits, registers the seven observables of the current model and writes all the values.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.on.player.R;

import seriesdetails.SeriesDetailsViewModel;

/**
 * Binds seriesdetails.SeriesDetailsViewModel's name, rating, director, release date, genre, plot and
 * cast to activity_series_details (local fields 0-6; any change rebinds them all) and exposes its views.
 */
public class ActivitySeriesDetailsBinding extends ViewDataBinding {

    /**
     * Slot in the mapBindings array for each view that has an id but no bound value, 8 to 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.cover, 9);
        sViewsWithIds.put(R.id.play, 10);
        sViewsWithIds.put(R.id.season, 11);
        sViewsWithIds.put(R.id.see_more, 12);
        sViewsWithIds.put(R.id.favorite, 13);
        sViewsWithIds.put(R.id.episodes, 14);
    }

    @NonNull
    public final TextView nameText, directorText, releaseText, genreText, plotText, castText;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final Button play, season, seeMore, favorite;
    @NonNull
    public final LinearLayout episodes;
    @Nullable
    private SeriesDetailsViewModel mViewModel;
    /**
     * Every bit is set at first, so the first pass always binds; 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivitySeriesDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, for indexes 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sViewsWithIds));
    }

    private ActivitySeriesDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one for each registration index 0 to 6 in executeBindings.
        super(bindingComponent, root, 7);
        this.nameText = (TextView) bindings[1];
        this.ratingBar = (RatingBar) bindings[2];
        this.directorText = (TextView) bindings[3];
        this.releaseText = (TextView) bindings[4];
        this.genreText = (TextView) bindings[5];
        this.plotText = (TextView) bindings[6];
        this.castText = (TextView) bindings[7];
        this.progress = (ProgressBar) bindings[8];
        this.cover = (ImageView) bindings[9];
        this.play = (Button) bindings[10];
        this.season = (Button) bindings[11];
        this.seeMore = (Button) bindings[12];
        this.favorite = (Button) bindings[13];
        this.episodes = (LinearLayout) bindings[14];
        root.setTag(R.id.dataBinding, this);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused and leaves the model unchanged.
        if (1 != variableId) return false;
        mViewModel = (SeriesDetailsViewModel) variable;
        synchronized (this) {
            // A new model makes everything dirty, since any of its values may differ.
            mDirtyFlags = -1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Example: a change to the director field (local id 2) sets bit 4, so
            // hasPendingBindings returns true until the next pass.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before reading, so a change made during the pass leaves its
            // bit set.
            mDirtyFlags = 0;
        }
        SeriesDetailsViewModel viewModel = mViewModel;
        // Without a model nothing is registered or written, and the views keep what they already
        // show.
        if (viewModel == null) return;
        // Registrations follow the current model, so the fields of a replaced model no longer mark
        // this binding dirty.
        updateRegistration(0, viewModel.name);
        updateRegistration(1, viewModel.rating);
        updateRegistration(2, viewModel.director);
        updateRegistration(3, viewModel.releaseDate);
        updateRegistration(4, viewModel.genre);
        updateRegistration(5, viewModel.plot);
        updateLiveDataRegistration(6, viewModel.cast);
        nameText.setText(viewModel.name.get());
        // A null rating unboxes to 0.
        ratingBar.setRating(safeUnbox(viewModel.rating.get()));
        directorText.setText(viewModel.director.get());
        releaseText.setText(viewModel.releaseDate.get());
        genreText.setText(viewModel.genre.get());
        plotText.setText(viewModel.plot.get());
        castText.setText(viewModel.cast.getValue());
    }
}
