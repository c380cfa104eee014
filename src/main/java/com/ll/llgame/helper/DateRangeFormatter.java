package com.ll.llgame.helper;

import android.content.Context;

import com.ll.llgame.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期范围格式化工具模块
 */
public class DateRangeFormatter {

    /**
     * 格式化日期范围为显示文本
     *
     * <p>格式：yyyy年MM月dd日 至 yyyy年MM月dd日
     *
     * <p>示例：2024年03月15日 至 2024年03月20日
     *
     * @param context 上下文
     * @param startSec 开始时间戳（秒）
     * @param endSec 结束时间戳（秒）
     * @return 格式化后的日期范围字符串
     *
     * @example
     * <pre>
     * DateRangeFormatter.formatDateRange(context, startSec, endSec);
     * // 返回：2024年03月15日 至 2024年03月20日
     * </pre>
     */
    public static String formatDateRange(Context context, long startSec, long endSec) {
        String toText = context.getString(R.string.gp_game_to);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.ENGLISH);
        return simpleDateFormat.format(new Date(startSec * 1000L)) + " " + toText + " " +
                simpleDateFormat.format(new Date(endSec * 1000L));
    }

}
