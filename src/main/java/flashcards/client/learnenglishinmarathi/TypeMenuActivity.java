/*
 * Lets the user choose the word list or the sentence list for a category whose base file name
 * arrives in the "file" extra. Each choice opens ListActivity with a suffix added to that name, so
 * a base name b becomes b_words.txt or b_sentences.txt.
 */
package flashcards.client.learnenglishinmarathi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class TypeMenuActivity extends Activity implements View.OnClickListener {

    /**
     * onCreate replaces this with the intent extra.
     */
    private String mFile = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_type_menu);

        mFile = getIntent().getStringExtra("file");

        initView();
    }

    private void initView(){
        findViewById(R.id.word_layout).setOnClickListener(this);
        findViewById(R.id.sentence_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.word_layout){

            Intent intent = new Intent(this, ListActivity.class);
            intent.putExtra("file", mFile + "_words.txt");
            startActivity(intent);

        }

        if(v.getId()==R.id.sentence_layout){

            Intent intent = new Intent(this, ListActivity.class);
            intent.putExtra("file", mFile + "_sentences.txt");
            startActivity(intent);


        }
    }
}
