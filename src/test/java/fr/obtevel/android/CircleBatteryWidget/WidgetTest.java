/*
 * Robolectric tests of the widget drawing and the redraw paths, plus static helpers that
 * ConfigureTest and WidgetPreview also use. battery sends a sticky battery intent that reaches the
 * receiver registered by onUpdate; place creates a widget through the shadow manager, which runs
 * onUpdate; picture takes the bitmap set on the image; ring reads one pixel on the ring; count
 * counts pixels of one colour. The sticky battery intent must be sent before place, since
 * drawBattery reads it.
 */
package fr.obtevel.android.CircleBatteryWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
	static final int DISCHARGING = BatteryManager.BATTERY_STATUS_DISCHARGING;
	final Context ctx = RuntimeEnvironment.getApplication();

	static void battery(int intLevel, int intStatus) {
		// Level times 2 over a scale of 200 tests the percent scaling: 80 gives 160/200, which is
		// 80.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, intLevel * 2).putExtra(BatteryManager.EXTRA_SCALE, 200)
				.putExtra(BatteryManager.EXTRA_STATUS, intStatus));
		// Running the looper delivers the broadcast, so widgets already placed are redrawn before
		// the method returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int place(Class<? extends CircleBatteryWidget> cls) {
		return shadowOf(manager()).createWidget(cls, R.layout.circle_battery_widget);
	}

	static AppWidgetManager manager() {
		return AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
	}

	static Bitmap picture(int intId) {
		ImageView img = shadowOf(manager()).getViewFor(intId).findViewById(R.id.imgBat);
		return ((BitmapDrawable) img.getDrawable()).getBitmap();
	}

	/** Couleur sur l'anneau, à dblDegres du haut dans le sens horaire */
	static int ring(Bitmap bmp, double dblDegres) {
		// The sample radius is 0.475 of the smaller side: on a 200x100 bitmap at 10 degrees this
		// gives x = 100 + 47.5 * sin(10) ≈ 108 and y = 50 - 47.5 * cos(10) ≈ 3.
		double dblRayon = Math.min(bmp.getWidth(), bmp.getHeight()) * 0.475, dblAngle = Math.toRadians(dblDegres);
		return bmp.getPixel((int) (bmp.getWidth() / 2 + dblRayon * Math.sin(dblAngle)),
				(int) (bmp.getHeight() / 2 - dblRayon * Math.cos(dblAngle)));
	}

	@Test
	public void stateColoursFollowLevelAndStatus() {
		// Each row gives a level, a status and the colour expected at 10 degrees; 31 against 30
		// shows that the warning threshold of 30 is inclusive.
		int[][] tabCas = { { 31, DISCHARGING, Color.WHITE }, { 30, DISCHARGING, 0xFFFF8000 },
				{ 15, DISCHARGING, Color.RED }, { 15, BatteryManager.BATTERY_STATUS_CHARGING, Color.YELLOW },
				{ 90, BatteryManager.BATTERY_STATUS_FULL, Color.GREEN } };
		for (int[] tabCa : tabCas) {
			battery(tabCa[0], tabCa[1]);
			Bitmap bmp = picture(place(CircleBatteryWidget_2_1.class));
			assertEquals(200, bmp.getWidth());
			assertEquals(100, bmp.getHeight());
			assertEquals(tabCa[2], ring(bmp, 10));
			// For levels up to 90, the arc ends at or before 324 degrees, so the point at 350
			// degrees must stay transparent.
			assertEquals(0, ring(bmp, 350));
		}
	}

	@Test
	public void storedSettingsShowInPicture() {
		PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("blnAfficherFond", true)
				.putInt("clrFond", Color.BLACK).putBoolean("blnSensHoraire", false).putInt("clrCouleurCercle", Color.BLUE)
				.putBoolean("blnCouleursDifferentes", true).putInt("clrCouleurTexte", Color.GREEN).commit();
		battery(80, DISCHARGING);
		Bitmap bmp = picture(place(CircleBatteryWidget_2_2.class));
		assertEquals(Color.BLACK, bmp.getPixel(0, 0));
		// Counter-clockwise, the arc covers -10 degrees, while +10 degrees shows the black
		// background.
		assertEquals(Color.BLUE, ring(bmp, -10));
		assertEquals(Color.BLACK, ring(bmp, 10));
		assertTrue(count(bmp, Color.GREEN) > 50);
		// The background fills the whole bitmap, so no pixel is left transparent.
		assertEquals(0, count(bmp, 0));
	}

	@Test
	public void batteryChangeRedrawsEveryPlacedWidget() {
		battery(80, DISCHARGING);
		int intPetit = place(CircleBatteryWidget_1_1.class), intGrand = place(CircleBatteryWidget_4_4.class);
		// The second battery change alone redraws both widgets through the registered receiver,
		// without another call to place.
		battery(10, DISCHARGING);
		assertEquals(Color.RED, ring(picture(intPetit), 10));
		assertEquals(Color.RED, ring(picture(intGrand), 10));
	}

	@Test
	public void motorolaWithoutCounterFileUsesIntentLevel() {
		// Robolectric has no charge counter file, so the intent level of 42 is kept and the arc
		// ends at 151.2 degrees, between the two samples.
		ShadowBuild.setManufacturer("motorola");
		battery(42, DISCHARGING);
		Bitmap bmp = picture(place(CircleBatteryWidget_2_2.class));
		assertEquals(Color.WHITE, ring(bmp, 145));
		assertEquals(0, ring(bmp, 160));
	}

	/**
	 * Scans every pixel; this is fine for test bitmaps a few hundred pixels wide.
	 */
	static int count(Bitmap bmp, int clr) {
		int intNb = 0;
		for (int x = 0; x < bmp.getWidth(); x++)
			for (int y = 0; y < bmp.getHeight(); y++)
				if (bmp.getPixel(x, y) == clr)
					intNb++;
		return intNb;
	}
}
