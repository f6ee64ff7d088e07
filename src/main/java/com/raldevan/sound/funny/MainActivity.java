/*
 * Builds a 48-cell grid labelled 1 to 48 through GridAdapter. A tap looks up the raw resource
 * f<cell> by name and starts SecondPage with that resource id in the "Sound" extra.
 */
package com.raldevan.sound.funny;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Launcher: a grid with one numbered cell a sound; a tap opens SecondPage for that sound.
 */
public class MainActivity extends Activity {
	/**
	 * Must not exceed the number of f-files in res/raw. For a cell past the last file,
	 * getIdentifier gives 0, and that 0 is sent as the Sound extra.
	 */
	static final int SOUNDS = 48;

	GridView gridView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		String[] numbers = new String[SOUNDS];
		for (int i = 0; i < SOUNDS; i++) {
			// Labels start at 1, so position 0 shows "1", and the tap handler adds 1 back to the
			// position to name the matching file.
			numbers[i] = String.valueOf(i + 1);
		}

		gridView = findViewById(R.id.gridView);
		gridView.setAdapter(new GridAdapter(this, numbers));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// aapt numbers raw ids in name order (f1, f10, f11, ...), so cell N
				// finds its sound fN by name.
				int sound = getResources().getIdentifier("f" + (position + 1),
						"raw", getPackageName());
				Intent i = new Intent(MainActivity.this, SecondPage.class);
				i.putExtra("Sound", sound);
				startActivity(i);
			}
		});
	}
}
