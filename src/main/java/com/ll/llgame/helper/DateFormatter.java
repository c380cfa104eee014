package com.ll.llgame.helper;

import com.xxlib.utils.DateUtils;
import com.xxlib.utils.ServerTime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具模块
 */
public class DateFormatter {

    /**
     * 格式化时间，区分昨天、今天、今年和其他年份
     *
     * <p>规则：
     * <ul>
     *   <li>昨天：显示"昨天 HH:mm"</li>
     *   <li>今天：显示"今天 HH:mm"</li>
     *   <li>今年：显示"MM月dd日 HH:mm"（如 "03月15日 14:30"）</li>
     *   <li>其他年份：显示"yyyy年MM月dd日 HH:mm"（如 "2024年03月15日 14:30"）</li>
     * </ul>
     *
     * @param time 时间戳（毫秒）
     * @return 格式化后的时间字符串
     */
    public static String formatChatTime(long time) {
        // 昨天逻辑
        if (DateUtils.isYesterday(time)) {
            return "昨天 " + DateUtils.formatHourMinute(time);
        }

        // 今天逻辑
        if (DateUtils.isSameDay(time, ServerTime.now())) {
            return "今天 " + DateUtils.formatHourMinute(time);
        }

        // 今年逻辑
        if (DateUtils.isSameYear(time, ServerTime.now())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "MM月dd日 HH:mm", Locale.ENGLISH);
            return simpleDateFormat.format(new Date(time));
        }

        // 其他年份逻辑
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy年MM月dd日 HH:mm", Locale.ENGLISH);
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * 格式化时间，区分昨天、今天和其他日期
     *
     * <p>规则：
     * <ul>
     *   <li>昨天：显示"昨天 HH:mm"</li>
     *   <li>今天：显示"今天 HH:mm"</li>
     *   <li>其他：显示"MM月dd日 HH:mm"</li>
     * </ul>
     *
     * @param time 时间戳（毫秒）
     * @return 格式化后的时间字符串
     */
    public static String formatRecentDateTime(long time) {
        // 昨天逻辑
        if (DateUtils.isYesterday(time)) {
            return "昨天 " + DateUtils.formatHourMinute(time);
        }

        // 今天逻辑
        if (DateUtils.isSameDay(time, ServerTime.now())) {
            return "今天 " + DateUtils.formatHourMinute(time);
        }

        // 其他逻辑
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "MM月dd日 HH:mm", Locale.ENGLISH);
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * 格式化为月日形式
     *
     * <p>格式："MM月dd日"（如"03月15日"）
     *
     * @param time 时间戳（毫秒）
     * @return 格式化后的时间字符串
     */
    public static String formatMonthDay(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "MM月dd日", Locale.ENGLISH);
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * 智能日期格式化
     *
     * <p>规则：
     * <ul>
     *   <li>今年：显示"MM月dd日"（如"03月15日"）</li>
     *   <li>其他年份：显示"yyyy年MM月dd日"（如"2024年03月15日"）</li>
     * </ul>
     *
     * @param time 时间戳（毫秒）
     * @return 格式化后的时间字符串
     */
    public static String formatDateSmart(long time) {
        // 今年逻辑
        if (DateUtils.isSameYear(time, ServerTime.now())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "MM月dd日", Locale.ENGLISH);
            return simpleDateFormat.format(new Date(time));
        }

        // 其他年份逻辑
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy年MM月dd日", Locale.ENGLISH);
        return simpleDateFormat.format(new Date(time));
    }

}
