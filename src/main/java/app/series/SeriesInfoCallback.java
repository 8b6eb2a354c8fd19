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

    public SeriesInfoCallback(SeriesDetailsViewModel seriesDetailsView, int i) {
        this.kind = i;
        this.owner = seriesDetailsView;
    }

    @Override
    public final void accept(Object obj) {
        boolean hasText;
        switch (this.kind) {
            case 0:
                SeriesDetailsViewModel seriesDetailsView = this.owner;
                Pair<?, ?> pair = (Pair<?, ?>) obj;
                Intrinsics.checkNotNullParameter(seriesDetailsView, "this$0");
                WatchHistory record = (WatchHistory) pair.getSecond();
                seriesDetailsView.season = record.season;
                seriesDetailsView.episode = record.episode;
                seriesDetailsView.position = record.lastPosition;
                seriesDetailsView.lastDuration = record.duration;
                seriesDetailsView.selectedSeason = seriesDetailsView.season;
                SeriesInfo info = (SeriesInfo) pair.getFirst();
                seriesDetailsView.seriesInfo = info;
                seriesDetailsView.history = record;
                seriesDetailsView.name.set(info.getInfo().getName());
                SeriesDetailsPresenter presenter = seriesDetailsView.getView();
                if (presenter != null) {
                    presenter.showCover(((SeriesInfo) pair.getFirst()).getInfo().getCover());
                }
                ObservableField<Float> ratingField = seriesDetailsView.rating;
                String rating5Based = ((SeriesInfo) pair.getFirst()).getInfo().getRating5Based();
                if (rating5Based == null) {
                    rating5Based = "0.0";
                }
                ratingField.set(Float.valueOf(Float.parseFloat(rating5Based)));
                int length = ((SeriesInfo) pair.getFirst()).getInfo().getDirector().length();
                boolean empty = false;
                if (length > 0) {
                    hasText = true;
                } else {
                    hasText = false;
                }
                if (hasText) {
                    seriesDetailsView.director.set(((SeriesInfo) pair.getFirst()).getInfo().getDirector());
                }
                String releaseData = ((SeriesInfo) pair.getFirst()).getInfo().getReleaseData();
                if (releaseData != null && releaseData.length() != 0) {
                    empty = false;
                } else {
                    empty = true;
                }
                if (!empty) {
                    seriesDetailsView.releaseDate.set(((SeriesInfo) pair.getFirst()).getInfo().getReleaseData());
                }
                String genre = ((SeriesInfo) pair.getFirst()).getInfo().getGenre();
                empty = genre == null || genre.length() == 0;
                if (!empty) {
                    seriesDetailsView.genre.set(((SeriesInfo) pair.getFirst()).getInfo().getGenre());
                }
                String plot = ((SeriesInfo) pair.getFirst()).getInfo().getPlot();
                hasText = plot != null && plot.length() > 0;
                if (hasText) {
                    seriesDetailsView.plot.set(((SeriesInfo) pair.getFirst()).getInfo().getPlot());
                }
                String cast = ((SeriesInfo) pair.getFirst()).getInfo().getCast();
                empty = cast == null || cast.length() == 0;
                if (!empty) {
                    seriesDetailsView.cast.setValue(((SeriesInfo) pair.getFirst()).getInfo().getCast());
                }
                Looper myLooper = Looper.myLooper();
                Intrinsics.checkNotNull(myLooper);
                new Handler(myLooper).post(new UiTaskRunnable(pair, seriesDetailsView));
                return;
            case 1:
                SeriesDetailsViewModel seriesDetailsView1 = this.owner;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(seriesDetailsView1, "this$0");
                SeriesDetailsPresenter presenter1 = seriesDetailsView1.getView();
                if (presenter1 != null) {
                    presenter1.hideLoading();
                }
                String message = error.getMessage();
                Log.e("SeriesStreamDetailsAc", Intrinsics.stringPlus("onInitialize: => error getting series info => ", message));
                return;
            default:
                SeriesDetailsViewModel seriesDetailsView2 = this.owner;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(seriesDetailsView2, "this$0");
                SeriesDetailsPresenter presenter2 = seriesDetailsView2.getView();
                if (presenter2 != null) {
                    WatchHistory record2 = seriesDetailsView2.history;
                    Boolean bool = null;
                    if (!(record2 == null)) {
                        bool = record2.favorite;
                    }
                    Intrinsics.checkNotNull(bool);
                    presenter2.showFavorite(bool);
                    return;
                }
                return;
        }
    }
}
