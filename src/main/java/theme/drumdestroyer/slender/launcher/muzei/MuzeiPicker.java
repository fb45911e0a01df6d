/*
 * A keypad view that builds an interval from up to five digits typed right to left. It shows a
 * display line above buttons laid out three per row, and each click shifts the digit array and
 * refreshes the display. The getters read hours, minutes and seconds from fixed array slots, and
 * updateDisplay also enables or disables the Set button passed to setSetButton. The digits and
 * their count are saved and restored with the view state.
 */
package theme.drumdestroyer.slender.launcher.muzei;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import theme.drumdestroyer.slender.launcher.R;

/**
 * Keypad for an hours/minutes/seconds interval. Digits enter from the right into "h mm ss" (at
 * most five); Del takes the last one back. Set is enabled only for a valid interval: longer than
 * zero, minutes and seconds under 60.
 */
public class MuzeiPicker extends LinearLayout implements View.OnClickListener {

    /**
     * Del must stay last, because onClick and setTheme find it as keys[KEYS.length - 1]; the text
     * of every other key is parsed as its digit.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "Del"};

    /** Entered digits, the newest at index 0. */
    private int[] input = new int[5];
    /**
     * How many digits have been entered, from 0 to 5; typing is ignored at 5 and Del is ignored at
     * 0.
     */
    private int inputSize;

    private final TextView display;
    private final Button[] keys = new Button[KEYS.length];
    private Button setButton;

    public MuzeiPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        display = new TextView(context);
        display.setGravity(Gravity.CENTER);
        display.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        addView(display);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts at every third key, so the eleven keys fill rows of 3, 3, 3 and 2,
            // and 0 and Del share the last row.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            keys[i] = new Button(context);
            keys[i].setText(KEYS[i]);
            keys[i].setOnClickListener(this);
            row.addView(keys[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        updateDisplay();
    }

    @Override
    public void onClick(View view) {
        if (view == keys[KEYS.length - 1]) {
            if (inputSize > 0) {
                // Del shifts every digit one slot toward index 0, dropping the newest digit and
                // zeroing the top slot; for example [0,3,2,1,0] becomes [3,2,1,0,0], shown as 0h
                // 01m 23s.
                System.arraycopy(input, 1, input, 0, input.length - 1);
                input[input.length - 1] = 0;
                inputSize--;
            }
        } else if (inputSize < input.length) {
            // A digit shifts the others up one slot and takes index 0; typing 1, 2, 3, 0 gives
            // [0,3,2,1,0], which reads as 0 hours, 12 minutes and 30 seconds.
            System.arraycopy(input, 0, input, 1, input.length - 1);
            input[0] = Integer.parseInt(((Button) view).getText().toString());
            inputSize++;
        }
        updateDisplay();
    }

    public int getHours() {
        // Slot 4 holds the oldest digit, so hours are a single digit from 0 to 9.
        return input[4];
    }

    public int getMinutes() {
        // Minutes and seconds can each reach 99 from the keypad; only the Set check in
        // updateDisplay limits them to under 60.
        return input[3] * 10 + input[2];
    }

    public int getSeconds() {
        return input[1] * 10 + input[0];
    }

    public void setSetButton(Button button) {
        setButton = button;
        updateDisplay();
    }

    /**
     * Applies the key and entry colours and backgrounds of a BetterPickersDialogFragment style;
     * -1 keeps the defaults.
     */
    public void setTheme(int themeResId) {
        if (themeResId == -1) {
            return;
        }
        // Attributes missing from the style keep what the views already have: colours and
        // backgrounds are set only when present, and sizes fall back to the current size.
        TypedArray a = getContext().obtainStyledAttributes(themeResId, R.styleable.BetterPickersDialogFragment);
        for (Button key : keys) {
            if (a.hasValue(R.styleable.BetterPickersDialogFragment_bpTextColor)) key.setTextColor(a.getColorStateList(R.styleable.BetterPickersDialogFragment_bpTextColor));
            if (a.hasValue(R.styleable.BetterPickersDialogFragment_bpKeyBackground)) key.setBackgroundResource(a.getResourceId(R.styleable.BetterPickersDialogFragment_bpKeyBackground, 0));
            key.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.BetterPickersDialogFragment_bpKeyTextSize, key.getTextSize()));
        }
        // Applied after the loop so that the delete background replaces the key background that
        // Del received.
        if (a.hasValue(R.styleable.BetterPickersDialogFragment_bpDeleteBackground)) keys[KEYS.length - 1].setBackgroundResource(a.getResourceId(R.styleable.BetterPickersDialogFragment_bpDeleteBackground, 0));
        display.setTextColor(a.getColor(R.styleable.BetterPickersDialogFragment_bpDisplayTextColor, display.getCurrentTextColor()));
        if (a.hasValue(R.styleable.BetterPickersDialogFragment_bpDisplayBackground)) display.setBackgroundResource(a.getResourceId(R.styleable.BetterPickersDialogFragment_bpDisplayBackground, 0));
        display.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.BetterPickersDialogFragment_bpDisplayTextSize, display.getTextSize()));
        a.recycle();
    }

    private void updateDisplay() {
        display.setText(getHours() + "h " + TwoDigitFormat.padTwoDigits(getMinutes()) + "m "
                + TwoDigitFormat.padTwoDigits(getSeconds()) + "s");
        if (setButton != null) {
            // For example, 0h 75m 00s has a positive sum but fails the minutes check, so Set stays
            // disabled.
            setButton.setEnabled(getHours() + getMinutes() + getSeconds() > 0
                    && getMinutes() < 60 && getSeconds() < 60);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // Cloned so that later key presses do not change the state that has already been handed
        // out.
        state.input = input.clone();
        state.inputSize = inputSize;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        input = saved.input;
        inputSize = saved.inputSize;
        updateDisplay();
    }

    /** The entered digits across state saving. */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        int[] input;
        int inputSize;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            // Reads the fields in the order writeToParcel writes them: the digit array first, then
            // the count.
            input = in.createIntArray();
            inputSize = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeIntArray(input);
            dest.writeInt(inputSize);
        }
    }
}
