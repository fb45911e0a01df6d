/*
 * Builds the settings screen: onCreateView inflates the layout, and onActivityCreated, which needs
 * that view, fills two lists and two size labels and wires their click handlers. The cache and
 * temp buttons pass their labels to listeners that clear data and rewrite the labels through
 * formatSize. Row clicks in the two lists go to listeners that call back into showThemeRadioDialog
 * or open a dialog themselves. onResume reports the screen under its tag on each resume.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import theme.drumdestroyer.slender.launcher.ThemeApp;
import theme.drumdestroyer.slender.launcher.dialog.radio.ThemeRadioDialog;
import theme.drumdestroyer.slender.launcher.fragment.adapter.SettingsListAdapter;

public final class SettingsFragment extends Fragment {
    final String tag = "SettingsFrag";
    
    public SettingsFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(theme.drumdestroyer.slender.launcher.R.layout.fragment_settings_list, container, false /* attachToRoot */);
        return view;
    }

    /**
     * Formats a byte count with base-1000 units and one decimal: 999 gives "999 B", 1500 gives
     * "1.5 kB", 2500000 gives "2.5 MB". Zero and negative values take the plain-bytes branch.
     */
    public static String formatSize(long l) {
        String s;
        if (l < 1000L) {
            s = l + " B";
        } else {
            // The exponent is the floor of log base 1000 of the size and picks both the prefix
            // letter and the divisor; for 1500 it is 1, since log1000(1500) is about 1.06.
            int i = (int) (Math.log(l) / Math.log(1000D));
            // Index i - 1 is in range because this branch only runs for sizes of at least 1000, so
            // i is at least 1, and no long reaches past the sixth prefix.
            String s1 = "" + "kMGTPE".charAt(i - 1);
            // String.format uses the default locale, so the decimal separator can vary by device.
            s = String.format("%.1f %sB", new Object[] {
                    Double.valueOf((double) l / Math.pow(1000D, i)), s1
            });
        }
        return s;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ListView listView1 = (ListView) getView().findViewById(theme.drumdestroyer.slender.launcher.R.id.listview_theme_app);
        ListView listView2 = (ListView) getView().findViewById(theme.drumdestroyer.slender.launcher.R.id.listview_theme);
        TextView textView = (TextView) getView().findViewById(theme.drumdestroyer.slender.launcher.R.id.cachetext);
        TextView updatedCacheTextView = (TextView) getView().findViewById(theme.drumdestroyer.slender.launcher.R.id.cachetextupdated);
        Button cachebutton = (Button) getView().findViewById(theme.drumdestroyer.slender.launcher.R.id.cachebutton);
        TextView textView2 = (TextView) getView().findViewById(theme.drumdestroyer.slender.launcher.R.id.appdirectorytext);
        TextView updatedDirectoryTextView = (TextView) getView().findViewById(theme.drumdestroyer.slender.launcher.R.id.appdirectorytextupdated);
        Button appdirectorybutton = (Button) getView().findViewById(theme.drumdestroyer.slender.launcher.R.id.appdirectorybutton);
        // Both labels are set once here; only a clear button changes what is shown, by hiding them
        // and showing the second label.
        long cache = ThemeApp.getCacheSize();
        textView.setText("Current Cache Size " + formatSize(cache));

        long directoryCache = ThemeApp.getWallpaperAndRequestSize();
        textView2.setText("Current Temp Size " + formatSize(directoryCache));

        cachebutton.setOnClickListener(new CacheClearListener(this, textView, updatedCacheTextView));

        appdirectorybutton.setOnClickListener(new TempClearListener(this, textView2, updatedDirectoryTextView));

        List<String> list = new ArrayList<String>();
        String[] options = getResources().getStringArray(theme.drumdestroyer.slender.launcher.R.array.settings_theme_app);
        Collections.addAll(list, options);

        List<String> list1 = new ArrayList<String>();
        String[] options_theme = getResources().getStringArray(theme.drumdestroyer.slender.launcher.R.array.settings_theme);
        Collections.addAll(list1, options_theme);

        List<String> list2 = new ArrayList<String>();
        String[] options2 = getResources().getStringArray(theme.drumdestroyer.slender.launcher.R.array.settings_details_theme_app);
        Collections.addAll(list2, options2);

        List<String> list3 = new ArrayList<String>();
        String[] options_theme1 = getResources().getStringArray(theme.drumdestroyer.slender.launcher.R.array.settings_details_theme);
        Collections.addAll(list3, options_theme1);

        SettingsListAdapter adapter = new SettingsListAdapter(
                getActivity(), options, options2);

        SettingsListAdapter adapter1 = new SettingsListAdapter(
                getActivity(), options_theme, options_theme1);

        listView1.setAdapter(adapter);
        listView2.setAdapter(adapter1);
        // Rows of the first list reach showThemeRadioDialog through ThemeAppClickListener; rows of
        // the second are handled by ThemeClickListener.
        listView1.setOnItemClickListener(new ThemeAppClickListener(this));
        listView2.setOnItemClickListener(new ThemeClickListener(this));
    }

    public final void showThemeRadioDialog() {
        android.app.FragmentManager fragmentManager;
        ThemeRadioDialog themeradiodialog;
        Bundle bundle;
        fragmentManager = getFragmentManager();
        themeradiodialog = new ThemeRadioDialog();
        bundle = new Bundle();
        // The dialog receives the position saved in the private "app_theme" preferences as its
        // "position" argument, with 0 when nothing is saved.
        bundle.putInt("position", getActivity().getSharedPreferences("app_theme", Context.MODE_PRIVATE).getInt("position", 0));
        themeradiodialog.setArguments(bundle);
        themeradiodialog.show(fragmentManager, "app_theme_radio");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sends the fragment's tag under the "&cd" key to the tracker on every resume, not only on
        // first creation.
        ThemeApp.getTracker().a(com.google.a.a.a.aq.b().a("&cd", tag).a());
    }
    
}
