package app.series;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.databinding.i_2;

import app.model.SeriesRecord;

import com.on.player.ki.api.xApi.model.serie.SeriesInfo;

import f2.q_2;

import tasks.UiTaskRunnable;

public final class SeriesInfoCallback implements q9.c_2 {
    public final int kind;
    public final SeriesDetailsView owner;

    public SeriesInfoCallback(SeriesDetailsView seriesDetailsView, int i) {
        this.kind = i;
        this.owner = seriesDetailsView;
    }

    @Override
    public final void e(Object obj) {
        boolean hasText;
        switch (this.kind) {
            case 0:
                SeriesDetailsView seriesDetailsView = this.owner;
                fa.e_2 pair = (fa.e_2) obj;
                q_2.h(seriesDetailsView, "this$0");
                SeriesRecord record = (SeriesRecord) pair.n;
                seriesDetailsView.lastSeason = record.season;
                seriesDetailsView.lastEpisode = record.episode;
                seriesDetailsView.lastPosition = record.position;
                seriesDetailsView.lastDuration = record.duration;
                seriesDetailsView.selectedSeason = seriesDetailsView.lastSeason;
                SeriesInfo info = (SeriesInfo) pair.m;
                seriesDetailsView.seriesInfo = info;
                seriesDetailsView.record = record;
                seriesDetailsView.name.e(info.getInfo().getName());
                SeriesDetailsPresenter presenter = seriesDetailsView.getView();
                if (presenter != null) {
                    presenter.showCover(((SeriesInfo) pair.m).getInfo().getCover());
                }
                i_2<Float> ratingField = seriesDetailsView.rating;
                String rating5Based = ((SeriesInfo) pair.m).getInfo().getRating5Based();
                if (rating5Based == null) {
                    rating5Based = "0.0";
                }
                ratingField.e(Float.valueOf(Float.parseFloat(rating5Based)));
                int length = ((SeriesInfo) pair.m).getInfo().getDirector().length();
                boolean empty = false;
                if (length > 0) {
                    hasText = true;
                } else {
                    hasText = false;
                }
                if (hasText) {
                    seriesDetailsView.director.e(((SeriesInfo) pair.m).getInfo().getDirector());
                }
                String releaseData = ((SeriesInfo) pair.m).getInfo().getReleaseData();
                if (releaseData != null && releaseData.length() != 0) {
                    empty = false;
                } else {
                    empty = true;
                }
                if (!empty) {
                    seriesDetailsView.releaseDate.e(((SeriesInfo) pair.m).getInfo().getReleaseData());
                }
                String genre = ((SeriesInfo) pair.m).getInfo().getGenre();
                empty = genre == null || genre.length() == 0;
                if (!empty) {
                    seriesDetailsView.genre.e(((SeriesInfo) pair.m).getInfo().getGenre());
                }
                String plot = ((SeriesInfo) pair.m).getInfo().getPlot();
                hasText = plot != null && plot.length() > 0;
                if (hasText) {
                    seriesDetailsView.plot.e(((SeriesInfo) pair.m).getInfo().getPlot());
                }
                String cast = ((SeriesInfo) pair.m).getInfo().getCast();
                empty = cast == null || cast.length() == 0;
                if (!empty) {
                    seriesDetailsView.cast.j(((SeriesInfo) pair.m).getInfo().getCast());
                }
                Looper myLooper = Looper.myLooper();
                q_2.f(myLooper);
                new Handler(myLooper).post(new UiTaskRunnable(pair, seriesDetailsView));
                return;
            case 1:
                SeriesDetailsView seriesDetailsView1 = this.owner;
                Throwable error = (Throwable) obj;
                q_2.h(seriesDetailsView1, "this$0");
                SeriesDetailsPresenter presenter1 = seriesDetailsView1.getView();
                if (presenter1 != null) {
                    presenter1.hideLoading();
                }
                String message = error.getMessage();
                Log.e("SeriesStreamDetailsAc", q_2.o("onInitialize: => error getting series info => ", message));
                return;
            default:
                SeriesDetailsView seriesDetailsView2 = this.owner;
                Integer num = (Integer) obj;
                q_2.h(seriesDetailsView2, "this$0");
                SeriesDetailsPresenter presenter2 = seriesDetailsView2.getView();
                if (presenter2 != null) {
                    SeriesRecord record2 = seriesDetailsView2.record;
                    Boolean bool = null;
                    if (!(record2 == null)) {
                        bool = record2.favorite;
                    }
                    q_2.f(bool);
                    presenter2.showFavorite(bool);
                    return;
                }
                return;
        }
    }
}
