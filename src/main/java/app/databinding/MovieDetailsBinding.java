/*
 * Binds the movie details layout to a MovieViewModel: seven observable fields fill text views and
 * a rating bar, and four click listeners forward taps to the view model. A field change, a new
 * view model or the first pass sets a bit in mDirtyFlags, and requestRebind() later runs
 * executeBindings(), which takes and clears the bits under the lock. The bits decide which fields
 * are re-read and re-observed through updateRegistration(). The local ids 0 to 6 given there come
 * back to onFieldChange() when a field changes. Clicks reach onCallbackClick() with a source id
 * from 1 to 4, and it reads the view model current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.on.player.R;

import adapters.RatingBarBindingAdapter;
import adapters.TextBindingAdapter;
import movies.MovieViewModel;

/**
 * Dirty bits: 0x1 ratingText, 0x2 movieName, 0x4 rating, 0x8 duration, 0x10 genre, 0x20 year, 0x40
 * cast, 0x80 the view model itself, and 0x100 the first pass, which is the only bit that attaches
 * the click listeners.
 */
public class MovieDetailsBinding extends MovieDetailsBaseBinding implements callback.OnClickListener.Callback {

    /**
     * Maps layout ids of views with no bound expression to slots 12 to 22 of the bindings array so
     * mapBindings() can place them; slots 0 to 11 are the root and the views that carry bindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 12);
        sViewsWithIds.put(R.id.back, 13);
        sViewsWithIds.put(R.id.is_favourite, 14);
        sViewsWithIds.put(R.id.movie_image, 15);
        sViewsWithIds.put(R.id.appCompatTextView13, 16);
        sViewsWithIds.put(R.id.appCompatTextView14, 17);
        sViewsWithIds.put(R.id.appCompatTextView15, 18);
        sViewsWithIds.put(R.id.appCompatTextView16, 19);
        sViewsWithIds.put(R.id.appCompatTextView17, 20);
        sViewsWithIds.put(R.id.buttons_container, 21);
        sViewsWithIds.put(R.id.guideline9, 22);
    }
    /**
     * Pending-work bits, read and written only under synchronized(this); it starts at -1, every
     * bit set, until the constructor assigns the first-pass bit.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView1;
    /**
     * mboundView2 shows ratingText and mboundView4 shows rating, while mboundView1 and mboundView3
     * only receive click listeners.
     */
    public final AppCompatTextView mboundView2;
    public final LinearLayout mboundView3;
    public final AppCompatRatingBar mboundView4;
    // listeners
    public final View.OnClickListener mCallback12;
    /**
     * Each listener carries the source id that onCallbackClick() switches on: 1 for mboundView1, 2
     * for mboundView3, 3 for firstButton, 4 for secondButton.
     */
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback9;

    /**
     * mapBindings() walks the inflated view tree into a 23-slot array, indexes 0 to 22, which the
     * private constructor then unpacks.
     */
    public MovieDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sViewsWithIds));
    }
    /**
     * Each cast must match the view class at that slot in the layout; a mismatch throws
     * ClassCastException while the binding is built.
     */
    private MovieDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 matches the field ids 0 to 6 that onFieldChange() dispatches and executeBindings()
        // passes to updateRegistration(). The view arguments must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 7
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[20]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[21]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (Guideline) bindings[22]
            , (AppCompatImageView) bindings[14]
            , (LinearLayout) bindings[12]
            , (AppCompatImageView) bindings[15]
            , (AppCompatTextView) bindings[6]
            , (AppCompatButton) bindings[10]
            , (AppCompatButton) bindings[11]
            );
        // Clears the plain tag on each bound view; the binding itself is kept under the keyed
        // R.id.dataBinding tag set on the root below.
        this.yearText.setTag(null);
        this.castText.setTag(null);
        this.durationText.setTag(null);
        this.genreText.setTag(null);

        // The root is held only locally for the tag reset; no field keeps it.
        final ConstraintLayout localobj0 = (ConstraintLayout) bindings[0];
        localobj0.setTag(null);

        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (AppCompatRatingBar) bindings[4];
        this.mboundView4.setTag(null);

        this.movieNameText.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        // Stores this binding under a keyed tag on the root, so it can be looked up again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // listeners

        mCallback12 = new callback.OnClickListener(this, 4);
        mCallback10 = new callback.OnClickListener(this, 2);
        mCallback11 = new callback.OnClickListener(this, 3);
        mCallback9 = new callback.OnClickListener(this, 1);
        // This replaces the -1 start value with only the first-pass bit, 0x100. Every mask in
        // executeBindings() includes that bit, so the first pass fills every view and attaches the
        // listeners even before a view model is set.
        synchronized(this) {
                this.mDirtyFlags = 0x100L;
        }

        // Schedules executeBindings() instead of running it now, so the views stay unfilled until
        // that pass runs.
        requestRebind();
    }

    /**
     * True while any bit is set: from construction until the first pass, and after any field or
     * variable change not yet applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }

    }

    /**
     * Only variable id 1 is known. A value that is not a MovieViewModel throws ClassCastException,
     * and null is accepted, so every field then reads as null on the next pass.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            this.mviewModel = (MovieViewModel) variable;
            synchronized (this) {
                // 0x80 is in every per-field mask, so a new view model makes the next pass re-read
                // and re-register all seven fields, while 0x100 stays clear and the listeners are
                // not attached again.
                mDirtyFlags |= 0x80L;
            }
            // Tells property observers of this binding that variable id 1 changed, before the
            // rebind is scheduled.
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            // Unknown ids change nothing and are reported back as false.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The local id is the one given to updateRegistration() for that observable, and it picks the
     * handler and its bit; ids outside 0 to 6 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeviewModelRatingText((ObservableField) object, fieldId);
            case 1 :
                return onChangeviewModelMovieName((ObservableField) object, fieldId);
            case 2 :
                return onChangeviewModelRating((ObservableField) object, fieldId);
            case 3 :
                return onChangeviewModelDuration((ObservableField) object, fieldId);
            case 4 :
                return onChangeviewModelGenre((ObservableField) object, fieldId);
            case 5 :
                return onChangeviewModelYear((ObservableField) object, fieldId);
            case 6 :
                return onChangeviewModelCast((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the seven handlers ors one bit into mDirtyFlags, from 0x1 here up to 0x40 for cast,
     * and returns true so a rebind is scheduled.
     */
    private boolean onChangeviewModelRatingText(ObservableField viewModelRatingText, int fieldId) {
        // ObservableField reports a new value with field id 0; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeviewModelMovieName(ObservableField viewModelMovieName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeviewModelRating(ObservableField viewModelRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeviewModelDuration(ObservableField viewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeviewModelGenre(ObservableField viewModelGenre, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeviewModelYear(ObservableField viewModelYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeviewModelCast(ObservableField viewModelCast, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a ratingText change leaves only 0x1. Here 0x181 & 0x1 is non-zero, so ratingText is
     * read and mboundView2 is updated. 0x182 & 0x1 is 0, so the movie name is neither read nor
     * set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing in the same lock means a change that arrives during this pass sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelYearGetValue = null;
        String viewModelMovieNameGetValue = null;
        String viewModelDurationGetValue = null;
        String viewModelGenreGetValue = null;
        Float viewModelRatingGetValue = null;
        float viewModelRatingUnboxed = 0f;
        String viewModelCastGetValue = null;
        MovieViewModel viewModel = mviewModel;
        ObservableField<String> viewModelRatingText = null;
        ObservableField<String> viewModelMovieName = null;
        ObservableField<String> viewModelDuration = null;
        ObservableField<String> viewModelGenre = null;
        ObservableField<String> viewModelYear = null;
        ObservableField<Float> viewModelRating = null;
        ObservableField<String> viewModelCast = null;
        String viewModelRatingTextGetValue = null;

        // 0x1ff covers all nine bits; when none is set no field is read, and every setter check
        // below also fails.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // read viewModel
                viewModel = mviewModel;


            // 0x181 is 0x100 | 0x80 | 0x1, so ratingText is refreshed on the first pass, on a new
            // view model or on its own change. The other masks swap 0x1 for the field's bit, such
            // as 0x182 for movieName or 0x1c0 for cast.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read viewModel != null ? viewModel.ratingText : null
                    viewModelRatingText = (viewModel != null) ? viewModel.ratingText : null;
                    // observe viewModel.ratingText
                    updateRegistration(0, viewModelRatingText);


                    // read viewModel.ratingText.get()
                    viewModelRatingTextGetValue = viewModelRatingText != null ? viewModelRatingText.get() : null;
            }
            // With no view model each field resolves to null; updateRegistration() then drops any
            // listener held on the old view model's field, and the view receives null.
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel != null ? viewModel.movieName : null
                    viewModelMovieName = (viewModel != null) ? viewModel.movieName : null;
                    // observe viewModel.movieName
                    updateRegistration(1, viewModelMovieName);


                    // read viewModel.movieName.get()
                    viewModelMovieNameGetValue = viewModelMovieName != null ? viewModelMovieName.get() : null;
            }
            // The rating bar takes a primitive float, so a missing view model or value shows a
            // rating of 0 rather than keeping the old one.
            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel != null ? viewModel.rating : null
                    viewModelRating = (viewModel != null) ? viewModel.rating : null;
                    // observe viewModel.rating
                    updateRegistration(2, viewModelRating);


                    // read viewModel.rating.get()
                    viewModelRatingGetValue = viewModelRating != null ? viewModelRating.get() : null;


                    // unbox the rating, null becoming 0
                    viewModelRatingUnboxed = ViewDataBinding.safeUnbox(viewModelRatingGetValue);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel != null ? viewModel.duration : null
                    viewModelDuration = (viewModel != null) ? viewModel.duration : null;
                    // observe viewModel.duration
                    updateRegistration(3, viewModelDuration);


                    // read viewModel.duration.get()
                    viewModelDurationGetValue = viewModelDuration != null ? viewModelDuration.get() : null;
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel != null ? viewModel.genre : null
                    viewModelGenre = (viewModel != null) ? viewModel.genre : null;
                    // observe viewModel.genre
                    updateRegistration(4, viewModelGenre);


                    // read viewModel.genre.get()
                    viewModelGenreGetValue = viewModelGenre != null ? viewModelGenre.get() : null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel != null ? viewModel.year : null
                    viewModelYear = (viewModel != null) ? viewModel.year : null;
                    // observe viewModel.year
                    updateRegistration(5, viewModelYear);


                    // read viewModel.year.get()
                    viewModelYearGetValue = viewModelYear != null ? viewModelYear.get() : null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel != null ? viewModel.cast : null
                    viewModelCast = (viewModel != null) ? viewModel.cast : null;
                    // observe viewModel.cast
                    updateRegistration(6, viewModelCast);


                    // read viewModel.cast.get()
                    viewModelCastGetValue = viewModelCast != null ? viewModelCast.get() : null;
            }
        }
        // The setters run outside the lock and reuse the masks of the reads above, so a view is
        // written only when its value was just read; otherwise the null locals would blank it.
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextBindingAdapter.setText(this.yearText, viewModelYearGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextBindingAdapter.setText(this.castText, viewModelCastGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextBindingAdapter.setText(this.durationText, viewModelDurationGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextBindingAdapter.setText(this.genreText, viewModelGenreGetValue);
        }
        // Listeners are attached only on the first pass; they call back into this binding rather
        // than into a view model, so a later view model needs no new listeners.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView1.setOnClickListener(mCallback9);
            this.mboundView3.setOnClickListener(mCallback10);
            this.firstButton.setOnClickListener(mCallback11);
            this.secondButton.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextBindingAdapter.setText(this.mboundView2, viewModelRatingTextGetValue);
        }
        // 0x184 ties the rating bar to the rating bit alone among the fields, so a ratingText
        // change leaves the bar untouched.
        if ((dirtyFlags & 0x184L) != 0) {

            RatingBarBindingAdapter.setRating(this.mboundView4, viewModelRatingUnboxed);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextBindingAdapter.setText(this.movieNameText, viewModelMovieNameGetValue);
        }
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MovieViewModel viewModel = mviewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Every case checks the local copy first, so a click before setVariable(), or after it was
        // given null, does nothing.
        switch(sourceId) {
            // Source id 2 comes from mboundView3 and passes the clicked view to onRatingClick.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRatingClick(callbackArg_0);
                }
                break;
            }
            // Source id 3 comes from firstButton.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFirstButtonClick(callbackArg_0);
                }
                break;
            }
            // Source id 1 comes from mboundView1 and goes to onRatingTextClick.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRatingTextClick(callbackArg_0);
                }
                break;
            }
            // Source id 4 comes from secondButton, whose listener is attached on the first pass;
            // the click ends here.
            case 4: {
                // the second button triggers no view model action
                break;
            }
        }
    }
}
