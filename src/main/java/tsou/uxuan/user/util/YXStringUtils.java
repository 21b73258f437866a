/*
 * Static helpers that turn server-supplied strings into display text and into checks for the app.
 * Prices are normalized by priceBigDecimal, which the range, distance and styled-price builders
 * call. The styled builders chain Spanny runs of currency symbol, amount and optional suffix, each
 * with a fixed dip size and color resource. Other helpers split comma lists into strings or image
 * objects, validate numbers, emails, nicknames and card check digits, draw shop labels into bitmap
 * spans placed beside a name in a TextView, and map timestamps and type codes to labels. The only
 * shared state is the public regEx pattern read by the Chinese-character helpers.
 */
package tsou.uxuan.user.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.zhongjiang.dyn.imageselector.entry.Image;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tsou.uxuan.user.R;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.ImageItem;
import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.config.ShopTypeEnum;
import tsou.uxuan.user.widget.VerticalImageSpan;

/**
 * 描述：字符串工具类
 */

public class YXStringUtils {
    /**
     * 非空判断：true空，false非空
     */
    public static boolean isNullString(String text) {
        // Returns true for null, "", the literal "null" and exactly "0", so a zero amount counts
        // as empty; "0.0" is a different string and returns false.
        return TextUtils.isEmpty(text) || null == text || text.equals("null") || text.equals("0");
    }

    /**
     * 移除字符串最后一个字符
     *
     * @param text 字符串
     * @return 移除最后一个字符后的String
     */
    public static String removeLastChar(String text) {
        // Precondition: text is non-null with at least one character; "" makes substring(0, -1)
        // throw. "abc" gives "ab".
        return text.substring(0, text.length() - 1);
    }

    /**
     * 字符串转本地字符串list
     *
     * @param value
     * @return
     */
    public static List<String> str2List(String value) {
        // Always returns a new mutable list, empty for null or "". split keeps inner empty pieces
        // but drops trailing ones, so "a,,b," gives [a, "", b].
        List<String> list = new ArrayList<String>();
        if (TextUtils.isEmpty(value)) {
            return list;
        }
        String[] array = value.split(",");
        for (int i = 0; i < array.length; i++) {
            list.add(array[i]);
        }
        return list;
    }

    /**
     * 移除字符串最后一个逗号
     *
     * @param text 字符串
     * @return 移除最后一个逗号后的String
     */
    public String removeLastComma(String text) {
        // Keeps only what precedes the last comma, so any text after it is dropped too: "a,b,c"
        // gives "a,b". With no comma lastIndexOf is -1 and substring throws.
        int lastIndex = text.lastIndexOf(",");
        return text.substring(0, lastIndex);
    }

    /**
     * 获得价格区间字符串
     *
     * @param minPrice
     * @param maxPrice
     * @return
     */
    public static String getMinMaxPicString(String minPrice, String maxPrice) {
        // Empty bounds become "0". Comparison is by BigDecimal value, so "5" and "5.00" count as
        // equal and yield one price. Reversed bounds are reordered: ("30", "10") gives "10～30". If
        // either bound fails to parse, the catch formats only minPrice, which priceBigDecimal
        // returns unchanged when it is not a number.
        try {
            minPrice = TextUtils.isEmpty(minPrice) ? "0" : minPrice;
            maxPrice = TextUtils.isEmpty(maxPrice) ? "0" : maxPrice;
            BigDecimal minPriceBig = new BigDecimal(minPrice);
            BigDecimal maxPriceBig = new BigDecimal(maxPrice);

            if (minPriceBig.compareTo(maxPriceBig) == 0) {
                return priceBigDecimal(minPrice);
            } else if (minPriceBig.compareTo(maxPriceBig) < 0) {
                return priceBigDecimal(minPrice) + "～" + priceBigDecimal(maxPrice);
            } else {
                return priceBigDecimal(maxPrice) + "～" + priceBigDecimal(minPrice);
            }
        } catch (Exception e) {
            return priceBigDecimal(minPrice + "");
        }

    }

    /**
     * 价格格式化
     *
     * @param price
     * @return
     */
    public static String priceBigDecimal(final String price) {
        // An empty input becomes "0"; input that fails to parse is printed and returned as given.
        String priceNew = price;
        priceNew = TextUtils.isEmpty(priceNew) ? "0" : priceNew;
        try {
            BigDecimal bigDecimal = new BigDecimal(priceNew);
            BigDecimal num100 = new BigDecimal(100);
            // The amount in cents, rounded half-up to an int, picks how many decimals to keep, so
            // trailing zeros vanish: 12.30 gives 1230 cents, and 1230 % 100 is 30 while 1230 % 10
            // is 0, so "12.3". 12.00 gives "12", and 12.345 gives 1235 cents and "12.35".
            int mCents = bigDecimal.multiply(num100).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            if (mCents % 100 == 0) {
                // Rounding uses the original value, not the cents: 12.996 becomes 1300 cents, so
                // scale 0 applies and the result is "13".
                priceNew = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
            } else {
                if (mCents % 10 == 0) {
                    priceNew = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                } else {
                    priceNew = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return priceNew;
    }

    /**
     * 获取价格格式化
     *
     * @param priceShow
     * @return
     */
    public static Spanny getPriceFromatSpanny(Context context, String priceShow, boolean isShowSta) {
        // Default size 16 and red, with the optional " 起" suffix controlled by isShowSta.
        return getPriceFromatSpanny(context, priceShow, 16, R.color.red, isShowSta);
    }

    /**
     * 获取价格格式化
     *
     * @param priceShow
     * @return
     */
    public static Spanny getPriceFromatSpanny(Context context, String priceShow, int priceSize) {
        // Same as the full overload with red and no suffix.
        return getPriceFromatSpanny(context, priceShow, priceSize, R.color.red, false);
    }

    /**
     * 获取价格格式化
     *
     * @param priceShow
     * @return
     */
    public static Spanny getPriceFromatSpanny(Context context, String priceShow, @ColorRes int colorId, int priceSize) {
        // Here colorId comes before priceSize, the reverse of the full overload, so the two ints
        // are swapped when passed on; mixing them up compiles silently.
        return getPriceFromatSpanny(context, priceShow, priceSize, colorId, false);
    }

    /**
     * 获取价格格式化
     *
     * @param priceShow
     * @return
     */
    public static Spanny getPriceFromatSpanny(Context context, String priceShow, int priceSize, @ColorRes int colorId, boolean isShowSta) {
        priceShow = TextUtils.isEmpty(priceShow) ? "0" : priceShow;
        // Builds the RMB symbol at 11dip in colorId, then the normalized price at priceSize dip,
        // bold and in the same color; the true flag makes AbsoluteSizeSpan sizes dip rather than
        // pixels.
        Spanny spanny = new Spanny(context.getString(R.string.RMB), new AbsoluteSizeSpan(11, true), new ForegroundColorSpan(context.getResources().getColor(colorId))).append(priceBigDecimal(priceShow) + "", new AbsoluteSizeSpan(priceSize, true), new ForegroundColorSpan(context.getResources().getColor(colorId)), new StyleSpan(Typeface.BOLD));
        if (isShowSta) {
            // The suffix is always 12dip and the text_color_99 color, whatever colorId is.
            spanny.append(" 起", new AbsoluteSizeSpan(12, true), new ForegroundColorSpan(context.getResources().getColor(R.color.text_color_99)));
        }
        return spanny;
    }

    /**
     * 获取价格格式化
     *
     * @param priceShow
     * @return
     */
    public static Spanny getPriceFromatSpanny(Context context, String priceShow, String afterStr) {
        priceShow = TextUtils.isEmpty(priceShow) ? "0" : priceShow;
        // Unlike the other builders the price is appended as given, without priceBigDecimal, so
        // "12.50" stays "12.50"; afterStr follows at 15dip in red.
        Spanny spanny = new Spanny(context.getString(R.string.RMB), new AbsoluteSizeSpan(11, true), new ForegroundColorSpan(context.getResources().getColor(R.color.red))).append(priceShow, new AbsoluteSizeSpan(16, true), new ForegroundColorSpan(context.getResources().getColor(R.color.red)), new StyleSpan(Typeface.BOLD)).append(afterStr, new AbsoluteSizeSpan(15, true), new ForegroundColorSpan(context.getResources().getColor(R.color.red)));
        return spanny;
    }


    /**
     * 获取订单列表价格格式化
     *
     * @param priceShow
     * @return
     */
    public static Spanny getPriceFromatSpannyNoBold(Context context, String priceShow, boolean isCoupon) {
        return getPriceFromatSpannyNoBold(context, priceShow, R.color.red, 15, isCoupon);
    }

    /**
     * 获取订单列表价格格式化
     *
     * @param priceShow
     * @return
     */
    public static Spanny getPriceFromatSpannyNoBold(Context context, String priceShow, @ColorRes int colorRes, int size, boolean isCoupon) {
        // Empty price becomes "0". Both runs use colorRes and the amount carries no StyleSpan.
        priceShow = TextUtils.isEmpty(priceShow) ? "0" : priceShow;
        Spanny spanny = new Spanny();
        if (isCoupon) {
            // A coupon is shown as a deduction by putting "- " ahead of the currency symbol inside
            // the same 11dip run.
            spanny.append("- " + context.getString(R.string.RMB), new AbsoluteSizeSpan(11, true), new ForegroundColorSpan(context.getResources().getColor(colorRes)));
        } else {
            spanny.append(context.getString(R.string.RMB), new AbsoluteSizeSpan(11, true), new ForegroundColorSpan(context.getResources().getColor(colorRes)));
        }

        spanny.append(priceBigDecimal(priceShow) + "", new AbsoluteSizeSpan(size, true), new ForegroundColorSpan(context.getResources().getColor(colorRes)));
        return spanny;
    }

    public static Spanny getPriceFromatTotalMoneySpanny(Context context, String priceShow) {
        priceShow = TextUtils.isEmpty(priceShow) ? "0" : priceShow;
        // The label, symbol and 20dip bold amount all use text_color_33, regardless of context
        // theme.
        Spanny spanny = new Spanny("合计  ", new AbsoluteSizeSpan(12, true), new ForegroundColorSpan(context.getResources().getColor(R.color.text_color_33)))
                .append(context.getString(R.string.RMB), new AbsoluteSizeSpan(11, true), new ForegroundColorSpan(context.getResources().getColor(R.color.text_color_33)))
                .append(priceBigDecimal(priceShow) + "", new AbsoluteSizeSpan(20, true), new ForegroundColorSpan(context.getResources().getColor(R.color.text_color_33)), new StyleSpan(Typeface.BOLD));
        return spanny;
    }

    /**
     * 获取价格格式化
     *
     * @param context
     * @param priceShow
     * @return
     */
    public static Spanny getPriceFromatContentSpanny(Context context, String strContent, @ColorRes int colorId, String priceShow, int priceSize) {
        priceShow = TextUtils.isEmpty(priceShow) ? "0" : priceShow;
        // Only strContent uses colorId (12dip); the symbol and price are always red.
        Spanny spanny = new Spanny(strContent, new AbsoluteSizeSpan(12, true), new ForegroundColorSpan(context.getResources().getColor(colorId))).append(context.getString(R.string.RMB), new AbsoluteSizeSpan(11, true), new ForegroundColorSpan(context.getResources().getColor(R.color.red))).append(priceBigDecimal(priceShow) + "", new AbsoluteSizeSpan(priceSize, true), new ForegroundColorSpan(context.getResources().getColor(R.color.red)));
        return spanny;
    }

    /**
     * 价格格式化
     *
     * @param price
     * @param decimal 保留小数点位数
     * @return
     */
    public static String formatDigitDecimal(String price, int decimal) {
        // Rounds half-up to exactly decimal places, padding with zeros: ("3.14159", 2) gives
        // "3.14" and ("5", 1) gives "5.0". Unparsable text comes back unchanged; null makes the
        // constructor throw inside the try, so null is returned.
        try {
            BigDecimal bigDecimal = new BigDecimal(price);
            price = bigDecimal.setScale(decimal, BigDecimal.ROUND_HALF_UP) + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return price;
    }

    /**
     * 判断输入的字符串是否是数字
     *
     * @param str 输入的字符串
     * @return 判断后的结果，true为数字 ；false不是数字
     */
    public static boolean isNumeric(String str) {
        // matches() needs the whole string to be ASCII digits, so "" is numeric while signs and
        // decimal points are not; a null str throws.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 判断输入的字符串是否为邮箱
     *
     * @param email 输入的字符串
     * @return 判断后的结果，true为邮箱; false不是邮箱
     */
    public static boolean isEmailNum(String email) {
        String check = "^\\w+@\\w+\\.(\\w{2,3}|\\w{2,3}\\.\\w{2,3})$";
        return Pattern.matches(check, email);
    }

    /**
     * 判断输入的字符串是否是昵称
     *
     * @param nickName 输入的字符串
     * @return 判断后的结果，true为昵称; false不是昵称
     */
    public static boolean isUserNickName(String nickName) {
        // One or more CJK unified ideographs, ASCII letters, digits, hyphens or underscores; an
        // empty name does not match.
        String check = "^[\\u4e00-\\u9fa5A-Za-z0-9-_]+$";
        return Pattern.matches(check, nickName);
    }

    /**
     * 格式化获取距离
     *
     * @param currentM
     * @return
     */
    public static String formatDistance(String currentM) {
        // Input is metres; empty or "null" gives "0m".
        if (TextUtils.isEmpty(currentM) || "null".equals(currentM)) {
            return "0m";
        }

        // Computed before parsing, so for unparsable input it holds the raw text briefly, and the
        // catch then replaces it with "0m".
        String currentMStr = priceBigDecimal(currentM);
        try {
            double distance = Double.valueOf(currentM);
            // Up to and including 1000 the metre form gets "m": "850.50" gives "850.5m". Above it
            // the value is shown in km: 1234 becomes 1.234 and "1.23km"; 100000 m or more gives
            // "99km+".
            if (distance > 1000) {
                distance = distance / 1000;
                if (distance >= 100) {
                    currentMStr = "99km+";
                } else {
                    currentMStr = priceBigDecimal(distance + "") + "km";
                }
            } else {
                currentMStr += "m";
            }
        } catch (Exception e) {
            e.printStackTrace();
            currentMStr = "0m";
        }
        return currentMStr;
    }

    /**
     * 格式化获取距离(格式化一位小数)
     *
     * @param currentM
     * @return
     */
    public static String formatOneDistance(String currentM) {
        if (TextUtils.isEmpty(currentM) || "null".equals(currentM)) {
            return "0m";
        }

        // Same flow as formatDistance but always one decimal: "850" gives "850.0m", 1234 gives
        // "1.2km"; parse failures give "0m" without printing.
        String currentMSTr = formatDigitDecimal(currentM, 1);
        try {
            double distance = Double.valueOf(currentM);
            if (distance > 1000) {
                distance = distance / 1000;

                if (distance >= 100) {

                    currentMSTr = "99km+";
                } else {
                    currentMSTr = formatDigitDecimal(distance + "", 1) + "km";
                }
            } else {

                currentMSTr += "m";
            }
        } catch (Exception e) {
            currentMSTr = "0m";
        }
        return currentMSTr;
    }

    /**
     * 格式化隐藏手机号中间4位
     *
     * @param phone
     * @return
     */
    public static String formatPhoneHideStr(String phone) {
        // Masks the fourth to seventh characters when Utils.isMobileNO accepts the value; the
        // indexes need at least 11 characters: "13812345678" gives "138****5678". Anything else is
        // returned as is.
        if (Utils.isMobileNO(phone)) {
            return phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }

        return phone;
    }

    /**
     * 银行卡验证
     *
     * @param bankCard
     */
    public static boolean checkBankCard(String bankCard) {
        // Precondition: non-null and non-empty, since "" makes substring(0, -1) throw. The last
        // character is compared with the digit computed from the rest.
        char bit = getBankCardCheckCode(bankCard.substring(0, bankCard.length() - 1));
        if (bit == 'N') {
            return false;
        }
        return bankCard.charAt(bankCard.length() - 1) == bit;
    }

    /**
     * 将不含校验位的银行卡卡号传入,计算校验位
     *
     * @param nonCheckCodeCardId
     * @return
     */
    private static char getBankCardCheckCode(String nonCheckCodeCardId) {
        // Returns 'N' for null, blank or any non-digit character, including spaces, since matches
        // runs on the untrimmed string.
        if (nonCheckCodeCardId == null || nonCheckCodeCardId.trim().length() == 0
                || !nonCheckCodeCardId.matches("\\d+")) {
            // 如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeCardId.trim().toCharArray();
        int luhmSum = 0;
        // Luhn sum, walking right to left: j == 0 is the digit next to the missing check digit, so
        // even j are doubled and values over 9 reduce to their digit sum (7 doubles to 14, counted
        // as 5).
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // Picks the digit that lifts the sum to a multiple of 10: "7992739871" sums to 67, 67 % 10
        // is 7, so the check digit is '3'.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    /**
     * 有一个遍历相同项结果返回为真
     *
     * @param key    String
     * @param values T
     * @param <T>
     * @return
     */
    public static <T extends CharSequence> boolean isEqual(T key, T... values) {
        // A null key matches only when the varargs array itself is null, never a null element.
        // Matching uses key.equals, so a String key does not equal a StringBuilder holding the
        // same characters.
        if (key == null) {
            return values == null;
        } else if (values == null) {
            return false;
        }

        for (T t : values) {
            if (key.equals(t)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null rather than an empty array for null or "", and trailing empty pieces are
     * dropped by split.
     */
    public static String[] getStrings(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        return str.split(",");
    }

    /**
     * @param str   正则表达式
     * @param value 将要匹配的字符串
     * @return true匹配, false 不匹配
     */
    public static boolean zhenZe(String str, String value) {
        // An empty pattern returns false; otherwise the whole value must match, and an invalid
        // pattern throws PatternSyntaxException.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern pattern = Pattern.compile(str);
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    /**
     * 匹配单个中文字符
     */
    public static String regEx = "[\\u4e00-\\u9fa5]";

    /**
     * 计算传入字符串中中文字符的个数
     */
    public static int getChineseCount(String str) {
        int count = 0;
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        while (m.find()) {
            // regEx has no groups, so groupCount() is 0 and each match adds exactly one; each
            // match is a single CJK character, so "ab中文" gives 2.
            for (int i = 0; i <= m.groupCount(); i++) {
                count = count + 1;
            }
        }
        return count;
    }

    /**
     * True when at least one character is in the range, not when all are.
     */
    public static boolean isChinese(CharSequence str) {
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * 获取未摘要 标签
     *
     * @param context
     * @param lable
     * @return
     */
    public static VerticalImageSpan getShopLableVerticalImageSpan(Context context, String lable) {
        // The layout root is cast to RoundTextView, so the layout must inflate to that type. The
        // label text is set before the view is drawn into the bitmap that backs the span.
        View viewfen = View.inflate(context, R.layout.view_shop_lable, null);
        RoundTextView rtvCash = (RoundTextView) viewfen;
        rtvCash.buildDrawingCache(true);
        rtvCash.setText(lable);
        Bitmap bitmap = convertViewToBitmap(viewfen);
        if (bitmap != null) {
            return new VerticalImageSpan(context, bitmap);
        } else {
            return null;
        }
    }

    /**
     * Measuring with UNSPECIFIED lets the view take its natural size, and layout at the origin
     * gives it bounds; without both the drawing cache would be empty. getDrawingCache can return
     * null, which callers treat as no label.
     */
    private static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * 获取网址
     *
     * @param const_value
     * @return
     */
    public static String getVoiceUrl(String const_value) {
        // Expects "url|length"; returns the part before the first '|', or the whole value when
        // there is none: "a.mp3|12" gives "a.mp3".
        if (TextUtils.isEmpty(const_value)) {
            return "";
        }
        int index = const_value.indexOf("|");
        String url = "";
        try {
            if (index == -1) {
                url = const_value.substring(0, const_value.length());
            } else {
                url = const_value.substring(0, index);
            }
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * 获取时长
     *
     * @param const_value
     * @return
     */
    public static String getVoiceLength(String const_value) {
        // Returns the part after the first '|', and "" when there is no separator: "a.mp3|12"
        // gives "12".
        if (TextUtils.isEmpty(const_value)) {
            return "";
        }
        int index = const_value.indexOf("|");
        String length = "";
        try {
            if (index == -1) {
                length = "";
            } else {
                length = const_value.substring((index + 1), const_value.length());
            }
        } catch (Exception e) {
        }
        return length;
    }

    /**
     * 切分成ImgUrl
     *
     * @param urls
     * @return
     */
    public static List<ImageItem> getImgUrlToImageItems(String urls) {
        // Returns null, not an empty list, for empty input; empty pieces such as in "a,,b" are
        // skipped, and each item gets upload status 1.
        if (TextUtils.isEmpty(urls)) {
            return null;
        }
        List<ImageItem> images = new ArrayList<>();
        String[] array = urls.split(",");
        for (String url : array) {
            if (!TextUtils.isEmpty(url)) {
                ImageItem img = new ImageItem(url);
                img.setUpLoadStatus(1);
                images.add(img);
            }
        }
        return images;
    }

    /**
     * 切分成ImgUrl
     *
     * @param urls
     * @return
     */
    public static List<Image> getImgUrlToImages(String urls) {
        // Same splitting as getImgUrlToImageItems, producing Image objects with no status set.
        if (TextUtils.isEmpty(urls)) {
            return null;
        }
        List<Image> images = new ArrayList<>();
        String[] array = urls.split(",");
        for (String url : array) {
            if (!TextUtils.isEmpty(url)) {
                Image img = new Image(url);
                images.add(img);
            }
        }
        return images;
    }

    /**
     * 设置企业或者品牌标签
     *
     * @param isBrand
     * @param type
     * @param shiName
     * @param shiopNameTxt
     */
    public static void setShopLableTitle(boolean isBrand, int type, String shiName, TextView shiopNameTxt) {
        if (shiopNameTxt == null) return;
        String lable = null;
        // Type 10 gives the 企业 label, but isBrand overrides it with 品牌.
        if (type == 10) {
            lable = "企业";
        }
        if (isBrand) {
            lable = "品牌";
        }

        if (!TextUtils.isEmpty(lable)) {
            VerticalImageSpan imageSpan = getShopLableVerticalImageSpan(shiopNameTxt.getContext(), lable);
            if (imageSpan != null) {

                // Two leading spaces: the image span replaces only index 0 and the second space
                // separates the label from the name. A null shiName shows as "  null".
                String str = "  " + shiName;
                SpannableString ss = new SpannableString(str);
                ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                shiopNameTxt.setText(ss);
            } else {
                shiopNameTxt.setText(shiName);
            }
        } else {
            shiopNameTxt.setText(shiName);
        }
    }


    /**
     * 设置企业或者品牌标签
     *
     * @param lable
     * @param shiName
     * @param shiopNameTxt
     */
    public static void setShopLabel(String lable, String shiName, TextView shiopNameTxt, boolean isStart) {
        // shiopNameTxt must be non-null here. isStart puts the label before the name using
        // contentStartAndSpace, otherwise after it using contentEndAndSpace; both strings come
        // from the application's resources with shiName as the format argument.
        if (!TextUtils.isEmpty(lable)) {
            VerticalImageSpan imageSpan = getShopLableVerticalImageSpan(shiopNameTxt.getContext(), lable);
            if (imageSpan != null) {
                Spanny spanny = new Spanny();
                if (isStart) {
                    spanny.append("", imageSpan)
                            .append(TsouApplication.getInstance().getResources().getString(R.string.contentStartAndSpace, shiName));
                } else {
                    spanny.append(TsouApplication.getInstance().getResources().getString(R.string.contentEndAndSpace, shiName))
                            .append("", imageSpan);
                }

                shiopNameTxt.setText(spanny);
            } else {
                shiopNameTxt.setText(shiName);
            }
        } else {
            shiopNameTxt.setText(shiName);
        }
    }


    /**
     * Rounds to one decimal: "4.46" times 10 is 44.6, Math.round gives 45, and 45 / 10 is 4.5.
     * Empty, "null" or unparsable input gives 0.
     */
    public static float getRatingScore(String shopScore) {
        if (TextUtils.isEmpty(shopScore) || "null".equals(shopScore)) {
            return 0.0f;
        }

        float score = 0;
        try {
            float scoreShow = Float.valueOf(shopScore);
            score = Math.round(scoreShow * 10);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return score / 10f;
    }


    /**
     * 获取剩余有效期限
     *
     * @param end     结束时间
     * @param current 当前时间
     * @return
     */
    public static String getResidueStr(String end, String current) {
        // Both values are epoch milliseconds. Whole days remaining plus one, so any part day
        // counts: 1.5 days left gives "2天" and equal times give "1天". Unparsable input returns "".
        String str = "";
        try {
            Long endLong = Long.valueOf(end);
            Long currentLong = Long.valueOf(current);
            if (isPastDueTime(end, current)) {
                str = "已过期";
            } else {
                long data = (endLong - currentLong) / (3600 * 24 * 1000) + 1;
                str = data + "天";
            }
        } catch (Exception e) {

        }

        return str;
    }

    public static String getIntervalTime(String startTime, String endTime) {
        // Both ends go through DateUtil's dotted date format and are joined with "-".
        return DateUtil.formatTimeStampToDateDotString(startTime) + "-" + DateUtil.formatTimeStampToDateDotString(endTime);
    }

    public static String getIntervalTimeStr(String startTime, String endTime) {
        // 限：开始日期 至 结束日期
        return "限：" + DateUtil.formatTimeStampToDateString(startTime) + " 至 " + DateUtil.formatTimeStampToDateString(endTime);
    }

    /**
     * 当前时间是否过期時間
     *
     * @return
     */
    public static boolean isPastDueTime(String end, String current) {
        // Both dates start at now and are reset only after both values parse, so any parse failure
        // leaves them equal and returns false. before() is strict, so equal timestamps are not
        // past due.
        Date date = new Date();
        Date currentDate = new Date(date.getTime());

        try {
            Long endLong = Long.valueOf(end);
            Long currentLong = Long.valueOf(current);
            date.setTime(endLong);
            currentDate.setTime(currentLong);
        } catch (Exception e) {

        }

        return date.before(currentDate);
    }

    /**
     * 拨打电话
     *
     * @param content
     */
    public static void callPhone(Activity activity, String content) {
        if (!TextUtils.isEmpty(content)) {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call;
            // the catch covers devices with no app to handle it.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content));
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                ToastShow.getInstance().showToast("该设备无法拨打电话");
            }
        } else {
            ToastShow.getInstance().showToast("暂无电话");
        }
    }


    public static ShopTypeEnum getShopTypEnum(int shopType) {
        // Codes 10, 20 and 30 map to company, personage and brand; any other code falls back to
        // PERSONAGE.
        switch (shopType) {
            case 10:
                return ShopTypeEnum.COMPANY;
            case 20:
                return ShopTypeEnum.PERSONAGE;
            case 30:
                return ShopTypeEnum.BRAND;
            default:
                return ShopTypeEnum.PERSONAGE;
        }
    }

    public static ServTypeEnum getServTypEnum(int servType) {
        // Codes 0, 1 and 2 map to GOSHOP, GOHOME and PEISONG; any other code falls back to GOSHOP.
        switch (servType) {
            case 0:
                return ServTypeEnum.GOSHOP;
            case 1:
                return ServTypeEnum.GOHOME;
            case 2:
                return ServTypeEnum.PEISONG;
            default:
                return ServTypeEnum.GOSHOP;
        }
    }

    public static String getShopDetailShopTypeStr(ShopTypeEnum typetEnum) {
        // Switching on a null enum throws NullPointerException.
        switch (typetEnum) {
            case COMPANY:
                return "企业认证";
            case BRAND:
                return "品牌认证";
            case PERSONAGE:
                return "个人认证";
            default:
                return "";
        }
    }

    public static String getShopTypeStr(ShopTypeEnum typetEnum) {
        // PERSONAGE reaches the default and yields "", so only company and brand shops get a
        // label.
        switch (typetEnum) {
            case COMPANY:
                return "企业";
            case BRAND:
                return "品牌";
            default:
                return "";
        }
    }

    /**
     * 是否是本应用的网址域名
     *
     * @param const_value
     * @return
     */
    public static boolean isYouXuanWebDomain(String const_value) {
        if (TextUtils.isEmpty(const_value)) {
            return false;
        }
        // contains() matches any of the four hosts anywhere in the string, including a path or
        // query, not only the host part.
        return const_value.contains("node7.sitealpha.example") || const_value.contains("wap.sitealpha.example")
                || const_value.contains("wap.sitebeta.example") || const_value.contains("node7.sitebeta.example");
    }

    /**
     * 距离上一次返回退到后台的时间间隔
     *
     * @param isNext    是否获取下一次的标识
     * @param endTime   间隔结束
     * @param beginTime 间隔开始
     * @return
     */
    public static String getGrowingIoServiceTime(boolean isNext, long endTime, long beginTime) {
        if (isNext) {//获取上一次的标识,如果是第一次 不触发统计
            return "0";
        }
        String time = "0";
        // Buckets use strict bounds, so exactly 2 hours, 1 day or 3 days, and anything up to 2
        // hours, leave "0". Five hours (18,000,000 ms) gives "2h～1d"; the largest product,
        // 259,200,000, still fits in an int.
        if (endTime > beginTime) {// 判断时间是否大于上一次
            long differTime = endTime - beginTime;
            try {
                if (differTime > 3 * 3600 * 24 * 1000) {// 超过3天
                    time = "3d+";
                } else if (differTime > 3600 * 24 * 1000 && differTime < 3 * 3600 * 24 * 1000) {//超过1天
                    time = "1d～3d";
                } else if (differTime > 3600 * 2 * 1000 && differTime < 3600 * 24 * 1000) {//超过2小时
                    time = "2h～1d";
                }
            } catch (Exception e) {
            }
        }
        return time;
    }
}
