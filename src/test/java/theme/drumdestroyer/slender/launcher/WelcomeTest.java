/*
 * Opens the WelcomeBase tour after AppTests.licensed, checks its six pages and their titles, then
 * checks that the close button finishes it.
 */
package theme.drumdestroyer.slender.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import theme.drumdestroyer.slender.launcher.welcome.WelcomeBase;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    private Application app;

    @Before
    public void licensed() {
        app = AppTests.licensed();
    }

    private WelcomeBase start() {
        WelcomeBase tour = Robolectric.buildActivity(WelcomeBase.class).setup().get();
        // Drains the main looper so the pager and its pages are set up before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return tour;
    }

    @Test
    public void tourShowsSixTitledPagesAndCloses() {
        WelcomeBase tour = start();
        ViewPager pager = tour.findViewById(R.id.pager);
        // Title resources in page order; section 2 has no page.
        int[] titles = {R.string.title_section1, R.string.title_section3, R.string.title_section4,
                R.string.title_section5, R.string.title_section6, R.string.title_section7};
        assertEquals(6, pager.getAdapter().getCount());
        assertNotNull(tour.findViewById(R.id.imageViewFinger));
        for (int i = 0; i < 6; i++) {
            // Jumps to each page without animation, then idles so it settles.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(app.getString(titles[i]), pager.getAdapter().getPageTitle(i));
        }
        // Closing must finish the tour activity.
        tour.findViewById(R.id.welcome_close).performClick();
        assertTrue(tour.isFinishing());
    }
}
