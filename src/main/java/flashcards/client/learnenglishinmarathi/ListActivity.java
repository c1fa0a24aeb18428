/*
 * Lists every card in the data file named by the "file" extra, showing both words on each row, and
 * opens the detail screen at the tapped card. Each line is split on ';' into the two words. The
 * tapped row's position is passed along with the same file name, so the detail screen re-reads
 * that file and lands on the same card.
 */
package flashcards.client.learnenglishinmarathi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import flashcards.client.learnenglishinmarathi.entity.Card;
import flashcards.client.learnenglishinmarathi.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class ListActivity extends Activity  implements  AdapterView.OnItemClickListener {

    private ListView mMenuList;
    private String mFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);

        mFile = getIntent().getStringExtra("file");

        initView();
        initList();
    }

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
            // A line with no second column throws on d[1]; the card is kept with wordEn unset, so
            // row positions still match the file's line order that the detail screen uses.
            String [] d = s.split(";");
            Card card = new Card();
            try {
                card.wordM = d[0];
                card.wordEn = d[1];

            }catch (Exception e){
                e.printStackTrace();
            }

            cards.add(card);
        }

        ArrayAdapter<Card> adapter = new ArrayAdapter<Card>(this, R.layout.list_item, R.id.textView1, cards){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // super.getView inflates or reuses list_item and puts the card's toString in
                // textView1; both text views are then overwritten with the card's two words.
                View vi = super.getView(position, convertView, parent);

                Card card = getItem(position);
                TextView tv = vi.findViewById(R.id.textView1);
                tv.setText(card.wordM);
                TextView tv2 = vi.findViewById(R.id.textView2);
                tv2.setText(card.wordEn);

                return vi;
            }
        };


        mMenuList.setAdapter(adapter);
        mMenuList.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("file", mFile);
        // The row index equals the card's index in the detail screen's list because both screens
        // parse the same file in the same order.
        intent.putExtra("position", position);
        startActivity(intent);
    }
}
