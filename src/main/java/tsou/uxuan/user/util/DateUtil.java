/*
 * Turns timestamps and date strings into the display texts used across the app, and builds the
 * lists of selectable days and time slots. Every formatter creates a new SimpleDateFormat in
 * Locale.CHINA with the device's default time zone, so no formatter state is shared. Relative
 * texts are measured against System.currentTimeMillis and Calendar.getInstance at the moment of
 * the call. The day builders move one Calendar forward a day at a time. getDayName turns the loop
 * offset into a label: today, tomorrow, the day after, or month-day plus weekday.
 */
package tsou.uxuan.user.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tsou.uxuan.user.R;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.YXDirectionalOrderDateBean;

/**
 * 时间格式化
 */
public class DateUtil {

    /**
     * This is indexed by Calendar.DAY_OF_WEEK minus 1, because Calendar counts Sunday as 1. That
     * is why the array starts with 周日.
     */
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public enum FORMAT_TYPE {
        FORMAT_DATE_TIME("yyyy-MM-dd HH:mm");

        private String pattern;

        FORMAT_TYPE(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    }

    private static String format(long time, String pattern) {
        // Creates a new SimpleDateFormat on each call, because that class is not thread-safe and
        // cannot be shared between callers.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String format(Date date, FORMAT_TYPE type) {
        return new SimpleDateFormat(type.getPattern(), Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm" 转为毫秒时间戳字符串，格式不对返回 ""
     */
    public static String formatStringToTimeStamp(String dateTime) {
        try {
            // Parses with the FORMAT_DATE_TIME pattern. A null input, or one that does not fit the
            // pattern, is caught and gives "".
            return String.valueOf(new SimpleDateFormat(FORMAT_TYPE.FORMAT_DATE_TIME.getPattern(), Locale.CHINA)
                    .parse(dateTime).getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 时间戳转为 yyyy-MM-dd HH:mm
     */
    public static String formatTimeStampToString(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 时间戳字符串转为 yyyy-MM-dd HH:mm，不是数字时原样返回
     */
    public static String formatTimeStampToString(String time) {
        try {
            // A null input or a non-numeric string makes parseLong throw. A null then becomes "",
            // and any other text is returned unchanged.
            return formatTimeStampToString(Long.parseLong(time));
        } catch (Exception e) {
            return time == null ? "" : time;
        }
    }

    /**
     * 时间戳字符串转为 yyyy-MM-dd，不是数字时原样返回
     */
    public static String formatTimeStampToDateString(String time) {
        try {
            return format(Long.parseLong(time), "yyyy-MM-dd");
        } catch (Exception e) {
            return time == null ? "" : time;
        }
    }

    /**
     * 时间戳字符串转为 yyyy.MM.dd，不是数字时原样返回
     */
    public static String formatTimeStampToDateDotString(String time) {
        try {
            return format(Long.parseLong(time), "yyyy.MM.dd");
        } catch (Exception e) {
            return time == null ? "" : time;
        }
    }

    /**
     * 时间戳转为 yyyy-MM-dd HH:mm:ss
     */
    public static String getFormatDate(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 时间戳的小时（0-23）
     */
    public static String getHour(long time) {
        return format(time, "HH");
    }

    /**
     * 时间戳转为 yyyy年MM月
     */
    public static String getStringByTimestamp(long time) {
        return format(time, "yyyy年MM月");
    }

    /**
     * 倒计时毫秒数转为 mm:ss，超过一小时为 HH:mm:ss
     */
    public static String formatDateToMinute(long millis) {
        // Negative input counts as 0. For example, 3,725,000 ms is 3725 s, which is 1 h 2 min 5 s,
        // so the result is "01:02:05". 65,000 ms gives "01:05".
        long totalSeconds = Math.max(millis, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /**
     * 消息列表时间：刚刚、x分钟前、今天 HH:mm、昨天、今年 MM-dd、往年 yyyy-MM-dd
     */
    public static String getRemainingTimeFormat(long time) {
        long diff = System.currentTimeMillis() - time;
        // A time in the future makes diff negative, which also lands here as "刚刚".
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            // Whole minutes, rounded down. A diff of 59 min 59 s shows as "59分钟前".
            return diff / (60 * 1000L) + "分钟前";
        }
        Calendar now = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // Texts from here on depend on the calendar day rather than elapsed time. A time two hours
        // old from before midnight therefore shows as "昨天", not as HH:mm.
        if (isSameDay(now, cal)) {
            return format(time, "HH:mm");
        }
        // now is moved back one day and stays moved back. The year check that follows therefore
        // compares against yesterday's year, not today's.
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(now, cal)) {
            return "昨天";
        }
        if (now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            return format(time, "MM-dd");
        }
        return format(time, "yyyy-MM-dd");
    }

    /**
     * 评论时间：刚刚、x分钟前、x小时前、今年 MM-dd HH:mm、往年 yyyy-MM-dd HH:mm
     */
    public static String getArticleCommentDateTimeFor(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff < 24 * 60 * 60 * 1000L) {
            // Whole hours, rounded down. For example, 5 h 30 min gives "5小时前", and any age under
            // 24 h stays in hours, whatever the calendar day.
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        if (Calendar.getInstance().get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            return format(time, "MM-dd HH:mm");
        }
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 营业日：如 ["星期一"..."星期五"] 显示 "周一至周五"，不连续时用 "、" 连接，全选为 "每天"
     */
    public static String formatWeekDays(List<String> weeks) {
        if (weeks == null || weeks.isEmpty()) {
            return "";
        }
        // 按周一到周日排序
        String order = "一二三四五六日";
        List<Integer> days = new ArrayList<>();
        for (String week : weeks) {
            // Strips "星期" and "周" and maps "天" to "日", so "星期一", "周一" and "星期天" all reduce to a
            // single character. Names that do not reduce to a character in order are skipped, and
            // so are repeats.
            String name = week.replace("星期", "").replace("周", "").replace("天", "日");
            int index = order.indexOf(name);
            if (index >= 0 && !days.contains(index)) {
                days.add(index);
            }
        }
        Collections.sort(days);
        // Seven distinct days gives "每天", whatever order they came in.
        if (days.size() == 7) {
            return "每天";
        }
        // Uses a range only for three or more days with no gaps. For example, indices 0, 1, 2 give
        // 2 - 0 == 3 - 1, so the result is "周一至周三". Two neighbouring days such as Monday and
        // Tuesday fall through to "周一、周二".
        if (days.size() > 2 && days.get(days.size() - 1) - days.get(0) == days.size() - 1) {
            return "周" + order.charAt(days.get(0)) + "至周" + order.charAt(days.get(days.size() - 1));
        }
        StringBuilder sb = new StringBuilder();
        for (int day : days) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append("周").append(order.charAt(day));
        }
        return sb.toString();
    }

    /**
     * 从今天起 dayCount 天，"date" 为各天的 Date（List&lt;Date&gt;），"name" 为显示文字（ArrayList&lt;String&gt;），两者一一对应
     */
    public static Map<String, Object> getSenDemandDay(int dayCount) {
        List<Date> dates = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < dayCount; i++) {
            // Each Date keeps the current time of day, not midnight, because the Calendar comes
            // from getInstance and only the day is moved.
            dates.add(calendar.getTime());
            names.add(getDayName(calendar, i));
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("date", dates);
        map.put("name", names);
        return map;
    }

    /**
     * 定向下单可选时间：日期 -> 小时 -> 分钟 三级
     *
     * @param dayCount 从今天起的天数
     * @param hourList 可预约的小时，如 "09"
     * @param strDate  可预约的开始日期 yyyy-MM-dd，空为不限
     * @param endDate  可预约的结束日期 yyyy-MM-dd，空为不限
     */
    public static List<YXDirectionalOrderDateBean> getSendDirectionalOrderDay(int dayCount, ArrayList<String> hourList, String strDate, String endDate) {
        // Each returned day has child nodes for hours, and each hour has child nodes for minutes.
        // A day is kept only if it has at least one child.
        List<YXDirectionalOrderDateBean> result = new ArrayList<>();
        if (hourList == null) {
            return result;
        }
        Calendar calendar = Calendar.getInstance();
        // currentHour is read once, before the loop. It only affects today, where i is 0.
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        for (int i = 0; i < dayCount; i++) {
            String date = format(calendar.getTimeInMillis(), "yyyy-MM-dd");
            // Plain string comparison is valid here because yyyy-MM-dd is zero-padded, so text
            // order and date order are the same. An empty bound means that side has no limit.
            boolean inRange = (TextUtils.isEmpty(strDate) || date.compareTo(strDate) >= 0)
                    && (TextUtils.isEmpty(endDate) || date.compareTo(endDate) <= 0);
            if (inRange) {
                YXDirectionalOrderDateBean day = new YXDirectionalOrderDateBean(date, getDayName(calendar, i));
                // Today always gets the quick-service child with id "-1". So when today is within
                // the range, it is returned even if no hour slot is left.
                if (i == 0) {
                    // 今天可选立即服务
                    day.getChild().add(new YXDirectionalOrderDateBean("-1",
                            TsouApplication.getInstance().getString(R.string.quickly_service)));
                }
                for (String hour : hourList) {
                    int hourValue;
                    try {
                        // Entries that are not numbers, such as "", are skipped and do not stop
                        // the loop.
                        hourValue = Integer.parseInt(hour.trim());
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    // 今天只能选当前小时之后
                    if (i == 0 && hourValue <= currentHour) {
                        continue;
                    }
                    // Normalises the label, so "9" and "09" both give id "09" and the text "09点".
                    String hourStr = String.format(Locale.CHINA, "%02d", hourValue);
                    YXDirectionalOrderDateBean hourBean = new YXDirectionalOrderDateBean(hourStr, hourStr + "点");
                    // Each hour gets six minute choices, from 00 to 50 in steps of 10.
                    for (int minute = 0; minute < 60; minute += 10) {
                        String minuteStr = String.format(Locale.CHINA, "%02d", minute);
                        hourBean.getChild().add(new YXDirectionalOrderDateBean(minuteStr, minuteStr + "分"));
                    }
                    day.getChild().add(hourBean);
                }
                if (!day.getChild().isEmpty()) {
                    result.add(day);
                }
            }
            // The calendar moves forward even for days outside the range. This keeps i equal to
            // the offset from today, which getDayName relies on.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return result;
    }

    /**
     * 今天、明天、后天，之后为 MM月dd日 周X
     */
    private static String getDayName(Calendar calendar, int offset) {
        // offset has to be the distance from today for the first three labels to be correct. From
        // offset 3 on, the label comes from calendar's own date.
        switch (offset) {
            case 0:
                return "今天";
            case 1:
                return "明天";
            case 2:
                return "后天";
            default:
                return format(calendar.getTimeInMillis(), "MM月dd日") + " "
                        + WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        }
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        // Matching YEAR and DAY_OF_YEAR means the same calendar day, in the default time zone of
        // both Calendars.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
