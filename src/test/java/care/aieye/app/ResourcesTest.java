/*
 * Checks the generated R constants and packaged resources under Robolectric. Every constant must
 * map back to its type and entry name, and related string, integer and theme colour values must
 * agree. Raw and drawable resources must actually load. All three tests share one application
 * context and its Resources.
 */
package care.aieye.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.io.DataInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void everyIdResolvesToItsTypeAndName() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // R fields are static, so getInt takes a null receiver.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        String name = field.getName();
        // Style entries use dots where the field names use underscores, so Theme_App_SplashScreen
        // must resolve to the entry Theme.App.SplashScreen. Every other type must keep its field
        // name as is.
        assertEquals(type == R.style.class ? name.replace('_', '.') : name, res.getResourceEntryName(id));
      }
    }
  }

  @Test
  public void values() {
    assertEquals(res.getString(R.string.app_name), context.getApplicationInfo().loadLabel(context.getPackageManager()));
    // Host and port are stored as separate resources. Joined with a colon, they must read
    // localhost:8081.
    assertEquals("localhost:8081",
        res.getString(R.string.react_native_dev_server_ip) + ":" + res.getInteger(R.integer.react_native_dev_server_port));
    TypedArray app = context.obtainStyledAttributes(R.style.AppTheme,
        new int[] {android.R.attr.colorPrimary, android.R.attr.windowBackground});
    // Index 0 and 1 follow the attribute array order above. The default of 0 comes back only when
    // the theme lacks the attribute.
    assertEquals(res.getColor(R.color.colorPrimary, null), app.getColor(0, 0));
    assertEquals(res.getColor(R.color.activityBackground, null), app.getColor(1, 0));
    TypedArray splash = context.obtainStyledAttributes(R.style.Theme_App_SplashScreen,
        new int[] {android.R.attr.windowSplashScreenBackground});
    assertEquals(res.getColor(R.color.splashscreen_background, null), splash.getColor(0, 0));
  }

  @Test
  public void bundledAssetsOpen() throws Exception {
    for (Field field : R.raw.class.getFields()) {
      // Only raw entries whose names start with two underscores are checked. DataInputStream reads
      // their first four bytes as a big-endian int, and the field name labels any failure.
      if (field.getName().startsWith("__")) {
        try (InputStream in = res.openRawResource(field.getInt(null))) {
          assertEquals(field.getName(), 0x00010000, new DataInputStream(in).readInt());
        }
      }
    }
    for (Field field : R.drawable.class.getFields()) {
      // Every drawable must load and report a positive intrinsic width. The field name identifies
      // which one failed.
      assertTrue(field.getName(), res.getDrawable(field.getInt(null), null).getIntrinsicWidth() > 0);
    }
  }
}
