package com.daltetia.ekzxfw.list;

import java.util.Comparator;

/**
 * Orders the letter groups A to Z, with "#" and any other group last.
 */
public class PinyinComparator implements Comparator<SortModel> {

	@Override
	public int compare(SortModel a, SortModel b) {
		boolean letterA = a.getSortLetters().matches("[A-Z]");
		boolean letterB = b.getSortLetters().matches("[A-Z]");
		if (letterA != letterB) {
			return letterA ? -1 : 1;
		}
		return a.getSortLetters().compareTo(b.getSortLetters());
	}
}
