/*
 * Orders cities first by sort letter, with # after A to Z, then by the GB2312 byte order of their
 * names. Both letters are recomputed on every comparison, so sorting a list calls getSortLetter
 * twice per compare.
 */
package tsou.uxuan.user.sortlist;

import java.util.Comparator;

import tsou.uxuan.user.bean.SelectCityArrayListBean;

/**
 * 城市按拼音首字母 A-Z 排序，# 排在最后；首字母相同的按拼音顺序
 */
public class PinyinComparator implements Comparator<SelectCityArrayListBean> {

    private CharacterParser mCharacterParser = CharacterParser.getInstance();

    @Override
    public int compare(SelectCityArrayListBean o1, SelectCityArrayListBean o2) {
        String letter1 = mCharacterParser.getSortLetter(o1.getFirstSpell(), o1.getCityName());
        String letter2 = mCharacterParser.getSortLetter(o2.getFirstSpell(), o2.getCityName());
        if (!letter1.equals(letter2)) {
            if (letter1.equals("#")) {
                return 1;
            } else if (letter2.equals("#")) {
                return -1;
            }
            return letter1.compareTo(letter2);
        }
        return mCharacterParser.compareByGb2312(o1.getCityName(), o2.getCityName());
    }
}
