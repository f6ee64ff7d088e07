/*
 * Drives the launcher under Robolectric the way a user would. launch resolves the manifest's
 * launch activity and runs it through setup, and tap clicks one grid cell and returns the intent
 * that click started. The tests check the grid's 48 labels, the extra a tap sends and that a
 * recycled view is relabelled. SecondPageTest reuses tap to reach the sound screen.
 */
package com.raldevan.sound.funny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does; README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The activity that the manifest's launch intent names, started with that intent. */
	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Taking the class name from the manifest means the tests start whichever activity the
		// manifest declares as launcher, rather than one named here.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, resume and visible, so the grid has its adapter and listener
		// before any click.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/** The intent that a tap on cell N (from 1) of the launcher's grid starts. */
	static Intent tap(int cell) throws Exception {
		Activity activity = launch();
		GridView grid = activity.findViewById(R.id.gridView);
		// Cells count from 1 but positions from 0, so cell 12 is position 11. A null view is
		// enough here because the listener reads only the position.
		grid.performItemClick(null, cell - 1, 0);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String label(View cell) {
		return ((TextView) cell.findViewById(R.id.lblNumber)).getText().toString();
	}

	@Test
	public void startShowsFortyEightNumberedCells() throws Exception {
		GridView grid = launch().findViewById(R.id.gridView);
		ListAdapter adapter = grid.getAdapter();
		assertEquals(48, adapter.getCount());
		for (int i = 0; i < 48; i++) {
			assertEquals(String.valueOf(i + 1), label(adapter.getView(i, null, grid)));
		}
	}

	@Test
	public void tapOnCellOpensItsSound() throws Exception {
		Intent started = tap(12);
		assertEquals(SecondPage.class.getName(), started.getComponent().getClassName());
		assertEquals(R.raw.f12, started.getIntExtra("Sound", 0));
	}

	@Test
	public void recycledCellTakesTheNewLabel() throws Exception {
		GridView grid = launch().findViewById(R.id.gridView);
		View cell = grid.getAdapter().getView(0, null, grid);
		assertSame(cell, grid.getAdapter().getView(5, cell, grid));
		assertEquals("6", label(cell));
	}
}
