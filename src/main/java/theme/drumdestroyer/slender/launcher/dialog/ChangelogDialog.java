/*
 * Dialog fragment that shows the app's version name in an AlertDialog with a Close button, with an
 * icon grid. When the integer resource changelogicons is 0, it picks an icon size from the
 * screen-size and density buckets, sets the grid's column count and starts an IconGridLoader on
 * it; otherwise it hides the grid. The size lookups read MainActivity.activity as captured when
 * the fragment is constructed, so that static must already be set.
 */
package theme.drumdestroyer.slender.launcher.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import theme.drumdestroyer.slender.launcher.MainActivity;
import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.dialog.loader.IconGridLoader;
import theme.drumdestroyer.slender.launcher.util.AppVersion;
import theme.drumdestroyer.slender.launcher.util.ScreenInfo;

public final class ChangelogDialog extends DialogFragment {
	
	 private GridView iconGrid;
	 
	 final String tag = "ChangelogDialog";
	 
	 /**
	  * Taken from the static MainActivity.activity at construction, not from getActivity(); used
	  * only for the screen-size and density lookups.
	  */
	 private Activity activity = MainActivity.activity;
	 
	 private TextView changelogText;
	 
	 /**
	  * Set only on the icon-grid path; it stays 0 when the grid is hidden.
	  */
	 public int iconSize;
	
	 /**
	  * A new loader is created and executed each time onCreateDialog builds the grid.
	  */
	 public IconGridLoader iconLoader;
	
    /**
     * Construct a new {@link ChangelogDialog}.
     */
    public ChangelogDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder setupDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater changeLogInflater;
        View changeLogLayout;     
        
        changeLogInflater = getActivity().getLayoutInflater();
        changeLogLayout = changeLogInflater.inflate(R.layout.dialog_changelog, null, false);
        setupDialogBuilder.setView(changeLogLayout).setNeutralButton("Close", new ChangelogCloseListener(this));
       
        // 0 shows the icon grid; any other value hides it.
        int isItem = getResources().getInteger(R.integer.changelogicons);
        
        if (isItem == 0) {
	        if (changeLogLayout != null) {
	        	changelogText = (TextView) changeLogLayout.findViewById(R.id.changelog);
	        	iconGrid = (GridView) changeLogLayout.findViewById(R.id.icon_grid);
	        }
	        int isize = 0;
	        
	        
	        // The first matching screen/density pair wins. For example, normal + xhdpi gives 96
	        // and normal + xxhdpi gives 144. Large hdpi matches the earlier branch for 72, so the
	        // next branch applies to large xxhdpi. Unlisted pairs such as xlarge mdpi fall to 96.
	        if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("small") && (ScreenInfo.getDensityName(activity).equalsIgnoreCase("hdpi") || ScreenInfo.getDensityName(activity).equalsIgnoreCase("mdpi")))
			{
				isize = 48;
			}
			else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("normal") && (ScreenInfo.getDensityName(activity).equalsIgnoreCase("hdpi") || ScreenInfo.getDensityName(activity).equalsIgnoreCase("mdpi")))
			{
				isize = 72;
			}
			else if ((ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("normal") && ScreenInfo.getDensityName(activity).equalsIgnoreCase("xhdpi")))
			{
				isize = 96;
			}
			else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("normal") && ScreenInfo.getDensityName(activity).equalsIgnoreCase("xxhdpi") )
			{
				isize = 144;
			}
			else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("large") && ScreenInfo.getDensityName(activity).equalsIgnoreCase("hdpi") )
			{
				isize = 72;
			}
			
			else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("large") && (ScreenInfo.getDensityName(activity).equalsIgnoreCase("xxhdpi") || ScreenInfo.getDensityName(activity).equalsIgnoreCase("hdpi")))
			{
				isize = 96;
			}
			else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("xlarge") && ScreenInfo.getDensityName(activity).equalsIgnoreCase("hdpi") )
			{
				isize = 96;
			}
			else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("xlarge") && (ScreenInfo.getDensityName(activity).equalsIgnoreCase("xxhdpi") || ScreenInfo.getDensityName(activity).equalsIgnoreCase("xhdpi")))
			{
				isize = 144;
			}
			else
			{
				isize = 96;
			}
	        iconSize = isize;
	        
			changelogText.setText(AppVersion.getVersionName(getActivity()));
			// The column count comes from the column_count_icon resource, not from iconSize.
			iconGrid.setNumColumns(getResources().getInteger(R.integer.column_count_icon));
			// The loader gets the grid at construction and the context before execute; a rebuilt
			// dialog, for example after rotation, starts another loader.
			iconLoader = new IconGridLoader(iconGrid);
			
			iconLoader.setContext(getActivity());
			iconLoader.execute();
        } else {
        	// Views are found the same way as above, then the grid is set GONE so only the version
        	// text shows.
        	if (changeLogLayout != null) {
	        	changelogText = (TextView) changeLogLayout.findViewById(R.id.changelog);
	        	iconGrid = (GridView) changeLogLayout.findViewById(R.id.icon_grid);
	        }	        
	        iconGrid.setVisibility(View.GONE);	      
			changelogText.setText(AppVersion.getVersionName(getActivity()));
        	
        }
       
        return setupDialogBuilder.create();
    }
    
}
