package app.shared.core.common.ui.support.components;

import androidx.fragment.app.Fragment;

public class TimerFragment extends Fragment {
}
