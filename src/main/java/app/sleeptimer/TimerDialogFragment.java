/*
 * Builds the sleep-timer dialog in code, with no layout file. ViewModel takes the option list from
 * the LiveData behind CallbackAdapter, and the single-choice rows are checked from each option's
 * isSelected. A row tap rewrites isSelected on every option and sets the same list on the LiveData
 * again. Both buttons hand the click to SleepTimerClickListener with their kind.
 */
package app.sleeptimer;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import androidx.lifecycle.MutableLiveData;
import app.bridge.CallbackAdapter;
import app.bridge.TimerOption;
import com.valnemex.lullabies.R;
import java.util.List;
import k0.DialogFragment;

/** Sleep-timer choice: the nine options with the picked one marked; OK applies it (SleepTimerClickListener kind 0), Cancel closes. */
public class TimerDialogFragment extends DialogFragment {
    public ViewModel viewModel;

    public static final class ViewModel {
        public final MutableLiveData<List<TimerOption>> timerOptions;

        @SuppressWarnings("unchecked")
        public ViewModel(Resources resources) {
            timerOptions = (MutableLiveData<List<TimerOption>>) new CallbackAdapter(resources).target;
        }
    }

    @Override
    public View z(LayoutInflater inflater, ViewGroup container, Bundle state) {
        viewModel = new ViewModel(o());
        H0.setTitle(R.string.sleep_timer);
        List<TimerOption> options = viewModel.timerOptions.getValue();
        ListView list = new ListView(i());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        ArrayAdapter<String> titles = new ArrayAdapter<>(i(), android.R.layout.simple_list_item_single_choice);
        for (TimerOption option : options) titles.add(option.title);
        list.setAdapter(titles);
        // Each option's id is used as its row position here and compared with the tapped position
        // below, so ids must match the order the titles were added.
        for (TimerOption option : options) list.setItemChecked(option.id, option.isSelected);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Only the option whose id equals the tapped row stays selected: tapping row 2 clears
            // the old choice and selects option 2.
            for (TimerOption option : options) option.isSelected = option.id == position;
            viewModel.timerOptions.setValue(options);
        });
        LinearLayout root = new LinearLayout(i());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        LinearLayout buttons = new LinearLayout(i());
        root.addView(buttons);
        // Counts down, so Cancel (kind 1) is added first and OK (kind 0) second; the kind given to
        // SleepTimerClickListener must match the text set on the button.
        for (int kind = 1; kind >= 0; kind--) {
            Button button = new Button(i());
            button.setText(kind == 0 ? android.R.string.ok : android.R.string.cancel);
            button.setOnClickListener(new SleepTimerClickListener(this, kind));
            buttons.addView(button);
        }
        return root;
    }
}
