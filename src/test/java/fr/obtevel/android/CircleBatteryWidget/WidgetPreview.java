/*
 * Sets the battery state with WidgetTest.battery, places each widget class listed by
 * Utils.getClassesArray and saves the bitmap drawn for it. It then draws the configuration
 * activity's whole decor view into a bitmap of its laid-out size. The screen qualifier sets the
 * size at which that view is laid out, and so the size of configure.png.
 */
package fr.obtevel.android.CircleBatteryWidget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.view.View;
import fr.obtevel.android.CircleBatteryWidget.utils.Utils;

/**
 * Lancement de l'application sous Robolectric : pose un widget de chaque taille avec l'état de
 * batterie donné (-Dlevel=0..100 -Dstatus=charging|full|discharging) et enregistre chaque image
 * dans target/preview, avec l'écran de configuration. Lancé par mvn test -Dtest=WidgetPreview, pas par mvn test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2700dp")
public class WidgetPreview {

	@Test
	@SuppressWarnings("unchecked")
	public void preview() throws IOException {
		String strStatus = System.getProperty("status", "discharging");
		// Any status other than "charging" or "full" gives discharging; level must parse as an
		// integer.
		WidgetTest.battery(Integer.parseInt(System.getProperty("level", "42")), strStatus.equals("charging")
				? BatteryManager.BATTERY_STATUS_CHARGING : strStatus.equals("full")
				? BatteryManager.BATTERY_STATUS_FULL : BatteryManager.BATTERY_STATUS_DISCHARGING);
		File dir = new File("target/preview");
		// mkdirs does nothing if the folder already exists, so runs can be repeated.
		dir.mkdirs();
		for (Class<?> cls : Utils.getClassesArray()) {
			Bitmap bmp = WidgetTest.picture(WidgetTest.place((Class<? extends CircleBatteryWidget>) cls));
			// CircleBatteryWidget_2_2 is saved as widget_2_2.png.
			save(bmp, new File(dir, cls.getSimpleName().replace("CircleBatteryWidget", "widget") + ".png"));
		}
		View view = Robolectric.buildActivity(WidgetConfigure.class).setup().get().getWindow().getDecorView();
		// The bitmap takes the width and height the view got after setup.
		Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bmp));
		save(bmp, new File(dir, "configure.png"));
	}

	static void save(Bitmap bmp, File file) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 has no effect on the result.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + file);
	}
}
