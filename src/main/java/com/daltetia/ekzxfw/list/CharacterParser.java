package com.daltetia.ekzxfw.list;

import java.nio.charset.Charset;

/**
 * The pinyin initial of a Chinese character, from its place in GB2312, where the common characters
 * are ordered by pinyin. Any other character is returned as it is.
 */
public class CharacterParser {
	private static final CharacterParser INSTANCE = new CharacterParser();
	/** The first GB2312 code of each initial; the last entry ends the common characters. */
	private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
			0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
			0xD4D1, 0xD7FA};
	private static final String INITIALS = "abcdefghjklmnopqrstwxyz";

	public static CharacterParser getInstance() {
		return INSTANCE;
	}

	public String getSelling(String chars) {
		byte[] bytes = chars.substring(0, 1).getBytes(Charset.forName("GB2312"));
		if (bytes.length == 2) {
			int code = (bytes[0] & 0xff) << 8 | bytes[1] & 0xff;
			for (int i = 0; i < INITIALS.length(); i++) {
				if (code >= STARTS[i] && code < STARTS[i + 1]) {
					return String.valueOf(INITIALS.charAt(i));
				}
			}
		}
		return chars;
	}
}
