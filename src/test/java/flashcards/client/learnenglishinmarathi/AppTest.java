/*
 * Drives the app through Robolectric as a user would: every screen is reached from the launcher
 * intent, and each step builds the activity that the current screen last started. The helpers
 * chain. open builds an activity from an intent, next follows a screen's last started intent,
 * launch begins at the launcher, and menu first stores acceptance so launch lands on the main
 * menu. Rows are found by their English label and built straight from the list adapter. Each test
 * starts with no acceptance stored, which the licence tests rely on.
 */
package flashcards.client.learnenglishinmarathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import flashcards.client.learnenglishinmarathi.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each job as a user meets it, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The Robolectric application, used for the launcher intent and as the context for writing the
     * licence flag.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the screen that the intent names, as the system does. */
    static Activity open(Intent intent) throws Exception {
        // The component's class is loaded by name, and asSubclass throws if it isn't an Activity.
        // setup runs create, start and resume, so views exist for the asserts.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so a second call gives a later one
        // or null. If the screen started nothing, open fails on the null intent.
        return open(shadowOf(from).getNextStartedActivity());
    }

    Activity launch() throws Exception {
        // The launcher screen only forwards, so what is returned is the screen it started: the
        // licence or the main menu.
        return next(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    Activity menu() throws Exception {
        // Storing acceptance first makes the launcher forward straight to the main menu.
        CommonUtils.setEula(app, true);
        return launch();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static View row(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.listView1);
        // Builds a fresh row view from the adapter rather than reading the list's children, so
        // rows that are off screen or not yet laid out can still be read.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps the row whose English label is given. */
    static void click(Activity screen, String label) {
        ListView list = screen.findViewById(R.id.listView1);
        // Compares the English text in textView2, and only the first matching row is tapped.
        for (int i = 0; i < list.getCount(); i++) {
            if (text(row(screen, i), R.id.textView2).equals(label)) {
                // The item click listener receives a null view, with position and id both set to
                // i.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Fails the test when no row carries the label, instead of silently tapping nothing.
        throw new AssertionError("no row " + label);
    }

    /** Taps the row and returns the screen it opens. */
    static Activity tap(Activity screen, String label) throws Exception {
        click(screen, label);
        // Expects the tap to start one screen; a tap that opens nothing fails inside open.
        return next(screen);
    }

    @Test
    public void firstStartShowsLicenceUntilAccepted() throws Exception {
        Activity eula = launch();
        assertTrue(eula instanceof EulaActivity);
        assertTrue(text(eula, R.id.text).startsWith("License Agreement"));
        // Back is ignored on the unaccepted licence, so the screen must stay open.
        eula.onBackPressed();
        assertFalse(eula.isFinishing());

        // Accept finishes the licence and starts the main menu.
        eula.findViewById(R.id.accept).performClick();
        assertTrue(eula.isFinishing());
        assertTrue(next(eula) instanceof MainMenuActivity);
        // A second launch reads the stored flag and skips the licence.
        assertTrue(launch() instanceof MainMenuActivity);
    }

    @Test
    public void cancelKeepsLicenceUnacceptedAndCloses() throws Exception {
        Activity eula = launch();
        eula.findViewById(R.id.cancel).performClick();
        assertTrue(eula.isFinishing());
        // Cancel leaves without starting a screen, and the relaunch shows that the flag stays
        // unset.
        assertNull(shadowOf(eula).getNextStartedActivity());
        assertTrue(launch() instanceof EulaActivity);
    }

    @Test
    public void licenceFromMenuIsReadOnly() throws Exception {
        // Reached from the menu with the licence already accepted, the same screen shows the text
        // but hides both buttons.
        Activity eula = tap(menu(), "License Agreement");
        assertTrue(text(eula, R.id.text).startsWith("License Agreement"));
        assertEquals(View.GONE, eula.findViewById(R.id.accept).getVisibility());
        assertEquals(View.GONE, eula.findViewById(R.id.cancel).getVisibility());
    }

    @Test
    public void menuListsCategoriesAndOpensTypeMenu() throws Exception {
        Activity menu = menu();
        // Expects eight category rows, each with Marathi in textView1, English in textView2 and an
        // icon in imageView1.
        assertEquals(8, ((ListView) menu.findViewById(R.id.listView1)).getCount());
        View first = row(menu, 0);
        assertEquals("प्राणी", text(first, R.id.textView1));
        assertEquals("Animals", text(first, R.id.textView2));
        // A BitmapDrawable shows that the icon was decoded from assets.
        assertTrue(((ImageView) first.findViewById(R.id.imageView1)).getDrawable() instanceof BitmapDrawable);

        Activity type = tap(menu, "Animals");
        assertTrue(type instanceof TypeMenuActivity);
        // The tapped category passes its key without an extension, here "animals", as the "file"
        // extra.
        assertEquals("animals", type.getIntent().getStringExtra("file"));
    }

    @Test
    public void rowWithTooFewFieldsStillShowsWithClearIcon() throws Exception {
        // Row 3 lacks the field for an icon, so its image view gets a ColorDrawable, yet both
        // texts still show.
        View howTo = row(menu(), 3);
        assertEquals("कसे वापरावे?", text(howTo, R.id.textView1));
        assertEquals("How to use?", text(howTo, R.id.textView2));
        assertTrue(((ImageView) howTo.findViewById(R.id.imageView1)).getDrawable() instanceof ColorDrawable);
    }

    @Test
    public void typeMenuOpensWordsAndSentences() throws Exception {
        Activity type = tap(menu(), "Fruits");
        // Each click starts one screen, and it is read with next before the other click so the two
        // intents are not mixed up.
        type.findViewById(R.id.word_layout).performClick();
        // The type menu appends "_words.txt" or "_sentences.txt" to the category key.
        assertEquals("fruits_words.txt", next(type).getIntent().getStringExtra("file"));
        type.findViewById(R.id.sentence_layout).performClick();
        Activity list = next(type);
        assertTrue(list instanceof ListActivity);
        assertEquals("fruits_sentences.txt", list.getIntent().getStringExtra("file"));
        assertEquals("The banana is yellow.", text(row(list, 1), R.id.textView2));
    }

    /**
     * Opens the fruit word list through the main menu and the type menu, for the list and card
     * tests.
     */
    Activity fruitWords() throws Exception {
        Activity type = tap(menu(), "Fruits");
        type.findViewById(R.id.word_layout).performClick();
        return next(type);
    }

    @Test
    public void listShowsCardsAndOpensTappedOne() throws Exception {
        Activity list = fruitWords();
        // Three cards in the order Mango, Banana, Apple, an order the swipe test confirms.
        assertEquals(3, ((ListView) list.findViewById(R.id.listView1)).getCount());
        assertEquals("केळे", text(row(list, 1), R.id.textView1));
        assertEquals("Banana", text(row(list, 1), R.id.textView2));

        Activity detail = tap(list, "Apple");
        assertTrue(detail instanceof DetailActivity);
        // DetailActivity gets the tapped card's index, Apple at 2, while -1 would mean the extra
        // is missing.
        assertEquals(2, detail.getIntent().getIntExtra("position", -1));
    }

    /**
     * Sends a down, a move and an up at y 200, 10 ms apart, to the flipper. fromX greater than toX
     * is a leftward swipe.
     */
    static void swipe(Activity detail, float fromX, float toX) {
        View flipper = detail.findViewById(R.id.viewFlipper1);
        long t = SystemClock.uptimeMillis();
        flipper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    static String card(Activity detail) {
        // Joins the Marathi and English texts as "Marathi/English" so a card is compared in one
        // line.
        return text(detail, R.id.textView1) + "/" + text(detail, R.id.textView2);
    }

    @Test
    public void cardSwipesWrapAtBothEnds() throws Exception {
        Activity detail = tap(fruitWords(), "Banana");
        assertEquals("केळे/Banana", card(detail));
        // Left swipes step forward, Banana 1 to Apple 2 to Mango 0, wrapping past the last index.
        // Right swipes step back, Mango 0 wrapping to Apple 2, then Banana 1.
        swipe(detail, 400, 100);
        assertEquals("सफरचंद/Apple", card(detail));
        swipe(detail, 400, 100);
        assertEquals("आंबा/Mango", card(detail));
        swipe(detail, 100, 400);
        assertEquals("सफरचंद/Apple", card(detail));
        swipe(detail, 100, 400);
        assertEquals("केळे/Banana", card(detail));
    }

    @Test
    public void extraReopensMenuAndOpensWholeList() throws Exception {
        // Extra reopens MainMenuActivity itself, with "file" naming another category list.
        Activity extra = tap(menu(), "Extra");
        assertTrue(extra instanceof MainMenuActivity);
        assertEquals("extra_cat.txt", extra.getIntent().getStringExtra("file"));

        // In that list a row opens a ListActivity for its file directly, skipping the type menu.
        Activity list = tap(extra, "Numbers");
        assertTrue(list instanceof ListActivity);
        assertEquals("numbers.txt", list.getIntent().getStringExtra("file"));
        assertEquals("एक", text(row(list, 0), R.id.textView1));
    }

    @Test
    public void howToUseAndAboutShowTheirTexts() throws Exception {
        // Each tap starts from a new menu, so the two screens don't interfere.
        assertTrue(text(tap(menu(), "How to use?"), R.id.textView1).contains("swipe left"));
        assertTrue(text(tap(menu(), "About Us"), R.id.textView1).startsWith("About Us"));
    }

    @Test
    public void shareSendsChooserWithAppLink() throws Exception {
        Activity menu = menu();
        click(menu, "Share this app");
        // Sharing starts a chooser, so the send intent is read from its EXTRA_INTENT.
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The text must contain the package name as an "id=" parameter.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=flashcards.client.learnenglishinmarathi"));
        assertNotNull(send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateWithoutStoreAppKeepsMenu() throws Exception {
        Activity menu = menu();
        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, so the menu must handle that.
        shadowOf(app).checkActivities(true);
        click(menu, "Rate this app");
        // Nothing was recorded as started, and the menu stays open.
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(menu.isFinishing());
    }
}
