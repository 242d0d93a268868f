/*
 * Immutable bookmark of one page: the chapter index, the page's start offset and its character
 * length in the chapter text. toString gives the label that list rows show.
 */
package com.torrimex.zhang.reader.data.model;

public class Bookmark {
  public final int chapter;
  public final int offset;
  public final int length;
  private final String label;

  public Bookmark(int chapter, int offset, int length, String label) {
    this.chapter = chapter;
    this.offset = offset;
    this.length = length;
    this.label = label;
  }

  @Override
  public String toString() {
    return label;
  }
}
