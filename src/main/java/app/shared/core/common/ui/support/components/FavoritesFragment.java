package app.shared.core.common.ui.support.components;

import com.normerio.radioespana.R;
import com.normerio.radioespana.models.Radio;

/* The stations the user marked with a long press; the list works as the station list does. */
public class FavoritesFragment extends RecentFragment {

    @Override
    protected void loadStations() {
        // Reads the kept list from preferences, with no server request.
        empty.setText(R.string.favorites_none);
        showStations(favorites());
    }

    @Override
    protected void toggleFavorite(Radio radio) {
        super.toggleFavorite(radio);
        // Reloads so an unmarked station leaves the list at once.
        loadStations();
    }
}
