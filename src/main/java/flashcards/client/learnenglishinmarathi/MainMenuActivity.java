/*
 * Builds a menu from a semicolon-separated file, main_category.txt unless the "file" extra names
 * another; each line gives two labels, an icon name and a target file base name. A tap is routed
 * by its English label: fixed labels open sharing, the Extra submenu, about, license, how-to-use
 * or the store page, and any other item opens a word list. The "extra" flag picks that route. The
 * Extra submenu, started here with extra_cat.txt and the flag set, goes straight to ListActivity.
 * The main menu goes through TypeMenuActivity to choose words or sentences.
 */
package flashcards.client.learnenglishinmarathi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import flashcards.client.learnenglishinmarathi.entity.Card;
import flashcards.client.learnenglishinmarathi.util.FileUtils;
import flashcards.client.learnenglishinmarathi.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MainMenuActivity extends Activity implements  AdapterView.OnItemClickListener{

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_menu);

        mFile = getIntent().getStringExtra("file");
        if(mFile == null){
            mFile = "main_category.txt";
        }
        // Defaults to false, so only the Extra submenu instance uses the direct-to-list route in
        // onItemClick.
        mExtra = getIntent().getBooleanExtra("extra", false);

        initView();
        initList();
    }

    private ListView mMenuList;
    private String mFile;
    private boolean mExtra;

    private void initView() {

        mMenuList = findViewById(R.id.listView1);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void initList() {

        List<String> items = FileUtils.loadData(mFile, this);

        List<Card> cards = new ArrayList<Card>();

        for(String s: items){
            // Columns 0 to 3 map to wordM, wordEn, icon and file; on a shorter line, parsing stops
            // at the first missing column and leaves the rest unset, but the card is still added.
            String [] d = s.split(";");
            Card card = new Card();
            try {
                card.wordM = d[0];
                card.wordEn = d[1];
                card.icon = d[2];
                card.file = d[3];


            }catch (Exception e){
                e.printStackTrace();
            }

            cards.add(card);
        }

        ArrayAdapter<Card> adapter = new ArrayAdapter<Card>(this, R.layout.menu_item, R.id.textView1, cards){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                View vi = super.getView(position, convertView, parent);

                Card card = getItem(position);
                TextView tv = vi.findViewById(R.id.textView1);
                tv.setText(card.wordM);
                TextView tv2 = vi.findViewById(R.id.textView2);
                tv2.setText(card.wordEn);

                ImageView im = vi.findViewById(R.id.imageView1);
                // Clears the reused row's image first, so if loading this card's icon throws, the
                // row shows nothing instead of the previous item's icon.
                im.setImageResource(R.drawable.transparent);


                try {
                    im.setImageBitmap(ImageUtils.getImage(MainMenuActivity.this.getApplicationContext(), card.icon));

                }catch (Exception e){
                    e.printStackTrace();
                }


                return vi;
            }
        };


        mMenuList.setAdapter(adapter);
        mMenuList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Card card = (Card) parent.getItemAtPosition(position);

        // Matching uses the exact English label text, so renaming an entry in the data file
        // changes which branch it takes.
        if (card.wordEn.equals("Share this app")) {

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Learn English from Marathi");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Learn English from Marathi https://play.google.com/store/apps/details?id=flashcards.client.learnenglishinmarathi");
            startActivity(Intent.createChooser(sendIntent, "Share link!"));
        }else if (card.wordEn.equals("Extra")) {
            Intent intent = new Intent(this, MainMenuActivity.class);
            intent.putExtra("file", "extra_cat.txt");
            intent.putExtra("extra", true);
            startActivity(intent);
        }else if (card.wordEn.equals("About Us")) {

            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);

        }else if (card.wordEn.equals("License Agreement")) {

            Intent intent = new Intent(this, EulaActivity.class);
            startActivity(intent);

        }else if (card.wordEn.equals("How to use?")) {

            Intent intent = new Intent(this, HowToUseActivity.class);
            startActivity(intent);

        }else if (card.wordEn.equals("Rate this app")) {

            // The market: scheme needs an app that handles it; without one, startActivity throws,
            // the exception is caught, and the tap does nothing.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=flashcards.client.learnenglishinmarathi"));
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }

        }else if (mExtra) {

            Intent intent = new Intent(this, ListActivity.class);
            // In the Extra submenu the file column holds a list file's base name, and '.txt' is
            // added here.
            intent.putExtra("file", card.file + ".txt");
            startActivity(intent);

        }else {

            Intent intent = new Intent(this, TypeMenuActivity.class);
            // The base name is passed without an extension; TypeMenuActivity adds the words or
            // sentences suffix.
            intent.putExtra("file", card.file);
            startActivity(intent);
        }

    }
}
