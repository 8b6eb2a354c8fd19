/*
 * Handles results for the series details view model, with kind selecting the branch. Kind 0 takes
 * a pair of series info and watch history, copies the resume point from the history, and fills the
 * view model's observable fields from the info. It then posts UiTaskRunnable with the same pair to
 * the current looper. Kind 1 hides loading and logs a failed load. Any other kind shows the
 * favourite flag from the history stored by kind 0, so it needs that branch to have run first.
 */
package app.series;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.databinding.ObservableField;

import model.WatchHistory;

import com.on.player.ki.api.xApi.model.serie.SeriesInfo;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import seriesdetails.SeriesDetailsViewModel;

import tasks.UiTaskRunnable;

public final class SeriesInfoCallback implements Consumer<Object> {
    public final int kind;
    public final SeriesDetailsViewModel owner;

    public SeriesInfoCallback(SeriesDetailsViewModel viewModel, int kind) {
        this.kind = kind;
        this.owner = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        boolean hasText;
        switch (this.kind) {
            case 0:
                SeriesDetailsViewModel viewModel = this.owner;
                // Raw pair: the first element is cast to SeriesInfo and the second to
                // WatchHistory, and any other types throw ClassCastException.
                Pair<?, ?> pair = (Pair<?, ?>) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                WatchHistory record = (WatchHistory) pair.getSecond();
                viewModel.season = record.season;
                viewModel.episode = record.episode;
                viewModel.position = record.lastPosition;
                viewModel.lastDuration = record.duration;
                // The selected season starts at the season last watched.
                viewModel.selectedSeason = viewModel.season;
                SeriesInfo info = (SeriesInfo) pair.getFirst();
                viewModel.seriesInfo = info;
                viewModel.history = record;
                viewModel.name.set(info.getInfo().getName());
                SeriesDetailsView view = viewModel.getView();
                if (view != null) {
                    view.showCover(info.getInfo().getCover());
                }
                ObservableField<Float> ratingField = viewModel.rating;
                // A missing rating becomes "0.0", so the field holds 0.0f; "3.5" gives 3.5f, and
                // text that parseFloat cannot read throws NumberFormatException.
                String rating5Based = info.getInfo().getRating5Based();
                if (rating5Based == null) {
                    rating5Based = "0.0";
                }
                ratingField.set(Float.valueOf(Float.parseFloat(rating5Based)));
                // Only non-empty values are written. An empty director, release date, genre, plot
                // or cast leaves that field holding whatever it held before.
                int length = info.getInfo().getDirector().length();
                boolean empty = false;
                if (length > 0) {
                    hasText = true;
                } else {
                    hasText = false;
                }
                if (hasText) {
                    viewModel.director.set(info.getInfo().getDirector());
                }
                String releaseDate = info.getInfo().getReleaseDate();
                if (releaseDate != null && releaseDate.length() != 0) {
                    empty = false;
                } else {
                    empty = true;
                }
                if (!empty) {
                    viewModel.releaseDate.set(info.getInfo().getReleaseDate());
                }
                String genre = info.getInfo().getGenre();
                empty = genre == null || genre.length() == 0;
                if (!empty) {
                    viewModel.genre.set(info.getInfo().getGenre());
                }
                String plot = info.getInfo().getPlot();
                hasText = plot != null && plot.length() > 0;
                if (hasText) {
                    viewModel.plot.set(info.getInfo().getPlot());
                }
                String cast = info.getInfo().getCast();
                empty = cast == null || cast.length() == 0;
                if (!empty) {
                    viewModel.cast.setValue(info.getInfo().getCast());
                }
                // myLooper is null on a thread without a looper, and checkNotNull then throws.
                // Posting delays UiTaskRunnable until the current message on that thread finishes.
                Looper myLooper = Looper.myLooper();
                Intrinsics.checkNotNull(myLooper);
                new Handler(myLooper).post(new UiTaskRunnable(pair, viewModel));
                return;
            case 1:
                SeriesDetailsViewModel viewModel1 = this.owner;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel1, "this$0");
                SeriesDetailsView view1 = viewModel1.getView();
                if (view1 != null) {
                    view1.hideLoading();
                }
                // Only hides loading and logs; no message reaches the user.
                String message = error.getMessage();
                Log.e("SeriesStreamDetailsAc", Intrinsics.stringPlus("onInitialize: => error getting series info => ", message));
                return;
            default:
                SeriesDetailsViewModel viewModel2 = this.owner;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                SeriesDetailsView view2 = viewModel2.getView();
                if (view2 != null) {
                    // history is set by kind 0; checkNotNull throws if it, or its favorite flag,
                    // is still null.
                    WatchHistory record2 = viewModel2.history;
                    Boolean favorite = null;
                    if (!(record2 == null)) {
                        favorite = record2.favorite;
                    }
                    Intrinsics.checkNotNull(favorite);
                    view2.showFavorite(favorite);
                    return;
                }
                return;
        }
    }
}
