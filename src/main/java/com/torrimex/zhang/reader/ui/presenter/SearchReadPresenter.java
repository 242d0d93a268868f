/*
 * Reads the whole asset into memory and fills two parallel lists, so titles.get(i) and
 * texts.get(i) together form chapter i.
 */
package com.torrimex.zhang.reader.ui.presenter;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Loads the bundled book, assets/book.txt, where a line "# title" begins each chapter.
 */
public class SearchReadPresenter {
  public final List<String> titles = new ArrayList<>();
  public final List<String> texts = new ArrayList<>();

  public SearchReadPresenter(Context context) {
    try (Scanner in = new Scanner(context.getAssets().open("book.txt"), "UTF-8")) {
      // The delimiter \A makes the scanner return the whole stream as one token. (?m) makes ^
      // match at every line start, so the split removes each "# " marker. A file that begins with
      // a marker yields an empty first piece, which is skipped.
      for (String chapter : in.useDelimiter("\\A").next().split("(?m)^# ")) {
        if (!chapter.isEmpty()) {
          // A limit of 2 keeps the first line as the title and everything after it as the body.
          // trim drops blank lines around the body.
          String[] parts = chapter.split("\n", 2);
          titles.add(parts[0]);
          texts.add(parts[1].trim());
        }
      }
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
