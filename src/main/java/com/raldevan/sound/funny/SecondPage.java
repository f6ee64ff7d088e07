/*
 * Presents one sound chosen elsewhere: the raw resource id arrives as the int extra Sound, a
 * MediaPlayer is built from it, and Play starts it. Share copies the resource bytes to a fixed
 * file under /sdcard/sounds/media/, asks the media scanner to index it and opens a send chooser.
 * Option opens a two-item dialog whose choice runs a chain of saveas_msg or saveas calls; each
 * call copies the field sound to its own file, replaces its MediaStore row and sets it as a system
 * default. A banner loads on create, and an interstitial is shown on create and on back press only
 * if already loaded.
 */
package com.raldevan.sound.funny;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SecondPage extends Activity {
	Button btnPlay;
	Button btnOption;
	Button btnShare;
	/**
	 * Created once in onCreate and released in onDestroy. Every Play tap calls start on this same
	 * instance rather than building a new player.
	 */
	MediaPlayer media;
	/**
	 * Raw resource id taken from the Sound extra. The share handler, saveas and saveas_msg all
	 * read the resource through this field.
	 */
	int sound;

	/**
	 * Loaded in onCreate and shown only through displayAd, which checks isLoaded first.
	 */
	private InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second);

		interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.admob_Interestitial));

		// One request object serves both the banner load and the interstitial load below.
		AdRequest adRequest = new AdRequest.Builder().build();
		
		AdView adview = findViewById(R.id.adView);
		
		adview.loadAd(adRequest);

		// The banner is made visible and raised above its sibling views, so it is drawn on top of
		// the rest of the layout.
		adview.setVisibility(View.VISIBLE);
		
		adview.bringToFront();

		// displayAd can show nothing until this load has finished and isLoaded reports true.
		interstitial.loadAd(adRequest);

		// Called right after the load request, so an interstitial appears here only if isLoaded
		// already returns true at this moment. Otherwise nothing is shown now, and the next
		// attempt is onBackPressed.
		displayAd();

		// The launching Intent must carry extras, or getExtras returns null and this line throws.
		// If the Bundle has no Sound key, getInt returns 0, and that 0 is passed on as the
		// resource id.
		sound = getIntent().getExtras().getInt("Sound");

		// MediaPlayer.create prepares the player in one step and returns null when it cannot,
		// which is why onDestroy checks for null before release.
		media = MediaPlayer.create(this, sound);

		btnPlay = findViewById(R.id.btnPlay);
		btnOption = findViewById(R.id.btnOption);
		btnShare = findViewById(R.id.btnShare);
		btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				byte[] buffer = null;

				InputStream inputStream = getBaseContext().getResources().openRawResource(
						sound);

				try {

					// The whole resource is read into memory as one array whose size comes from
					// available().
					buffer = new byte[inputStream.available()];
					inputStream.read(buffer);
					inputStream.close();
				} catch (IOException e) {
				}

				// The path and name are fixed, so every share overwrites the same FartTone.mp3.
				// mkdirs creates any missing parent directories first.
				String path = "/sdcard/sounds/media/";
				String filename = "FartTone.mp3";

				if (!new File(path).exists()) {
					new File(path).mkdirs();
				}

				// Any exception while writing ends the click at once, with no scan broadcast and
				// no chooser.
				try {
					FileOutputStream outStream = new FileOutputStream(path + filename);
					outStream.write(buffer);
					outStream.flush();
					outStream.close();
				} catch (Exception e) {
					return;
				}

				// The broadcast asks the media scanner to index the file just written. The share
				// intent below points at the same path through a file Uri.
				sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
								.parse("file://" + path + filename)));
				File file = new File(path, filename);

				Intent share = new Intent(Intent.ACTION_SEND)
						.setType("audio/*");
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
				startActivity(Intent.createChooser(share, "Share to"));
			}
		});
		btnOption.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Item 0 is the message-tone choice and item 1 the ringtone choice; the dialog
				// passes the tapped index to the handler as which.
				final String[] arrayfordialog = { "Set As Message",
						"Set As Ringtones" };
				AlertDialog.Builder builder = new AlertDialog.Builder(
						SecondPage.this);
				builder.setIcon(R.drawable.options);
				builder.setTitle("Setting")
						.setItems(arrayfordialog,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {

										// When which is 0, saveas_msg calls run in order: first
										// with sound, then f2 through f48. The first call that
										// returns true shows its toast and ends the chain, and a
										// false result moves on to the next call. For example, if
										// saveas_msg(sound) returns false and saveas_msg(R.raw.f2)
										// returns true, one toast appears and f3 onward are never
										// called. Duration 1 is Toast.LENGTH_LONG.
										if (which == 0) {
											if (saveas_msg(sound)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f2)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f3)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f4)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f5)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f6)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f7)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f8)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f9)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f10)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f11)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f12)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f13)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f14)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f15)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f16)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f17)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f18)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f19)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f20)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f21)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f22)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f23)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f24)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f25)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f26)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f27)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f28)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f29)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f30)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f31)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f32)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f33)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f34)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f35)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f36)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f37)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f38)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f39)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f40)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f41)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f42)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f43)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f44)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f45)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f46)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f47)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else if (saveas_msg(R.raw.f48)) {
												Toast.makeText(SecondPage.this,
														"Message tone Set", 1)
														.show();
											} else {
												// Reached only after all 48 saveas_msg calls in the
												// chain have returned false.
												Toast.makeText(SecondPage.this,
														"No Message tone Set", 1)
														.show();
											}
										} else {

											// Any other index runs the same pattern with saveas,
											// trying f1 through f48 in order and stopping at the
											// first call that returns true.
											if (saveas(R.raw.f1)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f2)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f3)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f4)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f5)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f6)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f7)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f8)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f9)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f10)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f11)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f12)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f13)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f14)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f15)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f16)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f17)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f18)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f19)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f20)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f21)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f22)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f23)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f24)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f25)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f26)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f27)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f28)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f29)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f30)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f31)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f32)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f33)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f34)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f35)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f36)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f37)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f38)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f39)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f40)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f41)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f42)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f43)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f44)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f45)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f46)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f47)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else if (saveas(R.raw.f48)) {
												Toast.makeText(SecondPage.this,
														"Ringtone Set", 1)
														.show();
											} else {
												// Reached only after all 48 saveas calls have
												// returned false.
												Toast.makeText(SecondPage.this,
														"No Ringtone Set", 1)
														.show();
											}
										}
									}
								});
				builder.create();
				// Builder.show() creates and displays the dialog itself. The item handler above
				// runs later, when the user taps a choice.
				builder.show();
			}
		});

		btnPlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// start resumes from the current position. Once playback has completed, a further
				// start plays the sound again from the beginning.
				media.start();

			}
		});

	}

	/**
	 * Copies the current sound into RingTone.mp3, registers it with MediaStore as a ringtone and
	 * makes it the default ringtone. Returns false when reading the resource or writing the file
	 * throws, or when MediaStore gives no row for it; otherwise returns true.
	 */
	public boolean saveas(int sound1) {
		byte[] buffer;

		InputStream inputStream = this.getBaseContext().getResources()
				.openRawResource(sound);

		try {

			// The resource is read in one array sized by available(). A read failure returns false
			// before any file is touched.
			buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
		} catch (IOException e) {
			return false;
		}

		// This is the same fixed directory the share button uses, and every call overwrites
		// RingTone.mp3.
		String path = "/sdcard/sounds/media/";
		String filename = "RingTone.mp3";

		if (!new File(path).exists()) {
			new File(path).mkdirs();
		}

		try {
			FileOutputStream outStream = new FileOutputStream(path + filename);
			outStream.write(buffer);
			outStream.flush();
			outStream.close();
		} catch (FileNotFoundException e) {
			return false;
		} catch (IOException e) {
			return false;
		}

		// The scan broadcast announces the new file to the media scanner, separately from the
		// direct MediaStore insert below.
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
				.parse("file://" + path + filename)));
		File file = new File(path, filename);

		// IS_RINGTONE is the only flag set to true, so the row is marked as a ringtone and not as
		// a notification, alarm or music.
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, "Notification");
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		values.put(MediaStore.Audio.Media.ARTIST, "Music");
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		values.put(MediaStore.Audio.Media.IS_ALARM, false);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		// getContentUriForPath chooses the internal or external audio table from the file's path,
		// so the delete and insert below both work on that table.
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(file
				.getAbsolutePath());
		// Any earlier row whose DATA equals this path is deleted before the insert, so repeated
		// calls leave one row for RingTone.mp3 instead of piling up duplicates.
		this.getContentResolver().delete(
				uri,
				MediaStore.MediaColumns.DATA + "=\"" + file.getAbsolutePath()
						+ "\"", null);
		Uri newUri = this.getContentResolver().insert(uri, values);
		// A null Uri means the insert produced no row. The method then returns before touching the
		// default ringtone, which stays as it was.
		if (newUri == null) {
			return false;
		}

		// This writes the system default ringtone setting to the new row, which requires the app
		// to hold permission to write system settings.
		RingtoneManager.setActualDefaultRingtoneUri(this,
				RingtoneManager.TYPE_RINGTONE, newUri);
		return true;
	}

	/**
	 * Same steps as saveas, but writes Msgtone.mp3, flags it as a notification and makes it the
	 * default notification sound. Returns false when reading or writing throws, or when MediaStore
	 * gives no row.
	 */
	public boolean saveas_msg(int sound1) {
		byte[] buffer;

		InputStream inputStream = this.getBaseContext().getResources()
				.openRawResource(sound);

		try {

			// The resource is read the same way as in saveas, and an IOException returns false
			// before anything is written.
			buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
		} catch (IOException e) {
			return false;
		}

		String path = "/sdcard/sounds/media/";
		// The file name differs from saveas, so the message-tone row and the ringtone row point at
		// different paths. Each method's delete-by-path therefore leaves the other's row in place.
		String filename = "Msgtone.mp3";

		if (!new File(path).exists()) {
			new File(path).mkdirs();
		}

		try {
			FileOutputStream outStream = new FileOutputStream(path + filename);
			outStream.write(buffer);
			outStream.flush();
			outStream.close();
		} catch (FileNotFoundException e) {
			return false;
		} catch (IOException e) {
			return false;
		}

		// The broadcast asks the media scanner to pick up the rewritten Msgtone.mp3.
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
				.parse("file://" + path + filename)));
		File file = new File(path, filename);

		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, "Notification");
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		values.put(MediaStore.Audio.Media.ARTIST, "Music");
		// This is the reverse of saveas: only IS_NOTIFICATION is true here.
		values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		values.put(MediaStore.Audio.Media.IS_ALARM, false);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		Uri uri = MediaStore.Audio.Media.getContentUriForPath(file
				.getAbsolutePath());
		// The old row for this exact path is removed first, so the insert below leaves a single
		// notification row for Msgtone.mp3.
		this.getContentResolver().delete(
				uri,
				MediaStore.MediaColumns.DATA + "=\"" + file.getAbsolutePath()
						+ "\"", null);
		Uri newUri = this.getContentResolver().insert(uri, values);
		// With no row inserted, the method returns false and the default notification sound is not
		// changed.
		if (newUri == null) {
			return false;
		}

		// TYPE_NOTIFICATION makes this row the system default notification sound, in the same way
		// saveas sets the ringtone.
		RingtoneManager.setActualDefaultRingtoneUri(this,
				RingtoneManager.TYPE_NOTIFICATION, newUri);
		return true;
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onPause() {
		super.onPause();
	}

	/**
	 * The player's native resources are released here. The null check covers the case where
	 * MediaPlayer.create returned null in onCreate.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (media != null) {
			media.release();
		}
	}

	/**
	 * The interstitial is tried before the activity finishes. super.onBackPressed runs whether or
	 * not an ad was shown.
	 */
	public void onBackPressed() {

		displayAd();

		super.onBackPressed();
	}

	/**
	 * Shows the interstitial only when isLoaded is true. Otherwise it does nothing, and no new
	 * load is requested here.
	 */
	public void displayAd() {

		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

}
