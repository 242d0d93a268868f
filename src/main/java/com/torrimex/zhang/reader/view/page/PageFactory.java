/*
 * Splits one chapter at a time into pages that fit the view and tracks which page is on screen.
 * open rebuilds the page list from the current width, height and text size. setSize stores new
 * view dimensions and reopens the chapter at the same character offset. jumpToPosition and turn
 * move between pages and chapters. chapter and index are public, and the screens read them for
 * titles, bookmarks and timers.
 */
package com.torrimex.zhang.reader.view.page;

import android.util.TypedValue;
import android.view.View;

import com.torrimex.zhang.ishareyouenjoy.AppSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the open chapter at AppSettings.textSize: a character takes a square cell, a line 1.5.
 */
public class PageFactory {
  /**
   * A page covers characters [start, end) of its chapter, including the newlines used up between
   * lines. lines holds what is drawn, and content holds the raw slice that is spoken.
   */
  public static class Page {
    public final int start;
    public final int end;
    final List<String> lines;
    private final String content;

    Page(int start, int end, List<String> lines, String text) {
      this.start = start;
      this.end = end;
      this.lines = lines;
      this.content = text.substring(start, end);
    }

    public String getContent() {
      return content;
    }
  }

  private final View view;
  private final List<String> chapters;
  private final List<Page> pages = new ArrayList<>();
  private int width;
  private int height;
  public int chapter;
  public int index;

  public PageFactory(View view, List<String> chapters) {
    this.view = view;
    this.chapters = chapters;
    open(0, false);
  }

  /**
   * Side of one character cell in pixels: the text size in sp scaled by the display metrics. For
   * example, 24 sp at a scale of 2 gives 48 px.
   */
  float cell() {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, AppSettings.textSize,
        view.getResources().getDisplayMetrics());
  }

  /** true: the page on screen; false: the one after it. */
  public Page getPage(boolean current) {
    // false returns the next page. On the last page it is clamped to return the current page
    // again. pages must not be empty.
    return pages.get(current ? index : Math.min(index + 1, pages.size() - 1));
  }

  void setSize(int width, int height) {
    this.width = width;
    this.height = height;
    // Reopens the chapter and moves to the page holding the old first character, so a resize keeps
    // the reading position.
    jumpToPosition(new int[] {chapter, getPage(true).start, 0});
  }

  public void open(int chapter, boolean atEnd) {
    this.chapter = chapter;
    pages.clear();
    String text = chapters.get(chapter);
    // For example, width 480 with a 48 px cell gives 10 characters per line, and height 720 gives
    // 720 / 48 / 1.5 = 10 lines. The floor of 1 keeps each line at least one character long while
    // the view has no size yet, so the loop always advances.
    int perLine = Math.max(1, (int) (width / cell()));
    int perPage = Math.max(1, (int) (height / cell() / 1.5f));
    List<String> lines = new ArrayList<>();
    for (int pos = 0, start = 0; pos < text.length();) {
      int paragraphEnd = text.indexOf('\n', pos);
      // A line ends after perLine characters or at the next newline, whichever comes first.
      int end = Math.min(pos + perLine, paragraphEnd < 0 ? text.length() : paragraphEnd);
      lines.add(text.substring(pos, end));
      // A newline that ends a line is skipped and not drawn. For example, "ab\ncd" gives the lines
      // "ab" and "cd", and a blank paragraph gives an empty line.
      pos = end == paragraphEnd ? end + 1 : end;
      // A page closes when it is full or the text runs out, so only the last page can be short.
      if (lines.size() == perPage || pos >= text.length()) {
        pages.add(new Page(start, pos, lines, text));
        start = pos;
        lines = new ArrayList<>();
      }
    }
    // atEnd is used when turning back into the previous chapter, so reading resumes on its last
    // page.
    index = atEnd ? pages.size() - 1 : 0;
    view.invalidate();
  }

  public void jumpToPosition(int[] position) {
    open(position[0], false);
    // Advances past every page that ends at or before the target. With pages [0,100) and
    // [100,200), offset 100 lands on index 1. An offset beyond the text stops at the last page.
    while (index < pages.size() - 1 && pages.get(index).end <= position[1]) {
      index++;
    }
  }

  boolean turn(boolean next) {
    int step = next ? 1 : -1;
    // Inside a chapter, only the index moves. At a chapter edge, the neighbouring chapter is
    // opened, on its last page when going back. At either end of the book, it returns false and
    // nothing changes.
    if (next ? index + 1 < pages.size() : index > 0) {
      index += step;
    } else if (next ? chapter + 1 < chapters.size() : chapter > 0) {
      open(chapter + step, !next);
    } else {
      return false;
    }
    view.invalidate();
    return true;
  }
}
