package unnamed;

/**
 * 字符串工具类
 * 
 */
public class StringTrimUtils {
	
	/**
	 * 去除字符尾部的可能重复的几个字符char
	 *
	 * @param src  源字符串
	 * @param trim 查找重复的几个字符
	 * @return 去除尾部的可能重复的几个字符串
	 */
	public static String trimTrailingChars(String src, char[] trim) {

		// Both src and trim must be non-null.
		final int nSrcLen = src.length();
    	
			int i = 0;
			for (i = nSrcLen - 1; i >= 0; i--) {
				if (!containsChar(src.charAt(i), trim)) {
					break;
				}
			}

			// i stops at the last character not in trim, or at -1 if every character is in trim,
			// which yields "". For example, "ab;;" with {';'} gives "ab".
			return src.substring(0, i + 1);
	}

	/**
	 * 判断一个字符是否在一个字符数组中
	 *
	 * @param c    字符
	 * @param trim 字符数组
	 * @return true:包含在字符数组中, false:不包含在字符数组中
	 */
	public static boolean containsChar(char c, char[] trim) {
    	for (char trimChar : trim) {
    		if (c == trimChar) {
    			return true;
    		}
    	}
    	return false;
	}
}
