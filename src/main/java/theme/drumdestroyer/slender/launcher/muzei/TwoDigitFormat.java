package theme.drumdestroyer.slender.launcher.muzei;

/**
 * Formatting for two-digit numbers.
 */
public final class TwoDigitFormat {

    /**
     * Pads a value below 10 with a leading zero.
     *
     * @param value
     * @return the padded value as a String
     */
    static String padTwoDigits(final int value) {
        // Any value below 10 gets a leading zero, so 7 gives "07" and 12 stays "12".
        if (value < 10) {
            return "0" + String.valueOf(value);
        } else {
            return String.valueOf(value);
        }
    }
}
