/*
 * Checks under Robolectric that the package's launch intent points at MainActivity, declared in
 * the manifest with the splash theme. It then builds the activity through its full lifecycle and
 * checks that it ends up with the app theme, the app title and the app's activity background
 * colour.
 */
package care.aieye.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherStartsMainActivity() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    PackageManager pm = context.getPackageManager();
    Intent intent = pm.getLaunchIntentForPackage("care.aieye.app");
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    // The theme is read from the manifest's ActivityInfo, which is separate from the theme the
    // running activity holds.
    assertEquals(R.style.Theme_App_SplashScreen, pm.getActivityInfo(intent.getComponent(), 0).theme);
    Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
    // The cast expects the decor view's background to be a plain ColorDrawable. Any other drawable
    // type ends the test with a ClassCastException.
    assertEquals(context.getColor(R.color.activityBackground),
        ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
  }
}
