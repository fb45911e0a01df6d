/*
 * Dialog fragment that hosts a MuzeiPicker with set and cancel buttons, styled from an optional
 * theme. newInstance stores a reference key and a theme resource id in the arguments bundle.
 * onCreate reads them back and resolves colors and backgrounds, falling back to built-in dark
 * resources. onCreateView inflates the layout, applies those values and wires the buttons to
 * CancelClickListener and SetClickListener. Those listeners read the picker, referenceKey and
 * listeners fields directly, so onCreateView must have run before a set click.
 */
package theme.drumdestroyer.slender.launcher.muzei;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.Vector;

public final class MuzeiPickerDialog extends DialogFragment
{

    /**
     * Values go through the arguments bundle so they survive the system recreating the fragment;
     * onCreate reads them back.
     */
    public static MuzeiPickerDialog newInstance(int referenceKey, int themeResId)
    {
        MuzeiPickerDialog dialog = new MuzeiPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("MuzeiPickerDialog_ReferenceKey", referenceKey);
        bundle.putInt("MuzeiPickerDialog_ThemeResIdKey", themeResId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Keys absent from the arguments leave both defaults at -1. A -1 theme id skips the
        // styled-attribute lookup below.
        if(arguments != null && arguments.containsKey("MuzeiPickerDialog_ReferenceKey"))
            referenceKey = arguments.getInt("MuzeiPickerDialog_ReferenceKey");
        if(arguments != null && arguments.containsKey("MuzeiPickerDialog_ThemeResIdKey"))
            themeResId = arguments.getInt("MuzeiPickerDialog_ThemeResIdKey");
        // Untitled dialog style; the panel theme only applies to the frameless styles
        mStyle = STYLE_NO_TITLE;
        // STYLE_NO_TITLE is neither frameless style, so mTheme is not changed here.
        if(mStyle == STYLE_NO_FRAME || mStyle == STYLE_NO_INPUT)
            mTheme = android.R.style.Theme_Panel;
        // These defaults apply when no theme is given, and they are the fallbacks for theme
        // attributes that are not set.
        textColors = getResources().getColorStateList(theme.drumdestroyer.slender.launcher.R.color.muzei_dialog_text_color_holo_dark);
        buttonBackgroundRes = theme.drumdestroyer.slender.launcher.R.drawable.muzei_button_background_dark;
        dividerColor = getResources().getColor(theme.drumdestroyer.slender.launcher.R.color.theme);
        dialogBackgroundRes = theme.drumdestroyer.slender.launcher.R.drawable.app_dialog_full_holo_dark;
        if(themeResId != -1)
        {
            // Each resource id and color falls back to the default set above. The text color is
            // read without a default, so a theme lacking bpTextColor leaves textColors null.
            TypedArray typedArray = getActivity().getApplicationContext().obtainStyledAttributes(themeResId, theme.drumdestroyer.slender.launcher.R.styleable.BetterPickersDialogFragment);
            textColors = typedArray.getColorStateList(theme.drumdestroyer.slender.launcher.R.styleable.BetterPickersDialogFragment_bpTextColor);
            buttonBackgroundRes = typedArray.getResourceId(theme.drumdestroyer.slender.launcher.R.styleable.BetterPickersDialogFragment_bpButtonBackground, buttonBackgroundRes);
            dividerColor = typedArray.getColor(theme.drumdestroyer.slender.launcher.R.styleable.BetterPickersDialogFragment_bpDividerColor, dividerColor);
            dialogBackgroundRes = typedArray.getResourceId(theme.drumdestroyer.slender.launcher.R.styleable.BetterPickersDialogFragment_bpDialogBackground, dialogBackgroundRes);
            // recycle hands the TypedArray back to the framework, so it must come after the last
            // read.
            typedArray.recycle();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View dialogView = inflater.inflate(theme.drumdestroyer.slender.launcher.R.layout.muzei_picker_dialog, null);
        setButton = (Button)dialogView.findViewById(theme.drumdestroyer.slender.launcher.R.id.set_button);
        cancelButton = (Button)dialogView.findViewById(theme.drumdestroyer.slender.launcher.R.id.cancel_button);
        cancelButton.setOnClickListener(new theme.drumdestroyer.slender.launcher.muzei.CancelClickListener(this));
        picker = (MuzeiPicker)dialogView.findViewById(theme.drumdestroyer.slender.launcher.R.id.hms_picker);
        picker.setSetButton(setButton);
        setButton.setOnClickListener(new theme.drumdestroyer.slender.launcher.muzei.SetClickListener(this));
        divider1 = dialogView.findViewById(theme.drumdestroyer.slender.launcher.R.id.divider_1);
        divider2 = dialogView.findViewById(theme.drumdestroyer.slender.launcher.R.id.divider_2);
        divider1.setBackgroundColor(dividerColor);
        divider2.setBackgroundColor(dividerColor);
        setButton.setTextColor(textColors);
        setButton.setBackgroundResource(buttonBackgroundRes);
        cancelButton.setTextColor(textColors);
        cancelButton.setBackgroundResource(buttonBackgroundRes);
        // The same theme id, which may be -1, is passed on to the picker.
        picker.setTheme(themeResId);
        // This relies on the fragment being shown as a dialog; getDialog returns null otherwise.
        getDialog().getWindow().setBackgroundDrawableResource(dialogBackgroundRes);
        return dialogView;
    }

    /**
     * Replaces the default empty vector with the caller's own instance, so later changes by the
     * caller are seen. SetClickListener calls every entry when the set button is pressed.
     */
    public final void setListeners(Vector listeners)
    {
        this.listeners = listeners;
    }

    private ColorStateList textColors;
    private int buttonBackgroundRes;
    private int dividerColor;
    private int dialogBackgroundRes;
    
    /**
     * Assigned in onCreateView; SetClickListener reads the hours, minutes and seconds from it.
     */
    MuzeiPicker picker;
    
    private Button setButton;
    private Button cancelButton;
    private View divider1;
    private View divider2;
    /**
     * Stays -1 unless newInstance supplied it through the arguments.
     */
    int referenceKey = -1;
    Vector listeners = new Vector();
    private int themeResId = -1;

}
