/*
 * Static helpers for checking and reshaping strings: pattern tests for URLs, emails, phone
 * numbers, passwords and user names, conversions between date text and epoch values, masking,
 * splitting and filtering, and appending fixed query parameters to URLs. Most methods depend only
 * on their arguments. The exceptions are appendUrl, which reads the token through UserUtils and
 * App, isFile, which queries the file system, and setTextKeyWords, which writes into a TextView.
 * formatString2Json is the one instance method, so it needs an object to call.
 */
package com.mibetra.tms.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import com.mibetra.tms.core.App;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringUtils {


    public static boolean isHttp(String url) {
        // This is only a prefix test: any string starting with "http" passes, with no check of
        // what follows, and null or "" return false.
        if (url != null && url.length() > 0 && (url.startsWith("http") || url.startsWith("https"))) {
            return true;
        }
        return false;
    }


    public static boolean isWeb(String webname) {
        String reg = "[a-zA-z]+://[^\\s]*";
        Pattern p = Pattern.compile(reg);
        return p.matcher(webname).matches();
    }


    /**
     * 判断字符串是否为空
     *
     * @param str 传入的字符
     * @return 为null或空串时返回true
     */
    public static boolean isEmpty(String str) {
        if (str == null || str.length() <= 0 || str.equals("")) {
            return true;
        }
        return false;

    }

    /**
     * 金额是否为空（空串或只有小数点）
     */
    public static boolean isMoneyEmpty(String str) {
        if (str == null || str.length() <= 0 || str.equals(".") || str.equals("")) {
            return true;
        }
        return false;
    }

    public static boolean isNumberDecimal(String str) {
        // Returns true for a lone "." or for a longer string that starts or ends with ".". So ".5"
        // and "3." give true, while "3.5" and "35" give false; str must not be null.
        if (str.equals(".")) {
            return true;
        }
        if (str.length() > 1 && (str.charAt(0) == '.' || str.charAt(str.length() - 1) == '.')) {
            return true;
        }
        return false;
    }

    public static boolean isEmail(String strEmail) {
        // Null or empty returns false before the pattern runs; otherwise the whole text must look
        // like "a.b@c-d.com", with word parts joined by -, + or . and a final dot segment.
        if (TextUtils.isEmpty(strEmail))
            return false;
        String strPattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        return Pattern.compile(strPattern).matcher(strEmail).matches();
    }

    public static boolean isPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return false;
        // Any value containing "**" is accepted without the pattern check; otherwise it needs
        // exactly 11 digits, with "1" first and one of 3 to 9 second.
        if (phone.contains("**")) return true;
        String strPattern = "[1][3546789]\\d{9}";
        return Pattern.compile(strPattern).matcher(phone).matches();
    }

    public static boolean isLoginPassword(String password) {
        if (TextUtils.isEmpty(password)) return false;
        String reg = "^[a-zA-Z0-9]{5,21}$";
        // The trimmed length must be 6 to 20 and the pattern allows only ASCII letters and digits,
        // so together they accept 6 to 20 such characters; "abc12" and "abc 123" both fail.
        if (password.trim().length() >= 6 && password.trim().length() <= 20) {
            return Pattern.compile(reg).matcher(password).matches();
        }
        return false;
    }

    public static boolean isPassword(String password) {
        if (TextUtils.isEmpty(password)) return false;
        // This uses the same length rule as isLoginPassword, and the two lookaheads also reject
        // text made only of digits or only of letters: "abc123" passes, while "123456" and
        // "abcdef" fail.
        String reg = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{5,21}$";
        if (password.trim().length() >= 6 && password.trim().length() <= 20) {
            return Pattern.compile(reg).matcher(password).matches();
        }
        return false;
    }

    public static boolean isUserName(String userName) {
        // The whole string must be 6 to 20 characters drawn from ASCII letters, digits, underscore
        // and the range U+4E00 to U+9FA5.
        String reg = "^[a-zA-Z0-9_\\u4e00-\\u9fa5]{6,20}+$";
        return Pattern.compile(reg).matcher(userName).matches();
    }

    public static String getTime(String user_time) {

        // Parses the date at midnight in the device's default time zone and returns whole epoch
        // seconds as text; with UTC, "1970-01-02" gives "86400". Unparseable text prints the stack
        // trace and yields "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d;
        try {
            d = sdf.parse(user_time);
            return String.valueOf(d.getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 讲字符串转化为json格式
     */
    public String formatString2Json(String string) {
        try {
            if (string == null || string.length() <= 0) {
                return "";
            }
            // The text is cut to the outermost object or array. The bracket pair wins when there
            // is no "{", or the first "[" comes earlier, and the last "]" is after the last "}".
            // For x[{"a":1}]y the indexes are { at 2, [ at 1, } at 8 and ] at 9, so substring(1,
            // 10) gives [{"a":1}]. Text with neither "{" nor "[" comes back unchanged.
            int left = string.indexOf("{");
            int _left = string.indexOf("[");
            int right = string.lastIndexOf("}");
            int _right = string.lastIndexOf("]");
            if ((left < 0 || left > _left) && right < _right) {
                left = _left;
                right = _right;
            }
            if (left >= 0) {
                string = string.substring(left, right + 1);
            }
            return string;
        } catch (Exception e) {
            Log.e("json错误", "exception ", e);
            return e.getMessage();
        }
    }

    public static String getDateToString(long time) {
        Date d = new Date(time);
        // Formats epoch milliseconds with a 24-hour clock in the default time zone; with UTC, 0
        // gives "1970-01-01 00:00:00".
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);

    }

    public static boolean isPasswordSize(String password) {
        // Accepts lengths 6 through 15, so passwords of 5 or 16 characters fail.
        return password.length() > 5 && password.length() < 16;

    }

    public static boolean isFile(String filePath) {
        // Null or empty paths return false without touching the file system, and directories fail
        // the isFile test.
        if (isEmpty(filePath)) return false;
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            return true;
        }
        return false;
    }

    public static double toDoule(String data) {
        // Parsing through BigDecimal expands scientific notation first: "1.5E+2" becomes "150" and
        // then 150.0. Text that BigDecimal cannot parse throws NumberFormatException.
        BigDecimal bd = new BigDecimal(data);
        return Double.valueOf(bd.toPlainString());
    }

    public static String hindmidles(String name) {
        // Keeps the first and last characters and puts exactly three asterisks between them,
        // whatever the length: "abcde" becomes "a***e". Null or fewer than 3 characters gives
        // "***".
        if (name == null || name.length() < 3) return "***";
        StringBuffer stringBuffer = new StringBuffer(name);
        stringBuffer.replace(1, stringBuffer.length() - 1, "***");
        return stringBuffer.toString();
    }

    //按逗号拆分字符串为列表
    public static List<String> convertStrToArray(String str) {
        String[] strArray = null;
        // split drops trailing empty pieces, so "a,b,," gives [a, b], while "" gives a single
        // empty element; the result is a new, modifiable ArrayList.
        strArray = str.split(",");
        return new ArrayList<String>(Arrays.asList(strArray));
    }


    //判断字符串是否以数字开头（可带负号）
    public static boolean isNumeric(String input) {
        // Because ".*" absorbs everything after the leading digits, the whole-string match reduces
        // to an optional "-" followed by a digit at the start: "12abc" and "-3" pass, while "a1"
        // and "-" fail.
        Pattern pattern = Pattern.compile("-?[0-9]+.*[0-9]*");
        Matcher isNum = pattern.matcher(input);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public static String appendVersion(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(url);
        if (stringBuilder.toString().contains("?")) {
            stringBuilder.append('&');
        } else {
            stringBuilder.append('?');
        }
        stringBuilder.append("version=");
        stringBuilder.append("3.1.3");
        return stringBuilder.toString();
    }

    public static String appendSource(String url) {
        // Uses the same separator rule as appendVersion, adding source=android.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(url);
        if (stringBuilder.toString().contains("?")) {
            stringBuilder.append('&');
        } else {
            stringBuilder.append('?');
        }
        stringBuilder.append("source=").append("android");
        return stringBuilder.toString();
    }

    public static void setTextKeyWords(TextView textView, String text, String keyWords) {
        if (isEmpty(keyWords)) {
            textView.setText(text);
            return;
        }
        // Only the first case-sensitive occurrence is colored. A missing keyword still sets the
        // text unstyled, and EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted
        // at either edge of the span.
        int index = text.indexOf(keyWords);
        SpannableString spannableString = new SpannableString(text);
        if (index > -1) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#1467FF"));
            spannableString.setSpan(foregroundColorSpan, index, index + keyWords.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }


    public static String stringFilterChar(String str) throws PatternSyntaxException {
        // Every character that is not an ASCII letter, a digit or in U+4E00 to U+9FA5 is deleted,
        // including spaces and punctuation, so "a b-1" becomes "ab1".
        String regEx = "[^a-zA-Z0-9\\u4e00-\\u9fa5]"; // 只允许英文、数字和中文
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 根据min、max生成随机数
     */
    public static int randomInt(int min, int max) {
        Random rdm = new Random();
        // Both ends are inclusive: nextInt(max - min + 1) yields 0 to max - min, so min 3 and max
        // 5 give 3, 4 or 5. If max is below min, the bound is not positive and nextInt throws
        // IllegalArgumentException.
        return rdm.nextInt(max - min + 1) + min;
    }

    public static String hindmidle(String name) {
        // Returns its argument unchanged, unlike hindmidles, which masks.
        return name;
    }

    /**
     * 为URL拼接 token
     */
    public static String appendUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Uses the same separator rule as appendVersion; the token is read from UserUtils for
        // App.get() each time the method is called.
        StringBuilder stringBuilder = new StringBuilder(url);
        if (stringBuilder.toString().contains("?")) {
            stringBuilder.append('&');
        } else {
            stringBuilder.append('?');
        }
        stringBuilder.append("token=");
        stringBuilder.append(UserUtils.getToken(App.get()));
        return stringBuilder.toString();
    }


    /**
     * 为URL拼接 equipment
     *
     * @param url  需要拼接的URL
     */
    public static String appendEquipment(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Uses the same separator rule, adding equipment=android.
        StringBuilder stringBuilder = new StringBuilder(url);
        if (stringBuilder.toString().contains("?")) {
            stringBuilder.append('&');
        } else {
            stringBuilder.append('?');
        }
        stringBuilder.append("equipment=").append("android");
        return stringBuilder.toString();
    }


}
