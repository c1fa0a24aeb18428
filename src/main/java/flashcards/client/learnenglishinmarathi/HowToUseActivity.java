/*
 * Displays the text loaded from howtouse.txt in a single text view, with no other interaction.
 */
package flashcards.client.learnenglishinmarathi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import flashcards.client.learnenglishinmarathi.util.FileUtils;

public class HowToUseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_howtouse);

        TextView textView = findViewById(R.id.textView1);
        textView.setText(FileUtils.loadFile("howtouse.txt", getApplicationContext()));

    }

}
