/*
 * Callback that receives the hours, minutes and seconds chosen in the picker dialog.
 */
package theme.drumdestroyer.slender.launcher.muzei;

public interface TimeSetListener
{

    void onTimeSet(int time1, int time2, int time3);
}
