/*
 * Shows one two-sided card at a time from the semicolon-separated data file named by the "file"
 * extra, starting at the "position" extra. onCreate finds the views, parses every line into a
 * Card, then shows the starting card. The order matters: initList attaches the touch listener to
 * the flipper that initView found, and loadCard reads the list that initList built. Horizontal
 * flings on the flipper reach the gesture detector, which calls nextCard or prevCard; both move a
 * shared index with wrap-around and rewrite the same two text views.
 */
package flashcards.client.learnenglishinmarathi;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import flashcards.client.learnenglishinmarathi.entity.Card;
import flashcards.client.learnenglishinmarathi.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends Activity {

    private ViewFlipper mViewFlipper;
    /**
     * Index into mCards of the card on screen; nextCard and prevCard keep it within 0..size-1, and
     * the starting value comes from the intent, defaulting to 0.
     */
    private int mCurrentPosition = 0;
    private ArrayList<Card> mCards;
    private String mFile;
    private TextView mText1;
    private TextView mText2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);

        mFile = getIntent().getStringExtra("file");
        mCurrentPosition = getIntent().getIntExtra("position", 0);

        initView();
        initList();
        loadCard();
    }

    private void initView() {
        mViewFlipper = this.findViewById(R.id.viewFlipper1);
        mText1 = findViewById(R.id.textView1);
        mText2 = findViewById(R.id.textView2);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    private void initList() {
        List<String> items = FileUtils.loadData(mFile, this);
        mCards = new ArrayList<Card>();

        for (String s : items) {
            // Column 0 goes to wordM and column 1 to wordEn; a line with no ';' throws on d[1] and
            // leaves wordEn unset, but the card is still added, so list indexes match the file's
            // lines.
            String[] d = s.split(";");
            Card card = new Card();
            try {
                card.wordM = d[0];
                card.wordEn = d[1];

            } catch (Exception e) {
                e.printStackTrace();
            }

            mCards.add(card);
        }

        mViewFlipper.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                // Returning true consumes each touch, so the flipper keeps getting the rest of the
                // gesture the detector needs to recognise a fling.
                return true;
            }
        });
    }

    private void loadCard() {
        // Needs a non-empty list and an in-range index, or get throws.
        mText1.setText(mCards.get(mCurrentPosition).wordM);
        mText2.setText(mCards.get(mCurrentPosition).wordEn);

    }

    private void nextCard() {

        // Wraps forward: with 5 cards, position 4 moves to 0.
        if (mCurrentPosition < mCards.size() - 1) {
            mCurrentPosition++;
        } else {
            mCurrentPosition = 0;
        }
        loadCard();
    }

    private void prevCard() {
        // Wraps backward: from 0 with 5 cards it moves to 4.
        if (mCurrentPosition > 0) {
            mCurrentPosition--;
        } else {
            mCurrentPosition = mCards.size() - 1;
        }
        loadCard();
    }

    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;

    class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            try {
                // A leftward fling from x 400 to x 250 gives 150, which is over 120 px; if
                // horizontal speed is also over 200 px/s, the next card is shown. The mirrored
                // test below goes back.
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

                    mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_in));
                    mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_out));
                    mViewFlipper.showNext();
                    nextCard();

                    return true;
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

                    mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_in));
                    mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_out));
                    mViewFlipper.showPrevious();
                    prevCard();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

    }

    /**
     * Set when the instance is built, before onCreate runs, so the touch listener added in
     * initList can use it.
     */
    private final GestureDetector detector = new GestureDetector(new SwipeGestureDetector());

}
