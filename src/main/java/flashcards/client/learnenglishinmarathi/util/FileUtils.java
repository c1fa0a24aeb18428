/*
 * loadData reads an asset line by line into a list without line terminators. loadFile builds on
 * it, re-joining the lines into one string for screens that show a whole text.
 */
package flashcards.client.learnenglishinmarathi.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the text data files in assets as UTF-8; a file that can't be read gives what was read of it.
 */
public class FileUtils {

    public static List<String> loadData(String file, Context context) {
        List<String> lines = new ArrayList<String>();
        // try-with-resources closes the stream also when reading fails. A missing asset already
        // throws from open, which gives an empty list.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            // The error is only printed, so callers get the lines read so far and can't tell this
            // case from a shorter file.
            e.printStackTrace();
        }
        return lines;
    }

    public static String loadFile(String file, Context context) {
        // Any line break style comes back as "\n", and no trailing newline is added: lines "a" and
        // "b" give "a\nb".
        return String.join("\n", loadData(file, context));
    }
}
