package cn.com.gallelia.carfinance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in Robolectric, its host here: the backend stand-in runs and the setting points
 * at it; the launcher activity named by the manifest starts with its permissions granted and a
 * device position, and what the splash and then the main screen's home show is printed.
 * Run it with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server starts before any screen, since the app reads the server setting from the
        // property it sets.
        TestBackend.server();
        TestBackend.grantAll();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The start screen is resolved from the manifest's launcher entry, so it follows any
        // change there.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> start = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(start, launcher).setup().get();
        System.out.println("== " + start.getSimpleName() + " (server " + System.getProperty("carfinance.server") + ")");
        print(splash.getWindow().getDecorView(), "  ");

        // The splash moves on only after a position arrives.
        TestBackend.deliverLocation(34.26, 108.94);
        TestBackend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric records the splash's start request but does not launch it, so the next
        // screen is built from that Intent.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        View home = ((ViewPager) main.findViewById(R.id.viewpager)).getChildAt(0);
        // A RecyclerView makes rows only when laid out, so each poll lays the page out again. More
        // than five children means the home content has loaded.
        TestBackend.waitFor(() -> lay(home).getChildCount() > 5);
        // One last layout after the wait, so rows bound in the final looper pass are placed too.
        lay(home);
        System.out.println("== " + main.getClass().getSimpleName() + ": home");
        print(home, "  ");
    }

    /** Lays the home page out on a phone's screen; returns its list. */
    private static RecyclerView lay(View home) {
        // 1080 by 4000 px, both exact. The tall height lets the list show more rows than one phone
        // screen.
        home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        home.layout(0, 0, 1080, 4000);
        return (RecyclerView) home.findViewById(R.id.rcv);
    }

    /** Prints the texts a view tree shows, indented by depth, and the pictures' count of a pager. */
    private static void print(View view, String indent) {
        // Hidden views and everything under them are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A pager with an adapter prints only its page count, and its children are not walked.
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            System.out.println(indent + "[" + ((ViewPager) view).getAdapter().getCount() + " pictures]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // A list's rows are marked with "| " so rows can be told apart from the text
                // around them.
                print(((ViewGroup) view).getChildAt(i), view instanceof RecyclerView ? indent + "| " : indent);
            }
        }
    }
}
