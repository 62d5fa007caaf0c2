/*
 * Entry activity; its only work is picking a theme at creation.
 */
package care.aieye.app;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The launcher opens this activity with Theme.App.SplashScreen; the app theme takes over here.
    setTheme(R.style.AppTheme);
    // setTheme must precede super.onCreate so the window uses that theme.
    super.onCreate(savedInstanceState);
  }
}
