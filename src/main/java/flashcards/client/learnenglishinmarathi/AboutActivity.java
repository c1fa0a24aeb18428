/*
 * Builds the about screen from one layout and fills its only text view with the bundled about text
 * when the screen is created.
 */
package flashcards.client.learnenglishinmarathi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import flashcards.client.learnenglishinmarathi.util.FileUtils;

/**
 * Displays about.txt as loaded by FileUtils.loadFile; the screen has no other behavior.
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        TextView textView = findViewById(R.id.textView1);
        // loadFile returns the asset's lines joined with "\n". It catches read errors, so an
        // unreadable asset leaves the view with an empty or partial text and the screen doesn't
        // fail.
        textView.setText(FileUtils.loadFile("about.txt", getApplicationContext()));

    }

}
