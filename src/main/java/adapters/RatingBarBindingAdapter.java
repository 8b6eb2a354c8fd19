package adapters;

import android.widget.RatingBar;

/** The bindings' rating setter: sets the rating only when it differs, as data binding's setRating does. */
public final class RatingBarBindingAdapter {
    private RatingBarBindingAdapter() {
    }

    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) view.setRating(rating);
    }
}
