/*
 * Shows the license text from eula.txt and records the user's choice through CommonUtils. If the
 * license is already accepted, the Accept and Cancel buttons are hidden and Back works normally;
 * otherwise Back is ignored, so the user must pick one of the buttons.
 */
package flashcards.client.learnenglishinmarathi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import flashcards.client.learnenglishinmarathi.util.CommonUtils;
import flashcards.client.learnenglishinmarathi.util.FileUtils;

public class EulaActivity extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_eula);

        TextView view = findViewById(R.id.text);
        view.setText(FileUtils.loadFile("eula.txt", getApplicationContext()));

        if(CommonUtils.getEula(getApplicationContext())) {
            findViewById(R.id.accept).setVisibility(View.GONE);
            findViewById(R.id.cancel).setVisibility(View.GONE);
        }

        findViewById(R.id.accept).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        if(CommonUtils.getEula(getApplicationContext())){
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.accept){
            // Accepting stores true, opens the main menu and finishes, so Back from the menu does
            // not return to this screen.
            CommonUtils.setEula(getApplicationContext(), true);
            Intent intent = new Intent(this, MainMenuActivity.class);
            startActivity(intent);
            finish();
        }
        if(v.getId() == R.id.cancel){
            // Cancel stores false and closes only this screen.
            CommonUtils.setEula(getApplicationContext(), false);
            finish();
        }
    }
}
