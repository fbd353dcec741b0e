/*
 * Fetches the station list as JSON from AppConfig.baseUrl plus /api/stations on a worker thread
 * and shows it in a ListView, with the empty view's text reporting loading or failure. A tap hands
 * the station to RadioPlayerService and MainActivity's playback path. A long press toggles the
 * station in a favourites array that is kept as a JSON string in the default shared preferences.
 * Subclasses override loadStations to fill the same list from another source and toggleFavorite to
 * react after a change; the protected views, favorites and showStations are there for them.
 */
package app.shared.core.common.ui.support.components;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.normerio.radioespana.R;
import com.normerio.radioespana.activities.MainActivity;
import com.normerio.radioespana.models.Radio;
import com.normerio.radioespana.services.RadioPlayerService;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/* The stations that the app's server lists; a tap plays one. */
public class RecentFragment extends Fragment {
    protected ListView list;
    protected TextView empty;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stations, container, false);
        list = view.findViewById(R.id.station_list);
        empty = view.findViewById(R.id.station_empty);
        // The empty view shows while the list has no adapter or no rows, so its text doubles as
        // the loading and error message.
        list.setEmptyView(empty);
        // Items are the Radio objects held by the ArrayAdapter that showStations sets.
        list.setOnItemClickListener((parent, item, position, id) -> play((Radio) parent.getItemAtPosition(position)));
        list.setOnItemLongClickListener((parent, item, position, id) -> {
            toggleFavorite((Radio) parent.getItemAtPosition(position));
            // Returning true consumes the long press, so the list does not also fire the click and
            // start playback.
            return true;
        });
        // This is a virtual call, so a subclass's own loadStations runs here.
        loadStations();
        return view;
    }

    protected void loadStations() {
        empty.setText(R.string.stations_loading);
        // Views may only be touched on the main thread, so results from the worker thread are
        // posted back through this Handler.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<Radio> stations = fetchStations();
                main.post(() -> showStations(stations));
            } catch (Exception e) {
                main.post(() -> empty.setText(R.string.stations_unreachable));
            }
        }).start();
    }

    private static List<Radio> fetchStations() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.baseUrl + "/api/stations").openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read blocks until at least one byte is available, so it returns 0 only for an empty
            // buffer; -1 at the end of the stream stops the loop.
            for (int n; (n = in.read(buffer)) > 0; )
                body.write(buffer, 0, n);
            // The whole body is decoded as UTF-8 and must be a top-level JSON array.
            JSONArray json = new JSONArray(new String(body.toByteArray(), StandardCharsets.UTF_8));
            return stations(json);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Also parses the stored favourites. radio_name and radio_url are required: one missing key
     * throws JSONException and fails the whole list. optString turns a missing radio_image into an
     * empty string.
     */
    private static List<Radio> stations(JSONArray json) throws JSONException {
        List<Radio> stations = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            JSONObject station = json.getJSONObject(i);
            Radio radio = new Radio();
            radio.radio_name = station.getString("radio_name");
            radio.radio_image = station.optString("radio_image");
            radio.radio_url = station.getString("radio_url");
            stations.add(radio);
        }
        return stations;
    }

    /* The stations the user marked, kept in the app's preferences in the server's JSON form. */
    protected List<Radio> favorites() {
        try {
            // The "[]" default makes a first run an empty list.
            return stations(new JSONArray(prefs().getString("favorites", "[]")));
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    /* Marks the station, or unmarks it when it is marked already. */
    protected void toggleFavorite(Radio radio) {
        // Rebuilds the array without every entry whose radio_url equals the station's, so the URL
        // is the identity. For example, with A and B kept, pressing B keeps A and reports removed;
        // pressing C keeps A, B and C and reports added.
        JSONArray kept = new JSONArray();
        boolean marked = false;
        for (Radio favorite : favorites()) {
            if (favorite.radio_url.equals(radio.radio_url))
                marked = true;
            else
                kept.put(toJson(favorite));
        }
        if (!marked)
            kept.put(toJson(radio));
        // apply updates the in-memory preferences at once, so a favorites call that follows, such
        // as FavoritesFragment's reload, already sees the change.
        prefs().edit().putString("favorites", kept.toString()).apply();
        Toast.makeText(getContext(), marked ? R.string.favorite_removed : R.string.favorite_added, Toast.LENGTH_SHORT).show();
    }

    private static JSONObject toJson(Radio radio) {
        try {
            // org.json drops a key whose value is null, so a station without an image is stored
            // without radio_image and reads back with an empty one.
            return new JSONObject().put("radio_name", radio.radio_name).put("radio_image", radio.radio_image).put("radio_url", radio.radio_url);
        } catch (JSONException e) {
            // The keys are constants and the values strings, so the checked exception is wrapped
            // unchecked.
            throw new IllegalArgumentException(e);
        }
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(requireContext().getApplicationContext());
    }

    protected void showStations(List<Radio> stations) {
        // The fetch can finish after the fragment has left its activity; with no context there is
        // nothing to show the list in.
        if (getContext() == null)
            return;
        list.setAdapter(new ArrayAdapter<Radio>(getContext(), R.layout.item_station, stations) {
            @NonNull
            @Override
            public View getView(int position, View view, @NonNull ViewGroup parent) {
                // A recycled row is reused; a new one is inflated only when the list has none to
                // offer.
                if (view == null)
                    view = getLayoutInflater().inflate(R.layout.item_station, parent, false);
                Radio radio = getItem(position);
                ((TextView) view.findViewById(R.id.station_name)).setText(radio.radio_name);
                // The logo comes from baseUrl/upload/ plus the stored image name, with the
                // launcher icon shown while it loads.
                Picasso.get().load(AppConfig.baseUrl + "/upload/" + radio.radio_image).placeholder(R.mipmap.ic_launcher)
                        .into((ImageView) view.findViewById(R.id.station_logo));
                return view;
            }
        });
    }

    /* Makes the station current, shows it in the main bar and plays it through the bar's play path. */
    private void play(Radio radio) {
        // Order matters: the station is made current first, so the main bar is set up with it
        // before togglePlayback(true) starts playing.
        MainActivity activity = (MainActivity) requireActivity();
        RadioPlayerService.start(activity, radio, 1);
        activity.initMainBar();
        activity.togglePlayback(true);
    }
}
