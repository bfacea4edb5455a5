/*
 * Converts a decimal amount string such as "1005.50" into Chinese financial capital numerals.
 * moneyCapital strips a leading minus and adds a negative marker, then delegates to
 * moneyConvertToCapital. That method spells the fraction as jiao and fen, then walks the integer
 * digits from right to left in four-digit groups, adding ten, hundred and thousand multipliers and
 * the yuan, wan and yi group units. The input must have the form "digits.digits".
 */
package kd.imc.bdm.file.fpy.util;

import kd.bos.dataentity.resource.ResManager;

import org.apache.commons.lang3.StringUtils;

public class MoneyUtil {
	private static final String[] MONEYNUMBER = { "零", "壹", "贰",
		"叁",
		    "肆", 
		    "伍",
		    "陆",
		    "柒",
		"捌",
			"玖" };

	private static final String[] MONEYUNIT = { "分",
			"角",
			"元",
			"万",
		"亿" };
	
	private static final String ZHENG = "整";

	private static final String[] MONEYMULTIPLE = { "", "拾",
		   "佰",
		   "仟"};


	/**
	 * 转换成大写
	 * 
	 * @param sMoney String
	 * @return String
	 */
	public static String moneyCapital(String sMoney) {
		String sReturn = "";
		// Only a minus in the first position counts as a sign.
		int index = sMoney.indexOf('-');
		if (index == 0) {
			sMoney = sMoney.substring(1);
			sReturn = "(负数)";
		}
		sReturn += moneyConvertToCapital(sMoney);
		return sReturn;
	}

	/**
	 * String转换成大写
	 * 
	 * @param sMoney
	 * @return String
	 */
	public static String moneyConvertToCapital(String sMoney) {
		int index = sMoney.indexOf('-');// 负数
		if (index == 0) {
			// A negative amount reaching this method is rendered as zero yuan.
			sMoney = "0.0";
		}
		String sMoneyCapital = "";
		String sMoneyCapitalZheng = "";

		String[] dt = StringUtils.split(sMoney, ".");
		int flagIndex = 0;
		// Amounts without a decimal point, such as "100", or with more than one point, return an
		// empty string.
		if (dt == null || dt.length != 2) {
			return "";
		} else {
			int length = dt[0].length();
			// Twelve digits fill three four-digit groups: yuan, wan and yi, the last unit in
			// MONEYUNIT.
			if (length > 12)
				return ResManager.loadKDString("数字太大!!!","MoneyUtil_20",
						"imc-bdm-file", new Object[0]);
			if (dt[1].length() > 2)
				dt[1] = dt[1].substring(0, 2);
			if (dt[1].length() < 2)
				dt[1] = String.valueOf((Integer.parseInt(dt[1]) * 10 + 100)).substring(1);

			// 零元
			if (dt[1].equals("00") && dt[0].equals("0")) {
				return MONEYNUMBER[0] + MONEYUNIT[2] + ZHENG;
			}
			// 先转换小数部分
			if (dt[1].equals("00") && !dt[0].equals("0")) {
				flagIndex = 2;
				sMoneyCapital = ZHENG;// "整";
			} else if (dt[1].substring(1, 2).equals("0")) {
				flagIndex = 1;
				sMoneyCapital = MONEYNUMBER[Integer.parseInt(dt[1].substring(0, 1))] + MONEYUNIT[flagIndex] + ZHENG;
				flagIndex = 2;
			} else {
				// 处理分位
				sMoneyCapital = MONEYNUMBER[Integer.parseInt(dt[1].substring(1, 2))] + MONEYUNIT[flagIndex];
				flagIndex = 1;
				// 处理角位
				if (dt[1].substring(0, 1).equals("0")) {
					// A zero jiao before a non-zero fen is written as 零, so "05" becomes 零伍分.
					sMoneyCapital = MONEYNUMBER[Integer.parseInt(dt[1].substring(0, 1))] + sMoneyCapital;
					flagIndex = 2;
				} else {
					sMoneyCapital = MONEYNUMBER[Integer.parseInt(dt[1].substring(0, 1))] + MONEYUNIT[flagIndex]
							+ sMoneyCapital;
					flagIndex = 2;
				}
			}
			// 转换整数部分
			if (!dt[0].equals("0")) {
				int iTemp = 0; // 如'千', '百'等
				boolean flagSin = false; // 最低位为0的标志
				boolean flagPre = false; // 在同个单元中上一个位值为0的标识
				int j = 4; // 每多少位一个单元
				int m = 1; // 在单元中位的顺序号
				int temp = 0; // 当前位的数字
				int unit = 2; // 初始单位为2如：元，3为万，4为亿
				boolean moneyUnit = false;

				// 从右边第一位起开始取值
				for (int i = length; i >= 1; i--) {

					// Every fifth step starts a new group: the position and multiplier reset, and
					// the next higher unit (wan, then yi) waits to be added before the group's
					// first non-zero digit.
					if (m % 5 == 0) {
						m = 1;
						iTemp = 0;
						moneyUnit = true;
						unit++;
					}

					temp = Integer.parseInt(dt[0].substring(i - 1, i));
					
					//单元内个位
					if (m % j == 1) {
						if (temp != 0) {
							// 是否加单位
							if (moneyUnit) {// 万,亿
								sMoneyCapitalZheng = MONEYUNIT[unit] + sMoneyCapitalZheng;
								moneyUnit = false;
							}
							sMoneyCapitalZheng = MONEYNUMBER[temp] + MONEYMULTIPLE[iTemp] + sMoneyCapitalZheng;
							flagSin = false;
							flagPre = false;
						} else {
							// A zero in the lowest digit of the whole number sets flagSin. Zeros
							// in the lowest place of a group add nothing.
							if (i == length) {
								flagSin = true;
							}
							flagPre = true;
						}
					} else { // 不在单元内个位
						if (temp == 0) {

							// 前一位不为0时补零
							if (!flagPre) {
								sMoneyCapitalZheng = MONEYNUMBER[0] + sMoneyCapitalZheng;
							}

							flagPre = true;
						} else { // 不为0
							// 是否加单位
							if (moneyUnit) {
								// The group unit comes before the digit, so "100000.00" gives
								// 壹拾万元整.
								if (!flagPre) {
									sMoneyCapitalZheng = MONEYUNIT[unit] + sMoneyCapitalZheng;
								} else if (flagPre && !flagSin) {
									sMoneyCapitalZheng = MONEYUNIT[unit] + sMoneyCapitalZheng;
								} else if (flagPre && flagSin) {
									sMoneyCapitalZheng = MONEYUNIT[unit] + sMoneyCapitalZheng;
								}
								moneyUnit = false;
								sMoneyCapitalZheng = MONEYNUMBER[temp] + MONEYMULTIPLE[iTemp] + sMoneyCapitalZheng;

							}
							else {
								sMoneyCapitalZheng = MONEYNUMBER[temp] + MONEYMULTIPLE[iTemp] + sMoneyCapitalZheng;
							}

							flagPre = false;
							flagSin = false;
						}
					}
					iTemp++;
					m++;
				}
			}
		}
		// When the integer part is "0", only the fraction text is returned, so "0.05" gives 零伍分.
		if (!sMoneyCapitalZheng.equals("")) {
			return sMoneyCapitalZheng + MONEYUNIT[2] + sMoneyCapital;
		} else {
			return sMoneyCapital;
		}
	}
	
}
