/*
 * Keeps seven of the movie details views as fields: five texts and two action buttons. The
 * constructor receives the layout's full set of views in order. Views it does not store (back, the
 * images, the guideline, the containers and the numbered texts) are only read as arguments and
 * then dropped. The view model field is a plain public field that this class never sets.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import movies.MovieViewModel;

/** Views and variable of the activity_movie_details layout; the views passed only by id are not kept. */
public abstract class MovieDetailsBaseBinding extends ViewDataBinding {
    public final AppCompatTextView yearText;
    public final AppCompatTextView castText;
    public final AppCompatTextView durationText;
    public final AppCompatTextView genreText;
    public final AppCompatTextView movieNameText;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    /**
     * Not final; this class declares no setter for it and never reads it.
     */
    public MovieViewModel mviewModel;

    /**
     * Arguments are positional and must match the subclass's call. Several neighbouring parameters
     * share a type (AppCompatTextView, AppCompatButton), so swapping two still compiles and puts
     * the wrong view in a field.
     */
    protected MovieDetailsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14,
                                      AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16,
                                      AppCompatTextView appCompatTextView17, ImageView back, LinearLayout buttonsContainer,
                                      AppCompatTextView yearText, AppCompatTextView castText,
                                      AppCompatTextView durationText, AppCompatTextView genreText, Guideline guideline9,
                                      AppCompatImageView isFavourite, LinearLayout linearLayout,
                                      AppCompatImageView movieImage, AppCompatTextView movieNameText,
                                      AppCompatButton firstButton, AppCompatButton secondButton) {
        super(bindingComponent, root, localFieldCount);
        this.yearText = yearText;
        this.castText = castText;
        this.durationText = durationText;
        this.genreText = genreText;
        this.movieNameText = movieNameText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
