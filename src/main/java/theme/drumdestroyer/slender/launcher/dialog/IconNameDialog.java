/*
 * Dialog fragment that shows one icon and its name in an AlertDialog with a Close button. The
 * drawable id and name come from the two-argument constructor. onCreateDialog sets the text and
 * image, then picks a square size from MainActivity.activity's screen size and density and writes
 * it to the ImageView's layout params as both width and height.
 */
package theme.drumdestroyer.slender.launcher.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import theme.drumdestroyer.slender.launcher.MainActivity;
import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.util.ScreenInfo;

public final class IconNameDialog extends DialogFragment {
	
	 public ImageView iconView;

	 final String tag = "ChangelogDialog";
	 
	 /**
	  * Read when the fragment is constructed, so MainActivity.activity must already be set by
	  * then.
	  */
	 private Activity activity = MainActivity.activity;
	 
	 private TextView iconNameText;
	 
	 public int iconSize;
	
	 public int iconResId;
	 public String iconName;
	
    /**
     * Construct a new {@link IconNameDialog}.
     */
    public IconNameDialog() {
    }
    /**
     * Sets the two values onCreateDialog displays; the no-argument constructor leaves them at 0
     * and null.
     */
    public IconNameDialog(int iconResId,String iconName) {
    	this.iconResId = iconResId;
    	this.iconName = iconName;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder iconNameDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater iconNameInflater;
        View iconNameInflaterLayout;     
        
        iconNameInflater = getActivity().getLayoutInflater();
        iconNameInflaterLayout = iconNameInflater.inflate(R.layout.dialog_icon, null, false);
        iconNameDialogBuilder.setView(iconNameInflaterLayout).setNeutralButton("Close", new IconNameCloseListener(this));
       
	        if (iconNameInflaterLayout != null) {
	        	iconNameText = (TextView) iconNameInflaterLayout.findViewById(R.id.icon_name);
	        	iconView = (ImageView) iconNameInflaterLayout.findViewById(R.id.icon);
            }
	        // As in ChangelogDialog, the first match wins. For example, small + hdpi or mdpi gives
	        // 100, normal + hdpi or mdpi gives 150, normal + xhdpi gives 200, and xlarge + xhdpi
	        // or xxhdpi gives 450.
	        int isize = 0;
	        
	        
	        // Sizes here are larger than in ChangelogDialog but follow the same branching; large
	        // hdpi gets 250, large xhdpi and xxhdpi 400, and unmatched pairs fall to 300.
	        if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("small") && (ScreenInfo.getDensityName(activity).equalsIgnoreCase("hdpi") || ScreenInfo.getDensityName(activity).equalsIgnoreCase("mdpi")))
			{
				isize = 100;
			}
			else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("normal") && (ScreenInfo.getDensityName(activity).equalsIgnoreCase("hdpi") || ScreenInfo.getDensityName(activity).equalsIgnoreCase("mdpi")))
			{
				isize = 150;
			}
			else if ((ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("normal") && ScreenInfo.getDensityName(activity).equalsIgnoreCase("xhdpi")))
			{
				isize = 200;
			}
			else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("normal") && ScreenInfo.getDensityName(activity).equalsIgnoreCase("xxhdpi") )
			{
				isize = 300;
			}
			else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("large") && ScreenInfo.getDensityName(activity).equalsIgnoreCase("hdpi") )
			{
				isize = 250;
			}
			
			else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("large") && (ScreenInfo.getDensityName(activity).equalsIgnoreCase("xxhdpi") || ScreenInfo.getDensityName(activity).equalsIgnoreCase("xhdpi")))
			{
				isize = 400;
			}
			else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("xlarge") && ScreenInfo.getDensityName(activity).equalsIgnoreCase("hdpi") )
			{
				isize = 300;
			}
			else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("xlarge") && (ScreenInfo.getDensityName(activity).equalsIgnoreCase("xxhdpi") || ScreenInfo.getDensityName(activity).equalsIgnoreCase("xhdpi")))
			{
				isize = 450;
			}
			else
			{
				isize = 300;
			}
	        iconSize = isize;
	        
	        iconNameText.setText(iconName);
	        iconView.setImageResource(iconResId);
	        // Width and height are both set to iconSize and then reapplied with setLayoutParams,
	        // so the icon shows as a square of that many pixels.
	        final ViewGroup.LayoutParams params = iconView.getLayoutParams();
			
			
			params.height = iconSize;
			params.width = iconSize;
			
			iconView.setLayoutParams(params);

        return iconNameDialogBuilder.create();
    }
    
}
