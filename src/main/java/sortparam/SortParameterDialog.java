/*
 * Dialog for choosing a sort order for movies, series or live streams. newInstance stores three
 * flags in the arguments. onViewCreated gets SortViewModel from the fragment's store, checks the
 * button for the saved sort of the first flagged category (movies, then series, then lives), and
 * attaches a SortCheckedListener to each button with a code naming the category and position. The
 * apply button gets a SortApplyClickListener, and on TV devices also a focus listener.
 */
package sortparam;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.on.player.OneApp;
import com.on.player.R;
import com.on.player.utils.Sort;

import e8.SortViewModel;

import factory.ViewModelFactory;

import app.databinding.DialogSortParameterBinding;

import device.DeviceUtils;

import v7.BaseDialogFragment;

import y8.SortApplyClickListener;

import z7.DialogFocusListener;

public final class SortParameterDialog extends BaseDialogFragment<DialogSortParameterBinding, SortViewModel> {

    public static final int defaultPosition = 0;
    public SortCallback sortCallback;



    @Override
    public int getLayoutId() {
        return R.layout.dialog_sort_parameter;
    }

    @Override
    public int getBindingVariable() {
        // Binding variable id under which the view model is handed to the layout binding.
        return 1;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {

        // The factory is built from the app instance and its repository.
        final ViewModelFactory factory = ViewModelFactory.Companion.getInstance(OneApp.Companion.getInstance(), OneApp.Companion.getRepository());

        // Reuse the view model kept in the store, or create it through the factory
        setViewModel(new ViewModelProvider(getViewModelStore(), factory).get(SortViewModel.class));


        final Bundle arguments = getArguments();
        final Boolean isMovies;
        // Without arguments all three flags stay null, no branch below runs, and only the apply
        // button gets its listeners.
        if (arguments == null) isMovies = null;
        else isMovies = arguments.getBoolean("com.on.player.Is_Movies_Sort_Parameter", false);

        final Boolean isLives;
        if (arguments == null) isLives = null;
        else isLives = arguments.getBoolean("com.on.player.Is_Lives_Sort_Parameter", false);


        final Boolean isSeries;
        if (arguments == null) isSeries = null;
        else isSeries = arguments.getBoolean("com.on.player.Is_Series_Sort_Parameter", false);

        // 1-based position of the stored sort; anything else checks the first option
        int selectorPosition = -1;
        // Flags are tested in the order movies, series, lives, so if several are true only the
        // first gets its buttons set up. Example: a moviesSort with ordinal 2 gives position 3 and
        // checks the third button; a null sort leaves -1 and the default checks the first.
        if (Boolean.TRUE.equals(isMovies)) {

            final Sort sort = viewModel != null ? viewModel.moviesSort : null;
            if (sort != null) selectorPosition = sort.ordinal() + 1;
            switch (selectorPosition) {

                case 1:
                    getViewDataBinding().firstSortButton.setChecked(true);
                    break;

                case 2:
                    getViewDataBinding().secondSortButton.setChecked(true);
                    break;

                case 3:
                    getViewDataBinding().thirdSortButton.setChecked(true);
                    break;

                case 4:
                    getViewDataBinding().fourthSortButton.setChecked(true);
                    break;

                case 5:
                    getViewDataBinding().fifthSortButton.setChecked(true);
                    break;

                default: getViewDataBinding().firstSortButton.setChecked(true);
            }

            // Codes 0 and 5 to 8 mark the movies buttons, 9 to 13 the series buttons and 1 to 4
            // the lives buttons, so each code is unique across the three categories.
            getViewDataBinding().firstSortButton.setOnCheckedChangeListener(new SortCheckedListener(this, 0));
            getViewDataBinding().secondSortButton.setOnCheckedChangeListener(new SortCheckedListener(this, 5));
            getViewDataBinding().thirdSortButton.setOnCheckedChangeListener(new SortCheckedListener(this, 6));
            getViewDataBinding().fourthSortButton.setOnCheckedChangeListener(new SortCheckedListener(this, 7));
            getViewDataBinding().fifthSortButton.setOnCheckedChangeListener(new SortCheckedListener(this, 8));
        }
        else if (Boolean.TRUE.equals(isSeries)) {

            final Sort sort = viewModel != null ? viewModel.seriesSort : null;
            if (sort != null) selectorPosition = sort.ordinal() + 1;
            switch (selectorPosition) {

                case 1:
                    getViewDataBinding().firstSortButton.setChecked(true);
                    break;

                case 2:
                    getViewDataBinding().secondSortButton.setChecked(true);
                    break;

                case 3:
                    getViewDataBinding().thirdSortButton.setChecked(true);
                    break;

                case 4:
                    getViewDataBinding().fourthSortButton.setChecked(true);
                    break;

                case 5:
                    getViewDataBinding().fifthSortButton.setChecked(true);
                    break;

                default: getViewDataBinding().firstSortButton.setChecked(true);
            }

            getViewDataBinding().firstSortButton.setOnCheckedChangeListener(new SortCheckedListener(this, 9));
            getViewDataBinding().secondSortButton.setOnCheckedChangeListener(new SortCheckedListener(this, 10));
            getViewDataBinding().thirdSortButton.setOnCheckedChangeListener(new SortCheckedListener(this, 11));
            getViewDataBinding().fourthSortButton.setOnCheckedChangeListener(new SortCheckedListener(this, 12));
            getViewDataBinding().fifthSortButton.setOnCheckedChangeListener(new SortCheckedListener(this, 13));
        }
        else if (Boolean.TRUE.equals(isLives)) {

            // Lives offer four buttons, so the fifth is hidden, and an ordinal of 4 or more falls
            // to the default and checks the first button.
            getViewDataBinding().fifthSortButton.setVisibility(View.GONE);

            final Sort sort = viewModel != null ? viewModel.livesSort : null;
            if (sort != null) selectorPosition = sort.ordinal() + 1;
            switch (selectorPosition) {

                case 1:
                    getViewDataBinding().firstSortButton.setChecked(true);
                    break;

                case 2:
                    getViewDataBinding().secondSortButton.setChecked(true);
                    break;

                case 3:
                    getViewDataBinding().thirdSortButton.setChecked(true);
                    break;

                case 4:
                    getViewDataBinding().fourthSortButton.setChecked(true);
                    break;

                default: getViewDataBinding().firstSortButton.setChecked(true);
            }

            getViewDataBinding().firstSortButton.setOnCheckedChangeListener(new SortCheckedListener(this, 1));
            getViewDataBinding().secondSortButton.setOnCheckedChangeListener(new SortCheckedListener(this, 2));
            getViewDataBinding().thirdSortButton.setOnCheckedChangeListener(new SortCheckedListener(this, 3));
            getViewDataBinding().fourthSortButton.setOnCheckedChangeListener(new SortCheckedListener(this, 4));
        }

        // The listener receives the movies and series flags but not the lives flag.
        getViewDataBinding().applyButton.setOnClickListener(new SortApplyClickListener(isMovies, this, isSeries));
        // The focus listener is added only when DeviceUtils reports a TV device.
        if (DeviceUtils.isTv(requireContext()))
            getViewDataBinding().applyButton.setOnFocusChangeListener(new DialogFocusListener(this));
    }

    /**
     * Stores the three flags under the keys that onViewCreated reads back; if more than one is
     * true, only the first in the order movies, series, lives is used.
     */
    public static SortParameterDialog newInstance(final boolean isMovies, final boolean isLives, final boolean isSeries){


        final Bundle bundle = new Bundle();
        bundle.putBoolean("com.on.player.Is_Movies_Sort_Parameter", isMovies);
        bundle.putBoolean("com.on.player.Is_Lives_Sort_Parameter", isLives);
        bundle.putBoolean("com.on.player.Is_Series_Sort_Parameter", isSeries);

        final SortParameterDialog sortParameterDialog = new SortParameterDialog();
        sortParameterDialog.setArguments(bundle);
        return sortParameterDialog;
    }
}
