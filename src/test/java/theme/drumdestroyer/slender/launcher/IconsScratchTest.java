package theme.drumdestroyer.slender.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import androidx.viewpager.widget.ViewPager;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconsScratchTest {
    @Test
    public void revisit() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0).edit().putBoolean("license_check", true).commit();
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        idle();
        a.drawerList.performItemClick(null, 4, 4); idle();
        a.drawerList.performItemClick(null, 1, 1); idle();
        a.drawerList.performItemClick(null, 4, 4); idle();
        ViewPager pager = (ViewPager) a.findViewById(R.id.icons_pager);
        int grids = 0;
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).findViewById(R.id.icons_grid) != null) grids++;
        System.out.println("PAGER CHILDREN " + pager.getChildCount() + " grids " + grids);
        assertTrue(grids > 0);
    }
    static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); }
}
