/*
 * Forwards from the launcher by the stored acceptance flag. It then finishes itself, so Back from
 * the next screen does not return to this screen, which has no layout.
 */
package flashcards.client.learnenglishinmarathi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import flashcards.client.learnenglishinmarathi.util.CommonUtils;

/**
 * Launcher: opens the licence until it is accepted, the main menu after that.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getEula defaults to false, so a fresh install goes to EulaActivity.
        Class<?> next = CommonUtils.getEula(getApplicationContext()) ? MainMenuActivity.class : EulaActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
