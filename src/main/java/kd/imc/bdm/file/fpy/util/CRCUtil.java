/*
 * Produces a 16-bit checksum of a string's GBK bytes as four uppercase hex characters. getCrc
 * encodes the string, checkSum folds every bit into an int, and evalInt keeps the low 16 bits as
 * two bytes, high byte first.
 */
package kd.imc.bdm.file.fpy.util;

import java.io.UnsupportedEncodingException;

public class CRCUtil {
	/**
	 * 按GBK编码计算CRC16，返回大写十六进制字符串
	 *
	 * @param orgData 原始数据
	 * @return 校验码
	 * @throws UnsupportedEncodingException
	 */
	public static String getCrc(String orgData) throws UnsupportedEncodingException {

		byte[] crcByte = crc16(orgData.getBytes("GBK"));
		StringBuilder crc = new StringBuilder();
		for (int i = 0; i < crcByte.length; i++) {
			String hex = Integer.toHexString(crcByte[i] & 0xFF);
			// Padding single-digit bytes keeps the output exactly four characters, e.g. 0x0A
			// becomes "0A".
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			crc.append(hex.toUpperCase());
		}
		return crc.toString();
	}

	/**
	 * CRC16校验方法
	 *
	 * @param bytes 初始字节
	 * @return 校验码字节
	 */
	public static byte[] crc16(byte[] bytes) { // crc校验
		return evalInt(checkSum(bytes));
	}

	/**
	 * 计算检查码
	 *
	 * @param bytes 初始字节
	 * @return 检查码
	 */
	public static int checkSum(byte[] bytes) {
		// Empty input returns 0, which getCrc renders as "0000".
		int crc = 0;
		if (bytes.length > 0) {
			for (int n = 0; n < bytes.length; n++) {

				// Bits are read from most to least significant. crc is never cut to 16 bits; only
				// evalInt keeps the low 16.
				for (int i = 128; i != 0; i /= 2) {
					if ((crc & 0x8000) != 0) {
						crc *= 2;
						crc ^= 0x18005;
					} else {
						crc *= 2;
					}
					if ((bytes[n] & i) != 0) {
						crc ^= 0x18005;
					}
				}
			}
		}
		return crc;
	}

	/**
	 * 进行按照8位进行拆分转换为两个int从而转换为两个byte
	 *
	 * @param data 检查码
	 * @return byte[] 两个校验字节
	 */
	public static byte[] evalInt(int data) {
		// 取十六进制字符串的末四位，两两解析为byte
		byte[] bytes = new byte[2];
		String crc = Integer.toHexString(data);
		for (int i = 2; i <= 4; i += 2) {
			// For 0x1A2B3 the hex is "1a2b3": i=2 puts "b3" in bytes[1], and i=4 puts "a2" in
			// bytes[0]. For 5, "5" gives {0, 5}.
			if (crc.length() + 2 > i) {
				int start = crc.length() - i;
				start = start <= 0 ? 0 : start;
				bytes[2 - (i / 2)] = (byte) Integer.parseInt(crc.substring(start, crc.length() - i + 2), 16);
			} else {
				bytes[2 - (i / 2)] = 0;
			}
		}
		return bytes;
	}

	public static void main(String[] args) throws UnsupportedEncodingException {
		System.out.println(getCrc("01,10,050003523333,21243173,-511.12,20170717,06201002668564647460"));
	}
}
