/*
 * String checks for blank and digits-only values, plus a shared date format.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils{

    /**
     * Shared formatter for year-month-day and hour:minute:second text, with hours on a 24-hour
     * clock.
     */
    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);

    public static TimeZone timeZone = null;


    public static boolean isEmpty(String value) {
        // Trims first, so whitespace-only strings count as empty.
        if (value == null || value.trim().length() < 1) {
            return true;
        }
        return false;
    }

    public static boolean  isNumeric(String cardId){
        if(isEmpty(cardId))
            return false;
        // matches() needs the whole string to be digits: "007" passes, while "-1", "1.5" and " 12"
        // fail. The empty case is already rejected by isEmpty.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher  isNum = pattern.matcher(cardId);
        if(!isNum.matches()){
            return false;
        }
        return true;
    }


}
