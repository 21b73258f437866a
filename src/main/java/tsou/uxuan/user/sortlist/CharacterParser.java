/*
 * Maps Chinese characters to lowercase pinyin initials by their GB2312 zone-position code.
 * Level-one characters are stored in pinyin order, so the initial is the letter of the last
 * boundary code that is not above the character's code. A short table covers a few level-two
 * characters, and compareByGb2312 uses the same byte order within a letter. One shared instance
 * computes the boundary codes once.
 */
package tsou.uxuan.user.sortlist;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母。GB2312 一级汉字按拼音排列，用每个首字母的第一个字（边界字）的区位码即可查出首字母；
 * 城市名里少数二级汉字单独列出
 */
public class CharacterParser {

    /**
     * 各首字母的第一个一级汉字，依次对应 LETTERS（i、u、v 没有汉字开头）
     */
    private static final String BOUNDARY_CHARS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
    /**
     * 一级汉字最后一个区位码（55区89位）
     */
    private static final int LAST_LEVEL1_CODE = 5589;
    /**
     * 城市名中常见的二级汉字及其首字母
     */
    private static final String LEVEL2_CHARS = "亳b儋d婺w泗s泸l漯l濮p睢s衢q邛q邳p阆l圳z";

    private static CharacterParser sCharacterParser = new CharacterParser();

    private Charset mGb2312 = Charset.forName("GB2312");
    private int[] mBoundaryCodes;

    public static CharacterParser getInstance() {
        return sCharacterParser;
    }

    private CharacterParser() {
        // BOUNDARY_CHARS and LETTERS both hold 23 entries. They must stay aligned and in ascending
        // order, since getFirstLetter indexes one by the other.
        mBoundaryCodes = new int[BOUNDARY_CHARS.length()];
        for (int i = 0; i < BOUNDARY_CHARS.length(); i++) {
            mBoundaryCodes[i] = getAreaCode(BOUNDARY_CHARS.charAt(i));
        }
    }

    /**
     * 区位码，如 啊 = 1601；不是 GB2312 汉字时返回 -1
     */
    private int getAreaCode(char c) {
        // ASCII and characters outside GB2312 do not give two bytes. Zones below 16 hold symbols,
        // not characters.
        byte[] bytes = String.valueOf(c).getBytes(mGb2312);
        if (bytes.length != 2) {
            return -1;
        }
        int high = (bytes[0] & 0xff) - 0xa0;
        int low = (bytes[1] & 0xff) - 0xa0;
        if (high < 16 || low < 1) {
            return -1;
        }
        // Each byte minus 0xA0 gives the zone and the position, so zone 16 position 1 yields 1601.
        return high * 100 + low;
    }

    /**
     * 单个字的拼音首字母（小写）；英文字母返回小写本身，其它字符原样返回
     */
    public char getFirstLetter(char c) {
        if (c < 0x80) {
            return Character.toLowerCase(c);
        }
        int index = LEVEL2_CHARS.indexOf(c);
        // Even indices hold characters and odd ones hold their letters. This check runs before the
        // code lookup because these characters lie above LAST_LEVEL1_CODE.
        if (index >= 0 && index % 2 == 0) {
            return LEVEL2_CHARS.charAt(index + 1);
        }
        int code = getAreaCode(c);
        if (code < mBoundaryCodes[0] || code > LAST_LEVEL1_CODE) {
            return c;
        }
        // The scan runs from the highest boundary down: code 1601 stops at index 0 and gives a,
        // and any code from the last boundary up to 5589 gives z.
        for (int i = mBoundaryCodes.length - 1; i >= 0; i--) {
            if (code >= mBoundaryCodes[i]) {
                return LETTERS.charAt(i);
            }
        }
        return c;
    }

    /**
     * 一段文字的拼音（每个字取首字母，小写），如 北京 -> bj，用于按字母过滤
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            buffer.append(getFirstLetter(chs.charAt(i)));
        }
        return buffer.toString();
    }

    /**
     * 排序和索引用的大写首字母 A-Z，其它为 #。优先用服务端给的首拼
     */
    public String getSortLetter(String firstSpell, String name) {
        String spell = firstSpell;
        if (spell == null || spell.length() == 0) {
            spell = getSelling(name);
        }
        if (spell.length() > 0) {
            char letter = Character.toUpperCase(spell.charAt(0));
            if (letter >= 'A' && letter <= 'Z') {
                return String.valueOf(letter);
            }
        }
        return "#";
    }

    /**
     * 按 GB2312 编码比较两个名字：一级汉字的编码顺序即拼音顺序
     */
    public int compareByGb2312(String lhs, String rhs) {
        byte[] left = (lhs == null ? "" : lhs).getBytes(mGb2312);
        byte[] right = (rhs == null ? "" : rhs).getBytes(mGb2312);
        int length = Math.min(left.length, right.length);
        for (int i = 0; i < length; i++) {
            // Bytes are compared unsigned, so the first differing byte decides. When one name is a
            // prefix of the other, the shorter one sorts first.
            int diff = (left[i] & 0xff) - (right[i] & 0xff);
            if (diff != 0) {
                return diff;
            }
        }
        return left.length - right.length;
    }
}
