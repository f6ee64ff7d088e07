/*
 * Exercises SecondPage end to end under Robolectric. Each test opens the screen through a real
 * grid tap, then presses its buttons or picks from its Options dialog. It then checks the copied
 * file under DIR, the started intents, the media rows and settings, the toasts and the ad view.
 * setUp installs LegacyMediaProvider for "media" and deletes the three copy names first, so no
 * earlier test's file decides a result.
 */
package com.raldevan.sound.funny;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import media.LegacyMediaProvider;

/** The sound screen's jobs, each on a screen opened from a tap in the launcher's grid. */
@RunWith(RobolectricTestRunner.class)
public class SecondPageTest {
	/**
	 * Directory where the page writes its copies; every file check and expected _data path is
	 * built from it.
	 */
	private static final String DIR = "/sdcard/sounds/media/";

	private ContentResolver resolver;

	@Before
	public void setUp() {
		Robolectric.setupContentProvider(LegacyMediaProvider.class, "media");
		resolver = RuntimeEnvironment.getApplication().getContentResolver();
		for (String name : new String[] { "FartTone.mp3", "RingTone.mp3", "Msgtone.mp3" }) {
			new File(DIR, name).delete();
		}
	}

	private static SecondPage open(int cell) throws Exception {
		Intent intent = MainActivityTest.tap(cell);
		// Building with the tap's intent hands SecondPage the same "Sound" extra the launcher
		// would.
		return Robolectric.buildActivity(SecondPage.class, intent).setup().get();
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		// read gives -1 at end of stream and, with a 4096-byte buffer, never 0, so the > 0 test
		// ends the loop only there.
		for (int n; (n = in.read(chunk)) > 0;) {
			out.write(chunk, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	private static void assertCopy(SecondPage page, String name) throws IOException {
		// Compares the copy byte for byte with the raw resource whose id the page holds in its
		// sound field.
		assertArrayEquals(read(page.getResources().openRawResource(page.sound)),
				read(new FileInputStream(DIR + name)));
	}

	/** Opens the Options dialog and picks one of its items. */
	private static void pick(SecondPage page, int item) {
		page.findViewById(R.id.btnOption).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Checking the title first makes sure the click lands on the Options list and not on some
		// other dialog.
		assertEquals("Setting", shadowOf(dialog).getTitle().toString());
		shadowOf(dialog).clickOnItem(item);
	}

	/** The media row that a setting names: its _data, is_ringtone and is_notification. */
	private String[] row(String setting) {
		// The setting holds a content uri naming one media row, which LegacyMediaProvider answers
		// with its single-row query.
		Cursor c = resolver.query(Uri.parse(Settings.System.getString(resolver, setting)),
				new String[] { "_data", "is_ringtone", "is_notification" }, null, null, null);
		// Fails here, with a clear assertion, when the setting's uri names no row.
		assertTrue(c.moveToFirst());
		String[] row = { c.getString(0), c.getString(1), c.getString(2) };
		c.close();
		return row;
	}

	@Test
	public void playPlaysTheSound() throws Exception {
		// ShadowMediaPlayer plays only data sources registered beforehand. A duration of 400 ms
		// and a preparation delay of 0 make the f3 resource uri playable, so isPlaying can become
		// true.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ "com.raldevan.sound.funny/" + R.raw.f3), new ShadowMediaPlayer.MediaInfo(400, 0));
		SecondPage page = open(3);
		page.findViewById(R.id.btnPlay).performClick();
		assertTrue(page.media.isPlaying());
	}

	@Test
	public void shareCopiesTheSoundAndOffersIt() throws Exception {
		SecondPage page = open(7);
		page.findViewById(R.id.btnShare).performClick();
		assertCopy(page, "FartTone.mp3");
		Intent chooser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share to", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("audio/*", share.getType());
		assertEquals(Uri.fromFile(new File(DIR + "FartTone.mp3")),
				share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void setAsRingtoneReplacesItsRowAndMakesItTheDefault() throws Exception {
		SecondPage page = open(12);
		// Picking twice makes the second save meet the first one's row, so the count of 1 below
		// shows the old row was replaced rather than added to.
		pick(page, 1);
		pick(page, 1);
		assertCopy(page, "RingTone.mp3");
		assertArrayEquals(new String[] { DIR + "RingTone.mp3", "1", "0" },
				row(Settings.System.RINGTONE));
		Cursor c = resolver.query(MediaStore.Audio.Media.getContentUriForPath(DIR), null,
				"_data=?", new String[] { DIR + "RingTone.mp3" }, null);
		assertEquals(1, c.getCount());
		c.close();
		assertEquals("Ringtone Set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setAsMessageMakesItTheDefaultNotificationSound() throws Exception {
		SecondPage page = open(30);
		// Item 0 is the message tone and item 1 the ringtone, as the two setting tests show.
		pick(page, 0);
		assertCopy(page, "Msgtone.mp3");
		assertArrayEquals(new String[] { DIR + "Msgtone.mp3", "0", "1" },
				row(Settings.System.NOTIFICATION_SOUND));
		assertEquals("Message tone Set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void filesThatCannotBeWrittenAreNeitherSharedNorSet() throws Exception {
		File blocked = new File(DIR + "RingTone.mp3");
		File blockedShare = new File(DIR + "FartTone.mp3");
		// A directory in place of each copy name makes writing those files fail, so nothing may be
		// shared and the ringtone setting must keep its earlier value.
		assertTrue(blocked.mkdirs() && blockedShare.mkdirs());
		try {
			SecondPage page = open(45);
			page.findViewById(R.id.btnShare).performClick();
			assertNull(shadowOf(page).getNextStartedActivity());
			String before = Settings.System.getString(resolver, Settings.System.RINGTONE);
			pick(page, 1);
			assertEquals("No Ringtone Set", ShadowToast.getTextOfLatestToast());
			assertEquals(before, Settings.System.getString(resolver, Settings.System.RINGTONE));
		} finally {
			// Removing the directories lets later tests write these names again.
			blocked.delete();
			blockedShare.delete();
		}
	}

	@Test
	public void bannerShowsAndBackFinishesOnceTheInterstitialLoaded() throws Exception {
		SecondPage page = open(20);
		// Back is expected to finish because the stub InterstitialAd's posted load has already run
		// on the main loop during setup, so it reports loaded.
		assertEquals(View.VISIBLE, page.findViewById(R.id.adView).getVisibility());
		page.onBackPressed();
		assertTrue(page.isFinishing());
	}
}
